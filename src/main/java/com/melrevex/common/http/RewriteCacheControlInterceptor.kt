package com.melrevex.common.http

import android.text.TextUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.NetWorkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为okhttp重写缓存策略
 */
class RewriteCacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 请求头中获取缓存设置
        val cacheControl = request.cacheControl.toString()
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            // 无网络
            val newBuilder = request.newBuilder()
            // 没有设置缓存
            if (TextUtils.isEmpty(cacheControl)) {
                newBuilder.cacheControl(CacheControl.FORCE_NETWORK)
            } else {
                // 只使用缓存
                newBuilder.cacheControl(CacheControl.FORCE_CACHE)
            }
            request = newBuilder.build()
        }
        val originalResponse = chain.proceed(request)
        // Connectivity is checked again after the call, so this branch can disagree with the
        // request-side check if the network changed in between.
        val response = if (NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            // 有网络
            originalResponse.newBuilder().header(
                "Cache-Control",
                cacheControl
            ).removeHeader("Pragma").build()
        } else {
            // 无网络
            originalResponse.newBuilder().header(
                "Cache-Control",
                "public, only-if-cached, max-stale=$maxStaleSeconds"
            )
                .removeHeader("Pragma").build()
        }
        return response
    }

    companion object {
        // 缓存两天
        private const val maxStaleSeconds = (60 * 60 * 24 * 2).toLong()
    }
}
