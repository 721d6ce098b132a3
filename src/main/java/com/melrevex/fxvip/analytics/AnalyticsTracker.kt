package com.melrevex.fxvip.analytics

/**
 * One analytics backend of AppAnalytics. Events whose routing names a tracker id go to that
 * tracker; the others go to every tracker that is enabled.
 */
interface AnalyticsTracker {

    val id: String

    fun track(eventName: String, properties: Map<String, Any?>)

    fun isEnabled(): Boolean = true
}
