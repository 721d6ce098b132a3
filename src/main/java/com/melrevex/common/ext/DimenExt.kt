/*
 * Every public function here is an alias of one of two private readers: the Int ones return
 * pixelSize, and the Dp and sp ones go through dpValue. All of them read BaseApplication's
 * resources, so no Context is passed in.
 */
package com.melrevex.common.ext

import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrevex.common.baseapp.BaseApplication

/*
 * Dimension resources read from the application's resources: in pixels (Int, rounded as
 * getDimensionPixelSize does), or, for Compose, as Dp and as sp of the same number.
 */

private fun pixelSize(@DimenRes id: Int): Int = BaseApplication.getAppResources().getDimensionPixelSize(id)

/**
 * Divides the exact dimension by density: a 24dp resource on a density 3 screen reads 72 and gives
 * 72 / 3 = 24.
 */
private fun dpValue(@DimenRes id: Int): Float {
    val resources = BaseApplication.getAppResources()
    return resources.getDimension(id) / resources.displayMetrics.density
}

fun dimenPx(@DimenRes id: Int): Int = pixelSize(id)

/**
 * The plain getter would compile to getDimenPx(int), the same JVM signature as the top-level
 * getDimenPx below, so it is renamed.
 */
@get:JvmName("dimenPxOf")
val Int.dimenPx: Int
    get() = pixelSize(this)

/**
 * Renamed for the same reason: the default getter would clash with getDimen(int).
 */
@get:JvmName("dimenOf")
val Int.dimen: Int
    get() = pixelSize(this)

fun Int.toDimenPx(): Int = pixelSize(this)

fun dimenToPx(@DimenRes id: Int): Int = pixelSize(id)

/**
 * As an Int extension it compiles to dimenToPx(int), the same as the top-level dimenToPx, hence
 * the JVM name.
 */
@JvmName("dimenToPxOf")
fun Int.dimenToPx(): Int = pixelSize(this)

fun dimenPixelSize(@DimenRes id: Int): Int = pixelSize(id)

fun dimenSize(@DimenRes id: Int): Int = pixelSize(id)

fun dp(@DimenRes id: Int): Int = pixelSize(id)

fun getDimen(@DimenRes id: Int): Int = pixelSize(id)

fun getDimenPx(@DimenRes id: Int): Int = pixelSize(id)

fun getDimenPixelSize(@DimenRes id: Int): Int = pixelSize(id)

fun getDimenPixels(@DimenRes id: Int): Int = pixelSize(id)

fun getDimension(@DimenRes id: Int): Int = pixelSize(id)

fun getDimensionPx(@DimenRes id: Int): Int = pixelSize(id)

fun dimenDp(@DimenRes id: Int): Dp = dpValue(id).dp

fun dimenToDp(@DimenRes id: Int): Dp = dpValue(id).dp

fun dimensionDp(@DimenRes id: Int): Dp = dpValue(id).dp

fun getDimenDp(@DimenRes id: Int): Dp = dpValue(id).dp

fun getDimenCompose(@DimenRes id: Int): Dp = dpValue(id).dp

fun dimenSp(@DimenRes id: Int): TextUnit = dpValue(id).sp

fun dimenToSp(@DimenRes id: Int): TextUnit = dpValue(id).sp

fun dimensionSp(@DimenRes id: Int): TextUnit = dpValue(id).sp

fun getDimenSp(@DimenRes id: Int): TextUnit = dpValue(id).sp

fun getSpCompose(@DimenRes id: Int): TextUnit = dpValue(id).sp

fun fontSizeResource(@DimenRes id: Int): TextUnit = dpValue(id).sp
