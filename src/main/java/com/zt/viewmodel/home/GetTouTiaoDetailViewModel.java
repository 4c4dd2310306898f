/*
 * Loads the TouTiao detail for an articleSeq and passes the parsed TouTiaoDeatilBean to a
 * GetTouTiaoDetailPresenter. GetTouTiaoDetail builds a map from the sequence and the cached token,
 * installs a freshly made subscriber as mSubscriber and sends both through HomeServer. That
 * HomeServer is created in the constructor from the same context stored in mContext.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.TouTiaoDeatilBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetTouTiaoDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetTouTiaoDetailViewModel extends BaseViewModel<JsonResponse<TouTiaoDeatilBean>> {
    private final HomeServer homeServer;
    private GetTouTiaoDetailPresenter getTouTiaoDetailPresenter;
    private BasePresenter basePresenter;


    public GetTouTiaoDetailViewModel(Context mContext, GetTouTiaoDetailPresenter getTouTiaoDetailPresenter, BasePresenter basePresenter) {
        this.getTouTiaoDetailPresenter = getTouTiaoDetailPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetTouTiaoDetail(String articleSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleSeq", articleSeq);
        // Whatever ACache returns for access_token is put unchanged; HashMap also accepts a null
        // here.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetTouTiaoDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<TouTiaoDeatilBean>> getSub() {
        return new RXSubscriber<JsonResponse<TouTiaoDeatilBean>, TouTiaoDeatilBean>(basePresenter) {
            @Override
            public void requestNext(TouTiaoDeatilBean bean) {
                // Delivery happens only when a detail presenter was given; otherwise the bean is
                // dropped.
                if (getTouTiaoDetailPresenter != null) {
                    getTouTiaoDetailPresenter.GetTouTiaoDetail(bean);
                }
            }
        };

    }
}
