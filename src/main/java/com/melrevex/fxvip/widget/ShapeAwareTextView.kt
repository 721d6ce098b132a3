/*
 * Caps a text view at maxLines by cutting the text and adding an ellipsis plus a zero-width
 * character that carries an IconMarginSpan. onDraw then paints an arrow icon at that character.
 * setText cuts from the full text it keeps in originalText, and onSizeChanged runs it again
 * whenever the width changes.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R

class ShapeAwareTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The bounds are fixed to a dp_12 square here, and onDraw uses them for vertical centring. If
     * the icon fails to load, iconMargin is 0 and setText never cuts.
     */
    private var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_arrow_right_10)?.apply {
        val size = dimenPx(R.dimen.dp_12)
        setBounds(0, 0, size, size)
    }
    private var iconMargin = icon?.let { dimenPx(R.dimen.dp_12) } ?: 0
    private var originalText: CharSequence = text ?: ""
    var ellipsed = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val spannedText = text
        // Only the first IconMarginSpan is used, and the icon is drawn only when that span starts
        // on the last line. The icon's top centres it in the line: a 40px line and an icon 12px
        // tall place it 14px below the line top.
        if (icon != null && layout != null && spannedText is Spanned) {            val endSpan = spannedText.getSpans(0, spannedText.length, IconMarginSpan::class.java)
            if (endSpan.isNotEmpty()) {
                val lastLine = layout.lineCount - 1
                if (lastLine < 0) return
                val pos = spannedText.getSpanStart(endSpan[0])
                if (layout.getLineForOffset(pos) == lastLine) {
                    val lineTop = layout.getLineTop(lastLine).toFloat()
                    val lineHeight = layout.getLineBottom(lastLine) - lineTop
                    val x = layout.getPrimaryHorizontal(pos) + totalPaddingLeft
                    val y = totalPaddingTop + lineTop
                    icon!!.let {
                        val iconTop = y + (lineHeight - it.bounds.height()) / 2
                        canvas.save()
                        canvas.translate(x, iconTop)
                        it.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) setText(originalText)
    }

    /**
     * TextView's own constructor calls setText before this class's fields are initialised, so icon
     * is still null then and the text passes through unchanged. width is 0 until layout, which is
     * why onSizeChanged calls back in.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        originalText = text ?: ""
        if (icon == null || maxLines <= 0 || width <= 0) {
            super.setText(originalText, type)
            return
        }
        val layout = StaticLayout.Builder.obtain(
            originalText, 0, originalText.length, paint, width - paddingLeft - paddingRight
        ).build()
        if (layout.lineCount > maxLines) {
            val lastLine = maxLines - 1
            val lineStart = layout.getLineStart(lastLine)
            // A trailing newline is dropped from the last kept line so it is neither measured nor
            // kept.
            val lineEnd = layout.getLineEnd(lastLine).let {
                if (it > lineStart && originalText[it - 1] == '\n') it - 1 else it
            }
            // Example: with width 300, no padding, iconMargin 24 and an ellipsis 20 wide,
            // breakText counts the characters from lineStart that fit in 256, and the text is cut
            // right after them.
            val availableWidth =
                (width - paddingLeft - paddingRight - iconMargin - paint.measureText("...")).coerceAtLeast(
                    0f
                )
            val measuredChars = paint.breakText(
                originalText, lineStart, lineEnd, true,
                availableWidth, null
            )
            val cutText = originalText.subSequence(0, lineStart + measuredChars)
            val ssb = SpannableStringBuilder(cutText).append("...")
            // zero-width placeholder that carries the icon span
            ssb.append("\u200b").apply {
                setSpan(IconMarginSpan(iconMargin), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            ellipsed=true
            super.setText(ssb, BufferType.SPANNABLE)
        }else {
            ellipsed=false
            super.setText(originalText, type)
        }
    }
}
