/*
 * Shifts the drawn text vertically by opticalOffsetDp, converted to pixels on every draw, while
 * measurement and layout stay those of a plain TextView with font padding turned off.
 */
package com.melrevex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 光学中心偏移 TextView（仅绘制偏移，不改变控件高度）
 */
class OpticalCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    var opticalOffsetDp: Float = -0.5f

    private val opticalOffsetPx: Float
        get() = opticalOffsetDp * resources.displayMetrics.density

    init {
        // 移除字体额外内边距
        includeFontPadding = false
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The default of -0.5 at density 3 gives -1.5 px, which moves the text up.
        canvas.translate(0f, opticalOffsetPx)
        super.onDraw(canvas)
        canvas.restore()
    }
}
