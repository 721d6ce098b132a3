package com.melrevex.fxvip.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Study progress and answer rates arrive from the server as ratio strings ("0.456"); these turn
 * them into the percent the progress bars and labels show. A blank or unreadable value counts
 * as 0.
 */
object ProgressUtil {

    /** The ratio as a percent, e.g. "0.456" gives 45.6. */
    @JvmStatic
    fun toPercent(ratio: String?): Float = (ratio?.trim()?.toFloatOrNull() ?: 0f) * 100f

    /** The same percent, for a progress bar of max 100. */
    @JvmStatic
    fun parseProgress(ratio: String?): Float = toPercent(ratio)

    /** The percent as a whole number, rounded down, e.g. "0.456" gives 45. */
    @JvmStatic
    fun toProgress(ratio: String?): Int = toPercent(ratio).toInt()

    /** The percent as text without trailing zeros, e.g. "0.456" gives "45.6" and "0.5" gives "50". */
    @JvmStatic
    fun formatProgress(ratio: String?): String =
        BigDecimal(toPercent(ratio).toString()).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    /** The rate as a label with its percent sign, e.g. "0.8" gives "80%". */
    @JvmStatic
    fun formatRate(ratio: String?): String = formatProgress(ratio) + "%"
}
