/*
 * Fetches the details of one order, identified by orderSeq, and forwards the OrderDetailBean to a
 * GetOrderDetailPresenter. The constructor stores the context and both presenters and builds a
 * HomeServer. getOrderDetail puts the cached access token and orderSeq into a map, keeps a fresh
 * subscriber in mSubscriber and calls HomeServer. The subscriber's requestNext then hands on the
 * result.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.OrderDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetOrderDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetOrderDetailViewModel extends BaseViewModel<JsonResponse<OrderDetailBean>> {


    private final HomeServer homeServer;
    private GetOrderDetailPresenter getOrderDetailPresenter;

    private BasePresenter basePresenter;

    public GetOrderDetailViewModel(Context mContext, GetOrderDetailPresenter getOrderDetailPresenter, BasePresenter basePresenter) {
        this.getOrderDetailPresenter = getOrderDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void getOrderDetail(String orderSeq){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is read from ACache on every call, which needs mContext to be set by the
        // constructor first.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("orderSeq", orderSeq);
        // A new subscriber is made for each call and overwrites the previous one in mSubscriber.
        mSubscriber = getSub();
        homeServer.getOrderDetail(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<OrderDetailBean>> getSub(){
        return new RXSubscriber<JsonResponse<OrderDetailBean>, OrderDetailBean>(basePresenter) {
            @Override
            public void requestNext(OrderDetailBean response) {
                if(getOrderDetailPresenter  != null){
                    // The presenter method is GetOrderDetai, and it is called only when the
                    // presenter is not null.
                    getOrderDetailPresenter.GetOrderDetai(response);
                }
            }
        };
    }
}
