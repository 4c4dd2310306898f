/*
 * Requests a page of the PinTuan list and forwards the ProductBean to a GetPinTuanListPresenter.
 * The constructor stores the context and both presenters and builds a HomeServer. PinTuanList maps
 * the two paging values, keeps a new subscriber in mSubscriber and calls HomeServer, whose
 * response reaches requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.ProductBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetPinTuanListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetPinTuanListViewModel extends BaseViewModel<JsonResponse<ProductBean>> {


    private final HomeServer homeServer;
    private GetPinTuanListPresenter getPinTuanListPresenter;

    private BasePresenter basePresenter;

    public GetPinTuanListViewModel(Context mContext, GetPinTuanListPresenter getPinTuanListPresenter, BasePresenter basePresenter) {
        this.getPinTuanListPresenter = getPinTuanListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void PinTuanList(int pageNum,int pageSize){
        // No token is included, so for pageNum 1 and pageSize 20 the map holds just Integer 1 and
        // Integer 20.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Each call overwrites mSubscriber with a new subscriber.
        mSubscriber = getSub();
        homeServer.PinTuanList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<ProductBean>> getSub(){
        return new RXSubscriber<JsonResponse<ProductBean>, ProductBean>(basePresenter) {
            @Override
            public void requestNext(ProductBean response) {
                if(getPinTuanListPresenter  != null){
                    // With a null presenter the response is discarded.
                    getPinTuanListPresenter.GetPintuanList(response);
                }
            }
        };
    }
}
