package com.melrevex.fxvip.utils;

/**
 * Hands a value back to the caller.
 */
public interface Callback<T> {
    void todo(T t);
}
