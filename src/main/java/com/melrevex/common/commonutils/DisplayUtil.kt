/*
 * Converts dp values and dimension resources to pixels, and reads the display size. The many
 * aliases forward to dp2px, getDimensionPixelSize or getDimension. appResources is read through a
 * getter on each use, so the variants with a nullable context fall back to the application's
 * current resources.
 */
package com.melrevex.common.commonutils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import com.melrevex.common.baseapp.BaseApplication

/**
 * dp and dimension resources to pixels, and the screen's size. The forms without a context, or
 * given a null one, read the application's resources.
 */
object DisplayUtil {

    private val appResources: Resources
        get() = BaseApplication.getAppResources()

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * appResources.displayMetrics.density + 0.5f).toInt()

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 1.5
     * is 4.5 + 0.5 = 5 px.
     */
    @JvmStatic
    fun dip2px(dp: Float): Int = dp2px(dp)

    /**
     * Uses the same rounding as dp2px, but with the given context's density.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = appResources.getDimensionPixelSize(id)

    /**
     * getDimensionPixelSize rounds and keeps a non-zero size at least 1 px.
     * getDimensionPixelOffset, used just below, truncates instead.
     */
    @JvmStatic
    fun getDimensionPixelSize(context: Context?, @DimenRes id: Int): Int =
        (context?.resources ?: appResources).getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = appResources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPx(context: Context?, @DimenRes id: Int): Int = getDimensionPixelSize(context, id)

    @JvmStatic
    fun dimenToPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun dimenPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimen(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixel(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixel(context: Context?, @DimenRes id: Int): Int = getDimensionPixelSize(context, id)

    /**
     * Unlike the context form below it, this returns the rounded Int size, not the exact Float.
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int): Int = getDimensionPixelSize(id)

    /** The exact (unrounded) size. */
    @JvmStatic
    fun getDimension(context: Context?, @DimenRes id: Int): Float =
        (context?.resources ?: appResources).getDimension(id)

    /**
     * Gives the width the resources' display metrics report, in pixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: appResources).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: appResources).displayMetrics.heightPixels

    /** 0 when the system defines no navigation bar height. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // The size is looked up by name among the system's dimen resources; getIdentifier returns
        // 0 when no such name exists.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
