/*
 * Binds an invitation code (spreadCode) to the account identified by openId and unionId, and
 * passes the returned login data to a presenter. BindSup builds a three-entry string map, stores a
 * new subscriber in the inherited mSubscriber field and calls UserServer.BindSup with both. On a
 * response, requestNext forwards the LoginInPyBean to LogInPyPresenter.logInUserInfo, the same
 * hand-off used by the phone-binding and login view models.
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

public class BindSupViewModel extends BaseViewModel<JsonResponse<LoginInPyBean>> {

    private final UserServer mServer;
    private LogInPyPresenter mLogInPresenter;
    private BasePresenter mBasePresenter;

    public BindSupViewModel(Context context, BasePresenter basePresenter, LogInPyPresenter logInPyPresenter) {
        mLogInPresenter = logInPyPresenter;
        mBasePresenter = basePresenter;

        // A single UserServer serves every BindSup call on this instance.
        mServer = new UserServer(context);
    }


    /**
     * 绑定邀请码
     *
     * @param openId
     * @param unionId
     * @param spreadCode
     */
    public void BindSup(String openId, String unionId, String spreadCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("spreadCode", spreadCode);

        // The subscriber is replaced on each call, so mSubscriber holds only the most recent
        // request's subscriber.
        mSubscriber = logInSubscriber();
        mServer.BindSup(mSubscriber, map);
    }

    private Subscriber<JsonResponse<LoginInPyBean>> logInSubscriber() {
        return new RXSubscriber<JsonResponse<LoginInPyBean>, LoginInPyBean>(mBasePresenter) {

            @Override
            public void requestNext(LoginInPyBean data) {
                // Skipped when no LogInPyPresenter was supplied, in which case the result is
                // ignored.
                if (mLogInPresenter != null) {
                    mLogInPresenter.logInUserInfo(data);
                }
            }

        };
    }
}
