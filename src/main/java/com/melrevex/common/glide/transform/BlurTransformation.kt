/*
 * transform draws the source into a smaller pooled bitmap and copies its pixels to an array. It
 * blurs that array in place, a horizontal then a vertical pass per round, and writes the result
 * back. The cache key, equals and hashCode all depend on radius and sampling, so Glide treats
 * instances with equal values as the same transformation.
 */
package com.melrevex.common.glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the image: it is first scaled down by [sampling], then box-blurred three times with
 * [radius] (close to a gaussian blur), so the result is 1/sampling of the source size.
 */
class BlurTransformation(
    context: Context,
    private val radius: Int,
    private val sampling: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling below 1 counts as 1, and each side keeps at least 1 px: a 1000x600 source
        // with sampling 4 gives 250x150.
        val scale = max(sampling, 1)
        val width = max(toTransform.width / scale, 1)
        val height = max(toTransform.height / scale, 1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas shrinks the drawn source to the smaller bitmap, and the filter flag
        // smooths that downscale.
        canvas.scale(1f / scale, 1f / scale)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(3) {
            boxBlur(pixels, width, height, radius, horizontal = true)
            boxBlur(pixels, width, height, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        if (r < 1) return
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        // Each row or column is copied first, so averages come from values not yet overwritten in
        // this pass.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) {
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            for (i in 0 until length) {
                var a = 0
                var red = 0
                var g = 0
                var b = 0
                // The window is cut at the edges and averaged over what remains: with radius 2,
                // pixel 0 averages pixels 0..2, so n = 3.
                val from = max(i - r, 0)
                val to = min(i + r, length - 1)
                for (k in from..to) {
                    val c = line[k]
                    // Channels are summed separately; ushr keeps the alpha sum non-negative.
                    a += c ushr 24
                    red += (c shr 16) and 0xFF
                    g += (c shr 8) and 0xFF
                    b += c and 0xFF
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.melrevex.common.glide.transform.BlurTransformation"
    }
}
