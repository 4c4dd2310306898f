/*
 * Fetches the districts for a given province and city and forwards the QuListBean to
 * GetQuListPresenter. GetQuList builds a two-entry map, stores a fresh subscriber from getSub in
 * the inherited mSubscriber, and calls HomeWorkServer. That subscriber's requestNext delivers the
 * body.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.zt.data.studentshomework.model.QuListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetQuListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 获取区县号码内容的实现类
 */
public class GetQuListViewModel extends BaseViewModel<JsonResponse<QuListBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private GetQuListPresenter getQuListPresenter;//获取区县号码内容的接口

    public GetQuListViewModel(Context mContext, GetQuListPresenter getQuListPresenter, BasePresenter basePresenter) {
        this.getQuListPresenter = getQuListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //获取区县号码的数据
    public void GetQuList(String provinceCode,String cityCode) {
        HashMap<String, String> map = new HashMap<>();
        // The subscriber is created before the map is filled. The order does not matter, because
        // nothing reads the map until it is handed to the server call below.
        mSubscriber = getSub();
        map.put("provinceCode",provinceCode);
        map.put("cityCode",cityCode);
        // Both codes are sent as given. No access token is added for this request.
        homeWorkServer.GetQuList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<QuListBean>> getSub() {
        return new RXSubscriber<JsonResponse<QuListBean>, QuListBean>(basePresenter) {
            @Override
            public void requestNext(QuListBean m) {
                // Skipped when the presenter is null, so the district list is then lost.
                if (getQuListPresenter!=null){
                    getQuListPresenter.getQuList(m);
                }
            }
        };
    }
}
