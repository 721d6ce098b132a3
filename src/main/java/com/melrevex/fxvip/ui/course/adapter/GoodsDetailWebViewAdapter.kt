/*
 * Shows product detail content pages in a staggered-grid list through one WebView shared by the
 * whole adapter. The first bind configures the WebView in that row's container. Later binds move
 * the same instance into the current container when it sits under another parent, then load the
 * item's URL. After each page finishes, a script reads the content size, and the WebView height is
 * set so its aspect matches the content at the current pixel width. Pause, resume and destroy are
 * exposed for the host; after destroy, the next bind builds a new instance.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemGoodsDetailWebviewBinding
import com.melrevex.fxvip.utils.extensions.addWebView
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.destroyWebView

/**
 * 商品详情学习内容
 */
class GoodsDetailWebViewAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_detail_webview,data) {

    // 持有生命周期
    var lifecycleOwner: LifecycleOwner? = null

    // adapter 级别单例 WebView（可能为 null）
    private var webView: WebView? = null

    /**
     * Suppresses the lint warning raised by enabling JavaScript in the settings below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.convertWithBinding(ItemGoodsDetailWebviewBinding::bind){
            // 确保 Item 占满整行
            try {
                // Same full-span handling as the review rows, so this content row covers every
                // grid column.
                val params = root.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                if (params != null) {
                    params.isFullSpan = true
                    root.layoutParams = params
                } else {
                    // layoutParams 为空或不是 StaggeredGridLayoutManager.LayoutParams 时，通过反射创建新的 LayoutParams
                    val newParams = StaggeredGridLayoutManager.LayoutParams::class.java
                        .getDeclaredConstructor().apply { isAccessible = true }
                        .newInstance()
                    newParams.isFullSpan = true
                    root.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // 创建或复用单例 WebView（只在第一次创建）
            if (webView == null) {
                // Width matches the container; height wraps until the script-driven resize below
                // sets a fixed pixel value.
                val wv = container.addWebView().apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true           // 支持 DOM 存储
                        loadWithOverviewMode = true        // 缩放适应屏幕
                        useWideViewPort = true             // 使用宽视口
                        mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 仅兼容加载 HTTP 图片等被动资源
                    }
                    webChromeClient = WebChromeClient()
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            // Posting defers the measurement until after layout, so the view's
                            // width is more likely to be known.
                            view.post {
                                // 1) 优先用 webView.width（像素），如果不可用再用 container 的宽度
                                val widthPx = when {
                                    view.width > 0 -> view.width
                                    container.width > 0 -> container.width
                                    else -> null
                                } ?: return@post

                                // 2) 通过 JS 获取真实内容宽高（CSS 像素）
                                val js =
                                    "(function(){" +
                                            "var b=document.body,e=document.documentElement;" +
                                            "var w=Math.max(b.scrollWidth,e.scrollWidth);" +
                                            "var h=Math.max(b.scrollHeight,e.scrollHeight);" +
                                            "return w+','+h;})()"

                                // The script returns "width,height" using the larger of the body
                                // and document scroll sizes; the callback receives it
                                // JSON-encoded, hence the quote stripping.
                                view.evaluateJavascript(js) { result ->
                                    try {
                                        // result 格式大概是 "\"width,height\""，先 trim 引号
                                        val s = result?.trim()?.trim('"') ?: return@evaluateJavascript
                                        val parts = s.split(",")
                                        // A malformed result, a non-numeric part or a non-positive
                                        // size leaves the height unchanged.
                                        if (parts.size != 2) return@evaluateJavascript
                                        val cssW = parts[0].toFloatOrNull() ?: return@evaluateJavascript
                                        val cssH = parts[1].toFloatOrNull() ?: return@evaluateJavascript
                                        if (cssW <= 0 || cssH <= 0) return@evaluateJavascript

                                        // 3) 计算比例并设定 AndroidView 的高度（像素）
                                        val ratio = cssH / cssW
                                        // The CSS content width is scaled to the view's pixel
                                        // width. Example: widthPx 1080 and content 375×1500 give
                                        // ratio 4.0 and a height of 4320 px.
                                        val targetHeightPx = (widthPx * ratio).toInt()
                                        // 更新 WebView 高度（直接改变 webView 的 layoutParams 高度）
                                        if (targetHeightPx > 0 && this@apply.layoutParams.height != targetHeightPx) {
                                            val lp = this@apply.layoutParams
                                            lp.height = targetHeightPx
                                            this@apply.layoutParams = lp
                                            this@apply.requestLayout()
                                        }
                                    } catch (e: Exception) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                }
                // Stored so that later binds and the lifecycle methods all reach this single
                // instance.
                webView = wv
            } else {
                // 如果 WebView 之前被移除了 container，把它重新拿回来（处理 RecyclerView 复用）
                val existing = webView
                // Only a WebView attached to a different parent is moved; one already in this
                // container stays where it is.
                val parent = existing?.parent as? ViewGroup
                if (parent != null && parent != container) {
                    // A view may have only one parent, so it must be removed before addView, which
                    // would otherwise throw.
                    parent.removeView(webView)
                    // Clearing the container leaves the shared WebView as its only child.
                    container.removeAllViews()
                    container.addView(webView)
                }
            }

            // 只在 URL 有效时加载
            item.takeIf { it.isNotBlank() }?.let { url ->
                webView?.loadUrl(url)
            }
        }

    }

    /**
     * 释放 WebView
     */
    fun destroyWebView() {
        // Clearing the field makes the next bind build and configure a fresh WebView.
        webView?.destroyWebView()
        webView = null
    }

    /**
     * 生命周期控制
     */
    fun pauseWebView() {
        // Does nothing when no WebView has been created yet or it has been destroyed.
        webView?.onPause()
    }

    fun resumeWebView() {
        // Like pause, this is a no-op without a live WebView.
        webView?.onResume()
    }
}
