/*
 * Chooses QuickTracking settings by build type. Non-release builds get the test app key and
 * release builds get the production key. Both use the same collect domain.
 */
package com.melrevex.fxvip.analytics.qt

import android.content.Context
import com.melrevex.fxvip.environment.DevEnvironmentConfig

/**
 * QuickTracking 埋点配置提供器，按环境返回 appKey 与上报域名
 */
object QTConfigProvider {

    /**
     * Bundles the app key with the main and standby upload domains for one environment.
     */
    data class QTConfig(
        val appKey: String,
        val collectDomain: String,
        val standbyDomain: String?,
    )

    @JvmStatic
    fun getConfig(context: Context): QTConfig {
        return if (!DevEnvironmentConfig.isReleaseBuild) {
            QTConfig(
                appKey = "YOUR_QT_TEST_APP_KEY",
                collectDomain = "https://quickaplus-he-api-cn-shanghai.aliyuncs.com",
                standbyDomain = ""
            )
        } else {
            QTConfig(
                appKey = "YOUR_QT_PROD_APP_KEY",
                collectDomain = "https://quickaplus-he-api-cn-shanghai.aliyuncs.com",
                standbyDomain = ""
            )
        }
    }
}
