/*
 * Int and Long helpers for clock strings, error-code checks, colour alpha, dp conversion and
 * number formatting.
 */
package com.melrevex.fxvip.utils.extensions

import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.DisplayUtil

/**
 * 转换毫秒为分:秒
 */
fun Int.formatMillisToClock(): String {
    if (this <= 0) return "00:00"
    // Integer division drops leftover milliseconds and minutes are not capped, e.g. 125500 gives
    // 02:05 and 3725000 gives 62:05.
    val totalSeconds = this / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * 根据[code]返回是否是[50015, 50021, 50022]中的数据
 */
val Int.isSpecialErrorCode: Boolean
    get() {
        return 50015 == this || 50021 == this || 50022 == this
    }


/**
 * 去掉[ARGB]中的[alpha]通道
 */
val Int.stripAlpha: Int
    get() {
        // Example: 0xFF112233 becomes 0x00112233.
        return this and 0x00FFFFFF
    }

/**
 * dp转像素
 */
val Int.dpToPx: Int
    get() {
        // Uses the application context, so it can be called without a View or Activity at hand.
        return DisplayUtil.dip2px(BaseApplication.getAppContext(), this.toFloat())
    }

/**
 * 格式化Int, 替代String.format
 */
fun Int.formatInt(format: String): String {
    return String.format(format, this)
}

/**
 * 格式化Long, 替代String.format
 */
fun Long.formatLong(format: String): String {
    return String.format(format, this)
}

/**
 * 格式化 2 位数字（补零）
 */
fun Int.padTwoDigits(): String {
    // Only pads shorter strings: 5 gives 05, while 123 stays 123.
    return toString().padStart(2, '0')
}

/**
 * 给颜色设置透明度（0~100 百分比）
 */
fun Int.withAlphaPercent(percent: Int): Int {
    val alpha = (percent.coerceIn(0, 100) / 100.0 * 255).toInt()
    // Percent is clamped, scaled and truncated, e.g. 50 gives 127 (0x7F), so 0xFF112233 becomes
    // 0x7F112233; 150 is treated as 100 and gives 255.
    return stripAlpha or (alpha shl 24)
}
