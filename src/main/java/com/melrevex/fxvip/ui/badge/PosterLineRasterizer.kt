/*
 * Draws one line of text into a reusable offscreen bitmap, finds the rectangle of pixels that
 * actually received ink, and crops that rectangle into a separate bitmap placed relative to a
 * caller's baseline. The constructor sizes one shared bitmap, pixel array and canvas. Each
 * measurement or render erases and redraws into them, so renderLine copies its crop out before
 * returning. measureInkWidth memoizes widths per argument, while renderLine always redraws. The
 * supplied TextPaint's letterSpacing is rewritten on every call, and release must come last.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

internal class PosterLineRasterizer(
    private val text: String,
    private val maxWidth: Int,
    private val density: Density,
    private val textPaint: TextPaint,
) {
    /**
     * Padding scales with text size and never drops below 2 px; at textSize 40 it is 80 px on each
     * side and 10 px above and below.
     */
    private val horizontalPad = ceil(textPaint.textSize * 2f).toInt().coerceAtLeast(2)
    private val verticalPad = ceil(textPaint.textSize * 0.25f).toInt().coerceAtLeast(2)
    private val textBounds = Rect()

    //  文字的上下边界（取字形墨水与字体度量中更大的范围）
    private val inkTop: Int
    private val inkBottom: Int

    //  基准行的 y（位图坐标）
    private val baselineY: Int

    private val bitmapWidth: Int
    private val bitmapHeight: Int

    // 复用缓冲：避免每次 renderLine/measureInkWidth 都重新分配位图和像素数组
    private val pixels: IntArray
    private val bitmap: Bitmap
    private val canvas: Canvas

    //  按参数缓存测量结果，重复查询无需再次栅格化
    private val measurements = mutableMapOf<Float, PosterRasterMeasurement>()

    init {
        //  以零字距测量文字边界
        textPaint.letterSpacing = 0f
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        //  同时容纳字形墨水和字体 top–bottom 范围
        inkTop = minOf(floor(textPaint.fontMetrics.top).toInt(), textBounds.top)
        inkBottom = maxOf(ceil(textPaint.fontMetrics.bottom).toInt(), textBounds.bottom)
        // inkTop is normally negative, above the baseline, so the baseline lands verticalPad
        // pixels below the highest possible ink; verticalPad 10 and inkTop -38 give baselineY 48.
        baselineY = verticalPad - inkTop
        // The canvas is twice maxWidth plus padding, so letter spacing can widen the line before
        // cropping; maxWidth 300 with pad 80 gives 760 px.
        bitmapWidth = maxWidth * 2 + horizontalPad * 2
        bitmapHeight = (inkBottom - inkTop) + verticalPad * 2

        pixels = IntArray(bitmapWidth * bitmapHeight)
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            .apply { setDensity(Bitmap.DENSITY_NONE) }
        canvas = Canvas(bitmap)
    }

    private fun measureInkBounds(fontSizeSp: Float): PosterRasterBounds? {
        bitmap.eraseColor(Color.TRANSPARENT)
        // Paint letter spacing is in ems, so the value is converted from sp to px and divided by
        // textSize; 20 px on a 40 px font gives 0.5.
        textPaint.letterSpacing = with(density) { fontSizeSp.sp.toPx() } / textPaint.textSize
        // 把文字画在水平内边距之后
        canvas.drawText(text, horizontalPad.toFloat(), baselineY.toFloat(), textPaint)

        // Every pixel is scanned for nonzero alpha, and the max edges are exclusive, so a single
        // inked pixel at x=5 yields left 5 and right 6. Only ink inside the bitmap is seen.
        bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
        var minX = bitmapWidth
        var minY = bitmapHeight
        var maxX = 0
        var maxY = 0
        for (y in 0 until bitmapHeight) {
            val row = y * bitmapWidth
            for (x in 0 until bitmapWidth) {
                if (pixels[row + x] ushr 24 != 0) {
                    if (x < minX) minX = x
                    if (x >= maxX) maxX = x + 1
                    if (y < minY) minY = y
                    if (y >= maxY) maxY = y + 1
                }
            }
        }
        // With no inked pixel the bounds keep their start values (min at the bitmap size, max at
        // 0), which gives null, for example for empty or blank text.
        if (maxX <= minX || maxY <= minY) return null
        return PosterRasterBounds(minX, minY, maxX, maxY)
    }

    fun renderLine(
        baseY: Float,
        fontSizeSp: Float,
        centered: Boolean,
        edgeInset: Float,
    ): PosterJustifiedLine? {
        val bounds = measureInkBounds(fontSizeSp) ?: return null
        // The crop is copied out because the next measurement erases the shared bitmap.
        val source = Bitmap.createBitmap(
            bitmap,
            bounds.left,
            bounds.top,
            bounds.width,
            bounds.height,
        ).apply { setDensity(Bitmap.DENSITY_NONE) }
        //  扣除两侧边距后的可用宽度
        val targetWidth = (maxWidth - ceil(edgeInset * 2f).toInt()).coerceAtLeast(1)
        // 超出可用宽度时按比例缩小
        val scaled = try {
            // Lines are only ever shrunk, never enlarged, and the height follows the same ratio
            // with a 1 px minimum; a 600×80 crop with targetWidth 280 becomes 280×37.
            if (source.width > targetWidth) {
                val ratio = targetWidth.toFloat() / source.width
                Bitmap.createScaledBitmap(
                    source,
                    targetWidth,
                    (source.height * ratio).roundToInt().coerceAtLeast(1),
                    true,
                ).apply { setDensity(Bitmap.DENSITY_NONE) }
            } else {
                source
            }
        } catch (throwable: Throwable) {
            // The intermediate bitmap is freed before rethrowing, so the caller only ever owns the
            // returned bitmap.
            recycleBitmap(source)
            throw throwable
        }
        // source is freed only when scaling made a new bitmap, since otherwise it is the one being
        // returned.
        if (scaled !== source) recycleBitmap(source)
        return try {
            // scale maps crop distances to output pixels; the crop top sits baselineY - bounds.top
            // above the baseline, so 38 px at scale 0.5 puts the top 19 px above baseY.
            val scale = scaled.height.toFloat() / bounds.height
            PosterJustifiedLine(
                bitmap = scaled,
                drawOffsetXPx = posterLineStartPx(maxWidth.toFloat(), scaled.width.toFloat(), !centered, edgeInset),
                drawOffsetYPx = baseY - (baselineY - bounds.top) * scale,
            )
        } catch (throwable: Throwable) {
            recycleBitmap(scaled)
            throw throwable
        }
    }

    /**
     * Results are cached by the exact float argument, including lines with no ink, which report
     * width 0.
     */
    fun measureInkWidth(fontSizeSp: Float): Float =
        measurements.getOrPut(fontSizeSp) {
            PosterRasterMeasurement(measureInkBounds(fontSizeSp))
        }.bounds?.width?.toFloat() ?: 0f

    /**
     * This must be the last call, because later measurements would draw into the freed shared
     * bitmap.
     */
    fun release() {
        // 释放复用位图
        recycleBitmap(bitmap)
    }
}

/** Frees a bitmap's pixels once; a bitmap already recycled is left alone. */
internal fun recycleBitmap(bitmap: Bitmap) {
    if (!bitmap.isRecycled) bitmap.recycle()
}
