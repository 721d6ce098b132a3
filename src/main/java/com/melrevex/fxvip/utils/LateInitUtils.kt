/*
 * Starts third-party SDKs in stages. initEarlySdks pre-initializes three of them from the
 * Application. initSdks or initSdksWithAppContext then runs the full setup of six, ending by
 * reading the OSS wrapper instance.
 */
package com.melrevex.fxvip.utils

import android.app.Application
import android.content.Context
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.qt.QTManager
import com.melrevex.fxvip.push.PushManager

/**
 * description : lazy sdk init util
 */
object LateInitUtils {
    /**
     * Umeng and analytics always receive the app context, while Sensors, QT and push receive the
     * context that is passed in.
     */
    @JvmStatic
    fun initSdks(context: Context) {
        // 友盟初始化
        UMUtils.initUmeng(BaseApplication.getAppContext())
        // 行为分析初始化
        AppAnalytics.initialize(BaseApplication.getAppContext())
        // 神策初始化
        SensorsDataUtil.initSensorsData(context)
        // QT初始化
        QTManager.init(context)
        // 推送
        PushManager.enableDataCollection(context)
        // OSS初始化
        OSSWrapper.instance
    }

    /**
     * Runs the same sequence without a caller context. Here Sensors only refreshes its common
     * properties instead of being initialized.
     */
    @JvmStatic
    fun initSdksWithAppContext() {
        // 友盟初始化
        UMUtils.initUmeng(BaseApplication.getAppContext())
        // 行为分析初始化
        AppAnalytics.initialize(BaseApplication.getAppContext())
        // 神策
        SensorsDataUtil.refreshCommonProperties()
        // QT初始化
        QTManager.init(BaseApplication.getAppContext())
        // 推送
        PushManager.enableDataCollection(BaseApplication.getAppContext())
        // OSS初始化
        OSSWrapper.instance
    }

    /**
     * 预初始化某些SDK
     */
    @JvmStatic
    fun initEarlySdks(application: Application) {
        // Pre-init covers only QT, Umeng and push; the other SDKs are not touched until a full
        // init.
        QTManager.preInit(application) // QTManager preInit
        UMUtils.preInitUmeng(application) // 友盟 preInit
        PushManager.preInit(application) // 推送 preInit
    }
}
