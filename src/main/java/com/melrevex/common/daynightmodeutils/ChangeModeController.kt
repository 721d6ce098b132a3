package com.melrevex.common.daynightmodeutils

import android.app.Activity
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDelegate

/**
 * Day or night theme, following the app's night mode (AppCompatDelegate).
 */
object ChangeModeController {

    /**
     * To be called before setContentView.
     */
    @JvmStatic
    fun setTheme(activity: Activity, @StyleRes dayTheme: Int, @StyleRes nightTheme: Int) {
        val night = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        activity.setTheme(if (night) nightTheme else dayTheme)
    }
}
