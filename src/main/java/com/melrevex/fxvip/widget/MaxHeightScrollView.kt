/*
 * Caps a ScrollView's height: while maximumHeight is not Int.MAX_VALUE, measuring replaces the
 * parent's height spec with AT_MOST maximumHeight, so short content wraps and taller content
 * scrolls inside the cap.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    var maximumHeight: Int = Integer.MAX_VALUE
        set(value) {
            field = value
            // Re-measures so a new cap applies at once; setting Int.MAX_VALUE turns the cap off.
            this.requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maximumHeight != Int.MAX_VALUE)
                MeasureSpec.makeMeasureSpec(maximumHeight, MeasureSpec.AT_MOST)
            else
                heightMeasureSpec
        )
    }
}
