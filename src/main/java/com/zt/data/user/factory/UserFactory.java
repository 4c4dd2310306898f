package com.zt.data.user.factory;

import android.content.Context;

import com.common.sys.SystemUtil;
import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.user.UserDiaskSource;
import com.zt.data.user.UserSource;
import com.zt.data.user.interactor.UserInteractor;

public class UserFactory {

    private Context context;
    private ObjectCache objectCache;

    public UserFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    public UserFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    public UserInteractor createUserData(String key) {
        return createUserData(key, false);
    }

    /**
     * With isOnline true, the disk source is used only when there is no network and key is
     * cached. With false, it is used whenever key is cached. Otherwise UserSource is returned.
     */
    public UserInteractor createUserData(String key, boolean isOnline) {
        UserDiaskSource diskDataStore = null;
        if (isOnline) {
            if (!SystemUtil.isNetworkAvailable(context) && objectCache.isCached(key)) {
                diskDataStore = new UserDiaskSource(objectCache);
            }
        } else {
            if (objectCache.isCached(key)) {
                diskDataStore = new UserDiaskSource(objectCache);
            }
        }
        return diskDataStore == null ? new UserSource(objectCache) : diskDataStore;
    }
}
