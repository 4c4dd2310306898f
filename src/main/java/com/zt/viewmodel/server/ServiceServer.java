/*
 * Holds a ServiceFactory, created from a Context or supplied directly, and defines no request
 * methods of its own.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.zt.data.service.factory.ServiceFactory;

public class ServiceServer {
    ServiceFactory serviceFactory;
    public ServiceServer(Context context) {
        this(new ServiceFactory(context));
    }

    public ServiceServer(ServiceFactory serviceFactory) {
        this.serviceFactory = serviceFactory;
    }
}
