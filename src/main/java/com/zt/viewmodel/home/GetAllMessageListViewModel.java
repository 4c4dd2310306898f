/*
 * Requests one page of the full message list and hands the resulting AllMessageListBean to
 * GetAllMessageListPresenter. GetAllMessageList puts the cached access token and the paging values
 * into a map, replaces the inherited mSubscriber with a new RXSubscriber, and calls
 * HomeServer.GetAllMessageList with both. The subscriber's requestNext is where the typed result
 * re-enters this class.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.AllMessageListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetAllMessageListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取全部消息列表
 * ************************************
 */
public class GetAllMessageListViewModel extends BaseViewModel<JsonResponse<AllMessageListBean>> {
    private GetAllMessageListPresenter getAllMessageListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetAllMessageListViewModel( Context mContext,GetAllMessageListPresenter getAllMessageListPresenter, BasePresenter basePresenter) {
        this.getAllMessageListPresenter = getAllMessageListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * The paging arguments are not checked; GetAllMessageList(1, 10) sends pageNum=1 and
     * pageSize=10 exactly as passed, alongside the token.
     */
    public void GetAllMessageList(int pageNum,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriber = getSub();
        homeServer.GetAllMessageList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<AllMessageListBean>> getSub() {
        return new RXSubscriber<JsonResponse<AllMessageListBean>,AllMessageListBean>(basePresenter) {

            @Override
            public void requestNext(AllMessageListBean bean) {
                // If the presenter was constructed as null, the result is silently ignored instead
                // of being forwarded.
                if (getAllMessageListPresenter != null) {
                    getAllMessageListPresenter.GetAllMessageList(bean);
                }
            }
        };
    }
}
