/*
 * Sends a token-only XiaoBanKe request and reports the outcome as a boolean to a
 * GetXiaoBanKePresenter. requestNext is not overridden, so no response body is handed to the
 * presenter. The overridden requestNextCode runs RXSubscriber's own handling first, then turns the
 * result code into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetXiaoBanKePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetXiaoBanKeViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private GetXiaoBanKePresenter getXiaoBanKePresenter;
    private BasePresenter basePresenter;


    public GetXiaoBanKeViewModel(Context mContext, GetXiaoBanKePresenter getXiaoBanKePresenter, BasePresenter basePresenter) {
        this.getXiaoBanKePresenter = getXiaoBanKePresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetXiaoBanKe() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetXiaoBanKe(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                // The base handling runs before the presenter is told, so any basePresenter work
                // done there happens first.
                super.requestNextCode(o);
                // o.toString() is called and the presenter is used without null checks, so both
                // must be non-null. Code "000000" yields true; any other code, for example "1",
                // yields false.
                if (o.toString().equals("000000")) {
                    getXiaoBanKePresenter.onXiaoBanKeSuccess(true);
                } else {
                    getXiaoBanKePresenter.onXiaoBanKeSuccess(false);
                }
            }

        };

    }
}
