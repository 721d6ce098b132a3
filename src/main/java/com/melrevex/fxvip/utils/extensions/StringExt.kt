package com.melrevex.fxvip.utils.extensions

/**
 * 将字符串按 ":" 分割，转换为浮点比例（高 / 宽）
 * 例如：
 * - "16:9" → 9.0f / 16.0f
 * - "4:3" → 3.0f / 4.0f
 * - "5" → 1.0f / 5.0f（默认高为 1）
 */
fun String.parseRatio(): Float {
    val parts = split(":")
    // A non-numeric part, including an empty one, throws NumberFormatException.
    val widthRatio = parts.firstOrNull()?.toFloat() ?: 1f  // 若缺省，默认宽 = 1
    val heightRatio = parts.getOrNull(1)?.toFloat() ?: 1f  // 若缺省，默认高 = 1
    return heightRatio / widthRatio
}

/**
 * Keeps the first [keepStart] and the last [keepEnd] characters and masks the rest with "*", e.g.
 * the mobile "13812345678" with (3, 4) gives "138****5678". Null gives "", and a text too short to
 * hide anything stays as it is.
 */
fun String?.maskMiddle(keepStart: Int, keepEnd: Int): String {
    if (this == null) return ""
    if (length <= keepStart + keepEnd) return this
    return take(keepStart) + "*".repeat(length - keepStart - keepEnd) + takeLast(keepEnd)
}
