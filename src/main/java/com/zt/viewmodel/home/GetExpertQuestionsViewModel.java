/*
 * Fetches the expert question list and forwards the ExpertQuestionListBean to
 * GetExpertQuestionsListPresenter. GetExpertQuestions sends only the cached access token, with no
 * paging, through HomeServer.GetExpertQuestions, using a new subscriber bound to BasePresenter.
 * When the reply arrives, the subscriber's requestNext hands the bean to the presenter's
 * ExpertQuestionsList method.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetExpertQuestionsListPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:获取专家列表问题
 * ************************************
 */
public class GetExpertQuestionsViewModel extends BaseViewModel<JsonResponse<ExpertQuestionListBean>> {
    private GetExpertQuestionsListPresenter getExpertQuestionsListPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public GetExpertQuestionsViewModel( Context mContext,GetExpertQuestionsListPresenter getExpertQuestionsListPresenter, BasePresenter basePresenter) {
        this.getExpertQuestionsListPresenter = getExpertQuestionsListPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * The method takes no arguments, so every call sends the same map, differing only if the
     * cached token has changed.
     */
    public void GetExpertQuestions() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // A fresh subscriber is required per request, since a completed RxJava Subscriber cannot
        // resubscribe.
        mSubscriber = getSub();
        homeServer.GetExpertQuestions(mSubscriber, map);
    }

    private Subscriber<JsonResponse<ExpertQuestionListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ExpertQuestionListBean>, ExpertQuestionListBean>(basePresenter) {

            @Override
            public void requestNext(ExpertQuestionListBean bean) {
                // If the presenter is null, the bean is silently skipped.
                if (getExpertQuestionsListPresenter != null) {
                    getExpertQuestionsListPresenter.ExpertQuestionsList(bean);
                }
            }
        };
    }
}
