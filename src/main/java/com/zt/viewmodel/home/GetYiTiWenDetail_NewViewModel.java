/*
 * Requests one detail record for the signed-in user and hands the resulting AnswerDetailsBean to a
 * presenter. GetYiTiWenNewDetail puts the cached access token and the record sequence into a
 * parameter map, builds a fresh subscriber, and passes both to HomeServer. The subscriber's
 * requestNext forwards the unwrapped bean to the detail presenter. The base presenter is only
 * handed to RXSubscriber and is not called directly here.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.AnswerDetailsBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYiTiWenDetail_NewViewModel extends BaseViewModel<JsonResponse<AnswerDetailsBean>> {

    /**
     * Receives each successful result; it may be null, and results are then dropped.
     */
    private GetYiTiWenDetailNewPresenter getYiTiWenDetailNewPresenter;
    /**
     * Handed to every subscriber built by getSub; this class never calls it itself.
     */
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * The Context goes to HomeServer and is also stored in the inherited mContext field, which
     * GetYiTiWenNewDetail later reads through ACache.
     */
    public GetYiTiWenDetail_NewViewModel(Context mContext, GetYiTiWenDetailNewPresenter getYiTiWenDetailNewPresenter, BasePresenter mBasePresenter) {
        this.getYiTiWenDetailNewPresenter = getYiTiWenDetailNewPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    public void GetYiTiWenNewDetail(String recordSeq) {

        HashMap<String, Object> mMap = new HashMap<>();
        // The token is read from ACache at call time, not at construction, so a token stored after
        // this object was built is still sent.
        mMap.put("token", ACache.get(mContext).getAsString("access_token"));
        mMap.put("recordSeq", recordSeq);

        // Each call replaces the inherited mSubscriber with a new subscriber, so that field only
        // refers to the latest request.
        mSubscriber = getSub();
        homeServer.GetYiTiWenNewDetail(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<AnswerDetailsBean>> getSub() {
        return new RXSubscriber<JsonResponse<AnswerDetailsBean>, AnswerDetailsBean>(basePresenter) {
            @Override
            public void requestNext(AnswerDetailsBean mBean) {
                // The null check lets this view model run without a detail presenter; the bean is
                // then discarded.
                if (getYiTiWenDetailNewPresenter != null) {
                    getYiTiWenDetailNewPresenter.GetYiTiWenDetail(mBean);
                }
            }
        };
    }

}
