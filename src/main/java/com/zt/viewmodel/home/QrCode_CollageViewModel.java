/*
 * Requests data for a collage order and product and passes the resulting CollageCodeBean to a
 * presenter. QrCode_Collage puts the two caller-supplied identifiers into a parameter map, creates
 * a new subscriber, and hands both to HomeServer. The subscriber's requestNext forwards the bean
 * to QRCollageCodePresenter. No access token is sent, and the base presenter is only given to
 * RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.zt.data.home.model.CollageCodeBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.QRCollageCodePresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class QrCode_CollageViewModel extends BaseViewModel<JsonResponse<CollageCodeBean>> {

    /**
     * Null is allowed; results are then discarded.
     */
    private QRCollageCodePresenter qrCollageCodePresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    /**
     * Stores the Context in the inherited mContext and also passes it to HomeServer.
     */
    public QrCode_CollageViewModel(Context mContext, QRCollageCodePresenter qrCollageCodePresenter, BasePresenter mBasePresenter) {
        this.qrCollageCodePresenter = qrCollageCodePresenter;
        this.basePresenter = mBasePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }


    /**
     * Both identifiers are forwarded unchecked; empty or null values go into the map as they are.
     */
    public void QrCode_Collage(String collageOrderSeq, String productSeq) {

        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("collageOrderSeq", collageOrderSeq);
        mMap.put("productSeq", productSeq);

        // Each call replaces the inherited mSubscriber, so only the latest request is referenced.
        mSubscriber = getSub();
        homeServer.QrCode_Collage(mSubscriber, mMap);
    }


    private Subscriber<JsonResponse<CollageCodeBean>> getSub() {
        return new RXSubscriber<JsonResponse<CollageCodeBean>,  CollageCodeBean>(basePresenter) {
            @Override
            public void requestNext(CollageCodeBean mBean) {
                // The bean is forwarded only when a presenter was supplied at construction.
                if (qrCollageCodePresenter != null) {
                    qrCollageCodePresenter.QRCollageCode(mBean);
                }
            }
        };
    }

}
