/*
 * Sends a delete request for one collection entry and reports a true or false outcome.
 * DeleteCollection packs the cached access token and the given collectionSeq into a parameter map,
 * builds a new subscriber and hands both to HomeServer. When a reply arrives, the subscriber's
 * requestNextCode turns the returned code into a boolean for DeleteCollectionPresenter, while
 * BasePresenter is only passed on to the RXSubscriber.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.DeleteCollectionPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * ***********************************
 *
 * @Description:删除收藏
 * ************************************
 */
public class DeleteCollectionViewModel extends BaseViewModel<JsonResponse<Object>> {
    private DeleteCollectionPresenter deleteCollectionPresenter;
    private BasePresenter basePresenter;
    private final HomeServer homeServer;


    public DeleteCollectionViewModel( Context mContext,DeleteCollectionPresenter deleteCollectionPresenter, BasePresenter basePresenter) {
        this.deleteCollectionPresenter = deleteCollectionPresenter;
        this.basePresenter = basePresenter;
        this.homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    /**
     * Each call replaces the inherited mSubscriber with a new one, because an RxJava Subscriber
     * cannot be reused once it has completed or been unsubscribed.
     */
    public void DeleteCollection(String collectionSeq) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("collectionSeq", collectionSeq);
        mSubscriber = getSub();
        homeServer.DeleteCollection(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>,Object>(basePresenter) {

            @Override
            public void requestNextCode(Object bean) {
                super.requestNextCode(bean);
                // The result is true only when the code's string form is exactly "000000"; any
                // other code, such as "000001", gives false.
                if (bean.toString().equals("000000")) {
                    deleteCollectionPresenter.onSuAdDeleteCollectionSuccess(true);
                } else {
                    deleteCollectionPresenter.onSuAdDeleteCollectionSuccess(false);
                }
            }
        };
    }
}
