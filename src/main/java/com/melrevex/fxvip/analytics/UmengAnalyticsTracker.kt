/*
 * Forwards events and their property maps unchanged to Umeng's MobclickAgent.
 */
package com.melrevex.fxvip.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

class UmengAnalyticsTracker(
    context: Context,
) : AnalyticsTracker {

    override val id: String = "umeng"

    /**
     * Holds the application context rather than the caller's, so a passed-in Activity is not
     * retained.
     */
    private val appContext = context.applicationContext

    override fun track(eventName: String, properties: Map<String, Any?>) {
        MobclickAgent.onEventObject(appContext, eventName, properties)
    }
}
