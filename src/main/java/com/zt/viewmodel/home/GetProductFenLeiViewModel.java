/*
 * Requests the FenLei list and forwards the parsed FenLeiListBean to a GetFenLeiPresenter. The
 * constructor stores the presenters and builds a HomeServer. getFenLei sends a request through
 * that HomeServer with a newly created subscriber, whose requestNext delivers the result.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.FenLeiListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetFenLeiPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetProductFenLeiViewModel extends BaseViewModel<JsonResponse<FenLeiListBean>> {
    private final HomeServer homeServer;
    private GetFenLeiPresenter getFenLeiPresenter;
    private BasePresenter basePresenter;


    public GetProductFenLeiViewModel(Context mContext, GetFenLeiPresenter getFenLeiPresenter, BasePresenter basePresenter) {
        this.getFenLeiPresenter = getFenLeiPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void getFenLei() {
        // The map is sent empty: no token or paging values are added.
        HashMap<String, Object> map = new HashMap<>();
        // mSubscriber is overwritten on each call, so the inherited field refers only to the
        // latest request's subscriber.
        mSubscriber = getSub();
        homeServer.getFenLei(mSubscriber, map);
    }

    private Subscriber<JsonResponse<FenLeiListBean>> getSub() {
        return new RXSubscriber<JsonResponse<FenLeiListBean>, FenLeiListBean>(basePresenter) {
            @Override
            public void requestNext(FenLeiListBean bean) {
                if (getFenLeiPresenter != null) {
                    getFenLeiPresenter.GetFenLeiList(bean);
                }
            }
        };

    }
}
