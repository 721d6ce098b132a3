/*
 * Generic callback delivering three values; MobUtils uses it for login results.
 */
package com.melrevex.fxvip.utils;

/**
 * desc : 三个参数的带返回回调
 */
public interface ICallBack3<T, K, L> {

    void onResult(T first, K second, L third);

}
