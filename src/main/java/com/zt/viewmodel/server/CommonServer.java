/*
 * Sends the bind-bank-card code request through a CommonFactory and passes the result to a
 * Subscriber supplied by the caller.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zt.data.common.factory.CommonFactory;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonServer {

    CommonFactory commonFactory;

    public CommonServer(Context context) {
        this(new CommonFactory(context));
    }

    public CommonServer(CommonFactory commonFactory) {
        this.commonFactory = commonFactory;
    }

    public void  getSendBindBankCardCode(Subscriber<JsonResponse<Object>> Subscriber, HashMap params) {

        // createData receives WalletUrl.SEND_BIND_BANK_CODE followed by the fastjson text of
        // params. The request runs on the io scheduler, and results arrive on the Android main
        // thread.
        commonFactory.createData(WalletUrl.SEND_BIND_BANK_CODE + JSON.toJSONString(params),true).getBindBankSendCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Subscriber);
    }



}
