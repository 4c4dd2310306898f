/*
 * Submits the outcome of a checkpoint and forwards the returned SubmitGuanBean to
 * SubmitGuanPresenter. SubmitGuan puts the cached access token, the checkpoint sequence and the
 * checkout state into a map, installs a new subscriber from getSub as mSubscriber, and hands both
 * to HomeWorkServer. The subscriber's requestNext passes the server's reply to the presenter.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.SubmitGuanBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.SubmitGuanPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * 提交关卡结果的实现类
 */
public class GetSubmitGuanViewModel extends BaseViewModel<JsonResponse<SubmitGuanBean>> {
    private BasePresenter basePresenter;//预留的基类
    private final HomeWorkServer homeWorkServer;
    private SubmitGuanPresenter submitGuanPresenter;//提交关卡结果的接口

    public GetSubmitGuanViewModel(Context mContext, SubmitGuanPresenter submitGuanPresenter, BasePresenter basePresenter) {
        this.submitGuanPresenter = submitGuanPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    //提交关卡结果
    public void SubmitGuan(String checkpointSeq,String checkoutState) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("checkpointSeq",checkpointSeq);
        map.put("checkoutState",checkoutState);
        // Each submission replaces the subscriber stored in the inherited field by an earlier
        // call.
        mSubscriber = getSub();
        homeWorkServer.SubmitGuan(mSubscriber, map);
    }

    private Subscriber<JsonResponse<SubmitGuanBean>> getSub() {
        return new RXSubscriber<JsonResponse<SubmitGuanBean>, SubmitGuanBean>(basePresenter) {
            @Override
            public void requestNext(SubmitGuanBean submitGuanBean) {
                // If no presenter was supplied, the reply is ignored and the submission still goes
                // to the server.
                if (submitGuanPresenter != null) {
                    submitGuanPresenter.setSubmitGuanBean(submitGuanBean);
                }
            }
        };
    }
}
