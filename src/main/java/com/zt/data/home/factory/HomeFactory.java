/*
 * Picks the HomeInteractor that serves home-page calls for a user. It returns either a
 * HomeDiaskSource that reads the shared ObjectCache, or else a HomeSource built on that same
 * cache. Both constructors end in a null check on the context and cache, which then stay fixed for
 * the factory's lifetime.
 */
package com.zt.data.home.factory;

import android.content.Context;

import com.common.sys.SystemUtil;
import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.home.HomeDiaskSource;
import com.zt.data.home.HomeSource;
import com.zt.data.home.interactor.HomeInteractor;

public class HomeFactory {

    private Context context;
    private ObjectCache objectCache;

    public HomeFactory(Context context) {
        // Each factory built this way gets its own new ObjectCacheImpl made from the same context.
        this(context, new ObjectCacheImpl(context));
    }

    public HomeFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    public HomeInteractor createHomeData(String userSeq) {
        return createHomeData(userSeq, false);
    }

    public HomeInteractor createHomeData(String userSeq, boolean isOnline) {
        HomeDiaskSource diskHomeDataStore = null;
        // Online mode takes the disk source only when the network is down and userSeq is cached.
        // With the network up it returns HomeSource even on a cache hit. Offline mode uses the
        // disk source whenever the cache has userSeq.
        if (isOnline) {
            if (!SystemUtil.isNetworkAvailable(context) && objectCache.isCached(userSeq)) {
                diskHomeDataStore = new HomeDiaskSource(objectCache);
            }
        } else {
            if (objectCache.isCached(userSeq)) {
                diskHomeDataStore = new HomeDiaskSource(objectCache);
            }
        }
        return (diskHomeDataStore == null ? createHomeStore() : diskHomeDataStore);
    }

    /**
     * 获取首页的业务接口。
     * @return 业务接口。
     */
    private HomeInteractor createHomeStore() {
        return new HomeSource(objectCache);
    }
}
