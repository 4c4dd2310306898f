package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.BindSuperiorPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Binds the user to a superior using a spread code. BindSuperior sends the code and the cached
 * access token to HomeServer.BindSuperior with a fresh subscriber. The subscriber reports to
 * BindSuperiorPresenter true when the returned code reads "000000" and false otherwise.
 */
public class BindSuperiorViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private BindSuperiorPresenter bindSuperiorPresenter;
    private BasePresenter basePresenter;

    public BindSuperiorViewModel(Context context, BindSuperiorPresenter bindSuperiorPresenter, BasePresenter basePresenter) {
        this.bindSuperiorPresenter = bindSuperiorPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void BindSuperior(String spreadCode){
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from ACache at call time.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("spreadCode", spreadCode);
        // Replacing mSubscriber ties the request to BaseViewModel's unsubscribe on destroy.
        mSubscriber = getSub();
        homeServer.BindSuperior(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // For example, a returned "000000" calls onSuBindSuccess(true), and any other code
                // calls it with false.
                if(code.toString().equals("000000")){
                    bindSuperiorPresenter.onSuBindSuccess(true);
                }else{
                    bindSuperiorPresenter.onSuBindSuccess(false);
                }
            }
        };
    }
}
