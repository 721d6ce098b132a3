/*
 * Gets the TBS kernel onto the device by one of two paths. installTbsCore configures and
 * initializes QbSdk directly. installFromAssets first checks for an existing kernel and confirms
 * both ABI packages are bundled, then on a new thread copies the package matching the CPU into app
 * storage and passes it to QbSdk. Both paths end in pollCheckTbsInstall, which reports through
 * InstallTbsCallback once QbSdk returns a positive version, or after 60 one-second checks.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * <pre>
 * TbsUtil工具类: 安装TBS内核相关方法
 * </pre>
 */
@StabilityInferred(parameters = 1)
object CustomLocalTbsUtil {
    const val TAG = "CustomLocalTbsUtil"
    /**
     * Assets are always read from this folder; the path argument of installFromAssets changes only
     * the destination folder under filesDir.
     */
    const val TBS_CORE_DIR: String = "tbsCore" // 存放TBS内核安装包的文件夹（放在项目的assets目录下）
    const val ARM64_TBS_FILE_NAME: String = "arm64-v8a_release.tbs" // arm64-v8a架构的TBS内核文件名
    const val ARMEABI_TBS_FILE_NAME: String = "armeabi_release.tbs" // armeabi架构的TBS内核文件名
    const val INSTALL_APK_NAME: String = "tbs_core_install.apk" // 临时安装包路径

    /**
     * 安装TBS内核
     * @param context 上下文
     * @param callback 安装结果回调
     */
    fun installTbsCore(context: Context, callback: InstallTbsCallback? = null) {
        try {
            val map = HashMap<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            QbSdk.setDownloadWithoutWifi(true)
            // The listener only logs download and install progress; results reach the caller
            // solely through the polling.
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(i: Int) {
                    Log.d("ssssssdk", "onDownloadFinish:$i")
                }

                override fun onInstallFinish(i: Int) {
                    Log.d("ssssssdk", "onInstallFinish:$i")
                }

                override fun onDownloadProgress(i: Int) {
                    Log.d("ssssssdk", "onDownloadProgress:$i")
                }
            })
            // The init callbacks only log; success or failure is reported to the caller by
            // pollCheckTbsInstall instead.
            QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    Log.d("ssssssdk", "onCoreInitFinished")
                }

                override fun onViewInitFinished(success: Boolean) {
                    Log.d("ssssssdk", "onViewInitFinished:$success")
                }
            })
            // 监听安装结果
            pollCheckTbsInstall(context, callback)
        } catch (e: Exception) {
            Log.d(TAG, "installLocalTbsCore：" + e.message)
            callback?.onError(2, e.message.orEmpty())
        }
    }

    /**
     * 内置安装包 安装TBS内核
     * @param context 上下文
     * @param callback 安装结果回调
     */
    fun installFromAssets(
        context: Context,
        callback: InstallTbsCallback? = null,
        path: String = TBS_CORE_DIR
    ) {
        // An existing kernel short-circuits with onSuccess on the caller's thread, so nothing is
        // copied or installed.
        if (isTbsInstalled(context)) {
            callback?.onSuccess("TBS内核已安装")
            return
        }
        // Both ABI packages must be bundled, even though only one of them is copied.
        if (hasLocalTbsFiles(context)) {
            // 开启子线程进行文件复制
            Thread {
                // Copying runs on a new thread, so copy errors and polling results never arrive on
                // the caller's thread.
                copyAssetAndInstall(context, callback, path)
            }.start()
        } else {
            callback?.onError(0, "TBS内核不存在")
        }
    }

    /**
     * 检测本地TBS文件是否存在
     */
    private fun hasLocalTbsFiles(context: Context): Boolean {
        val assets = context.assets.list(TBS_CORE_DIR)
        return assets?.let {
            it.contains(ARM64_TBS_FILE_NAME) && it.contains(ARMEABI_TBS_FILE_NAME)
        } ?: false
    }

    /**
     * 检测TBS内核是否已安装
     */
    private fun isTbsInstalled(context: Context): Boolean {
        return QbSdk.getTbsVersion(context) > 0
    }

    /**
     * 复制asset文件并安装
     */
    private fun copyAssetAndInstall(
        context: Context,
        callback: InstallTbsCallback? = null,
        path: String = TBS_CORE_DIR
    ) {
        try {
            // Repeats the asset check; if it fails here, the method returns without any callback.
            if (!hasLocalTbsFiles(context)) return

            // Only an exact "arm64-v8a" primary ABI picks the 64-bit package; any other value,
            // such as armeabi-v7a or x86, gets the armeabi package.
            val fileName = when (Build.CPU_ABI) {
                "arm64-v8a" -> ARM64_TBS_FILE_NAME
                else -> ARMEABI_TBS_FILE_NAME
            }

            // 构建目标路径
            val targetPath =
                "${context.filesDir.absolutePath}${File.separator}${path}${File.separator}${INSTALL_APK_NAME}"

            // 复制文件
            val inputStream = context.assets.open("${TBS_CORE_DIR}/$fileName")
            // With the default path the target is <filesDir>/tbsCore/tbs_core_install.apk; parent
            // folders are created only when the file is absent, and an existing file is
            // overwritten by the stream.
            val outputFile = File(targetPath).apply {
                if (!exists()) {
                    parentFile?.mkdirs()
                }
            }
            // use closes both streams even when copying throws; the exception then reaches the
            // catch and is reported as code 1.
            inputStream.use { input -> FileOutputStream(outputFile).use { input.copyTo(it) } }

            // 安装TBS内核
            installLocalTbsCore(context, outputFile, callback)

        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(1, e.message.orEmpty())
        }
    }

    /**
     * 安装本地文件TBS内核
     */
    private fun installLocalTbsCore(
        context: Context,
        file: File,
        callback: InstallTbsCallback? = null
    ) {
        try {
            QbSdk.installLocalTbsCore(
                context,
                1,
                file.absolutePath
            )
            QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(success: Boolean) {
                }

                override fun onCoreInitFinished() {
                }
            })
            // 监听安装结果
            pollCheckTbsInstall(context, callback)
        } catch (e: Exception) {
            Log.d(TAG, "installLocalTbsCore：" + e.message)
            callback?.onError(2, e.message.orEmpty())
        }
    }

    /**
     * 轮询检测TBS安装结果
     */
    private fun pollCheckTbsInstall(
        context: Context,
        callback: InstallTbsCallback? = null
    ) {
        try {
            // java.util.Timer runs the task on its own background thread, first at 0 ms and then
            // every 1000 ms, so these callbacks arrive off the main thread.
            val timer = Timer().apply {
                // The counter lives inside this apply block, so each call gets its own timer and
                // its own count.
                var attempt = 0
                schedule(object : TimerTask() {
                    override fun run() {
                        attempt++
                        val version = QbSdk.getTbsVersion(context)
                        if (version > 0) {
                            callback?.onSuccess("TBS内核安装成功")
                            this@apply.cancel()
                        } else if (attempt >= 60) { // 1分钟超时
                            callback?.onError(1, "TBS内核安装失败")
                            this@apply.cancel()
                        }
                    }
                }, 0, 1000)
            }
        } catch (e: Exception) {
            callback?.onError(2, e.message.orEmpty())
        }
    }

    // 安装结果回调接口
    interface InstallTbsCallback {
        /**
         * Called when the kernel is present, whether it was found up front or detected by polling.
         */
        fun onSuccess(message: String)
        /**
         * Code 0 means no bundled packages, 1 a copy failure or polling timeout, and 2 an
         * exception during setup or installation.
         */
        fun onError(code: Int, message: String)
    }
}
