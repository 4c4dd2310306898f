/*
 * Requests one detail record identified by a caller-supplied unionId and record sequence, and
 * delivers the resulting SheQuAnswerDetailsBean to a presenter. GetYiTiWenSheQuDetail fills a
 * parameter map, creates a new subscriber, and passes both to HomeServer. The subscriber's
 * requestNext forwards the decoded bean to GetYiTiWenDetailSheQuPresenter. The base presenter goes
 * only into RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.SheQuAnswerDetailsBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.GetYiTiWenDetailSheQuPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetYiTiWenDetail_SheQuViewModel extends BaseViewModel<JsonResponse<SheQuAnswerDetailsBean>> {

    /**
     * Target for successful results; a null value makes every result be ignored.
     */
    private GetYiTiWenDetailSheQuPresenter getYiTiWenDetailSheQuPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * Stores the Context in the inherited mContext field and also uses it to build the HomeServer
     * instance.
     */
    public GetYiTiWenDetail_SheQuViewModel(Context mContext, GetYiTiWenDetailSheQuPresenter getYiTiWenDetailSheQuPresenter, BasePresenter mBasePresenter) {
        this.getYiTiWenDetailSheQuPresenter = getYiTiWenDetailSheQuPresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * No access token is read from ACache here. Both identifiers travel exactly as the caller
     * passed them, so the caller must already hold a valid unionId.
     */
    public void GetYiTiWenSheQuDetail(String unionId,String recordSeq) {

        HashMap<String, Object> mMap = new HashMap<>();

        mMap.put("unionId", unionId);
        mMap.put("recordSeq", recordSeq);

        // A fresh subscriber per call overwrites the inherited mSubscriber, which therefore tracks
        // only the most recent request.
        mSubscriber = getSub();
        homeServer.GetYiTiWenSheQuDetail(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<SheQuAnswerDetailsBean>> getSub() {
        return new RXSubscriber<JsonResponse<SheQuAnswerDetailsBean>, SheQuAnswerDetailsBean>(basePresenter) {
            @Override
            public void requestNext(SheQuAnswerDetailsBean mBean) {
                // The presenter is checked for null on every result, not just once in the
                // constructor.
                if (getYiTiWenDetailSheQuPresenter != null) {
                    getYiTiWenDetailSheQuPresenter.GetYiTiWenSheQuDetail(mBean);
                }
            }
        };
    }

}
