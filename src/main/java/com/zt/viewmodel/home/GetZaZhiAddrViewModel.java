/*
 * Requests data for the signed-in user, identified only by the cached access token, and hands the
 * resulting ZaZhiAddrBean to a presenter. GetZaZhiAddr builds a one-entry parameter map, creates a
 * new subscriber, and passes both to HomeServer. The subscriber's requestNext forwards the bean to
 * GetZaZhiAddrPresenter. The base presenter is passed only into RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ZaZhiAddrBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetZaZhiAddrPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetZaZhiAddrViewModel extends BaseViewModel<JsonResponse<ZaZhiAddrBean>> {

    /**
     * Null is allowed; results are then discarded.
     */
    private GetZaZhiAddrPresenter getZaZhiAddrPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The stored Context is needed later, when GetZaZhiAddr reads the token from ACache.
     */
    public GetZaZhiAddrViewModel(Context mContext, GetZaZhiAddrPresenter getZaZhiAddrPresenter, BasePresenter mBasePresenter) {
        this.getZaZhiAddrPresenter = getZaZhiAddrPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * Takes no arguments; the token is the map's only entry.
     */
    public void GetZaZhiAddr() {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is read when the request is made, not cached in this object.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));

        // Replaces the inherited mSubscriber with a new subscriber for this request.
        mSubscriber = getSub();
        homeServer.GetZaZhiAddr(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<ZaZhiAddrBean>> getSub() {
        return new RXSubscriber<JsonResponse<ZaZhiAddrBean>,  ZaZhiAddrBean>(basePresenter) {
            @Override
            public void requestNext(ZaZhiAddrBean mBean) {
                // The bean is forwarded only if a presenter exists.
                if (getZaZhiAddrPresenter != null) {
                    getZaZhiAddrPresenter.GetZaZhiAddr(mBean);
                }
            }
        };
    }

}
