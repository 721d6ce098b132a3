/*
 * Draws a placeholder that fills its bounds with a solid background and centers a logo scaled to a
 * fraction of the shorter side; alpha and color filter changes apply to both layers.
 */
package com.melrevex.common.glide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.melrevex.common.R
import kotlin.math.min

/**
 * 自定义 Glide 占位 Drawable：
 * - 背景使用 #E8EAEE 纯色填充
 * - 居中绘制 icon_logo_for_placeholder
 */
class LogoPlaceholderDrawable(context: Context) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E8EAEE")
    }

    /**
     * mutate() keeps the setBounds, alpha and filter changes below from reaching other users of
     * the same drawable resource; a missing resource throws here.
     */
    private val logoDrawable: Drawable = requireNotNull(
        AppCompatResources.getDrawable(context, R.drawable.icon_logo_for_placeholder)
    ).mutate()

    override fun draw(canvas: Canvas) {
        val sourceBounds = bounds

        // 1. 使用纯色填充背景
        canvas.drawRect(sourceBounds, backgroundPaint)

        // 2. Logo 按比例缩放并居中绘制（目标占边较小，约 60%）
        val targetLogoWidth = (min(sourceBounds.width(), sourceBounds.height()) * 0.6f).toInt()
        // Height over width keeps the logo's aspect ratio, e.g. 200x100 bounds give width 60 and,
        // for a 40x20 logo, height 30.
        val logoRatio = logoDrawable.intrinsicHeight.toFloat() / logoDrawable.intrinsicWidth.toFloat()
        val targetLogoHeight = (targetLogoWidth * logoRatio).toInt()

        // Integer halving centers the logo; odd sizes shift it left or up by at most one pixel.
        val left = sourceBounds.centerX() - targetLogoWidth / 2
        val top = sourceBounds.centerY() - targetLogoHeight / 2
        logoDrawable.setBounds(left, top, left + targetLogoWidth, top + targetLogoHeight)
        logoDrawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        logoDrawable.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        logoDrawable.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
