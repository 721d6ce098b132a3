/*
 * Scales sizes from a 375-wide design draft to the current screen for Compose, as Dp and sp, and
 * provides sp values that cancel the system font scale. initScale must run first to set scale from
 * the screen width. Until then scale is 1.0, so values pass through unchanged.
 */
package com.melrevex.common.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposeScreenUtil {
    // 设计稿的宽和高
    private const val DESIGN_WIDTH = 375.0
    private const val DESIGN_HEIGHT = 812.0

    // 根据当前手机的宽计算出相对于UI设计稿的比例（密度）
    private var scale = 1.0f
    private var nonScaleFactor = 1.0f

    // 不受系统字体缩放影响的缩放工具
    fun toNonScaleDp(value: Double): Dp {
        return (value.toFloat() * nonScaleFactor).dp
    }

    fun intToNonScaleDp(value: Int): Dp {
        return (value * nonScaleFactor).dp
    }

    val Float.nonScaleSp: TextUnit
        @Composable
        get() {
            val contentDensity = LocalDensity.current
            // Dividing by fontScale cancels the system's multiplication: 14f at fontScale 1.3
            // gives about 10.77.sp, which renders at 14 × density pixels.
            return (this / contentDensity.fontScale).sp
        }

    // The same for a Dp, in the two forms the Compose screens call: 12.intToDp().nonScaleSp()
    // and nonScaleSp(dimensionResource(...)).
    @Composable
    fun Dp.nonScaleSp(): TextUnit = value.nonScaleSp

    /**
     * Without distinct JVM names, this function and Dp.nonScaleSp() compile to the same signature.
     * The same holds for the receiver forms of intToDp, intToSp and toDp below.
     */
    @Composable
    @JvmName("nonScaleSpOf")
    fun nonScaleSp(value: Dp): TextUnit = value.value.nonScaleSp

    fun toSp(value: Double): TextUnit {
        return (value.toFloat() * scale).sp
    }

    fun intToSp(value: Int): TextUnit {
        return (value * scale).sp
    }

    fun toDp(value: Double): Dp {
        return (value.toFloat() * scale).dp
    }

    fun intToDp(value: Int): Dp {
        return (value * scale).dp
    }

    // The same conversions in the extension form the Compose screens call: 16.intToDp(), 12.intToSp(), 0.5.toDp()
    @JvmName("intToDpOfReceiver")
    fun Int.intToDp(): Dp = intToDp(this)

    @JvmName("intToSpOfReceiver")
    fun Int.intToSp(): TextUnit = intToSp(this)

    @JvmName("toDpOfReceiver")
    fun Double.toDp(): Dp = toDp(this)

    // 根据当前手机的宽计算出相对于UI设计稿的比例（密度）
    fun initScale(context: Context) {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val density = displayMetrics.density
        // 屏幕宽
        val width = screenWidth / density
        // Example: 1080 px wide at density 2.75 is about 392.7 dp, giving a scale of about 1.047,
        // so intToDp(16) yields about 16.76.dp.
        scale = width / DESIGN_WIDTH.toFloat()
    }

}
