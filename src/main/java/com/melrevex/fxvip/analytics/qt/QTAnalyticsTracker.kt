/*
 * Sends events to QuickTracking through QtTrackAgent, merging in dynamic properties from QTManager
 * on every call. Instances come only from create, which keeps the application context. isEnabled
 * always reports true.
 */
package com.melrevex.fxvip.analytics.qt

import android.content.Context
import com.melrevex.fxvip.analytics.AnalyticsTracker
import com.quick.qt.analytics.QtTrackAgent
import java.util.HashMap

/**
 * 基于 [QtTrackAgent] 的埋点 Tracker
 */
class QTAnalyticsTracker private constructor(
    private val appContext: Context,
) : AnalyticsTracker {

    override val id: String = "qt"

    private val ready: Boolean = true

    override fun track(eventName: String, properties: Map<String, Any?>) {
        // 合并动态属性
        val dynamicProps = QTManager.collectDynamicProperties()
        // Dynamic values are put last, so they override a same-named event property. With none,
        // the caller's map is passed on as is.
        val finalProperties = if (dynamicProps.isNotEmpty()) {
            HashMap<String, Any?>(properties.size + dynamicProps.size).apply {
                putAll(properties)
                putAll(dynamicProps)
            }
        } else {
            properties
        }
        QtTrackAgent.onEventObject(appContext, eventName, finalProperties)
    }

    override fun isEnabled(): Boolean = ready

    companion object {

        @JvmStatic
        fun create(context: Context): QTAnalyticsTracker {
            return QTAnalyticsTracker(context.applicationContext)
        }
    }
}
