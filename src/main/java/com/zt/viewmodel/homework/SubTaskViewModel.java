/*
 * Submits a task answer through HomeWorkServer and reports a success flag to a SuTaskPresenter.
 * SubTask collects the token, both sequences, taskBool, the int taskTime and the answer into an
 * Object map, installs a fresh subscriber in mSubscriber and calls the server. The subscriber
 * overrides requestNextCode instead of requestNext, so it reacts to the code value handed to it
 * rather than to a typed payload.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.SuTaskPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class SubTaskViewModel extends BaseViewModel<JsonResponse<Object>> {


    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private SuTaskPresenter suTaskPresenter;

    /**
     * Parameter order differs from the sibling view models: the BasePresenter comes before the
     * task presenter.
     */
    public SubTaskViewModel(Context mContext, BasePresenter basePresenter, SuTaskPresenter suTaskPresenter) {
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.suTaskPresenter = suTaskPresenter;
        this.mContext = mContext;
    }


    public void SubTask(String taskSeq, String taskRelationSeq, String taskBool, int taskTime, String respondAnswer) {
        HashMap<String, Object> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("taskSeq", taskSeq);
        paras.put("taskRelationSeq", taskRelationSeq);
        paras.put("taskBool", taskBool);
        paras.put("taskTime", taskTime);
        paras.put("respondAnswer", respondAnswer);


        mSubscriber = getSubTask();
        homeWorkServer.SubTask(mSubscriber, paras);


    }

    private Subscriber<JsonResponse<Object>> getSubTask() {

        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object data) {
                // The inherited handling runs first, and only then is the presenter told the
                // outcome.
                super.requestNextCode(data);


                // The result counts as success only when the string form of data is exactly
                // "000000", and any other code, such as "000001", reports false. The presenter is
                // called without a null check, so a non-null SuTaskPresenter must be supplied.
                if (data.toString().equals("000000")) {
                    suTaskPresenter.onSuTaskSuccess(true);
                } else {

                    suTaskPresenter.onSuTaskSuccess(false);
                }


            }
        };
    }


}
