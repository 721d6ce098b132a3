/*
 * Long helpers that check whether a timestamp in seconds has passed and turn a remaining time in
 * seconds or milliseconds into a countdown string.
 */
package com.melrevex.fxvip.utils.extensions

import kotlin.time.DurationUnit
import kotlin.time.toDuration

// 秒级时间戳是否已过期
inline fun Long.isExpired(): Boolean {
    // Converts seconds to milliseconds before comparing with the clock; a timestamp equal to now
    // counts as not expired.
    val mis = this * 1000 - System.currentTimeMillis()
    return mis < 0
}

// 格式化秒数为倒计时，时:分:秒
fun Long.formatSecondsCountdown(): String {
    if (this <= 0) {
        return "0秒"
    }
    val duration = toDuration(DurationUnit.SECONDS)
    // toComponents is inline, so return inside the lambda returns from the function; days and
    // hours appear only when non-zero, e.g. 3725 gives 01:02:05 and 65 gives 01:05.
    duration.toComponents { days, hours, minutes, seconds, nanoseconds ->
        return buildString {
            if (days > 0) {
                append(if (days > 9) "$days" else "0$days").append("天")
            }
            if (hours > 0) {
                append(if (hours > 9) "$hours" else "0$hours").append(":")
            }
            append(if (minutes > 9) "$minutes" else "0$minutes").append(":")
            append(if (seconds > 9) "$seconds" else "0$seconds")
        }
    }
}

/**
 * 转换毫秒为天、小时、分、秒
 */
fun Long.formatMillisCountdown(): String {
    if (this <= 0) {
        return "0秒"
    }
    val duration = toDuration(DurationUnit.MILLISECONDS)
    // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving 01天01小时01分01秒; 59000
    // gives 00分59秒, and leftover milliseconds are dropped.
    duration.toComponents { days, hours, minutes, seconds, nanoseconds ->
        return buildString {
            if (days > 0) {
                append(if (days > 9) "$days" else "0$days").append("天")
            }
            if (hours > 0) {
                append(if (hours > 9) "$hours" else "0$hours").append("小时")
            }
            append(if (minutes > 9) "$minutes" else "0$minutes").append("分")
            append(if (seconds > 9) "$seconds" else "0$seconds").append("秒")
        }
    }
}
