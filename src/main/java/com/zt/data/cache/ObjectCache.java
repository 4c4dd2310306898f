package com.zt.data.cache;

import rx.Observable;

/**
 * 对象缓存管理器
 *
 */

public interface ObjectCache<T> {
    /**
     * 根据key查找存储的对象
     *
     * @param key       缓存的key
     * @param dataClass 缓存的类对象
     * @return 取出的对象
     */
    Observable<T> get(String key, Class<?> dataClass);

    /**
     * 根据key查找存储的对象
     *
     * @param key       缓存的key
     * @param dataClass 缓存的类对象
     * @param inDataClass 缓存的内部类型
     * @return 取出的对象
     */
    Observable<T> get(String key, Class<?> dataClass, Class<?> inDataClass);

    /**
     * 根据key查找存储的对象List
     *
     * @param key         缓存的key
     * @param dataClass   缓存的类对象
     * @return 取出的对象List
     */
    Observable<T> getList(String key, Class<?> dataClass);

    /**
     * 根据key查找存储的对象List
     *
     * @param key         缓存的key
     * @param dataClass   缓存的类对象
     * @param inDataClass   缓存的内部类型
     * @return 取出的对象List
     */
    Observable<T> getList(String key, Class<?> dataClass, Class<?> inDataClass);

    /**
     * 根据key存储对象
     *
     * @param obj 将要被存储的对象
     * @param key 缓存的key
     */
    void put(T obj, String key);

    /**
     * 根据key检测对象是否已经缓存
     *
     * @param key 缓存的key
     * @return 是否已被缓存
     */
    boolean isCached(String key);

}
