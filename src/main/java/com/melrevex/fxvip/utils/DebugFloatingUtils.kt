/*
 * Offers show and hide calls that take a Context; as written, neither has any effect.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object DebugFloatingUtils {

    fun showFloating(context: Context) {
    }

    fun hideFloating(context: Context) {
    }
}
