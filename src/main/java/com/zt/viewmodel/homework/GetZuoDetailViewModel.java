/*
 * Loads the detail of a single task, keyed by taskSeq, through HomeWorkServer and delivers the
 * ZuoyeDetailBean to a GetZuoyeDetailPresenter. GetZuoDetail fills a map with the token and
 * taskSeq, swaps in a fresh subscriber as mSubscriber and starts the call. The anonymous
 * RXSubscriber, built around the BasePresenter, forwards each result in requestNext.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.ZuoyeDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetZuoyeDetailPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetZuoDetailViewModel extends BaseViewModel<JsonResponse<ZuoyeDetailBean>> {

    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private GetZuoyeDetailPresenter getZuoyeDetailPresenter;

    public GetZuoDetailViewModel(Context mContext, GetZuoyeDetailPresenter getZuoyeDetailPresenter, BasePresenter
            basePresenter) {
        this.getZuoyeDetailPresenter = getZuoyeDetailPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;

    }

    public void GetZuoDetail(String taskSeq) {

        HashMap<String, String> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("taskSeq", taskSeq);
        // mSubscriber is overwritten before the server is invoked, so in this class the inherited
        // field holds the subscriber of the latest request.
        mSubscriber = getSub();
        homeWorkServer.GetZuoDetail(mSubscriber, paras);
    }

    private Subscriber<JsonResponse<ZuoyeDetailBean>> getSub() {

        return new RXSubscriber<JsonResponse<ZuoyeDetailBean>, ZuoyeDetailBean>(basePresenter) {
            @Override
            public void requestNext(ZuoyeDetailBean zuoyeDetailBean) {

                // With no presenter the detail is discarded.
                if (getZuoyeDetailPresenter != null) {
                    getZuoyeDetailPresenter.getZuoyeDetail(zuoyeDetailBean);

                }
            }
        };
    }
}
