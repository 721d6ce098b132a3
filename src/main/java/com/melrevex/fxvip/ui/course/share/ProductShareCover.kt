/*
 * Holds a share cover's image URL, height ratio and crop flag.
 */
package com.melrevex.fxvip.ui.course.share

data class ProductShareCover(
    val imageUrl: String?,
    val imageHeightRatio: Float,
    val shouldCropCover: Boolean
)
