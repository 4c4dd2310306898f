/*
 * Logs in with an account name and password and passes the returned LoginInPyBean to
 * LogInPyPresenter.logInUserInfo. logIn puts the account under userAccount and the MD5-encoded
 * password under userPwd, stores a new subscriber in mSubscriber and calls UserServer.userLogIn.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.utils.MD5Utils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class LogInViewModel extends BaseViewModel<JsonResponse<LoginInPyBean>> {

    private final UserServer mServer;
    private LogInPyPresenter mLogInPresenter;
    private BasePresenter mBasePresenter;

    public LogInViewModel(Context context, BasePresenter basePresenter, LogInPyPresenter logInPyPresenter) {
        mLogInPresenter = logInPyPresenter;

        mBasePresenter = basePresenter;

        mServer = new UserServer(context);
    }

    public void logIn(String userPhone, String userPwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userPhone);
        // The password is replaced by the result of MD5Utils.MD5Encode before it enters the map,
        // so the map never holds the plain text; the same encoding is used for passwords in
        // registration, reset and password change.
        map.put("userPwd", MD5Utils.MD5Encode(userPwd));

        // mSubscriber is overwritten on each call, so it references only the latest request's
        // subscriber.
        mSubscriber = logInSubscriber();
        mServer.userLogIn(mSubscriber, map);
    }


    private Subscriber<JsonResponse<LoginInPyBean>> logInSubscriber() {
        return new RXSubscriber<JsonResponse<LoginInPyBean>, LoginInPyBean>(mBasePresenter) {

            @Override
            public void requestNext(LoginInPyBean data) {
                // With no LogInPyPresenter, a successful response is silently dropped.
                if (mLogInPresenter != null) {
                    mLogInPresenter.logInUserInfo(data);
                }
            }


        };
    }


}
