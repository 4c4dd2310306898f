/*
 * Network implementation of CommonInteractor: it posts the request map as JSON to the bind-bank
 * SMS code endpoint and delivers the parsed JsonResponse on the Android main thread. It holds the
 * shared ObjectCache, and saveToCacheAction builds actions that write items into it.
 */
package com.zt.data.common;

import com.alibaba.fastjson.JSON;
import com.http.okgo.OkGo;
import com.http.okgo.request.PostRequest;
import com.zt.data.cache.ObjectCache;
import com.zt.data.common.interactor.CommonInteractor;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;

import okhttp.rx.JsonConvert;
import okhttp.rx.JsonResponse;
import okhttp.rx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * <p>
 * Description: 通用数据网络实现类
 * </p>
 */
public class CommonSource implements CommonInteractor {

    private final ObjectCache objectCache;

    public CommonSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    /**
     * Null items are skipped, so a null emission never overwrites an existing cache entry.
     */
    private Action1<Object> saveToCacheAction(final String key) {
        return new Action1<Object>() {
            @Override
            public void call(Object t) {
                if (t != null) {
                    objectCache.put(t, key);
                }
            }
        };
    }

    @Override
    public Observable<JsonResponse<Object>> getBindBankSendCode(HashMap map) {
        // The empty braces make an anonymous subclass whose superclass records the full type
        // JsonResponse<Object>. observeOn moves downstream callbacks onto the main thread.
        return ((PostRequest) OkGo.post(WalletUrl.SEND_BIND_BANK_CODE)
                .upJson(JSON.toJSONString(map)))
                .getCall(new JsonConvert<JsonResponse<Object>>() {
                }, RxAdapter.<JsonResponse<Object>>create()).observeOn(AndroidSchedulers.mainThread());
    }

}
