/*
 * Pays an existing order through WalletServer and forwards the first CreateOrderBean of the
 * response list to an OrderPayPresenter. OrderPay sends the cached token with the order sequence.
 * A fresh subscriber, built with the BasePresenter, is installed as mSubscriber before the request
 * starts.
 */
package com.zt.viewmodel.wallet;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.WalletServer;
import com.zt.viewmodel.wallet.presenter.OrderPayPresenter;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class OrderPayViewModel extends BaseViewModel<JsonResponse<List<CreateOrderBean>>> {

    private BasePresenter basePresenter;
    private final WalletServer mServer;
    private OrderPayPresenter orderPayPresenter;

    public OrderPayViewModel(Context mContext, BasePresenter basePresenter, OrderPayPresenter orderPayPresenter) {

        // mContext must be set here because OrderPay reads the token cache through it.
        this.mContext = mContext;
        this.basePresenter = basePresenter;
        mServer = new WalletServer(mContext);
        this.orderPayPresenter = orderPayPresenter;
    }

    //订单支付
    public void OrderPay(String orderSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("orderSeq", orderSeq);
        // Each call replaces mSubscriber with a new subscriber.
        mSubscriber = getMapSubscriber();
        mServer.OrderPay(mSubscriber, map);
    }

    //获取订单信息
    private Subscriber<JsonResponse<List<CreateOrderBean>>> getMapSubscriber() {
        return new RXSubscriber<JsonResponse<List<CreateOrderBean>>, List<CreateOrderBean>>(basePresenter) {

            @Override
            public void requestNext(List<CreateOrderBean> data) {
                // A null or empty response list skips the callback; otherwise only index 0 is
                // passed on.
                if (data != null && data.size() > 0) {
                    orderPayPresenter.toMap(data.get(0));
                }

            }
        };
    }

}
