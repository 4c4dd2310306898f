/*
 * Implements WalletInteractor by posting a request map as a JSON body to a fixed WalletUrl
 * endpoint and returning an Rx Observable of the typed JsonResponse. All five methods follow the
 * same path: fastjson turns the HashMap into the body, OkGo builds the POST, a JsonConvert
 * subclass carries the expected reply type, and RxAdapter wraps the call. Results and errors reach
 * subscribers on the Android main thread. No method keeps state between calls, so the methods can
 * be called in any order.
 */
package com.zt.data.wallet;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.zt.data.cache.ObjectCache;
import com.zt.data.wallet.interactor.WalletInteractor;
import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.data.wallet.model.TiXianListBean;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonConvert;
import okhttp.rx.JsonResponse;
import okhttp.rx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * wallet的网络获取数据
 */
public class WalletSource implements WalletInteractor {

    /**
     * Supplied by the caller and held for the life of this source.
     */
    private final ObjectCache objectCache;

    public WalletSource(ObjectCache objectCache1) {
        objectCache = objectCache1;
    }

    //第三方支付创建订单
    @Override
    public Observable<JsonResponse<List<CreateOrderPayBean>>> CreateOrder(HashMap<String, Object> paramMap) {
        // The empty braces make an anonymous JsonConvert subclass, so its generic superclass keeps
        // the full nested type at runtime and the reply can be read as a list of
        // CreateOrderPayBean.
        Observable<JsonResponse<List<CreateOrderPayBean>>> obs = OkGo.<JsonResponse<List<CreateOrderPayBean>>>post(WalletUrl.THRID_PAY)
                .upJson(JSON.toJSONString(paramMap))
                .getCall(new JsonConvert<JsonResponse<List<CreateOrderPayBean>>>() {
                }, RxAdapter.<JsonResponse<List<CreateOrderPayBean>>>create());
        // observeOn moves only the delivery of results and errors to the main thread, so
        // subscribers may touch views; where the request itself runs is left to RxAdapter.
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    //订单再次支付
    @Override
    public Observable<JsonResponse<List<CreateOrderBean>>> OrderPay(HashMap<String, Object> paramMap) {
        // Same request shape as CreateOrder but sent to THRID_AGAINPAY, and the reply list holds
        // CreateOrderBean rather than the bean that carries wechatInfo.
        Observable<JsonResponse<List<CreateOrderBean>>> obs = OkGo.<JsonResponse<List<CreateOrderBean>>>post(WalletUrl.THRID_AGAINPAY)
                .upJson(JSON.toJSONString(paramMap))
                .getCall(new JsonConvert<JsonResponse<List<CreateOrderBean>>>() {
                }, RxAdapter.<JsonResponse<List<CreateOrderBean>>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    //充值创建订单
    @Override
    public Observable<JsonResponse<List<CreateOrderBean>>> ChongZhiCreateOrder(HashMap<String, Object> paramMap) {
        // Uses the same reply type as OrderPay, so both yield CreateOrderBean lists, but posts to
        // WalletUrl.CHONGZHI.
        Observable<JsonResponse<List<CreateOrderBean>>> obs = OkGo.<JsonResponse<List<CreateOrderBean>>>post(WalletUrl.CHONGZHI)
                .upJson(JSON.toJSONString(paramMap))
                .getCall(new JsonConvert<JsonResponse<List<CreateOrderBean>>>() {
                }, RxAdapter.<JsonResponse<List<CreateOrderBean>>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    //账号明细
    @Override
    public Observable<JsonResponse<AccountMXListBean>> getAccountMingXi(HashMap<String, Object> paramMap) {
        // Here the JsonResponse wraps one AccountMXListBean object rather than a list.
        Observable<JsonResponse<AccountMXListBean>> obs = OkGo.<JsonResponse<AccountMXListBean>>post(WalletUrl.WALLTSZMX)
                .upJson(JSON.toJSONString(paramMap))
                .getCall(new JsonConvert<JsonResponse<AccountMXListBean>>() {
                }, RxAdapter.<JsonResponse<AccountMXListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }

    //提现列表
    @Override
    public Observable<JsonResponse<TiXianListBean>> getTiXianList(HashMap<String, Object> paramMap) {
        // Like getAccountMingXi, the reply is a single TiXianListBean object, posted to
        // GETTIXIANLIST.
        Observable<JsonResponse<TiXianListBean>> obs = OkGo.<JsonResponse<TiXianListBean>>post(WalletUrl.GETTIXIANLIST)
                .upJson(JSON.toJSONString(paramMap))
                .getCall(new JsonConvert<JsonResponse<TiXianListBean>>() {
                }, RxAdapter.<JsonResponse<TiXianListBean>>create());
        return obs.observeOn(AndroidSchedulers.mainThread());
    }
}
