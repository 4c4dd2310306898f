/*
 * Updates the signed-in user's profile (sex, name, birthday, address, parent, and province, city
 * and zone codes) and reports a success flag to an UpUserInfoPyPresenter. upUserInfo puts the
 * eight fields and the cached access token into a map, stores the subscriber from upUserInfo() in
 * mSubscriber and calls UserServer.upUserInfo. That subscriber decides success only from the
 * response code passed to requestNextCode.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.UpUserInfoPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UpUserInfoViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final UserServer mServer;
    private UpUserInfoPyPresenter upUserInfoPresenter;
    private BasePresenter basePresenter;


    public UpUserInfoViewModel(Context context, BasePresenter basePresenter, UpUserInfoPyPresenter upUserInfoPyPresenter) {
        this.basePresenter = basePresenter;
        mServer = new UserServer(context);
        // mContext is needed later to read the cached access token; without it, upUserInfo cannot
        // build the request.
        mContext = context;
        this.upUserInfoPresenter = upUserInfoPyPresenter;
    }

    /**
     * 修改用户信息
     *
     * @param userSex
     * @param userName
     * @param userBirthday
     * @param userAddr
     * @param userParent
     * @param provinceCode
     * @param cityCode
     * @param zoneCode
     */
    public void upUserInfo(String userSex, String userName, String userBirthday, String userAddr, String userParent,
                           String provinceCode, String cityCode, String zoneCode
    ) {
        // The eight profile fields go in unchanged under their own keys; a null argument becomes a
        // null value, which HashMap allows.
        HashMap<String, String> map = new HashMap<>();
        map.put("userSex", userSex);
        map.put("userName", userName);
        map.put("userBirthday", userBirthday);
        map.put("userAddr", userAddr);
        map.put("userParent", userParent);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("zoneCode", zoneCode);
        // The token is read from ACache under access_token at call time, so a token cached after
        // construction is still picked up.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        // The no-argument upUserInfo overload builds the subscriber; this overload sends the
        // request.
        mSubscriber = upUserInfo();
        mServer.upUserInfo(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> upUserInfo() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            // super.requestNextCode runs first with basePresenter. A code equal to exactly 000000
            // then calls onUpUserInfoSuccess(true), and any other code, for example 999999, calls
            // onUpUserInfoSuccess(false).
            @Override
            public void requestNextCode(Object data) {
                super.requestNextCode(data);
                if (data.toString().equals("000000")) {
                    upUserInfoPresenter.onUpUserInfoSuccess(true);
                } else {
                    upUserInfoPresenter.onUpUserInfoSuccess(false);
                }
            }
        };
    }
}
