/*
 * Registers an account and reports a success flag to a RegisterPyPresenter. getRegister puts the
 * account, the MD5-encoded password, a verification code and a spreadCode into a map, stores the
 * subscriber from getRegist in mSubscriber and calls UserServer.getRegistResult. The subscriber
 * judges the outcome only from the response code passed to requestNextCode, never from a data
 * body.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.utils.MD5Utils;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.RegisterPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class RegisterViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final UserServer mServer;
    private RegisterPyPresenter registerPresenter;
    private BasePresenter basePresenter;


    public RegisterViewModel(Context context, BasePresenter basePresenter, RegisterPyPresenter notificationView) {
        this.basePresenter = basePresenter;
        // The server is built once here and reused by every getRegister call.
        mServer = new UserServer(context);
        registerPresenter = notificationView;
    }

    /**
     * 注册
     *
     * @param userPhone
     * @param password
     */
    public void getRegister(String userPhone, String password, String code, String spreadCode) {
        // Only the password is transformed, through MD5Utils.MD5Encode; code and spreadCode are
        // sent exactly as given, including null.
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userPhone);
        map.put("userPwd", MD5Utils.MD5Encode(password));
        map.put("code", code);
        map.put("spreadCode", spreadCode);
        mSubscriber = getRegist();
        mServer.getRegistResult(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getRegist() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            // super.requestNextCode runs first so RXSubscriber's own handling with basePresenter
            // still happens. The code's string form is then compared with exactly 000000: a match
            // calls onRegisterSuccess(true), and any other code, for example 000001, calls
            // onRegisterSuccess(false).
            @Override
            public void requestNextCode(Object data) {
                super.requestNextCode(data);
                if (data.toString().equals("000000")) {
                    registerPresenter.onRegisterSuccess(true);
                } else {
                    registerPresenter.onRegisterSuccess(false);
                }
            }
        };
    }
}
