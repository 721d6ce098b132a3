/*
 * Base for JS API classes bound to a DWebView, sharing the view, a target and a Handler.
 */
package com.melrevex.fxvip.utils;

import android.os.Handler;

import wendu.dsbridge.DWebView;

/**
 * desc : JsApi基类
 */

public abstract class IJsApi<T> {

    protected DWebView webView;
    protected T target;
    protected Handler handler;


    public IJsApi(T target, DWebView webView) {
        this.target = target;
        this.webView = webView;
        // The no-argument Handler binds to the calling thread's Looper, so construct on a thread
        // that has one.
        handler = new Handler();
    }
}
