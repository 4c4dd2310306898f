// Stand-in for the maker's com.http.okgo.request.PostRequest (OkGo 2): a POST with a JSON body and/or
// parameters; getCall prepares the OkHttp call without running it and hands it to the adapter.
package com.http.okgo.request;

import com.http.okgo.OkGo;
import com.http.okgo.adapter.CallAdapter;
import com.http.okgo.convert.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public <T, E> E getCall(Converter<T> converter, CallAdapter<E> adapter) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        RequestBody body;
        if (json != null) {
            // With a JSON body the parameters go along in the query string.
            for (Map.Entry<String, String> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(httpUrl.build()).post(body).build();
        return adapter.adapt(OkGo.getOkHttpClient().newCall(request), converter);
    }
}
