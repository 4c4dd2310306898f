/*
 * Chooses between HomeWorkDiaskSource and HomeWorkSource for each request. The choice depends on
 * whether the key is cached and, in online mode, whether a network is available. Both kinds of
 * source receive the factory's single ObjectCache.
 */
package com.zt.data.studentshomework.factory;

import android.content.Context;

import com.common.sys.SystemUtil;
import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.studentshomework.HomeWorkDiaskSource;
import com.zt.data.studentshomework.HomeWorkSource;
import com.zt.data.studentshomework.interactor.HomeWorkInteractor;

public class HomeWorkFactory {

    private Context context;
    private ObjectCache objectCache;

    /**
     * Delegates with a new ObjectCacheImpl built from the same context.
     */
    public HomeWorkFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    public HomeWorkFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    /**
     * Passes isOnline as false, so a cached key yields the disk source whatever the network state.
     */
    public HomeWorkInteractor createHomeData(String key) {
        return createHomeData(key, false);
    }

    /**
     * With isOnline true, the disk source is used only when there is no network and key is
     * cached. With false, it is used whenever key is cached. Otherwise HomeWorkSource is returned.
     */
    public HomeWorkInteractor createHomeData(String key, boolean isOnline) {
        HomeWorkDiaskSource diskDataStore = null;
        if (isOnline) {
            // The network is checked first. With a connection, && skips isCached and control falls
            // through to HomeWorkSource. Offline with the key cached gives the disk source.
            if (!SystemUtil.isNetworkAvailable(context) && objectCache.isCached(key)) {
                diskDataStore = new HomeWorkDiaskSource(objectCache);
            }
        } else {
            if (objectCache.isCached(key)) {
                diskDataStore = new HomeWorkDiaskSource(objectCache);
            }
        }
        return diskDataStore == null ? new HomeWorkSource(objectCache) : diskDataStore;
    }
}
