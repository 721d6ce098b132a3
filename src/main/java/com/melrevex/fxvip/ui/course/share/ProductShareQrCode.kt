/*
 * Turns text into a black-and-white QR image. encodePixels encodes the text with zxing at
 * error-correction level Q and stretches the module grid to the requested size. renderBitmap
 * copies those colors into an ARGB_8888 bitmap. Blank text, a non-positive size or any encoding
 * error makes both return null.
 */
package com.melrevex.fxvip.ui.course.share

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object ProductShareQrCode {

    fun renderBitmap(
        content: String,
        widthPx: Int,
        heightPx: Int,
        marginPx: Int
    ): Bitmap? {
        val pixels = encodePixels(content, widthPx, heightPx, marginPx) ?: return null
        val bitmap = Bitmap.createBitmap(pixels.width, pixels.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels.colors, 0, pixels.width, 0, 0, pixels.width, pixels.height)
        return bitmap
    }

    /**
     * 生成二维码像素矩阵，按目标宽高对二维码矩阵采样。
     */
    fun encodePixels(
        content: String,
        widthPx: Int,
        heightPx: Int,
        marginPx: Int
    ): ProductShareQrPixels? {
        if (content.isBlank() || widthPx <= 0 || heightPx <= 0) {
            return null
        }
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(),
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
                EncodeHintType.MARGIN to marginPx.coerceAtLeast(0)
            )
            // Requesting 1x1 makes zxing return its natural grid: one cell per module, plus the
            // margin on each side, which the loop below then scales.
            val matrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                1,
                1,
                hints
            )
            // Colors are stored row by row, matching the stride that renderBitmap passes to
            // setPixels.
            val colors = IntArray(widthPx * heightPx)
            for (y in 0 until heightPx) {
                // Each pixel takes the nearest grid cell. With a 29-cell grid and heightPx 290,
                // rows 0 to 9 read cell 0 and rows 280 to 289 read cell 28. Unequal width and
                // height stretch the code.
                val sourceY = (matrix.height * y) / heightPx
                for (x in 0 until widthPx) {
                    val sourceX = (matrix.width * x) / widthPx
                    colors[y * widthPx + x] = if (matrix.get(sourceX, sourceY)) Color.BLACK else Color.WHITE
                }
            }
            ProductShareQrPixels(
                width = widthPx,
                height = heightPx,
                colors = colors
            )
        } catch (e: Exception) {
            null
        }
    }
}
