package com.melrevex.fxvip.ui.course.share

import android.content.Context
import android.view.ViewGroup
import com.melrevex.fxvip.widget.NormalPriceView

/**
 * A lightweight ViewGroup hosting a [NormalPriceView], anchored to the top-start
 * and limited to the width its parent allows.
 */
internal class ProductPosterPriceContainer(context: Context) : ViewGroup(context) {
    val priceView: NormalPriceView = NormalPriceView(context)

    init {
        // Wrap content in both directions
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(priceView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        // Width left for the child; unbounded when the parent doesn't constrain it
        val maxChildWidth = if (widthMode == MeasureSpec.UNSPECIFIED) {
            // Int.MAX_VALUE marks an unbounded width; the remeasure check below skips it and the
            // later coerceAtMost leaves the natural width unchanged.
            Int.MAX_VALUE
        } else {
            (MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding).coerceAtLeast(0)
        }
        // Height spec shared by both measure passes: wrap content within the parent's height minus
        // vertical padding.
        val ch = getChildMeasureSpec(heightMeasureSpec, verticalPadding, LayoutParams.WRAP_CONTENT)
        // Measure child with UNSPECIFIED width so it lays out content at its natural width
        priceView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            ch
        )
        // Remeasure at the available width when the natural width doesn't fit
        if (maxChildWidth != Int.MAX_VALUE && priceView.measuredWidth > maxChildWidth) {
            priceView.measure(
                MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY),
                ch
            )
        }
        // Example: AT_MOST 200 with 10px padding each side and a 250px natural child: the child is
        // remeasured at 180, so w = 180 + 20 = 200.
        var w = priceView.measuredWidth.coerceAtMost(maxChildWidth) + horizontalPadding
        val h = priceView.measuredHeight + verticalPadding
        when (widthMode) {
            // EXACTLY overrides the content width; UNSPECIFIED keeps it as measured.
            MeasureSpec.AT_MOST -> w = w.coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
            MeasureSpec.EXACTLY -> w = MeasureSpec.getSize(widthMeasureSpec)
        }
        // resolveSize clamps the height to an AT_MOST limit or replaces it under EXACTLY.
        setMeasuredDimension(w, resolveSize(h, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Anchor to top-start, clipped to the space inside the padding
        val childWidth = priceView.measuredWidth
            .coerceAtMost((r - l - paddingLeft - paddingRight).coerceAtLeast(0))
        val childHeight = priceView.measuredHeight
            .coerceAtMost((b - t - paddingTop - paddingBottom).coerceAtLeast(0))
        priceView.layout(
            paddingLeft,
            paddingTop,
            paddingLeft + childWidth,
            paddingTop + childHeight
        )
    }
}
