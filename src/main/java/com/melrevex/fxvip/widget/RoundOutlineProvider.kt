/*
 * Gives a view an outline that is a rectangle over its full current size, with each corner rounded
 * by the given radius.
 */
package com.melrevex.fxvip.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
    }
}
