/*
 * Asks the server whether the account identified by unid is registered and reports a boolean to an
 * IsRegisterPyPresenter. IsRegister(String) builds a one-entry map, stores the subscriber returned
 * by IsRegister() in mSubscriber and calls UserServer.getRegist. That subscriber acts on the
 * response code in requestNextCode rather than on a data body.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.string.LogUtils;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.IsRegisterPyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class IsRegisterPyViewModel extends BaseViewModel {

    private final UserServer mServer;
    private IsRegisterPyPresenter isRegisterPyPresenter;
    private BasePresenter basePresenter;


    public IsRegisterPyViewModel(Context context, IsRegisterPyPresenter isRegisterPresenter, BasePresenter basePresenter) {
        mServer = new UserServer(context);
        this.isRegisterPyPresenter = isRegisterPresenter;
        this.basePresenter = basePresenter;
    }

    /**
     * 检测是否注册
     */
    public void IsRegister(String unid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unid", unid);
        // The no-argument IsRegister overload builds the subscriber; the one-argument overload
        // sends the request.
        mSubscriber = IsRegister();
        mServer.getRegist(mSubscriber, map);
    }

    public Subscriber<JsonResponse<Object>> IsRegister() {
        // Built with a null base presenter. requestNextCode logs the code, then passes false to
        // getIsRegister when the code's string form is SUCCESS and true when it is REGISTERED.
        return new RXSubscriber<JsonResponse<Object>, JsonResponse<Object>>(null) {
            @Override
            public void requestNextCode(Object data) {
                LogUtils.i("mmm==" + data.toString());
                // The two checks are separate ifs, but a string can equal only one of them, so at
                // most one call is made; any other code, such as FAIL, calls the presenter not at
                // all.
                if (data.toString().equals("SUCCESS")) {
                    isRegisterPyPresenter.getIsRegister(false);
                }
                if (data.toString().equals("REGISTERED")) {
                    isRegisterPyPresenter.getIsRegister(true);
                }

            }

        };
    }

}
