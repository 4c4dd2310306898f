/*
 * Logs a user in with profile fields from a third-party sign-in (openId, unionId, nickname, avatar
 * URL, sex, language and location) and passes the resulting login data to a presenter. logIn
 * copies each argument into a string map, stores a fresh subscriber in mSubscriber and calls
 * UserServer.userWechatLogIn. The subscriber's requestNext hands the LoginInPyBean to
 * LogInPyPresenter.logInUserInfo.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class LogInSysWechatViewModel extends BaseViewModel<JsonResponse<LoginInPyBean>> {

    private final UserServer mServer;
    private LogInPyPresenter mLogInPresenter;
    private BasePresenter mBasePresenter;

    public LogInSysWechatViewModel(Context context, BasePresenter basePresenter, LogInPyPresenter logInPyPresenter) {
        mLogInPresenter = logInPyPresenter;

        mBasePresenter = basePresenter;

        // The server is created once and shared by all logIn calls on this instance.
        mServer = new UserServer(context);
    }


    public void logIn(String openId, String unionId, String nickName, String headImgUrl,
                      String sex, String language, String country, String province, String city) {
        // Each of the nine arguments goes in unchanged under its own key; a null argument is
        // stored as a null value, because HashMap accepts null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickName", nickName);
        map.put("headImgUrl", headImgUrl);
        map.put("sex", sex);
        map.put("language", language);
        map.put("country", country);
        map.put("province", province);
        map.put("city", city);


        // A new subscriber replaces the previous one in mSubscriber on every call.
        mSubscriber = logInSubscriber();
        mServer.userWechatLogIn(mSubscriber, map);
    }


    private Subscriber<JsonResponse<LoginInPyBean>> logInSubscriber() {
        return new RXSubscriber<JsonResponse<LoginInPyBean>, LoginInPyBean>(mBasePresenter) {

            @Override
            public void requestNext(LoginInPyBean data) {
                // The result is delivered only when a LogInPyPresenter was passed to the
                // constructor.
                if (mLogInPresenter != null) {
                    mLogInPresenter.logInUserInfo(data);
                }
            }

        };
    }
}
