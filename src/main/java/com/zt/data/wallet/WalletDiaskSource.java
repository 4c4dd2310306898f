/*
 * Serves wallet results from the local ObjectCache, implementing WalletInteractor so callers
 * handle it exactly like the network-backed source. Every method builds a lookup key by appending
 * the fastjson string of the request map to a WalletUrl constant, then asks the cache for a
 * JsonResponse whose payload is read as the named bean class. A hit therefore needs an entry
 * stored earlier under exactly that key.
 */
package com.zt.data.wallet;

import com.alibaba.fastjson.JSON;
import com.zt.data.cache.ObjectCache;
import com.zt.data.wallet.interactor.WalletInteractor;
import com.zt.data.wallet.model.AccountMXListBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.CreateOrderPayBean;
import com.zt.data.wallet.model.TiXianListBean;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;
import java.util.List;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * wallet的缓存获取数据
 */
public class WalletDiaskSource implements WalletInteractor {

    /**
     * WalletFactory passes in its own cache here after checking the caller's key with isCached.
     */
    private final ObjectCache objectCache;

    public WalletDiaskSource(ObjectCache objectCache1) {
        objectCache = objectCache1;
    }

    //第三方支付创建订单
    @Override
    public Observable<JsonResponse<List<CreateOrderPayBean>>> CreateOrder(HashMap<String, Object> paramMap) {
        // Example: with THRID_PAY as base and a map holding a=1, the key is THRID_PAY followed by
        // {"a":1}; any difference in the map's contents or in the order fastjson writes them gives
        // a different key and a miss.
        return objectCache.getList(WalletUrl.THRID_PAY + JSON.toJSONString(paramMap), JsonResponse.class, CreateOrderPayBean.class);
    }

    //订单再次支付
    @Override
    public Observable<JsonResponse<List<CreateOrderBean>>> OrderPay(HashMap<String, Object> paramMap) {
        return objectCache.getList(WalletUrl.THRID_AGAINPAY + JSON.toJSONString(paramMap), JsonResponse.class, CreateOrderBean.class);
    }


    @Override
    public Observable<JsonResponse<List<CreateOrderBean>>> ChongZhiCreateOrder(HashMap<String, Object> paramMap) {
        return objectCache.getList(WalletUrl.CHONGZHI + JSON.toJSONString(paramMap), JsonResponse.class, CreateOrderBean.class);
    }

    @Override
    public Observable<JsonResponse<AccountMXListBean>> getAccountMingXi(HashMap<String, Object> paramMap) {
        // The payload class here is the list holder AccountMXListBean itself, matching the
        // declared return type rather than a List of beans.
        return objectCache.getList(WalletUrl.WALLTSZMX + JSON.toJSONString(paramMap), JsonResponse.class, AccountMXListBean.class);
    }

    @Override
    public Observable<JsonResponse<TiXianListBean>> getTiXianList(HashMap<String, Object> paramMap) {
        return objectCache.getList(WalletUrl.GETTIXIANLIST + JSON.toJSONString(paramMap), JsonResponse.class, TiXianListBean.class);
    }
}
