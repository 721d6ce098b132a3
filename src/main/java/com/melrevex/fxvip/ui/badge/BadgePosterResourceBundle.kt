package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap

/**
 * 绘制勋章海报所需的四张位图；海报画完后一并回收。
 */
class BadgePosterResourceBundle(
    val background: Bitmap,
    val badge: Bitmap,
    val logo: Bitmap,
    val qr: Bitmap,
) {
    fun recycle() {
        background.recycleSafely()
        badge.recycleSafely()
        logo.recycleSafely()
        qr.recycleSafely()
    }
}

/**
 * Recycling twice, or a bitmap another owner already recycled, is harmless.
 */
internal fun Bitmap.recycleSafely() {
    if (!isRecycled) recycle()
}
