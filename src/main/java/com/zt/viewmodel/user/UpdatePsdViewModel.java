/*
 * Changes the signed-in user's password and reports a success flag to an UpdatePwdPresenter.
 * updatePwd sends the cached access token with the MD5-encoded old and new passwords, stores the
 * subscriber from getReset in mSubscriber and calls UserServer.updatePwd. The subscriber maps the
 * response code to a boolean in requestNextCode.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.cache.ACache;
import com.common.utils.MD5Utils;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.UpdatePwdPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class UpdatePsdViewModel extends BaseViewModel<JsonResponse<Object>> {

    private final UserServer mServer;
    private UpdatePwdPresenter updatePwdPresenter;
    private BasePresenter basePresenter;


    public UpdatePsdViewModel(Context context, BasePresenter basePresenter, UpdatePwdPresenter updatePwdPresenter) {
        this.basePresenter = basePresenter;
        mServer = new UserServer(context);
        this.updatePwdPresenter = updatePwdPresenter;
        // mContext must be set here because updatePwd reads the token cache through it.
        this.mContext = context;
    }

    /**
     * 修改密码
     *
     * @param oldPsd
     * @param newPsd
     */
    public void updatePwd(String oldPsd, String newPsd) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from ACache under access_token on each call; both passwords go through
        // MD5Utils.MD5Encode, matching how passwords are encoded at login.
        map.put("token", ACache.get(mContext).getAsString("access_token"));
        map.put("userPwdOld", MD5Utils.MD5Encode(oldPsd));
        map.put("userPwdNew", MD5Utils.MD5Encode(newPsd));
        // This getReset builds the subscriber that reports to UpdatePwdPresenter, not to a reset
        // presenter.
        mSubscriber = getReset();
        mServer.updatePwd(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getReset() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            // After super.requestNextCode runs with basePresenter, a code equal to exactly 000000
            // reports true to onUpdatePsdSuccess; any other code, such as 000002, reports false.
            @Override
            public void requestNextCode(Object data) {
                super.requestNextCode(data);
                if (data.toString().equals("000000")) {
                    updatePwdPresenter.onUpdatePsdSuccess(true);
                } else {
                    updatePwdPresenter.onUpdatePsdSuccess(false);
                }
            }
        };
    }
}
