/*
 * Fetches one page of a list for the current user and delivers the resulting ZhuLiListBean to a
 * presenter. GetZhuLiHelpList reads the unionId stored in ACache, adds the paging values, creates
 * a new subscriber, and hands the map and subscriber to HomeServer. The subscriber's requestNext
 * forwards the bean to GetZhuLiHelpListPresenter. The base presenter only goes into RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ZhuLiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetZhuLiHelpListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetZhuLiHelpListViewModel extends BaseViewModel<JsonResponse<ZhuLiListBean>> {

    /**
     * A null presenter makes results be ignored.
     */
    private GetZhuLiHelpListPresenter getZhuLiHelpListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context is required later for the ACache lookup of unionId, so it is stored in the
     * inherited mContext.
     */
    public GetZhuLiHelpListViewModel(Context mContext, GetZhuLiHelpListPresenter getZhuLiHelpListPresenter, BasePresenter mBasePresenter) {
        this.getZhuLiHelpListPresenter = getZhuLiHelpListPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * Paging values are forwarded unchecked, boxed as Integer values in the map.
     */
    public void GetZhuLiHelpList( int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();
        // The request is keyed by the unionId cached in ACache, not by the access token, so it
        // depends on that entry having been saved earlier.
        mMap.put("unionId", ACache.get(mContext).getAsString("unionId"));
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        // Each call overwrites the inherited mSubscriber.
        mSubscriber = getSub();
        homeServer.GetZhuLiHelpList(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<ZhuLiListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ZhuLiListBean>,  ZhuLiListBean>(basePresenter) {
            @Override
            public void requestNext(ZhuLiListBean mBean) {
                // The bean reaches the presenter only when one was supplied.
                if (getZhuLiHelpListPresenter != null) {
                    getZhuLiHelpListPresenter.GetZhuLiHelpList(mBean);
                }
            }
        };
    }

}
