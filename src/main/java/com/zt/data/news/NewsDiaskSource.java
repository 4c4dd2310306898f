/*
 * Keeps the ObjectCache supplied by its creator and implements NewsInteractor, which asks for no
 * methods.
 */
package com.zt.data.news;

import com.zt.data.cache.ObjectCache;
import com.zt.data.news.interoctor.NewsInteractor;

public class NewsDiaskSource implements NewsInteractor {

    private final ObjectCache objectCache;

    public NewsDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

}
