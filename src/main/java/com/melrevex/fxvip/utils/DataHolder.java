/*
 * Keeps a process-wide map from string keys to weak references, so one component can hand an
 * object to another without this holder keeping it alive. put wraps the value and get unwraps it.
 * get returns null both for an unknown key and for an object the garbage collector has already
 * reclaimed.
 */
package com.melrevex.fxvip.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存
 *
 */
public class DataHolder {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DataHolder instance;
    private           Map              store = new HashMap();

    // 获取单例
    public static DataHolder getInstance() {
        if (instance == null) {
            synchronized (DataHolder.class) {
                if (instance == null) {
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    // 清除所有
    public void clear() {
        if (store.size() > 0) {
            store.clear();
        }
    }

    // 获得数据
    @SuppressWarnings("unchecked")
    public Object get(String key) {
        Object obj = null;
        WeakReference<Object> wr = (WeakReference<Object>) store.get(key);
        if (wr != null) {
            obj = wr.get();
        }
        return obj;
    }

    // 添加数据
    public void put(String key, Object obj) {
        WeakReference<Object> value = new WeakReference<Object>(obj);
        // Replaces any earlier entry stored under the same key.
        store.put(key, value);
    }
}
