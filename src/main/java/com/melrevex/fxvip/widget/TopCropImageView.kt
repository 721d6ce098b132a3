/*
 * Scales the drawable so it covers the whole view while keeping its top edge pinned. On every
 * frame change it switches to matrix scaling and picks the larger of the width and height ratios.
 * It shifts the image horizontally to centre it only when the height ratio wins.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class TopCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        try {
            // 设置缩放类型为仅对图片进行缩放
            scaleType = ScaleType.MATRIX
            drawable?.let {
                // Uses the measured size rather than the incoming l, t, r, b.
                val widthScale = measuredWidth / it.intrinsicWidth.toFloat()
                val heightScale = measuredHeight / it.intrinsicHeight.toFloat()
                // For example, a 300x200 view with a 100x100 image gives widthScale 3 and
                // heightScale 2, so the scale is 3. The image becomes 300x300 and its bottom 100
                // pixels are cropped.
                val scale = Math.max(
                    widthScale, heightScale
                )
                if (scale == 0f) {//如果缩放比例为0代表当前视图尚未测量完成
                    return super.setFrame(l, t, r, b)
                }
                val matrix = imageMatrix
                matrix.setScale(scale, scale, 0f, 0f)
                //当scale和图片的高度缩放比例相等时，图片宽度会超出视图范围，
                //所以需要水平平移让图片居中显示
                if (scale == heightScale) {
                    //x轴居中,y轴保持顶部对齐
                    matrix.postTranslate((measuredWidth - it.intrinsicWidth * scale) / 2, 0f)
                }
                imageMatrix = matrix
            }
        }catch (e:Throwable){
            // Any failure is printed and the frame is still applied by the super call below.
            e.printStackTrace()
        }
        return super.setFrame(l, t, r, b)
    }
}
