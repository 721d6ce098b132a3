package com.melrevex.fxvip.utils;

/**
 * desc : 单参数带返回回调
 */
public interface ICallBack1<T> {

    /**
     * Receives a single value. Nothing is returned to the caller.
     */
    public void todo(T t);

}
