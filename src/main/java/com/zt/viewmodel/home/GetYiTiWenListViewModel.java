/*
 * Fetches one page of a list for the signed-in user and passes the resulting YiTiWenListBean to a
 * presenter. GetYiTiWenList combines the cached access token with the page number and page size,
 * creates a new subscriber, and hands both to HomeServer. When the response arrives, requestNext
 * forwards the unwrapped bean to GetYiTiWenListPresenter. The base presenter is only given to
 * RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.YiTiWenListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetYiTiWenListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYiTiWenListViewModel extends BaseViewModel<JsonResponse<YiTiWenListBean>> {

    /**
     * May be null; results are then silently discarded.
     */
    private GetYiTiWenListPresenter getYiTiWenListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context ends up both in HomeServer and in the inherited mContext used for the token
     * lookup.
     */
    public GetYiTiWenListViewModel(Context mContext, GetYiTiWenListPresenter getYiTiWenListPresenter, BasePresenter mBasePresenter) {
        this.getYiTiWenListPresenter = getYiTiWenListPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * Page values are passed through unchanged with no range check. For example, pageNum 0 or a
     * negative pageSize reaches the server as given, boxed as Integer in the map.
     */
    public void GetYiTiWenList( int pageNum, int pageSize) {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is looked up on each call, so later logins take effect without rebuilding this
        // object.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);

        // Overwrites the inherited mSubscriber; only the newest request stays referenced there.
        mSubscriber = getSub();
        homeServer.GetYiTiWenList(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<YiTiWenListBean>> getSub() {
        return new RXSubscriber<JsonResponse<YiTiWenListBean>, YiTiWenListBean>(basePresenter) {
            @Override
            public void requestNext(YiTiWenListBean mBean) {
                // Guarding against a null presenter lets callers pass none when they only need the
                // request side effect.
                if (getYiTiWenListPresenter != null) {
                    getYiTiWenListPresenter.GetYiTiWenList(mBean);
                }
            }
        };
    }

}
