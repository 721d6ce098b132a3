/*
 * A Glide transformation that draws the source bitmap through a rounded-rect path with a separate
 * radius for each corner. The four radii also make up its disk cache key, equality and hash, so
 * transforms with equal radii share cached results.
 */
package com.melrevex.common.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds each corner with its own radius (px): top-left, top-right, bottom-right, bottom-left.
 */
class RoundedCornersTransform(
    private val topLeft: Float,
    private val topRight: Float,
    private val bottomRight: Float,
    private val bottomLeft: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's size; outWidth and outHeight are not used.
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so each
        // radius is given twice to make circular corners.
        val radii = floatArrayOf(
            topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For example, radii 12, 12, 0, 0 give the key ID followed by "12.0,12.0,0.0,0.0".
        messageDigest.update("$ID$topLeft,$topRight,$bottomRight,$bottomLeft".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransform && other.topLeft == topLeft && other.topRight == topRight &&
            other.bottomRight == bottomRight && other.bottomLeft == bottomLeft

    /**
     * Built from the same fields as equals, so equal transforms hash alike.
     */
    override fun hashCode(): Int = ID.hashCode() + listOf(topLeft, topRight, bottomRight, bottomLeft).hashCode()

    private companion object {
        const val ID = "com.melrevex.common.widget.RoundedCornersTransform"
    }
}
