/*
 * Submits one answer through HomeServer.SubmitAnswer and reports a boolean outcome to a
 * SubmitAnswerPresenter. SubmitAnswer puts the cached token and its three string arguments into a
 * map under fixed keys. It then stores a new subscriber in the inherited mSubscriber field and
 * passes both to HomeServer. The subscriber overrides requestNextCode and turns the value it
 * receives into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.SubmitAnswerPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class SubmitAnswerViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private SubmitAnswerPresenter submitAnswerPresenter;
    private BasePresenter basePresenter;

    public SubmitAnswerViewModel(Context mContext, SubmitAnswerPresenter submitAnswerPresenter, BasePresenter basePresenter) {
        this.submitAnswerPresenter = submitAnswerPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void SubmitAnswer(String recordSeq, String subjectSeq, String answerContent) {
        HashMap<String, Object> map = new HashMap<>();
        // The token comes from ACache on each call, not from construction time.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("recordSeq", recordSeq);
        map.put("subjectSeq", subjectSeq);
        map.put("answerContent", answerContent);
        mSubscriber = getSub();
        homeServer.SubmitAnswer(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                // The base handling runs first, before the presenter is told the outcome.
                super.requestNextCode(o);
                // The presenter gets true only when o's string form is exactly "000000". For
                // example, "0" or " 000000" gives false.
                if (o.toString().equals("000000")){
                    submitAnswerPresenter.onSubmitAnswerSuccess(true);
                }else{
                    submitAnswerPresenter.onSubmitAnswerSuccess(false);
                }
            }
        };
    }
}
