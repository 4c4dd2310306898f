/*
 * Stores objects as fastjson text in the ACache store named "object_cache" and returns them as
 * Observables that parse only when subscribed. Every get and getList overload passes straight to
 * read, which uses the stored "data" member to choose the element type.
 */
package com.zt.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.common.cache.ACache;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 对象缓存:每个对象以JSON文本存于ACache的"object_cache"中,读出时按给定类型还原
 */
public class ObjectCacheImpl<T> implements ObjectCache<T> {

    private final ACache aCache;

    public ObjectCacheImpl(Context context) {
        aCache = ACache.get(context, "object_cache");
    }

    @Override
    public Observable<T> get(String key, Class<?> dataClass) {
        return read(key, dataClass, null);
    }

    @Override
    public Observable<T> get(String key, Class<?> dataClass, Class<?> inDataClass) {
        return read(key, dataClass, inDataClass);
    }

    /**
     * Identical to get: whether a List comes back depends only on the stored JSON, not on which
     * method is called.
     */
    @Override
    public Observable<T> getList(String key, Class<?> dataClass) {
        return read(key, dataClass, null);
    }

    @Override
    public Observable<T> getList(String key, Class<?> dataClass, Class<?> inDataClass) {
        return read(key, dataClass, inDataClass);
    }

    /**
     * dataClass is the stored type (JsonResponse); its "data" is read as inDataClass, or as a
     * List of it when the stored data is an array.
     */
    private Observable<T> read(final String key, final Class<?> dataClass, final Class<?> inDataClass) {
        // Parsing runs on subscription, and any exception from the lookup or parsing reaches the
        // subscriber as onError.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                String text = aCache.getAsString(key);
                if (inDataClass == null) {
                    return (T) JSON.parseObject(text, dataClass);
                }
                Type inType = inDataClass;
                // The text is parsed twice here. The first parse only checks "data", and the
                // second builds the typed result. Example: dataClass JsonResponse, inDataClass Foo
                // and stored "data":[...] give JsonResponse<List<Foo>>, while "data":{...} gives
                // JsonResponse<Foo>.
                if (JSON.parseObject(text).get("data") instanceof JSONArray) {
                    inType = new ParameterizedTypeImpl(new Type[]{inDataClass}, null, List.class);
                }
                return JSON.parseObject(text, new ParameterizedTypeImpl(new Type[]{inType}, null, dataClass));
            }
        });
    }

    @Override
    public void put(T obj, String key) {
        aCache.put(key, JSON.toJSONString(obj));
    }

    @Override
    public boolean isCached(String key) {
        // Any stored text that is neither null nor empty counts as cached, even text that would
        // fail to parse later.
        return !TextUtils.isEmpty(aCache.getAsString(key));
    }
}
