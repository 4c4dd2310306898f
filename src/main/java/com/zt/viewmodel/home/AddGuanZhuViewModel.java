/*
 * Sends a GuanZhu request for an object. AddGuanZhu builds a map of followType, followObjSeq and
 * the cached access token, then passes it with a fresh subscriber to HomeServer.AddGuanZhu. The
 * subscriber translates the returned code into a boolean for AddGuanZhuPresenter, true only for
 * "000000".
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.AddGuanZhuPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class AddGuanZhuViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private AddGuanZhuPresenter addGuanZhuPresenter;
    private BasePresenter basePresenter;

    public AddGuanZhuViewModel(Context context, AddGuanZhuPresenter addGuanZhuPresenter, BasePresenter basePresenter) {
        this.addGuanZhuPresenter = addGuanZhuPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void AddGuanZhu(String followType,String followObjSeq){
        HashMap<String, Object> map = new HashMap<>();
        map.put("followType", followType);
        map.put("followObjSeq", followObjSeq);
        // The token goes in last, but HashMap keeps no insertion order, so the order of puts has
        // no effect on the map.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // The new subscriber replaces mSubscriber so lifecycle destruction unsubscribes it.
        mSubscriber = getSub();
        homeServer.AddGuanZhu(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // The code is compared by its string form: "000000" reports true, and any other
                // value reports false.
                if(code.toString().equals("000000")){
                    addGuanZhuPresenter.onSuAddGuanZhuSuccess(true);
                }else{
                    addGuanZhuPresenter.onSuAddGuanZhuSuccess(false);
                }
            }
        };
    }
}
