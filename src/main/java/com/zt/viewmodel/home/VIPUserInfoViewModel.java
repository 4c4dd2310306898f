/*
 * Fetches a VipInfoBean through HomeServer.GetVIPUserInfo and passes it to a GetVipInfoPresenter.
 * GetVIPUserInfo sends just the cached access token, stores a new subscriber in the inherited
 * mSubscriber field, and hands both to HomeServer. The subscriber's requestNext forwards the bean.
 * Other callbacks stay with RXSubscriber and the BasePresenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.VipInfoBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetVipInfoPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Description 获取vip信息
 */
public class VIPUserInfoViewModel extends BaseViewModel<JsonResponse<VipInfoBean>> {
    private final HomeServer homeServer;
    private GetVipInfoPresenter getVipInfoPresenter;
    private BasePresenter basePresenter;

    public VIPUserInfoViewModel(Context mContext, GetVipInfoPresenter getVipInfoPresenter, BasePresenter basePresenter) {
        this.getVipInfoPresenter = getVipInfoPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void GetVIPUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The token comes from ACache at call time, not from construction.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.GetVIPUserInfo(mSubscriber, map);
    }

    private Subscriber<JsonResponse<VipInfoBean>> getSub() {
        return new RXSubscriber<JsonResponse<VipInfoBean>, VipInfoBean>(basePresenter) {
            @Override
            public void requestNext(VipInfoBean VipInfoBean) {
                // With a null presenter the bean is discarded without an exception.
                if (getVipInfoPresenter != null) {
                    getVipInfoPresenter.GetVipInfo(VipInfoBean);
                }
            }

        };
    }
}
