/*
 * Holds a NewsFactory, built from a Context or passed in, and exposes no request methods.
 */
package com.zt.viewmodel.server;

import android.content.Context;

import com.zt.data.news.factory.NewsFactory;

public class NewsServer {

    NewsFactory newsFactory;

    public NewsServer(Context context) {
        this(new NewsFactory(context));
    }

    public NewsServer(NewsFactory newsFactory) {
        this.newsFactory = newsFactory;
    }
}
