/*
 * Holds a rendered QR image as row-major colors of width times height.
 */
package com.melrevex.fxvip.ui.course.share

data class ProductShareQrPixels(
    val width: Int,
    val height: Int,
    val colors: IntArray
)
