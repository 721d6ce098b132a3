/*
 * Gives the current time as a yyyy-MM-dd HH:mm:ss string in Asia/Shanghai time, whatever the
 * device's own zone.
 */
package com.melrevex.fxvip.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AnalyticsClock {
    fun formatCurrentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }.format(Date())
}
