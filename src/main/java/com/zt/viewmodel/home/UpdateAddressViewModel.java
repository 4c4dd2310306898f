/*
 * Updates one address record through HomeServer.UpdateAddress and reports a boolean outcome to an
 * UpdateAddressPresenter. UpdateAddress puts the cached token and eight string fields, keyed by
 * the address id, into one map. It stores a new subscriber in the inherited mSubscriber field and
 * hands both to HomeServer. The subscriber overrides requestNextCode to turn the value it receives
 * into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.UpdateAddressPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UpdateAddressViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private UpdateAddressPresenter updateAddressPresenter;
    private BasePresenter basePresenter;

    public UpdateAddressViewModel(Context mContext, UpdateAddressPresenter updateAddressPresenter, BasePresenter basePresenter) {
        this.updateAddressPresenter = updateAddressPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void UpdateAddress(String addressSeq, String contactName, String contactTel,
                              String provinceCode, String cityCode, String zoneCode, String addressDetail, String defaultState) {
        HashMap<String, Object> map = new HashMap<>();
        // The token is taken from ACache at call time, so it follows the latest cached value.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("addressSeq", addressSeq);
        map.put("contactName", contactName);
        map.put("contactTel", contactTel);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("zoneCode", zoneCode);
        map.put("addressDetail", addressDetail);
        // defaultState is passed through as a string with no parsing or validation here.
        map.put("defaultState", defaultState);
        mSubscriber = getSub();
        homeServer.UpdateAddress(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // Only an exact string match with "000000" gives true. For example, "000001" gives
                // false.
                if (o.toString().equals("000000")) {
                    updateAddressPresenter.onSuUpdateAddressSuccess(true);
                } else {
                    updateAddressPresenter.onSuUpdateAddressSuccess(false);
                }
            }
        };
    }
}
