/*
 * Sets an activity's day or night theme from the app's default night mode.
 */
package com.melrevex.common.daynightmodeutils

import android.app.Activity
import android.content.res.Configuration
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
        val mode = AppCompatDelegate.getDefaultNightMode()
        // Night when the mode is MODE_NIGHT_YES, or when it is anything but MODE_NIGHT_NO and the
        // configuration reports night; follow-system and unset modes therefore go by the
        // configuration.
        val night = mode == AppCompatDelegate.MODE_NIGHT_YES ||
            (mode != AppCompatDelegate.MODE_NIGHT_NO &&
                (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        activity.setTheme(if (night) nightTheme else dayTheme)
    }
}
