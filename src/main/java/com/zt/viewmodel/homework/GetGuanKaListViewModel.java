/*
 * Fetches the level map for one check model and hands the GuanKaListBean to
 * GetGuanKaListPresenter. GetGuanKaList builds a one-entry map, stores a new subscriber from
 * getSub in the inherited mSubscriber, and calls HomeWorkServer. That subscriber's requestNext
 * forwards the body.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.zt.data.studentshomework.model.GuanKaListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetGuanKaListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取地图的实现类
 */
public class GetGuanKaListViewModel extends BaseViewModel<JsonResponse<GuanKaListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetGuanKaListPresenter getGuanKaListPresenter;//获取地图的接口

    public GetGuanKaListViewModel(Context mContext, GetGuanKaListPresenter getGuanKaListPresenter, BasePresenter basePresenter) {
        this.getGuanKaListPresenter = getGuanKaListPresenter;
        this.basePresenter = basePresenter;
        // The server object is created from the constructor parameter, which is the same context
        // later stored in the inherited mContext.
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取地图的数据
    public void GetGuanKaList(String checkModelSeq) {
        // Only checkModelSeq is sent. Unlike the token-bearing requests in this package, nothing
        // is read from ACache here.
        HashMap<String, String> map = new HashMap<>();
        map.put("checkModelSeq", checkModelSeq);
        mSubscriber = getSub();
        homeWorkServer.GetGuanKaList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<GuanKaListBean>> getSub() {
        return new RXSubscriber<JsonResponse<GuanKaListBean>, GuanKaListBean>(basePresenter) {
            @Override
            public void requestNext(GuanKaListBean guanKaListBean) {
                // A null presenter means the returned map data is ignored.
                if (getGuanKaListPresenter != null) {
                    getGuanKaListPresenter.getListnGuanka(guanKaListBean);
                }
            }
        };
    }
}
