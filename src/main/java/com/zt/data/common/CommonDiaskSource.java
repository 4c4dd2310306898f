/*
 * Answers getBindBankSendCode from the object cache, using the WalletUrl constant joined with the
 * request map's JSON text as the key.
 */
package com.zt.data.common;

import com.alibaba.fastjson.JSON;
import com.zt.data.cache.ObjectCache;
import com.zt.data.common.interactor.CommonInteractor;
import com.zt.data.wallet.url.WalletUrl;

import java.util.HashMap;

import okhttp.rx.JsonResponse;

import rx.Observable;

/**
 * <p>
 * Description: 通用数据缓存实现类
 * </p>
 */
public class CommonDiaskSource implements CommonInteractor {

    private final ObjectCache objectCache;

    public CommonDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<JsonResponse<Object>> getBindBankSendCode(HashMap map) {
        // The key is plain string concatenation, so a map whose JSON text differs at all, even in
        // key order, gives a miss. The stored "data" member is read as Object.
        return objectCache.get(WalletUrl.SEND_BIND_BANK_CODE + JSON.toJSONString(map), JsonResponse.class, Object.class);
    }
}
