package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.CancelOrderPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Cancels an order. CancelOrder sends the order sequence and the cached access token to
 * HomeServer.CancelOrder with a fresh subscriber. The subscriber reports to CancelOrderPresenter
 * true when the returned code reads "000000" and false for any other code.
 */
public class CancelOrderViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private CancelOrderPresenter cancelOrderPresenter;
    private BasePresenter basePresenter;

    public CancelOrderViewModel(Context context, CancelOrderPresenter cancelOrderPresenter, BasePresenter basePresenter) {
        this.cancelOrderPresenter = cancelOrderPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }

    public void CancelOrder(String orderSeq){
        HashMap<String, Object> map = new HashMap<>();
        // The token is taken from the cache each time, so a refreshed token is used.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("orderSeq", orderSeq);
        // Keeping the subscriber in mSubscriber lets BaseViewModel unsubscribe it when the screen
        // is destroyed.
        mSubscriber = getSub();
        homeServer.CancelOrder(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // The code is compared as a string, so only the exact text 000000 counts as a
                // cancelled order.
                if(code.toString().equals("000000")){
                    cancelOrderPresenter.onCancelOrderSuccess(true);
                }else{
                    cancelOrderPresenter.onCancelOrderSuccess(false);
                }
            }
        };
    }
}
