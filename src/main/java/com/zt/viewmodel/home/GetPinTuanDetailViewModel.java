/*
 * Fetches the PinTuan details for one collageOrderSeq and passes the PinTuanDetailBean to a
 * GetPinTuanDetailPresenter. The constructor wires the context, both presenters and a HomeServer.
 * GetPinTuanDetail builds a one-entry map, stores a new subscriber in mSubscriber and calls
 * HomeServer, whose response comes back through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.PinTuanDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetPinTuanDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetPinTuanDetailViewModel extends BaseViewModel<JsonResponse<PinTuanDetailBean>> {


    private final HomeServer homeServer;
    private GetPinTuanDetailPresenter getPinTuanDetailPresenter;

    private BasePresenter basePresenter;

    public GetPinTuanDetailViewModel(Context mContext, GetPinTuanDetailPresenter getPinTuanDetailPresenter, BasePresenter basePresenter) {
        this.getPinTuanDetailPresenter = getPinTuanDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetPinTuanDetail(String collageOrderSeq){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // No access token is added, so the only parameter is collageOrderSeq, sent exactly as
        // given.
        hashMap.put("collageOrderSeq", collageOrderSeq);
        // A fresh subscriber replaces the old one on every call.
        mSubscriber = getSub();
        homeServer.GetPinTuanDetail(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<PinTuanDetailBean>> getSub(){
        return new RXSubscriber<JsonResponse<PinTuanDetailBean>, PinTuanDetailBean>(basePresenter) {
            @Override
            public void requestNext(PinTuanDetailBean response) {
                if(getPinTuanDetailPresenter  != null){
                    // The presenter method is GetPintuanDetail, and it is called only when the
                    // presenter is not null. Otherwise the result is lost.
                    getPinTuanDetailPresenter.GetPintuanDetail(response);
                }
            }
        };
    }
}
