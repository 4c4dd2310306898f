/*
 * Produces ServiceInteractor instances that all read through the single ObjectCache this factory
 * holds, built from the Context by default.
 */
package com.zt.data.service.factory;

import android.content.Context;

import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.service.ServiceDiaskSource;
import com.zt.data.service.interactor.ServiceInteractor;

/**
 * Only a disk source stands beside this factory; it has no network source.
 */
public class ServiceFactory {

    private Context context;
    private ObjectCache objectCache;

    public ServiceFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Throws IllegalArgumentException when either argument is null, before any field is assigned.
     */
    public ServiceFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    /**
     * Returns a fresh ServiceDiaskSource on each call; key does not affect which source is built.
     */
    public ServiceInteractor createServiceData(String key) {
        return new ServiceDiaskSource(objectCache);
    }
}
