/*
 * Builds a NewsInteractor backed by one shared ObjectCache, which is created from the Context
 * unless a caller supplies one.
 */
package com.zt.data.news.factory;

import android.content.Context;

import com.zt.data.cache.ObjectCache;
import com.zt.data.cache.ObjectCacheImpl;
import com.zt.data.news.NewsDiaskSource;
import com.zt.data.news.interoctor.NewsInteractor;

/**
 * Only a disk source stands beside this factory; it has no network source.
 */
public class NewsFactory {

    private Context context;
    private ObjectCache objectCache;

    public NewsFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Throws IllegalArgumentException on a null context or cache. The parameter is typed
     * ObjectCacheImpl, while the field holds the ObjectCache interface.
     */
    public NewsFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context;
        this.objectCache = objectCache;
    }

    /**
     * Each call returns a new NewsDiaskSource over the same objectCache, whatever key is passed.
     */
    public NewsInteractor createNewsData(String key) {
        return new NewsDiaskSource(objectCache);
    }
}
