/*
 * Creates WebViews on a MutableContextWrapper around the application context. When a view is added
 * to a host ViewGroup, the wrapper's base becomes the host's context, and destroyWebView points it
 * back at the application context. Once released, the WebView therefore no longer holds the host's
 * context.
 */
@file:JvmName("WebViewUtils")

package com.melrevex.fxvip.utils.extensions

import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.melrevex.common.baseapp.BaseApplication
import wendu.dsbridge.DWebView

fun ViewGroup.addDWebView(): DWebView {
    return MutableContextWrapper(BaseApplication.getAppContext()).let {
        val webView = if (DWebView::class.java.isAssignableFrom(DWebView::class.java)) DWebView(it)
        else WebView(it) as DWebView

        (webView.context as? MutableContextWrapper)?.setBaseContext(this.context)
        this.addView(webView)

        webView
    }
}

fun ViewGroup.addWebView(): WebView {
    return MutableContextWrapper(BaseApplication.getAppContext()).let {
        val webView = if (WebView::class.java.isAssignableFrom(DWebView::class.java)) DWebView(it)
        else WebView(it)

        (webView.context as? MutableContextWrapper)?.setBaseContext(this.context)
        this.addView(webView)

        webView
    }
}

inline fun <reified T : WebView> createWebView(): T {
    return T::class.java.let {
        MutableContextWrapper(BaseApplication.getAppContext()).run {
            // DWebView is built whenever T is DWebView or one of its supertypes, so
            // createWebView<WebView>() also yields a DWebView; this path leaves the base context
            // unchanged.
            if (it.isAssignableFrom(DWebView::class.java)) DWebView(this) else WebView(this)
        }
    } as T
}

/**
 * The WebView is removed from its parent before destroy() is called, as WebView requires.
 */
fun WebView.destroyWebView() {
    (this.parent as? ViewGroup)?.let {
        it.removeView(this)
    }

    (this.context as? MutableContextWrapper)?.setBaseContext(BaseApplication.getAppContext())

    this.apply {
        stopLoading()
        removeAllViews()
        setWebChromeClient(null)
        destroy()
    }
}

fun DWebView.releaseDWebView() {
    this.removeJavascriptObject(null)
    this.destroyWebView()
}
