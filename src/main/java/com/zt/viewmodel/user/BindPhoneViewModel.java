/*
 * Binds a mobile number to the account identified by openId and unionId, then passes the returned
 * login data to a presenter. BindPhone packs its four arguments into a string map, creates a fresh
 * subscriber, stores it in the inherited mSubscriber field and hands both to UserServer.BindPhone.
 * The subscriber's requestNext receives the parsed LoginInPyBean and forwards it to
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

public class BindPhoneViewModel extends BaseViewModel<JsonResponse<LoginInPyBean>> {

    private final UserServer mServer;
    private LogInPyPresenter mLogInPresenter;
    private BasePresenter mBasePresenter;

    public BindPhoneViewModel(Context context, BasePresenter basePresenter, LogInPyPresenter logInPyPresenter) {
        mLogInPresenter = logInPyPresenter;
        mBasePresenter = basePresenter;

        // The server is built once from the context and reused by every BindPhone call.
        mServer = new UserServer(context);
    }


    /**
     * 绑定手机号
     *
     * @param openId
     * @param unionId
     * @param mobile
     * @param code
     */
    public void BindPhone(String openId, String unionId, String mobile, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("mobile", mobile);
        map.put("code", code);

        // Each call makes a new subscriber and overwrites mSubscriber, so only the latest
        // request's subscriber is kept here.
        mSubscriber = logInSubscriber();
        mServer.BindPhone(mSubscriber, map);
    }

    private Subscriber<JsonResponse<LoginInPyBean>> logInSubscriber() {
        // mBasePresenter goes to the RXSubscriber constructor; when no login presenter was given,
        // the parsed data is dropped.
        return new RXSubscriber<JsonResponse<LoginInPyBean>, LoginInPyBean>(mBasePresenter) {
            @Override
            public void requestNext(LoginInPyBean data) {
                if (mLogInPresenter != null) {
                    mLogInPresenter.logInUserInfo(data);
                }
            }


        };
    }
}
