/*
 * Fills a text view's background with a solid colour whose corner radius comes from the shape
 * appearance attributes. The colour is read from the first ShapeableTextView attribute and
 * defaults to transparent. A transparent or absent colour leaves the existing background in place.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrevex.fxvip.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class ShapeableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fillColor = 0
    private var shapeAppearance: ShapeAppearanceModel

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ShapeableTextView,defStyleAttr, 0).apply {
                // 读取填充颜色，默认为透明
                fillColor = getColor(
                    0,
                    Color.TRANSPARENT
                )
                recycle()
            }
        }

        // 创建形状外观模型
        shapeAppearance = ShapeAppearanceModel.builder(context, attrs, defStyleAttr, 0).build()

        // 创建背景 Drawable
        fillColor.takeIf { it != Color.TRANSPARENT }?.let { color ->
            val drawable = GradientDrawable().apply {
                // Only the top-left corner is read, and it is applied to all four corners. A
                // corner size that is not absolute, such as a relative one, gives square corners.
                cornerRadius = (shapeAppearance.topLeftCornerSize as? AbsoluteCornerSize)?.cornerSize ?: 0f
                setColor(color)
            }
            background = drawable
        }
    }
}
