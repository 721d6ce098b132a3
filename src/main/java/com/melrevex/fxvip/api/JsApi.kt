package com.melrevex.fxvip.api

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object the question pages call through DSBridge (the page calls "onJsToNative", "onMark" and
 * "next"). DSBridge calls it on its own thread; each call reaches the listener on the main thread.
 * Without a listener (the analysis pages) the calls do nothing.
 */
class JsApi {

    interface DataFromJsListener {
        fun onJsToNative(data: Any?)

        fun onMark(data: Any?)

        fun next()
    }

    var listener: DataFromJsListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 页面作答后回传答案（JSON 字符串）
     */
    @JavascriptInterface
    fun onJsToNative(data: Any?) {
        mainHandler.post { listener?.onJsToNative(data) }
    }

    /**
     * 页面标记/取消标记题目
     */
    @JavascriptInterface
    fun onMark(data: Any?) {
        mainHandler.post { listener?.onMark(data) }
    }

    /**
     * 页面点击下一题
     */
    @JavascriptInterface
    fun next(data: Any?) {
        mainHandler.post { listener?.next() }
    }
}
