package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.AddThankPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Sends a thank for a record. AddThank puts the record sequence, thank type and a cached unionId
 * into a map and passes it with a fresh subscriber to HomeServer.AddThank. The subscriber reports
 * true to AddThankPresenter when the returned code reads "000000" and false otherwise.
 */
public class AddThankViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private AddThankPresenter addThankPresenter;
    private BasePresenter basePresenter;
    public AddThankViewModel(Context context, AddThankPresenter addThankPresenter, BasePresenter basePresenter) {
        this.addThankPresenter = addThankPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void AddThank(String recordSeq,String thankType){
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordSeq", recordSeq);
        map.put("thankType", thankType);
        // Unlike the sibling view models, this request carries the unionId value cached under
        // "unionId" instead of the access_token.
        map.put("unionId", ACache.get(mContext).getAsString("unionId"));
        // Assigning mSubscriber lets BaseViewModel unsubscribe this request on destroy.
        mSubscriber = getSub();
        homeServer.AddThank(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // For example, "000000" calls onAddThankSuccess(true), while "100001" calls it
                // with false.
                if(code.toString().equals("000000")){
                    addThankPresenter.onAddThankSuccess(true);
                }else{
                    addThankPresenter.onAddThankSuccess(false);
                }
            }
        };
    }
}
