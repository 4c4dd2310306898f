/*
 * Requests data for the signed-in user, identified by the cached access token, and passes the
 * resulting ZiXunUserInfoBean to a presenter. GetZiXunUserInfo puts only the token into the
 * parameter map, creates a new subscriber, and calls HomeServer with both. The subscriber's
 * requestNext forwards the bean to GetZiXunUserInfoPresenter. The base presenter is only given to
 * RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ZiXunUserInfoBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetZiXunUserInfoPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetZiXunUserInfoViewModel extends BaseViewModel<JsonResponse<ZiXunUserInfoBean>> {

    /**
     * Null is allowed; results are then dropped.
     */
    private GetZiXunUserInfoPresenter getZiXunUserInfoPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context is kept in the inherited mContext so GetZiXunUserInfo can read the token.
     */
    public GetZiXunUserInfoViewModel(Context mContext, GetZiXunUserInfoPresenter getZiXunUserInfoPresenter, BasePresenter mBasePresenter) {
        this.getZiXunUserInfoPresenter = getZiXunUserInfoPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetZiXunUserInfo() {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is read at request time, so a refreshed token is picked up automatically.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));

        // A fresh subscriber per call replaces the inherited mSubscriber.
        mSubscriber = getSub();
        homeServer.GetZiXunUserInfo(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<ZiXunUserInfoBean>> getSub() {
        return new RXSubscriber<JsonResponse<ZiXunUserInfoBean>,  ZiXunUserInfoBean>(basePresenter) {
            @Override
            public void requestNext(ZiXunUserInfoBean mBean) {
                // A null presenter means the bean is discarded.
                if (getZiXunUserInfoPresenter != null) {
                    getZiXunUserInfoPresenter.GetZiXunUserInfo(mBean);
                }
            }
        };
    }

}
