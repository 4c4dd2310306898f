/*
 * Requests the topic list for a repeat round of a checkpoint and forwards the resulting
 * TopicListBean to GetBuTiListPresenter. GetTopBuChongicList builds the request map, installs a
 * new subscriber from getSub as mSubscriber, and passes both to HomeWorkServer. The subscriber's
 * requestNext then delivers the body to the presenter.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.TopicListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetBuTiListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取补课关卡内容的实现类
 */
public class GetBuChongTopicListViewModel extends BaseViewModel<JsonResponse<TopicListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetBuTiListPresenter getBuTiListPresenter;//获取补课关卡内容的接口

    public GetBuChongTopicListViewModel(Context mContext, GetBuTiListPresenter getBuTiListPresenter, BasePresenter basePresenter) {
        this.getBuTiListPresenter = getBuTiListPresenter;
        this.basePresenter = basePresenter;
        // HomeWorkServer is built from the constructor parameter, so it exists before any request
        // can run.
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取补课题的数据
    public void GetTopBuChongicList(String checkpointSeq, int repeatNum, String repeatType){
        // The map is typed Object to Object, so repeatNum goes in as a boxed Integer (2 becomes
        // Integer 2) while the token and the other two values stay strings.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("checkpointSeq", checkpointSeq);
        map.put("repeatNum", repeatNum);
        map.put("repeatType", repeatType);
        mSubscriber = getSub();
        homeWorkServer.GetTopBuChongicList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<TopicListBean>> getSub() {
        return new RXSubscriber<JsonResponse<TopicListBean>, TopicListBean>(basePresenter) {
            @Override
            public void requestNext(TopicListBean m) {
                // If no presenter was given, the parsed bean is dropped and nothing is reported.
                if (getBuTiListPresenter!=null){
                    getBuTiListPresenter.getBuTiList(m);
                }
            }
        };
    }
}
