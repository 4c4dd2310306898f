/*
 * Loads banner data for one position and forwards the SysBannerBean to GetBannerPresenter.
 * GetBannerList sends only activityPosition, with no access token, through HomeServer.getBanner,
 * using a new subscriber whose requestNext passes the bean on.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.SysBannerBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetBannerPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取轮播图
 * ************************************
 */
public class GetBannerViewModel extends BaseViewModel<JsonResponse<SysBannerBean>> {
    private GetBannerPresenter getBannerPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetBannerViewModel( Context mContext,GetBannerPresenter getBannerPresenter, BasePresenter basePresenter) {
        this.getBannerPresenter = getBannerPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * activityPosition goes into the map as given; a null or empty value is not filtered here.
     */
    public void GetBannerList(String activityPosition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityPosition", activityPosition);
        // A fresh subscriber is needed per request, since an RxJava Subscriber is single-use after
        // completion or unsubscription.
        mSubscriber = getSub();
        homeServer.getBanner(mSubscriber, map);
    }

    private Subscriber<JsonResponse<SysBannerBean>> getSub() {
        return new RXSubscriber<JsonResponse<SysBannerBean>,SysBannerBean>(basePresenter) {

            @Override
            public void requestNext(SysBannerBean bean ) {
                // A null presenter makes the bean go nowhere.
                if (getBannerPresenter != null) {
                    getBannerPresenter.GetBannerList(bean);
                }
            }
        };
    }
}
