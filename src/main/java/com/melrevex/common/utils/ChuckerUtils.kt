/*
 * Creates a Chucker interceptor for OkHttp clients; each call builds a new collector with
 * notifications disabled, and prepare does nothing.
 */
package com.melrevex.common.utils

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.Interceptor

object ChuckerUtils {
    @JvmStatic
    fun prepare(context: Context) = Unit

    @JvmStatic
    fun createInterceptor(context: Context): Interceptor {
        val collector = ChuckerCollector(
            context = context,
            showNotification = false
        )
        return ChuckerInterceptor.Builder(context)
            .collector(collector)
            .build()
    }
}
