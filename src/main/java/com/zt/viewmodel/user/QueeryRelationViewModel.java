/*
 * Queries relation information for a unionId and passes the resulting RelationBean to a
 * QueryRelationPresenter. QueeryRelation builds a one-entry map, stores a new subscriber in the
 * inherited mSubscriber and calls UserServer.QueeryRelationInfo. On a response, requestNext
 * forwards the bean to ChaXunRelationBeanInfo.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.zt.data.user.model.RelationBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.QueryRelationPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class QueeryRelationViewModel extends BaseViewModel<JsonResponse<RelationBean>> {

    private final UserServer mServer;
    private QueryRelationPresenter queryRelationPresenter;
    private BasePresenter mBasePresenter;

    public QueeryRelationViewModel(Context context, BasePresenter basePresenter, QueryRelationPresenter reLationPyPresenter) {
        queryRelationPresenter = reLationPyPresenter;

        mBasePresenter = basePresenter;

        // One UserServer, built from the context, serves every query on this instance.
        mServer = new UserServer(context);
    }

    public void QueeryRelation(String unionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionId", unionId);

        // A fresh subscriber per call replaces the previous one in mSubscriber.
        mSubscriber = logInSubscriber();
        mServer.QueeryRelationInfo(mSubscriber, map);
    }

    private Subscriber<JsonResponse<RelationBean>> logInSubscriber() {
        return new RXSubscriber<JsonResponse<RelationBean>, RelationBean>(mBasePresenter) {

            @Override
            public void requestNext(RelationBean data) {
                // Delivered only when a QueryRelationPresenter was supplied; otherwise the
                // RelationBean is discarded.
                if (queryRelationPresenter != null) {
                    queryRelationPresenter.ChaXunRelationBeanInfo(data);
                }
            }

        };
    }
}
