package com.melrevex.common.commonwidget

import android.app.Activity
import android.util.TypedValue

object ScreenHelper {

    /**
     * The height in px of the bar under the status bar: the theme's action bar size.
     */
    @JvmStatic
    fun getTitleBarHeight(activity: Activity): Float {
        val value = TypedValue()
        if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimension(value.data, activity.resources.displayMetrics)
        }
        return 0f
    }
}
