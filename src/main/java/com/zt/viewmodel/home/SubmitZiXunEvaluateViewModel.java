/*
 * Sends an evaluation for one record through HomeServer.SubmitZiXunEvaluate and reports a boolean
 * outcome to a SubmitZiXunEvaluatePresenter. SubmitZiXunEvaluate packs the cached token, the
 * record id, four integer ratings and a free-text comment into one map. It stores a new subscriber
 * in the inherited mSubscriber field and hands both to HomeServer. The subscriber's
 * requestNextCode compares the value it receives against a fixed string and passes true or false
 * on.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.SubmitZiXunEvaluatePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class SubmitZiXunEvaluateViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private SubmitZiXunEvaluatePresenter submitZiXunEvaluatePresenter;
    private BasePresenter basePresenter;

    public SubmitZiXunEvaluateViewModel(Context mContext, SubmitZiXunEvaluatePresenter submitZiXunEvaluatePresenter, BasePresenter basePresenter) {
        this.submitZiXunEvaluatePresenter = submitZiXunEvaluatePresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void SubmitZiXunEvaluate(String recordSeq, int mainEvaluate, int growEvaluate,
                                   int teachEvaluate, int healthEvaluate, String evaluateContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("recordSeq", recordSeq);
        // The four int ratings are autoboxed to Integer in the map and are not range-checked here,
        // so 0 or a negative value is sent unchanged.
        map.put("mainEvaluate", mainEvaluate);
        map.put("growEvaluate", growEvaluate);
        map.put("teachEvaluate", teachEvaluate);
        map.put("healthEvaluate", healthEvaluate);
        map.put("evaluateContent", evaluateContent);
        // Each call replaces the subscriber held in mSubscriber, so the field only references the
        // latest request's subscriber.
        mSubscriber = getSub();
        homeServer.SubmitZiXunEvaluate(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // True only for an exact string match with "000000". Any other code, such as "1",
                // makes the presenter receive false.
                if (o.toString().equals("000000")){
                    submitZiXunEvaluatePresenter.onSubmitZiXunEvaluateSuccess(true);
                }else{
                    submitZiXunEvaluatePresenter.onSubmitZiXunEvaluateSuccess(false);
                }
            }
        };
    }
}
