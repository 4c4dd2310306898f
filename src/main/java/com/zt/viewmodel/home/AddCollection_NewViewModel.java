/*
 * Adds a product to the collection and returns typed data. AddCollectionNew sends the product
 * sequence and the cached access token to HomeServer.AddCollectionNew. Unlike the older collection
 * view model, the subscriber ignores the return code and passes the AddCollectBean payload
 * received through requestNext to AddCollectionNewPresenter. Request status still flows to the
 * shared BasePresenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.home.model.AddCollectBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.AddCollectionNewPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class AddCollection_NewViewModel extends BaseViewModel<JsonResponse<AddCollectBean>> {

    private final HomeServer homeServer;
    private AddCollectionNewPresenter addCollectionNewPresenter;
    private BasePresenter basePresenter;

    public AddCollection_NewViewModel(Context context, AddCollectionNewPresenter addCollectionNewPresenter, BasePresenter basePresenter) {
        this.addCollectionNewPresenter = addCollectionNewPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void AddCollectionNew(String productSeq){
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("productSeq", productSeq);
        // Keeping the subscriber in mSubscriber lets BaseViewModel cancel it when the screen goes
        // away.
        mSubscriber = getSub();
        homeServer.AddCollectionNew(mSubscriber,map);
    }

    private Subscriber<JsonResponse<AddCollectBean>> getSub() {
        return new RXSubscriber<JsonResponse<AddCollectBean>, AddCollectBean>(basePresenter) {
            @Override
            public void requestNext(AddCollectBean data) {
                // The presenter is null-checked here, so a view model built without one still
                // completes the request quietly.
                if (addCollectionNewPresenter != null) {
                    addCollectionNewPresenter.AddCollectionNew(data);
                }
            }
        };
    }
}
