/*
 * Generic callback delivering two values of independent types together.
 */
package com.melrevex.fxvip.utils;

/**
 * desc : 双参数带返回回调
 */
public interface ICallBack2<T, K> {

    void onResult(T first, K second);

}
