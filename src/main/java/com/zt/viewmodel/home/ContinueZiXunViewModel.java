package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.ContineZiXunPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Sends a follow-up ZiXun message on an existing record. ContinueZiXun puts the record sequence,
 * expert sequence, message text and cached access token into a map. It passes the map with a fresh
 * subscriber to HomeServer.ContinueZiXun. The subscriber reports to ContineZiXunPresenter true
 * when the returned code reads "000000" and false otherwise.
 */
public class ContinueZiXunViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private ContineZiXunPresenter contineZiXunPresenter;
    private BasePresenter basePresenter;

    public ContinueZiXunViewModel(Context context, ContineZiXunPresenter contineZiXunPresenter, BasePresenter basePresenter) {
        this.contineZiXunPresenter = contineZiXunPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void ContinueZiXun(String recordSeq,String expertSeq,String contentInfo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordSeq", recordSeq);
        map.put("expertSeq", expertSeq);
        map.put("contentInfo", contentInfo);
        // The token is read from the cache at call time; its place among the puts does not matter
        // because HashMap is unordered.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // The new subscriber replaces mSubscriber so BaseViewModel can unsubscribe it on destroy.
        mSubscriber = getSub();
        homeServer.ContinueZiXun(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // For example, "000000" reports true, while "100001" reports false.
                if(code.toString().equals("000000")){
                    contineZiXunPresenter.onContineZiXunSuccess(true);
                }else{
                    contineZiXunPresenter.onContineZiXunSuccess(false);
                }
            }
        };
    }
}
