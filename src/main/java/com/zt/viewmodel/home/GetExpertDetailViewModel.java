/*
 * Fetches one expert's details and passes the ExpertDetailBean to GetExpertDetailPresenter.
 * GetExpertDetail sends expertSeq together with the cached access token through
 * HomeServer.GetExpertDetail, using a new subscriber. The subscriber's requestNext is the only
 * point where the result reaches this class.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ExpertDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetExpertDetailPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取专家详情
 * ************************************
 */
public class GetExpertDetailViewModel extends BaseViewModel<JsonResponse<ExpertDetailBean>> {
    private GetExpertDetailPresenter getExpertDetailPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetExpertDetailViewModel( Context mContext,GetExpertDetailPresenter getExpertDetailPresenter, BasePresenter basePresenter) {
        this.getExpertDetailPresenter = getExpertDetailPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * The token is added after expertSeq here, but a HashMap keeps no insertion order, so the
     * order of the puts has no effect.
     */
    public void GetExpertDetail(String expertSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expertSeq", expertSeq);
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // A new subscriber is built per call, because RxJava Subscribers are single-use.
        mSubscriber = getSub();
        homeServer.GetExpertDetail(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ExpertDetailBean>> getSub() {
        return new RXSubscriber<JsonResponse<ExpertDetailBean>,ExpertDetailBean>(basePresenter) {

            @Override
            public void requestNext(ExpertDetailBean bean) {
                // A null presenter causes the detail bean to be ignored.
                if (getExpertDetailPresenter != null) {
                    getExpertDetailPresenter.GetExpertDetail(bean);
                }
            }
        };
    }
}
