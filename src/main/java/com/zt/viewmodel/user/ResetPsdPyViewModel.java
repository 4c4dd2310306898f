/*
 * Resets an account's password with a verification code and reports a success flag to a
 * ResetPsdPyPresenter. getReset(String, String, String) builds a map with the account, the
 * MD5-encoded new password and the code, stores the subscriber from getReset() in mSubscriber and
 * calls UserServer.getResetResult. The subscriber decides the outcome from the response code in
 * requestNextCode.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.utils.MD5Utils;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.ResetPsdPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class ResetPsdPyViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final UserServer mServer;
    private ResetPsdPyPresenter resetPsdPresenter;
    private BasePresenter basePresenter;


    public ResetPsdPyViewModel(Context context, BasePresenter basePresenter, ResetPsdPyPresenter notificationView) {
        this.basePresenter = basePresenter;
        // A single UserServer serves every reset request from this instance.
        mServer = new UserServer(context);
        resetPsdPresenter = notificationView;
    }

    /**
     * 重置密码
     *
     * @param userPhone
     * @param password
     * @param code
     */
    public void getReset(String userPhone, String password, String code) {
        // The password is MD5-encoded just as at login and registration; the account name and code
        // are sent unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userPhone);
        map.put("userPwd", MD5Utils.MD5Encode(password));
        map.put("code", code);
        // The no-argument getReset overload builds the subscriber; the three-argument overload
        // sends the request.
        mSubscriber = getReset();
        mServer.getResetResult(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getReset() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            // After super.requestNextCode lets RXSubscriber act with basePresenter, a code equal
            // to exactly 000000 reports true to onResetPsdSuccess, and any other code, such as
            // 100001, reports false.
            @Override
            public void requestNextCode(Object data) {
                super.requestNextCode(data);
                if (data.toString().equals("000000")) {
                    resetPsdPresenter.onResetPsdSuccess(true);
                } else {
                    resetPsdPresenter.onResetPsdSuccess(false);
                }
            }
        };
    }
}
