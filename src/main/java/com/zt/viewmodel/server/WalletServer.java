/*
 * Forwards payment, top-up, account-detail and withdrawal-record requests to the wallet data
 * layer. Each method appends the fastjson text of params to a WalletUrl constant and passes it,
 * with true, to walletFactory.getThridWalletBalance, whatever the endpoint. It then calls the
 * same-named method with params and subscribes a typed Subscriber, running on an io thread with
 * results on the Android main thread. The Subscriber types fix each response shape: a JsonResponse
 * wrapping a list of CreateOrderPayBean or CreateOrderBean, or a single AccountMXListBean or
 * TiXianListBean.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zt.data.wallet.factory.WalletFactory;
import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.data.wallet.model.TiXianListBean;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包
 */
public class WalletServer {

    /**
     * Set once by a constructor and used by every request method.
     */
    WalletFactory walletFactory;

    public WalletServer(Context context) {
        this(new WalletFactory(context));
    }

    public WalletServer(WalletFactory walletFactory) {
        this.walletFactory = walletFactory;
    }

    //微信/支付宝支付，获取数据
    public void CreateOrder(Subscriber<JsonResponse<List<CreateOrderPayBean>>> subscriber, HashMap<String,Object> params){

        // Only this method expects CreateOrderPayBean items; OrderPay and ChongZhiCreateOrder both
        // deliver lists of CreateOrderBean.
        walletFactory.getThridWalletBalance(WalletUrl.THRID_PAY + JSON.toJSONString(params), true).CreateOrder(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //第三方支付 获取支付结果
    public void OrderPay(Subscriber<JsonResponse<List<CreateOrderBean>>> subscriber, HashMap<String,Object> params){

        walletFactory.getThridWalletBalance(WalletUrl.THRID_AGAINPAY + JSON.toJSONString(params), true).OrderPay(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    //充值创建订单
    public void ChongZhiCreateOrder(Subscriber<JsonResponse<List<CreateOrderBean>>> subscriber, HashMap<String,Object> params){

        walletFactory.getThridWalletBalance(WalletUrl.CHONGZHI + JSON.toJSONString(params), true).ChongZhiCreateOrder(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    //    账户明细查询
    public void getAccountMingXi(Subscriber<JsonResponse<AccountMXListBean>> subscriber, HashMap<String,Object> params){

        // The detail and withdrawal queries deliver one bean inside JsonResponse, not a list.
        walletFactory.getThridWalletBalance(WalletUrl.WALLTSZMX + JSON.toJSONString(params), true).getAccountMingXi(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    //提现记录查询
    public void getTiXianList(Subscriber<JsonResponse<TiXianListBean>> subscriber, HashMap<String,Object> params){

        // Uses the same factory entry point as the payment calls; only the WalletUrl prefix and
        // the data-layer method change.
        walletFactory.getThridWalletBalance(WalletUrl.GETTIXIANLIST + JSON.toJSONString(params), true).getTiXianList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }




}
