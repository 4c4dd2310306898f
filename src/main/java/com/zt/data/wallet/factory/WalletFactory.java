/*
 * Picks which WalletInteractor callers get: the cache-backed WalletDiaskSource or WalletSource,
 * both built on the one ObjectCache held here. The choice depends on whether the caller's key is
 * cached, on the boolean flag passed in and, when that flag is true, on the device's network state
 * from SystemUtil.
 */
package com.zt.data.wallet.factory;

import android.content.Context;

import com.common.sys.SystemUtil;
import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.wallet.WalletDiaskSource;
import com.zt.data.wallet.WalletSource;
import com.zt.data.wallet.interactor.WalletInteractor;

/**
 * wallet创建对象
 */
public class WalletFactory {
    private Context context;
    private ObjectCache objectCache;

    /**
     * Builds a fresh ObjectCacheImpl from the same context, so factories made this way do not
     * share one cache instance.
     */
    public WalletFactory(Context context1) {
        this(context1, new ObjectCacheImpl(context1));
    }

    public WalletFactory(Context context1, ObjectCacheImpl objectCache1) {
        if (context1 == null || objectCache1 == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        context = context1;
        objectCache = objectCache1;
    }

    public WalletInteractor createHomeData(String cacheKeyk) {
        // Passing false means a cached key is served from disk whether or not the network is up.
        return createHomeData(cacheKeyk, false);//判断是否允许离线缓存
    }

    //离线缓存支持
    public WalletInteractor createHomeData(String cacheKeyk, boolean isNetWorkAvailable) {
        WalletInteractor dataStore = null;
        // Example: flag true, network up, key cached gives WalletSource; flag true, network down,
        // key cached gives WalletDiaskSource; flag false, key cached gives WalletDiaskSource.
        if (isNetWorkAvailable) {//判断是否允许离线缓存
            if (SystemUtil.isNetworkAvailable(context) == false) {//判断网络是否可用，不可用的时候
                if (objectCache.isCached(cacheKeyk)) {
                    dataStore = new WalletDiaskSource(objectCache);
                }
            }
        } else {
            if (objectCache.isCached(cacheKeyk)) {
                dataStore = new WalletDiaskSource(objectCache);
            }
        }
        return (dataStore != null) ? dataStore : createOddStore();
    }

    //获取第三方余额
    public WalletInteractor getThridWalletBalance(String cacheKeyk, boolean isNetWorkAvailable) {
        // Same selection rule as createHomeData, step for step.
        WalletInteractor dataStore = null;
        if (isNetWorkAvailable) {//判断是否允许离线缓存
            if (SystemUtil.isNetworkAvailable(context) == false) {//判断网络是否可用，不可用的时候
                if (objectCache.isCached(cacheKeyk)) {
                    dataStore = new WalletDiaskSource(objectCache);
                }
            }
        } else {
            if (objectCache.isCached(cacheKeyk)) {
                dataStore = new WalletDiaskSource(objectCache);
            }
        }
        return (dataStore != null) ? dataStore : createOddStore();
    }

    private WalletInteractor createOddStore() {
        return new WalletSource(objectCache);
    }
}
