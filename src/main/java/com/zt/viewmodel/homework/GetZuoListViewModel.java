/*
 * Requests the list for one taskRelationSeq from HomeWorkServer and hands the ZuoyeListBean to a
 * GetZuoyeListPresenter. getZuoList reads the access token from ACache, packs it with the sequence
 * into a string map, sets mSubscriber to a new subscriber and passes both to the server. That
 * subscriber's requestNext forwards the result, and the BasePresenter goes to RXSubscriber's
 * constructor.
 */
package com.zt.viewmodel.homework;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.homework.presenter.GetZuoyeListPresenter;
import com.zt.viewmodel.server.HomeWorkServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class GetZuoListViewModel extends BaseViewModel<JsonResponse<ZuoyeListBean>> {

    private final HomeWorkServer homeWorkServer;
    private BasePresenter basePresenter;
    private GetZuoyeListPresenter getZuoyeListPresenter;

    /**
     * mContext is set from the same context used to build HomeWorkServer, and getZuoList later
     * reads it for the ACache token lookup.
     */
    public GetZuoListViewModel(Context mContext, GetZuoyeListPresenter getZuoyeListPresenter, BasePresenter
            basePresenter) {
        this.getZuoyeListPresenter = getZuoyeListPresenter;
        this.basePresenter = basePresenter;
        homeWorkServer = new HomeWorkServer(mContext);
        this.mContext = mContext;
    }

    public void getZuoList(String taskRelationSeq) {


        HashMap<String, String> paras = new HashMap<>();
        paras.put("token", ACache.get(mContext).getAsString("access_token"));
        paras.put("taskRelationSeq", taskRelationSeq);
        mSubscriber = getSub();
        homeWorkServer.getZuoList(mSubscriber, paras);

    }


    private Subscriber<JsonResponse<ZuoyeListBean>> getSub() {
        return new RXSubscriber<JsonResponse<ZuoyeListBean>, ZuoyeListBean>(basePresenter) {
            @Override
            public void requestNext(ZuoyeListBean zuoyeListBean) {

                // Delivery is skipped when no list presenter was supplied.
                if (getZuoyeListPresenter != null) {
                    getZuoyeListPresenter.getZuoyeList(zuoyeListBean);

                }
            }
        };
    }
}
