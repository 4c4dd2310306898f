/*
 * Requests an SMS verification code for a phone number and reports whether the send succeeded.
 * sendCode puts the mobile number and the caller's smsCodeType into a map, stores a new subscriber
 * in mSubscriber and calls CommonServer.getSendBindBankCardCode. The subscriber turns the response
 * code into a boolean for SuccessGetCodePyPresenter.onSendSuccess.
 */
package com.zt.viewmodel.user;

import android.content.Context;

import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;
import com.zt.viewmodel.RXSubscriber;
import com.zt.viewmodel.server.CommonServer;
import com.zt.viewmodel.user.presenter.SuccessGetCodePyPresenter;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;

public class SendCodeViewModel extends BaseViewModel<JsonResponse<Object>> {

    /**
     * Unlike the other view models in this package, this one talks to CommonServer rather than
     * UserServer.
     */
    private CommonServer mCommonServer;


    private SuccessGetCodePyPresenter successPresenter;
    private BasePresenter basePresenter;


    public SendCodeViewModel(Context context, BasePresenter basePresenter, SuccessGetCodePyPresenter successCommonPyPresenter) {
        successPresenter = successCommonPyPresenter;
        this.basePresenter = basePresenter;
        mCommonServer = new CommonServer(context);
        // Stored in the mContext field inherited from BaseViewModel.
        mContext = context;
    }

    public void sendCode(String userPhone, String type) {

        // The map is raw-typed, so the compiler does not enforce String keys or values; the
        // entries put are mobile and smsCodeType.
        HashMap map = new HashMap();
        try {
            map.put("mobile", userPhone);
            map.put("smsCodeType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call replaces mSubscriber with a fresh subscriber.
        mSubscriber = getSendPicMsgSubscriber();
        mCommonServer.getSendBindBankCardCode(mSubscriber, map);
    }

    private Subscriber<JsonResponse<Object>> getSendPicMsgSubscriber() {
        return new RXSubscriber<JsonResponse<Object>, Object>(basePresenter) {
            // super.requestNextCode runs first so RXSubscriber's handling with basePresenter still
            // happens; then a code equal to exactly 000000 reports true, and any other reports
            // false.
            @Override
            public void requestNextCode(Object data) {
                super.requestNextCode(data);
                if (data.toString().equals("000000")) {
                    successPresenter.onSendSuccess(true);
                } else {
                    successPresenter.onSendSuccess(false);
                }
            }
        };
    }
}
