/*
 * Adds an ImageView extension that saves the drawable the view is currently showing to the album
 * as a PNG and shows a toast with the result. Below Android 10 it needs write-storage permission
 * first and asks through PermissionHelper when that is missing; from Android 10 on it saves
 * directly.
 */
package com.melrevex.fxvip.utils

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

@StabilityInferred(parameters = 1)
object DownloadImageUtils {
    fun ImageView.save2Album() {
        // The save is wrapped in a lambda so the same code runs either immediately or after the
        // permission grant; a null result from save2Album counts as failure.
        val saveImg = {
            if (ImageUtils.save2Album(
                    drawable.toBitmap(),
                    "示例相册",
                    Bitmap.CompressFormat.PNG
                ) != null
            ) {
                ToastUtils.showShort("已保存至手机相册")
            } else {
                ToastUtils.showLong("保存失败，建议截屏")
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImg.invoke()
            } else {
                PermissionHelper.requestPermission(
                    context,
                    "STORAGE_WRITE",
                    object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            saveImg.invoke()
                        }

                        // Denial only shows a toast; nothing is saved and no retry is made.
                        override fun onDenied() {
                            ToastUtils.showShort("此功能需要内存写权限")
                        }
                    }
                )
            }
        } else {
            saveImg.invoke()
        }
    }
}
