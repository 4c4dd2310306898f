/*
 * Adds a product to the user's collection. AddCollection sends the product sequence and the cached
 * access token to HomeServer.AddCollection with a fresh subscriber. The subscriber reports to
 * AddCollectionPresenter true when the returned code reads "000000" and false otherwise.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.AddCollectionPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class AddCollectionViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private AddCollectionPresenter addCollectionPresenter;
    private BasePresenter basePresenter;

    public AddCollectionViewModel(Context context, AddCollectionPresenter addCollectionPresenter, BasePresenter basePresenter) {
        this.addCollectionPresenter = addCollectionPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void AddCollection(String productSeq){
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from the cache at call time, not when the view model is constructed.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("productSeq", productSeq);
        // Replacing mSubscriber ties this request to BaseViewModel's unsubscribe on destroy.
        mSubscriber = getSub();
        homeServer.AddCollection(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // Any code other than the exact text 000000, such as "100001", reports false.
                if(code.toString().equals("000000")){
                    addCollectionPresenter.onSuAddCollectionSuccess(true);
                }else{
                    addCollectionPresenter.onSuAddCollectionSuccess(false);
                }
            }
        };
    }
}
