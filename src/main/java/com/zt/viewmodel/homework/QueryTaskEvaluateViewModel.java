/*
 * Queries the evaluation for one taskRelationSeq through HomeWorkServer and delivers the
 * EvaluateDateBean to a QueryTaskEvalutePresenter. QueryTaskEvaluate builds a string map of the
 * cached access token and the sequence, replaces mSubscriber with a new subscriber and starts the
 * request. The subscriber, constructed with the BasePresenter, passes each result to
 * setQueryTaskEvalute in requestNext.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.EvaluateDateBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.QueryTaskEvalutePresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class QueryTaskEvaluateViewModel extends BaseViewModel<JsonResponse<EvaluateDateBean>> {


    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private QueryTaskEvalutePresenter queryTaskEvalutePresenter;

    public QueryTaskEvaluateViewModel(Context mContext, QueryTaskEvalutePresenter queryTaskEvalutePresenter,
                                      BasePresenter basePresenter) {
        this.queryTaskEvalutePresenter = queryTaskEvalutePresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }


    /**
     * The token is read from ACache for mContext, which the constructor sets, so the context
     * passed in must be usable for that lookup.
     */
    public void QueryTaskEvaluate(String taskRelationSeq) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("taskRelationSeq", taskRelationSeq);
        mSubscriber = getSub();
        homeWorkServer.QueryTaskEvaluate(mSubscriber, paras);
    }

    private Subscriber<JsonResponse<EvaluateDateBean>> getSub() {


        return new RXSubscriber<JsonResponse<EvaluateDateBean>, EvaluateDateBean>(basePresenter) {
            @Override
            public void requestNext(EvaluateDateBean evaluateDateBean) {

                // The evaluation is ignored if no presenter was passed in.
                if (queryTaskEvalutePresenter != null) {
                    queryTaskEvalutePresenter.setQueryTaskEvalute(evaluateDateBean);

                }
            }
        };
    }
}
