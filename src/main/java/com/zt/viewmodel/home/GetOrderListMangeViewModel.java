/*
 * Requests a page of orders filtered by order, pay and delivery state, and passes the
 * OrderListBean to a GetOrderListPresenter. The constructor wires the context, both presenters and
 * a HomeServer. getOrderList builds a six-entry map from the cached access token, the three state
 * strings and the paging values. It stores a new subscriber in mSubscriber and calls HomeServer,
 * whose response reaches requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.OrderListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetOrderListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetOrderListMangeViewModel extends BaseViewModel<JsonResponse<OrderListBean>> {


    private final HomeServer homeServer;
    private GetOrderListPresenter getOrderListPresenter;

    private BasePresenter basePresenter;

    public GetOrderListMangeViewModel(Context mContext, GetOrderListPresenter getOrderListPresenter, BasePresenter basePresenter) {
        this.getOrderListPresenter = getOrderListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * The three state strings are put into the map exactly as given, with no checking or
     * defaulting here.
     */
    public void getOrderList(String orderState,
                             String payState,
                             String deliveryState,
                             int pageNum,int pageSize){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is looked up through mContext on each call, so whatever is currently stored
        // under access_token is sent.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("orderState", orderState);
        hashMap.put("payState", payState);
        hashMap.put("deliveryState", deliveryState);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Each request overwrites mSubscriber, so only the latest subscriber is kept in that
        // field.
        mSubscriber = getSub();
        homeServer.getOrderList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<OrderListBean>> getSub(){
        return new RXSubscriber<JsonResponse<OrderListBean>, OrderListBean>(basePresenter) {
            @Override
            public void requestNext(OrderListBean response) {
                if(getOrderListPresenter  != null){
                    // A null presenter drops the result silently.
                    getOrderListPresenter.GetOrderList(response);
                }
            }
        };
    }
}
