/*
 * Keeps the ObjectCache supplied by its creator and implements ServiceInteractor, which asks for
 * no methods.
 */
package com.zt.data.service;

import com.zt.data.cache.ObjectCache;
import com.zt.data.service.interactor.ServiceInteractor;

public class ServiceDiaskSource implements ServiceInteractor {

    private final ObjectCache objectCache;

    public ServiceDiaskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

}
