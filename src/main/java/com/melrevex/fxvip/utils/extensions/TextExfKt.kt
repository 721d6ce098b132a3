/*
 * Formats counts into short text with the 万 unit, pulls an alphanumeric code from a short link and
 * masks the middle of a string; the shared DecimalFormat instances all truncate rather than round.
 */
@file:JvmName("TextExfKt")

package com.melrevex.fxvip.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

private val oneDecimalFormat = DecimalFormat("0.0").apply { roundingMode = RoundingMode.DOWN }
private val twoDecimalFormat = DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }
private val flexDecimalFormat = DecimalFormat("#.##").apply { roundingMode = RoundingMode.DOWN }

/**
 * valueOf(count, 4) divides by 10000: 123456 becomes 12.3456, truncated by "#.##" to "12.34万".
 */
fun formatCount(count: Int): String {
    return if (count in 0..9999) {
        count.toString()
    } else {
        "${flexDecimalFormat.format(BigDecimal.valueOf(count.toLong(), 4))}万"
    }
}

/**
 * 15678 gives 1.5678, truncated to "1.5万人浏览"; above 100000 the text is "10万+人浏览".
 */
fun formatViewCount(count: Int): String {
    return when {
        count in 0..9999 -> "${count}人浏览"
        (10000..99999).contains(count) -> "${oneDecimalFormat.format(BigDecimal.valueOf(count.toLong(), 4))}万人浏览"
        count == 100000 -> "10万人浏览"
        else -> "10万+人浏览"
    }
}

fun extractUrlCode(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    // 检查是否为有效的 URL 且能匹配到邀请码
    val pattern = Regex("s.shortlink.example/([a-zA-Z0-9]*)")
    val match = pattern.find(url)
    // An empty capture yields "" just like no match.
    return match?.groupValues?.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: ""
}

/**
 * Null or empty input fails require, and non-digits or values beyond Int range fail toInt; both
 * are caught, giving false.
 */
fun String?.isNonNegativeInteger(): Boolean {
    return try {
        require(!isNullOrEmpty()) {}
        val number = this.toInt()
        // 判断是否在 int 范围内且是 0 或正整数
        number >= 0
    } catch (e: Exception) {
        false
    }
}

/**
 * Example: "abcdefgh" with 2 and 2 gives "ab****gh".
 */
fun maskMiddle(text: String?, prefixLength: Int, suffixLength: Int): String {
    if (text == null) return ""
    if (text.length < prefixLength + suffixLength) return text

    val prefix = text.substring(0, prefixLength)
    val suffix = text.substring(text.length - suffixLength)
    val maskedSection = "*".repeat(text.length - prefixLength - suffixLength)

    return "$prefix$maskedSection$suffix"
}
