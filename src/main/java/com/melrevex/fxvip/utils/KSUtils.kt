/*
 * Holds an in-memory enabled flag that starts as false, is read by isEnabled and is changed by
 * setEnabled.
 */
package com.melrevex.fxvip.utils

import android.content.Context

object KSUtils {

    /**
     * The flag is not stored, so it resets to false on each process start.
     */
    private var enabled: Boolean = false

    @JvmStatic
    fun init(context: Context) {}

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        KSUtils.enabled = enabled
    }

    @JvmStatic
    fun showDialog(
        context: Context?,
        title: String?,
        content: String?,
        textSize: Float,
        confirmText: String?,
        cancelText: String?,
    ) {}
}
