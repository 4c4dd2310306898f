/*
 * Calls HomeServer.ToQianDao with only the cached access token and reports a boolean outcome to a
 * ToQianDaoPresenter. ToQianDao stores a new subscriber in the inherited mSubscriber field before
 * passing it and the map to HomeServer. The subscriber overrides requestNextCode: it runs the base
 * handling and then turns the value it receives into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.ToQianDaoPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UserQianDaoViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private ToQianDaoPresenter toQianDaoPresenter;
    private BasePresenter basePresenter;

    public UserQianDaoViewModel(Context mContext, ToQianDaoPresenter toQianDaoPresenter, BasePresenter basePresenter) {
        this.toQianDaoPresenter = toQianDaoPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void ToQianDao() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from ACache on each call, so a re-login before calling is reflected.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.ToQianDao(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // True only for an exact match with "000000". Any other string gives false.
                if (o.toString().equals("000000")) {
                    toQianDaoPresenter.onToQianDaoSuccess(true);
                } else {
                    toQianDaoPresenter.onToQianDaoSuccess(false);
                }
            }
        };
    }
}
