/*
 * Loads the PaiHangBang list for a given dateType and classType and forwards the
 * PaiHangBangListBean to a GetPaiHangBangListPresenter. The constructor stores the context and
 * both presenters and builds a HomeServer. GetPaiHangBangList maps the cached access token and the
 * two type strings, keeps a fresh subscriber in mSubscriber and calls HomeServer. The result
 * arrives through requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.PaiHangBangListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetPaiHangBangListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetPaiHangBangListViewModel extends BaseViewModel<JsonResponse<PaiHangBangListBean>> {


    private final HomeServer homeServer;
    private GetPaiHangBangListPresenter getPaiHangBangListPresenter;

    private BasePresenter basePresenter;

    public GetPaiHangBangListViewModel(Context mContext, GetPaiHangBangListPresenter getPaiHangBangListPresenter, BasePresenter basePresenter) {
        this.getPaiHangBangListPresenter = getPaiHangBangListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * There are no paging parameters, so the map holds only the token, dateType and classType,
     * three entries in all.
     */
    public void GetPaiHangBangList(String dateType,String classType){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The token is read from ACache with mContext on every call, which needs the constructor
        // to have set mContext.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("dateType", dateType);
        hashMap.put("classType", classType);
        // Each call replaces the previous subscriber held in mSubscriber.
        mSubscriber = getSub();
        homeServer.GetPaiHangBangList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<PaiHangBangListBean>> getSub(){
        return new RXSubscriber<JsonResponse<PaiHangBangListBean>, PaiHangBangListBean>(basePresenter) {
            @Override
            public void requestNext(PaiHangBangListBean response) {
                // The result is forwarded only when a presenter exists.
                if(getPaiHangBangListPresenter  != null){
                    getPaiHangBangListPresenter.GetPaiHangBangList(response);
                }
            }
        };
    }
}
