/*
 * Picks the CommonInteractor that serves a url: a disk source reading the cache, or a network
 * source. Both share the one ObjectCache given to the factory. Cache presence decides the choice,
 * and in network-first mode connectivity also counts.
 */
package com.zt.data.common.factory;

import android.content.Context;

import com.common.sys.SystemUtil;
import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.common.CommonDiaskSource;
import com.zt.data.common.CommonSource;
import com.zt.data.common.interactor.CommonInteractor;

/**
 * <p>
 * Description: 创建工厂返回实现类
 * </p>
 */

public class CommonFactory {

    private ObjectCache objectCache;
    private Context context;

    public CommonFactory(Context context) {
        // The default cache is an ObjectCacheImpl built from the same context.
        this(context, new ObjectCacheImpl(context));
    }

    public CommonFactory(Context context, ObjectCacheImpl objectCache) {
        // Both dependencies are required, because createData uses the context for the connectivity
        // check and the cache.
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    /**
     * 创建CommonInteractor实现类
     * @param url           链接地址
     */
    public CommonInteractor createData(String url) {
        return createData(url, false);
    }
    /**
     * 创建CommonInteractor实现类
     *
     * @param url           链接地址
     * @param networkType   网络优先
     */
    public CommonInteractor createData(String url, boolean networkType) {
        CommonInteractor social = null;
        // In network-first mode the disk source is chosen only when the device is offline and the
        // url is cached. Online, or offline but uncached, falls back to the network.
        if (networkType) {//网络优先
            if (!SystemUtil.isNetworkAvailable(context) && objectCache.isCached(url)) {
                social = new CommonDiaskSource(objectCache);
            }
        } else {//缓存优先
            // In cache-first mode any cached url goes to the disk source, whatever the network
            // state.
            if (objectCache.isCached(url)) {
                social = new CommonDiaskSource(objectCache);
            }
        }
        // When neither branch picks the disk source, a network source is created.
        return social == null ? createStore() : social;
    }

    /**
     * 创建网络数据实现类
     */
    private CommonInteractor createStore() {
        return new CommonSource(objectCache);
    }

}
