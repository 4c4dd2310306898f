// Stand-in for the maker's com.http.okgo.OkGo (OkGo 2's entry point): builds POST requests on one shared
// OkHttp client, which sends the cookies of the store MApp sets.
package com.http.okgo;

import com.http.okgo.cookie.CookieStore;
import com.http.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static volatile OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void setCookieStore(CookieStore cookieStore) {
        client = client.newBuilder().cookieJar(cookieStore).build();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
