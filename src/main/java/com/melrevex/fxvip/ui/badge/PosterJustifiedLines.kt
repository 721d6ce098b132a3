/*
 * Owns the line bitmaps held through Compose remember and passes each to recycleBitmap when it is
 * forgotten or abandoned.
 */
package com.melrevex.fxvip.ui.badge

import androidx.compose.runtime.RememberObserver

internal class PosterJustifiedLines(
    val items: List<PosterJustifiedLine>,
) : RememberObserver {
    private var disposed = false

    private fun releaseBitmaps() {
        // The flag makes release run only once per instance, even if both callbacks fire.
        if (disposed) return
        disposed = true
        items.forEach { line -> recycleBitmap(line.bitmap) }
    }

    override fun onRemembered() = Unit
    override fun onForgotten() = releaseBitmaps()
    override fun onAbandoned() = releaseBitmaps()
}
