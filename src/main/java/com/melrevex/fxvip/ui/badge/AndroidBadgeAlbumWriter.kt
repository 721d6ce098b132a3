/*
 * Saves a bitmap as a PNG in the device photo album and reports success as a Boolean. Below
 * Android 10 it hands the work to ImageUtils. From Android 10 it inserts a pending MediaStore row,
 * streams the PNG into it, then clears the pending flag. Every failure after the insert deletes
 * the row, so no half-written entry is left behind.
 */
package com.melrevex.fxvip.ui.badge

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.melrevex.common.commonutils.LogUtils

/**
 * 交互意图：将勋章海报保存到系统相册。
 * 边界条件：Android 10 及以上通过 `MediaStore` 写入，失败时删除已插入的媒体记录；
 * Android 9 及以下要求 `ImageUtils` 保存成功返回文件。
 */
internal class AndroidBadgeAlbumWriter(
    private val context: Context
) : BadgeAlbumWriter<Bitmap> {
    override fun write(payload: Bitmap): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ImageUtils.save2Album(payload, "示例相册", Bitmap.CompressFormat.PNG) != null
        }

        val contentResolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "example_badge_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/示例相册")
            // Keeps the new entry hidden from other apps until the PNG is fully written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false

        return try {
            // A null stream makes the compressed flag false, which takes the delete path.
            val outputStream = contentResolver.openOutputStream(insertedUri, "w")
            val compressed = outputStream?.use { stream ->
                payload.compress(Bitmap.CompressFormat.PNG, 100, stream)
            } == true

            if (!compressed) {
                runCatching {
                    contentResolver.delete(insertedUri, null, null)
                }
                return false
            }

            val completedValues = ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }

            // Zero updated rows means the entry stayed pending, so it is removed and false is
            // returned.
            val updated = contentResolver.update(insertedUri, completedValues, null, null) > 0
            if (!updated) {
                runCatching {
                    contentResolver.delete(insertedUri, null, null)
                }
            }
            updated
        } catch (throwable: Throwable) {
            LogUtils.logError(throwable, "BadgeShare", "发布勋章海报媒体文件失败")
            // Cleanup failures are swallowed, so the method still returns false instead of
            // throwing.
            runCatching {
                contentResolver.delete(insertedUri, null, null)
            }
            false
        }
    }
}
