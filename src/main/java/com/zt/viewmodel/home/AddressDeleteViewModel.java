package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.DeleteAddressPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

/**
 * Deletes a saved address. DeleteAddress sends the address sequence and the cached access token to
 * HomeServer.DeleteAddress with a fresh subscriber. The subscriber reports to
 * DeleteAddressPresenter true when the returned code reads "000000" and false for any other code.
 */
public class AddressDeleteViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private DeleteAddressPresenter deleteAddressPresenter;
    private BasePresenter basePresenter;

    public AddressDeleteViewModel(Context context, DeleteAddressPresenter deleteAddressPresenter, BasePresenter basePresenter) {
        this.deleteAddressPresenter = deleteAddressPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void DeleteAddress(String addressSeq){
        HashMap<String, Object> map = new HashMap<>();
        // The token is fetched from the cache on each call, so the current value is always sent.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("addressSeq", addressSeq);
        // Storing the subscriber in mSubscriber lets BaseViewModel unsubscribe it when the view or
        // screen is destroyed.
        mSubscriber = getSub();
        homeServer.DeleteAddress(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // The comparison is on text, so only the exact string 000000 reports true.
                if(code.toString().equals("000000")){
                    deleteAddressPresenter.onSuDeleteAddressSuccess(true);
                }else{
                    deleteAddressPresenter.onSuDeleteAddressSuccess(false);
                }
            }
        };
    }
}
