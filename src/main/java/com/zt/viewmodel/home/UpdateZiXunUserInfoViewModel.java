/*
 * Updates the questionnaire user's profile through HomeServer.UpdateZiXunUserInfo and reports a
 * boolean outcome to an UpdateZiXunUserInfoPresenter. UpdateZiXunUserInfo puts the cached token
 * and eight string fields into a map. These use the same keys SubmitZiXunViewModel uses for the
 * same data, but without answerType, appointSeq or answers. It stores a new subscriber in the
 * inherited mSubscriber field and hands both to HomeServer. The subscriber's requestNextCode turns
 * the value it receives into true or false.
 */
package com.zt.viewmodel.home;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.home.presenter.UpdateZiXunUserInfoPresenter;
import com.zt.viewmodel.server.HomeServer;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UpdateZiXunUserInfoViewModel extends BaseViewModel<JsonResponse<Object>> {
    private final HomeServer homeServer;
    private UpdateZiXunUserInfoPresenter updateZiXunUserInfoPresenter;
    private BasePresenter basePresenter;

    public UpdateZiXunUserInfoViewModel(Context mContext, UpdateZiXunUserInfoPresenter updateZiXunUserInfoPresenter, BasePresenter basePresenter) {
        this.updateZiXunUserInfoPresenter = updateZiXunUserInfoPresenter;
        this.basePresenter = basePresenter;
        homeServer = new HomeServer(mContext);
        this.mContext = mContext;
    }

    public void UpdateZiXunUserInfo(String userName, String userSex, String userBirthDate,
                                    String provinceCode, String cityCode, String zoneCode,
                                    String babyRaiser, String fillRole) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("userName", userName);
        map.put("userSex", userSex);
        map.put("userBirthDate", userBirthDate);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("zoneCode", zoneCode);
        map.put("babyRaiser", babyRaiser);
        map.put("fillRole", fillRole);
        // A fresh subscriber per call keeps this request's callback separate from any earlier one
        // still in flight.
        mSubscriber = getSub();
        homeServer.UpdateZiXunUserInfo(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSub() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            @Override
            public void requestNextCode(Object o) {
                super.requestNextCode(o);
                // The presenter receives true only when the string form equals "000000" exactly.
                // Any other value, such as "1", gives false.
                if (o.toString().equals("000000")){
                    updateZiXunUserInfoPresenter.onUpdateZiXunUserInfoSuccess(true);
                }else{
                    updateZiXunUserInfoPresenter.onUpdateZiXunUserInfoSuccess(false);
                }
            }
        };
    }
}
