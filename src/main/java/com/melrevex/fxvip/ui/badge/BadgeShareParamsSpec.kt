/*
 * Holds a share type with either an optional image path or an optional bitmap.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap

internal data class BadgeShareParamsSpec(
    val shareType: Int,
    val imagePath: String? = null,
    val imageData: Bitmap? = null,
)
