/*
 * Loads the poster list and passes the HaiBaoListBean to GetHaiBaoListPresenter. GetHaiBaoList
 * calls HomeServer.GetHaiBaoList with an empty parameter map and a new subscriber. Unlike most of
 * the other calls here, this one sends no access token at all.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.HaiBaoListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetHaiBaoListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:  海报
 * ************************************
 */
public class GetHaiBaoListViewModel extends BaseViewModel<JsonResponse<HaiBaoListBean>> {
    private GetHaiBaoListPresenter getHaiBaoListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetHaiBaoListViewModel( Context mContext,GetHaiBaoListPresenter getHaiBaoListPresenter, BasePresenter basePresenter) {
        this.getHaiBaoListPresenter = getHaiBaoListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetHaiBaoList() {
        // The map stays empty but is still passed, so every call sends identical parameters.
        HashMap<String, Object> map = new HashMap<>();
        // Each call overwrites mSubscriber with a new single-use subscriber.
        mSubscriber = getSub();
        homeServer.GetHaiBaoList(mSubscriber, map);
    }

    private Subscriber<JsonResponse<HaiBaoListBean>> getSub() {
        return new RXSubscriber<JsonResponse<HaiBaoListBean>,HaiBaoListBean>(basePresenter) {

            @Override
            public void requestNext(HaiBaoListBean bean) {
                // A null presenter means the poster list is dropped.
                if (getHaiBaoListPresenter != null) {
                    getHaiBaoListPresenter.GetHaiBaoList(bean);
                }
            }
        };
    }
}
