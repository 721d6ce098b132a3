/*
 * A single-line text view that, when mStrikeThru is set, draws a horizontal line across itself
 * after the normal text drawing, using the current text colour.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

class StrikeThruTextView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(mContext, attrs, defStyle) {
    /**
     * 画笔
     */
    private val paint: Paint

    /**
     * 是否需要删除线
     */
    var mStrikeThru = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) {
            return
        }
        // Syncing with currentTextColor on every draw makes the line follow setTextColor and state
        // colour changes. The colour set in init only lasts until the first draw.
        val textColor = currentTextColor
        if (paint.color != textColor) {
            paint.color = textColor
        }
        if (mStrikeThru) {
            // The midpoint of the height above paddingBottom. For example, height 40 with
            // paddingBottom 8 gives y 16. The line spans the full width, padding included.
            val y: Float = (height.toFloat() - paddingBottom.toFloat()) / 2
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }

    init {
        paint = Paint()
        if (!isInEditMode) {
            paint.color = getColor(R.color.color_text)
            paint.style = Paint.Style.FILL
            paint.strokeWidth = DisplayUtil.getDimension(mContext, R.dimen.dp_1)
        }
        maxLines = 1
    }
}
