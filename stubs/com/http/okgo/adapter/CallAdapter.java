// Stand-in for OkGo's CallAdapter (the maker's com.http.okgo copy): wraps a prepared, not yet executed call.
package com.http.okgo.adapter;

import com.http.okgo.convert.Converter;

import okhttp3.Call;

public interface CallAdapter<E> {
    <R> E adapt(Call prepared, Converter<R> converter);
}
