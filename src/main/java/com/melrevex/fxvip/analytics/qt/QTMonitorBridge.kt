/*
 * Hooks that QTManager calls during preInit and init; both do nothing.
 */
package com.melrevex.fxvip.analytics.qt

import android.content.Context

object QTMonitorBridge {

    fun prepare() {
        // no-op
    }

    fun bindContext(context: Context) {
        // no-op
    }
}
