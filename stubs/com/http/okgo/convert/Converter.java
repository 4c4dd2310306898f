// Stand-in for OkGo's Converter (the maker's com.http.okgo copy): turns a successful response into T.
package com.http.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
