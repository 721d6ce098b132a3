/*
 * Carries one share request's fields; the image may come as a URL or a bitmap.
 */
package com.melrevex.fxvip.ui.course.share

import android.graphics.Bitmap

data class ProductShareParamsSpec(
    val shareType: Int,
    val title: String,
    val text: String,
    val url: String,
    val titleUrl: String,
    val imageUrl: String? = null,
    val imageData: Bitmap? = null
)
