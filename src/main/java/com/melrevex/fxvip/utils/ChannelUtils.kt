/*
 * Reads the build channel with Walle on first use and caches it, with Test as the fallback, and
 * checks it against HUAWEI_CHANNEL ignoring case.
 */
package com.melrevex.fxvip.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.common.baseapp.BaseApplication
import com.meituan.android.walle.WalleChannelReader

/**
 * 渠道相关工具类
 */
@StabilityInferred(parameters = 0)
object ChannelUtils {
    
    private const val HUAWEI_CHANNEL = "huawei"

    /**
     * lazy is synchronized by default, so the read runs once even across threads.
     */
    private val cachedChannel: String by lazy {
        WalleChannelReader.getChannel(BaseApplication.getAppContext()) ?: "Test"
    }
    
    /**
     * 获取当前应用的编译渠道
     * 首次使用时读取并缓存
     */
    fun getChannel(): String {
        return cachedChannel
    }
    
    /**
     * 判断是否为华为渠道
     */
    fun isHuawei(): Boolean {
        return getChannel().equals(HUAWEI_CHANNEL, ignoreCase = true)
    }
}
