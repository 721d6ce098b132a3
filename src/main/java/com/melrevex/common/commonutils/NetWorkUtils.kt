package com.melrevex.common.commonutils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {

    /**
     * True when the active network is connected. A null context counts as offline.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * True for an http or https address, i.e. a resource to load from the network rather than a
     * local path.
     */
    @JvmStatic
    fun isNetworkUrl(url: String?): Boolean {
        val value = url?.trim() ?: return false
        return value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true)
    }
}
