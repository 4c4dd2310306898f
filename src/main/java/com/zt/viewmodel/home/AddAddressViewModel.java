/*
 * Submits a new address. AddAddress packs the contact, region codes, address detail and default
 * flag, together with the cached access token, into a parameter map. It hands that map and a fresh
 * subscriber to HomeServer.AddAddress. The subscriber reports the outcome to AddAddressPresenter
 * as a boolean, while general request status goes to the shared BasePresenter.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.AddAddressPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class AddAddressViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final HomeServer homeServer;
    private AddAddressPresenter addAddressPresenter;
    private BasePresenter basePresenter;

    public AddAddressViewModel(Context context, AddAddressPresenter addAddressPresenter, BasePresenter basePresenter) {
        this.addAddressPresenter = addAddressPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(context);
        mContext = context;
    }
    public void AddAddress(String contactName,String contactTel,String provinceCode,String cityCode,String zoneCode,String addressDetail,String defaultState){
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from ACache on every call, so a token updated in the cache is used by
        // the next request.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("contactName", contactName);
        map.put("contactTel", contactTel);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("zoneCode", zoneCode);
        map.put("addressDetail", addressDetail);
        map.put("defaultState", defaultState);
        // Storing the subscriber in mSubscriber lets BaseViewModel unsubscribe this request when
        // the view or screen is destroyed.
        mSubscriber = getSub();
        homeServer.AddAddress(mSubscriber,map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object code) {
                super.requestNextCode(code);
                // The code is compared as text, so only the exact string 000000 yields true. For
                // example, "100001" yields false.
                if(code.toString().equals("000000")){
                    addAddressPresenter.onSuAddAddressSuccess(true);
                }else{
                    addAddressPresenter.onSuAddAddressSuccess(false);
                }
            }
        };
    }
}
