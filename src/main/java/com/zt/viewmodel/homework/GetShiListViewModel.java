/*
 * Fetches the cities of one province and forwards the ShiListBean to GetShiListPresenter.
 * GetShiList builds a one-entry map, stores a fresh subscriber from getSub in the inherited
 * mSubscriber, and calls HomeWorkServer. That subscriber's requestNext delivers the body.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.zt.data.studentshomework.model.ShiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetShiListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取市的实现类
 */
public class GetShiListViewModel extends BaseViewModel<JsonResponse<ShiListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetShiListPresenter getShiListPresenter;//获取市的接口

    public GetShiListViewModel(Context mContext, GetShiListPresenter getShiListPresenter, BasePresenter basePresenter) {
        this.getShiListPresenter = getShiListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取市的数据
    public void GetShiList(String provinceCode) {
        HashMap<String, String> map = new HashMap<>();
        // Creating the subscriber before adding provinceCode is harmless, since the map is read
        // only once it is passed to the server.
        mSubscriber = getSub();
        map.put("provinceCode",provinceCode);
        // Only provinceCode is sent. No access token is taken from ACache for this call.
        homeWorkServer.GetShiList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ShiListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ShiListBean>, ShiListBean>(basePresenter) {
            @Override
            public void requestNext(ShiListBean m) {
                // Without a presenter the city list is dropped.
                if (getShiListPresenter!=null){
                    getShiListPresenter.getShiList(m);
                }
            }
        };
    }
}
