/*
 * Requests share data through HomeServer.YaoQingShare and delivers the resulting YaoQingShareBean
 * to a YaoQingSharePresenter. Four public methods differ only in the keys they add to the map.
 * Each includes shareType and the cached token, and each then replaces the inherited mSubscriber
 * with a new subscriber from getSub before calling the same endpoint. Every variant uses the same
 * subscriber shape and presenter callback, so the presenter cannot tell from the bean alone which
 * variant produced it.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.YaoQingShareBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.YaoQingSharePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Description 邀请分享
 */
public class YaoQingShareViewModel extends BaseViewModel<JsonResponse<YaoQingShareBean>> {
    private final HomeServer homeServer;
    private YaoQingSharePresenter yaoQingSharePresenter;
    private BasePresenter basePresenter;

    public YaoQingShareViewModel(Context mContext, YaoQingSharePresenter yaoQingSharePresenter, BasePresenter basePresenter) {
        this.yaoQingSharePresenter = yaoQingSharePresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * 邀请分享
     */
    public void YaoQingShare(String shareType) {
        HashMap<String, Object> map = new HashMap<>();
        // Only shareType and token are sent, with no id key, unlike the other three variants.
        map.put("shareType", shareType);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.YaoQingShare(mSubscriber, map);
    }

    /**
     * 项目邀请分享
     */
    public void ProjectYaoQingShare(String shareType, String productSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        // productSeq is the only key that separates this request from YaoQingShare's.
        map.put("productSeq", productSeq);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        homeServer.YaoQingShare(mSubscriber, map);
    }

    /**
     * 助力邀请分享
     */
    public void ZhuLiYaoQingShare(String shareType, String recordSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("recordSeq", recordSeq);
        // This variant alone also sends unionId, read from ACache at call time like the token.
        map.put("unionId", ACache.get(mContext).getAsString("unionId"));
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        // Same endpoint as the other variants; recordSeq and unionId are what distinguish it.
        homeServer.YaoQingShare(mSubscriber, map);
    }

    /**
     * 文章分享
     */
    public void WenZhangShare(String shareType, String articleSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("articleSeq", articleSeq);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        mSubscriber = getSub();
        // articleSeq is the only key added beyond shareType and token.
        homeServer.YaoQingShare(mSubscriber, map);
    }

    private Subscriber<JsonResponse<YaoQingShareBean>> getSub() {
        return new RXSubscriber<JsonResponse<YaoQingShareBean>, YaoQingShareBean>(basePresenter) {
            @Override
            public void requestNext(YaoQingShareBean YaoQingShareBean) {
                // A null presenter leaves the bean unused without an exception.
                if (yaoQingSharePresenter != null) {
                    yaoQingSharePresenter.YaoQingShare(YaoQingShareBean);
                }
            }

        };
    }
}
