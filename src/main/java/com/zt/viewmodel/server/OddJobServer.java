/*
 * Holds a HomeWorkFactory, the same type HomeWorkServer uses, created from a Context or passed in;
 * it defines no request methods.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.zt.data.studentshomework.factory.HomeWorkFactory;

public class OddJobServer {
    HomeWorkFactory homeWorkFactory;

    public OddJobServer(Context context) {
        this(new HomeWorkFactory(context));
    }

    public OddJobServer(HomeWorkFactory homeWorkFactory) {
        this.homeWorkFactory = homeWorkFactory;
    }
}
