/*
 * A justified text view that cuts its text to maxLines, ends it with three dots and can draw an
 * icon at the right edge of the last line. setText measures the full text with a StaticLayout at
 * the current width, and onDraw paints the icon only when that pass set ellipsed. Because the cut
 * depends on width, onSizeChanged repeats it using the stored full text.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.tseeey.justtext.JustTextView

class JustifyEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JustTextView(
    context,
    attrs
) {
    /**
     * Keeps the untruncated text, so a later width change can cut it again from the full string.
     */
    private lateinit var text: CharSequence
    private var ellipsisDrawable: Drawable? = null
    private var ellipsisSize = 0
    var ellipsed = false
        private set

    /**
     * A zero resource or a non-positive size removes the icon. This does not re-run truncation, so
     * set the icon before the text, or set the text again afterwards.
     */
    fun setEllipsisIcon(@DrawableRes resId: Int, size: Int) {
        if (resId == 0 || size <= 0) {
            ellipsisDrawable = null
            ellipsisSize = 0
        } else {
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable?.setBounds(0, 0, size, size)
            ellipsisDrawable = drawable
            ellipsisSize = size
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (layout == null) return
        super.onDraw(canvas)
        if (ellipsisDrawable == null) return
        if (!ellipsed) return
        val line = layout.lineCount - 1
        if (line < 0) return
        val ellipsisY = layout.getLineTop(line).toFloat()
        val ellipsisHeight = layout.getLineBottom(line) - ellipsisY
        // The icon sits flush against the right padding and is centered vertically in the last
        // line, shifted down by paddingTop.
        val ellipsisX = width - paddingRight - ellipsisDrawable!!.bounds.width()
        val drawableY =
            paddingTop + ellipsisY + (ellipsisHeight - ellipsisDrawable!!.bounds.height()) / 2
        canvas.save()
        canvas.translate(ellipsisX.toFloat(), drawableY)
        ellipsisDrawable!!.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            setText(text)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        this.text = text ?: ""
        // Before the first layout the width is 0, so the text is set uncut. onSizeChanged then
        // calls setText again once there is a real width.
        if (ellipsisDrawable == null || maxLines <= 0 || width <= 0) {
            ellipsed = false
            super.setText(this.text, type)
            return
        }
        val contentWidth = width - paddingLeft - paddingRight
        val newLayout = StaticLayout.Builder.obtain(
            this.text, 0, this.text.length, paint, contentWidth
        ).setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
        if (newLayout.lineCount > maxLines) {
            val targetLine = maxLines - 1
            val lineStart = newLayout.getLineStart(targetLine)
            val lineEnd = newLayout.getLineEnd(targetLine)
            // This is the room left on the last kept line after the icon and the dots; for
            // example, 300 - 24 - 18 = 258 px. breakText then counts how many characters from
            // lineStart fit into it.
            val availableWidth = (contentWidth - ellipsisSize - paint.measureText("...")).coerceAtLeast(0f)
            val count = paint.breakText(this.text, lineStart, lineEnd, true, availableWidth, null)
            val cutText = this.text.subSequence(0, lineStart + count)
            ellipsed = true
            super.setText("$cutText...", type)
        } else {
            ellipsed = false
            super.setText(this.text, type)
        }
    }
}
