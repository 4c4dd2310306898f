/*
 * Requests one page of the GuanZhu list and forwards the GuanZhuListBean to a
 * GetMyGuanZhuListPresenter. The constructor wires the context, both presenters and a HomeServer.
 * GetMyGuanZhuList builds a map from the cached access token, pageNum and pageSize. It stores a
 * freshly made subscriber in mSubscriber and hands both to HomeServer, whose response reaches
 * requestNext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.GuanZhuListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetMyGuanZhuListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetMyGuanZhuListViewModel extends BaseViewModel<JsonResponse<GuanZhuListBean>> {


    private final HomeServer homeServer;
    private GetMyGuanZhuListPresenter getMyGuanZhuListPresenter;

    private BasePresenter basePresenter;

    public GetMyGuanZhuListViewModel(Context mContext, GetMyGuanZhuListPresenter getMyGuanZhuListPresenter, BasePresenter basePresenter) {
        this.getMyGuanZhuListPresenter = getMyGuanZhuListPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetMyGuanZhuList(int pageNum,int pageSize){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The cache is read on each call, so the token is whatever is stored under access_token at
        // that moment.
        hashMap.put("token", ACache.get(mContext).getAsString("access_token"));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Every call builds a new subscriber and overwrites mSubscriber, so only the latest one is
        // held here.
        mSubscriber = getSub();
        homeServer.GetMyGuanZhuList(mSubscriber, hashMap);
    }


    private Subscriber<JsonResponse<GuanZhuListBean>> getSub(){
        return new RXSubscriber<JsonResponse<GuanZhuListBean>, GuanZhuListBean>(basePresenter) {
            @Override
            public void requestNext(GuanZhuListBean response) {
                // A null presenter leaves the response unused.
                if(getMyGuanZhuListPresenter  != null){
                    getMyGuanZhuListPresenter.GetMyGuanZhuList(response);
                }
            }
        };
    }
}
