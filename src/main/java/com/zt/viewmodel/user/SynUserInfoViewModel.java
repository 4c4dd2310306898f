/*
 * Reloads the signed-in user's details and passes them to a SynUserInfoPresenter. SynUserInfo
 * reads the token cached under access_token through ACache, sends it as token via
 * UserServer.SynUserInfo and keeps the new subscriber in mSubscriber. requestNext hands the
 * returned LoginInPyBean to userInfoData.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.common.cache.ACache;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.UserServer;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class SynUserInfoViewModel extends BaseViewModel<JsonResponse<LoginInPyBean>> {

    private final UserServer mServer;
    private SynUserInfoPresenter synUserInfoPresenter;

    public SynUserInfoViewModel(Context context, SynUserInfoPresenter userPersenter) {
        synUserInfoPresenter = userPersenter;

        mServer = new UserServer(context);
        // mContext must be set here because SynUserInfo reads the token cache through it.
        mContext = context;
    }


    public void SynUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Whatever ACache returns for access_token is sent as token; there is no check for a
        // missing entry before the request.
        map.put("token", ACache.get(mContext).getAsString("access_token"));


        mSubscriber = queryUserDetail();
        mServer.SynUserInfo(mSubscriber, map);
    }

    private Subscriber<JsonResponse<LoginInPyBean>> queryUserDetail() {
        // The subscriber gets no base presenter, and userInfoData is called without a null check,
        // so a SynUserInfoPresenter must be supplied to the constructor.
        return new RXSubscriber<JsonResponse<LoginInPyBean>, LoginInPyBean>(null) {

            @Override
            public void requestNext(LoginInPyBean data) {
                synUserInfoPresenter.userInfoData(data);
            }

        };
    }


}
