/*
 * Fetches the topic list for one checkpoint from HomeWorkServer and passes the TopicListBean to a
 * GetTopicListPresenter. GetTopicList puts the cached access token and checkpointSeq into a string
 * map, installs a new subscriber in the inherited mSubscriber, then calls the server. The
 * subscriber's requestNext forwards the result, and the BasePresenter is handed to RXSubscriber.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.TopicListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetTopicListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetTopicListViewModel extends BaseViewModel<JsonResponse<TopicListBean>> {

    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private GetTopicListPresenter getTopicListPresenter;


    public GetTopicListViewModel(Context mContext, GetTopicListPresenter getTopicListPresenter, BasePresenter
            basePresenter) {
        this.getTopicListPresenter = getTopicListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;

    }

    public void GetTopicList(String checkpointSeq) {
        // Every value here is a String, so a token missing from the cache becomes a null entry in
        // the map.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("checkpointSeq", checkpointSeq);
        mSubscriber = getSub();
        homeWorkServer.GetTopicList(mSubscriber, paras);
    }

    private Subscriber<JsonResponse<TopicListBean>> getSub() {
        return new RXSubscriber<JsonResponse<TopicListBean>, TopicListBean>(basePresenter) {
            @Override
            public void requestNext(TopicListBean topicListBean) {

                // A null presenter means the returned list is ignored.
                if (getTopicListPresenter != null) {
                    getTopicListPresenter.getMessageList(topicListBean);

                }
            }
        };
    }
}
