/*
 * Logs the user out on the server and reports the returned LoginOutBean to a LogOutPyPresenter.
 * logOut sends the user id and the session token, stores a fresh subscriber in mSubscriber and
 * calls UserServer.logOut. The subscriber's requestNext then forwards the parsed bean to the
 * presenter's logOut.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.zt.data.user.model.LoginOutBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.LogOutPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class LogOutPyViewModel extends BaseViewModel<JsonResponse<LoginOutBean>> {
    private final UserServer mServer;
    /**
     * Despite its name, this field holds the LogOutPyPresenter that receives the result.
     */
    private LogOutPyPresenter mLogInPresenter;
    private BasePresenter mBasePresenter;
    private Context mContext;


    public LogOutPyViewModel(Context context, BasePresenter basePresenter, LogOutPyPresenter logOutPyPresenter) {
        mLogInPresenter = logOutPyPresenter;

        mBasePresenter = basePresenter;

        mServer = new UserServer(context);
        mContext = context;
    }

    /**
     * Argument order is session first, user second: SessionId is sent under access_token and
     * userid under userid.
     */
    public void logOut(String SessionId, String userid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("access_token", SessionId);

        // Each call replaces mSubscriber with a new subscriber.
        mSubscriber = logOutSubscriber();
        mServer.logOut(mSubscriber, map);
    }


    private Subscriber<JsonResponse<LoginOutBean>> logOutSubscriber() {
        return new RXSubscriber<JsonResponse<LoginOutBean>, LoginOutBean>(mBasePresenter) {

            @Override
            public void requestNext(LoginOutBean data) {
                // Skipped when the constructor got no LogOutPyPresenter.
                if (mLogInPresenter != null) {
                    mLogInPresenter.logOut(data);
                }
            }


        };
    }
}
