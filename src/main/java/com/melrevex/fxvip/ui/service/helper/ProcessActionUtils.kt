/*
 * Helper actions for service-flow steps: opening an agreement, downloading and sharing a file, and
 * showing teacher WeChat QR dialogs. A download goes checkStoragePermission, then doDownload, then
 * shareFile. Each stage reports problems through the caller's onError as a user-facing message and
 * drives the caller's showLoading and stopLoading callbacks. Downloads are stored in a lazily
 * created subfolder of the app's documents directory. They are shared through a FileProvider
 * content Uri.
 */
package com.melrevex.fxvip.ui.service.helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.service.dialog.AddTeacherWechatDialog
import com.melrevex.fxvip.ui.service.dialog.SaveTeacherWechatDialog
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.OkDownloadUtil
import com.melrevex.fxvip.utils.PermissionHelper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

object ProcessActionUtils {

    private val fileDir: File by lazy {
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // public Documents directory is used instead. The folder is created on first access only.
        val documentsDir = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        File(documentsDir.absolutePath, "示例应用").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * 打开协议
     */
    fun openAgreement(context: Context, title: String?, agreementUrl: String) {
        // This is a substring test, so a URL such as a.pdf?v=2 also opens as PDF. A null title
        // becomes an empty string on both paths.
        if (agreementUrl.contains(".pdf")) {
            MyUtils.openPdf(context, title ?: "", agreementUrl, "pdf")
        } else {
            WebViewActivity.start(context, agreementUrl, title ?: "", true)
        }
    }

    fun checkStoragePermission(
        context: Context,
        url: String,
        fileName: String? = null,
        onError: (String) -> Unit,
        showLoading: (String) -> Unit,
        stopLoading: () -> Unit
    ) {
        PermissionHelper.requestPermission(context, "STORAGE", object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The empty message is replaced immediately by doDownload's own text. On denial,
                // stopLoading is not needed because loading was never shown.
                showLoading.invoke("")
                doDownload(context, url, fileName, onError, showLoading, stopLoading)
            }

            override fun onDenied() {
                onError("本功能需要内存权限")
            }
        })
    }

    private fun doDownload(
        context: Context,
        url: String,
        fileName: String? = null,
        onError: (String) -> Unit,
        showLoading: (String) -> Unit,
        stopLoading: () -> Unit
    ) {
        showLoading.invoke("正在准备下载")
        OkDownloadUtil.downloadRestart(
            url,
            fileDir.absolutePath,
            fileName?.takeIf { it.isNotBlank() } ?: Uri.parse(url).lastPathSegment,
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() {
                    showLoading.invoke("开始下载")
                }

                override fun onError(e: Throwable?) {
                    stopLoading()
                    onError("下载异常，请稍后重试")
                }

                override fun onSuccess(file: File?) {
                    stopLoading()
                    // A null file becomes an empty path, which shareFile reports as a missing
                    // file.
                    shareFile(context, file?.absolutePath ?: "", onError)
                }

                override fun onProgress(progress: Float, total: Long) {
                }

            })
    }

    fun showAddTeacherWechat(fragmentManager: FragmentManager, qrCode: String) {
        AddTeacherWechatDialog().showWithUrl(fragmentManager, qrCode)
    }

    /**
     * 保存讲师微信二维码
     *
     * @param qrCode 二维码地址
     */
    fun saveTeacherWechat(context: Context, qrCode: String) {
        SaveTeacherWechatDialog(context).showQrCode(qrCode)
    }

    /**
     * 分享文件
     */
    fun shareFile(context: Context, filePath: String, onError: (String) -> Unit) {
        val file = File(filePath)
        if (!file.exists()) {
            onError("文件不存在")
            return
        }

        try {
            // 使用 FileProvider 获取 URI
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            // The type comes from the file extension; an unknown extension gives a null type.
            val type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()))
            // 启动分享 Intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                setType(type)
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // This lets the receiving app read the content Uri without any storage permission
                // of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // 检查是否有应用可以处理此 Intent
            if (context.packageManager.resolveActivity(shareIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(Intent.createChooser(shareIntent, "打开方式"))
            } else {
                onError("没有应用可以处理此类型文件")
            }
        } catch (e: Exception) {
            onError("分享文件时发生异常，请稍后重试")
        }
    }

}
