/*
 * Sends a user-detail query through UserServer and passes the returned UserInfoDataPyBean to the
 * presenter given at construction. Each query builds a fresh subscriber and stores it in the
 * inherited mSubscriber field. It then hands that subscriber and a one-entry token map to the
 * server.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.zt.data.user.model.UserInfoDataPyBean;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.UserInfoPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UserInfoViewModel extends BaseViewModel<JsonResponse<UserInfoDataPyBean>> {

    private UserInfoPyPresenter userInfoPresenter;
    private final UserServer mServer;

    public UserInfoViewModel(Context mContext, UserInfoPyPresenter userInfoPresenter) {
        this.userInfoPresenter = userInfoPresenter;
        mServer = new UserServer(mContext);
    }

    /**
     * 查询用户详细信息
     */
    public void queryUserDetail(String accessToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", accessToken);
        // Overwrites the inherited mSubscriber on every call, so it holds only the latest
        // request's subscriber.
        mSubscriber = queryUserDetail();
        mServer.queryUserDetail(mSubscriber, map);
    }

    //获取用户信息
    private Subscriber<JsonResponse<UserInfoDataPyBean>> queryUserDetail() {
        // Gets null where the wallet view models pass a BasePresenter.
        return new RXSubscriber<JsonResponse<UserInfoDataPyBean>, UserInfoDataPyBean>(null) {
            @Override
            public void requestNext(UserInfoDataPyBean data) {
                // Delivers the unwrapped payload straight to the presenter supplied in the
                // constructor.
                userInfoPresenter.userInfoData(data);
            }
        };
    }
}
