/*
 * Submits a request with a product sequence and a collage sequence for the signed-in user, and
 * reports a yes/no outcome to KaiTuanPresenter. KaiTuanChun builds the parameter map with the
 * cached token, creates a new subscriber, and calls HomeServer. The subscriber overrides only
 * requestNextCode, so the response body is ignored and only the returned code decides the outcome.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.KaiTuanPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 开团参团
 */
public class KaiTuanChunViewModel extends BaseViewModel<JsonResponse<Object>> {
    /**
     * Receives the boolean outcome of each request.
     */
    private KaiTuanPresenter kaiTuanPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;

    /**
     * The Context is stored in the inherited mContext, which KaiTuanChun needs for the token
     * lookup.
     */
    public KaiTuanChunViewModel(Context mContext, KaiTuanPresenter kaiTuanPresenter,
                                BasePresenter mBasePresenter) {
        this.kaiTuanPresenter = kaiTuanPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void KaiTuanChun(String productSeq, String collageSeq) {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is read from ACache each time the request is sent.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));
        mMap.put("productSeq", productSeq);
        mMap.put("collageSeq", collageSeq);

        // Overwrites the inherited mSubscriber with this request's subscriber.
        mSubscriber = getSub();
        homeServer.KaiTuanChun(mSubscriber, mMap);
    }


    /**
     * 获取开团成功数据
     */
    private Subscriber<JsonResponse<Object>> getSub() {
        // Uses Object as the data type because only the response code is inspected.
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object mCode) {
                // The parent implementation runs before the outcome is reported.
                super.requestNextCode(mCode);
                // The code is compared by its string form, so a numeric code and a string code
                // with the same text give the same result; any other value reports false.
                if (mCode.toString().equals("000000")) {
                    kaiTuanPresenter.onSuKaiTuanSuccess(true);
                } else {
                    kaiTuanPresenter.onSuKaiTuanSuccess(false);
                }
            }
        };
    }
}
