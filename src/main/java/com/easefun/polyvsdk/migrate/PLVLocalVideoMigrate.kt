/*
 * Migrates downloaded videos by writing a .checksums file beside each .key file, with content
 * produced by the native PLVPlayerNative.migrateLocalVideoPlaylist. migrateLocalVideoToVersion2_19
 * launches a background coroutine that walks the download directories, migrates each key file, and
 * reports the migrated ids to MigrateCallback. When the pass finishes, migratedFlag2_19 is set so
 * later passes return at once. resetVideoMigrateStatus clears that flag and cancels a running
 * migrateJob, which allows a new pass.
 */
package com.easefun.polyvsdk.migrate

import com.easefun.polyv.mediasdk.jni.PLVPlayerNative
import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.TorlevoCommonLog
import com.easefun.polyvsdk.util.TorlevoDownloadDirUtil
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink

/**
 * 本地视频数据迁移类，如迁移本地视频的 checksums 文件
 */
object PLVLocalVideoMigrate {
    private val TAG = PLVLocalVideoMigrate::class.java.simpleName
    // 是否已完成 2.19 版本的迁移
    private val migratedFlag2_19 = object : AtomicReference<Boolean>(false) {}
    /**
     * Latest launched job, used to skip a second launch while one is active and to cancel the job
     * on reset.
     */
    private var migrateJob: Job? = null

    interface MigrateCallback {

        /**
         * Called on a Dispatchers.Default thread with the ids migrated in this pass, which may be
         * an empty list.
         */
        fun onFinish(videoIds: List<String>)

    }

    /**
     * [true] 表示迁移成功，[false] 表示不需要迁移或迁移失败
     */
    private fun migrateLocalVideo(secretKey: String?, keyfile: File): Boolean {
        // For example, "abc_1.key" gives the vid "abc".
        val vid = keyfile.name.substringBefore("_")
        // 拼接出后缀为.checksums的文件，用于是否存在与创建
        val checksumsFile = File(keyfile.absolutePath.removeSuffix(".key") + ".checksums")
        // An empty checksums file counts as not migrated and is rewritten.
        if (checksumsFile.exists() && checksumsFile.length() > 0) {
            // 文件存在，不需要迁移
            return false
        }
        val checksums = PLVPlayerNative.migrateLocalVideoPlaylist(
            keyfile.absolutePath,
            secretKey,
            vid
        )
        if (checksums == null) {
            // 迁移失败，不需要迁移
            return false
        }
        // Returns true only if creating and writing the file throws nothing. The return inside
        // apply exits migrateLocalVideo.
        runCatching {
            // 写入 checksums 数据到 checksumsFile
            checksumsFile.createNewFile()
            checksumsFile.sink().buffer().use { bufferedSink ->
                bufferedSink.writeString(checksums, Charset.forName("UTF-8"))
                    .flush()
            }
        }.apply {
            return isSuccess
        }
    }

    @JvmStatic
    fun resetVideoMigrateStatus() {
        // 重置 迁移的标识
        migratedFlag2_19.set(false)

        // 取消 迁移协程任务
        if (migrateJob?.isActive == true) {
            migrateJob?.cancel()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun migrateLocalVideoToVersion2_19(secretKey: String, callback: MigrateCallback? = null) {
        // A pass that is still running is left alone, so its callback and the one passed here are
        // not both invoked.
        if (migrateJob?.isActive == true)
            return

        // Exceptions in the pass are printed by this handler and never reach the caller.
        val context =
            Dispatchers.Default + SupervisorJob() + object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        migrateJob = CoroutineScope(context).launch {
            suspendMigrateLocalVideoToVersion2_19(secretKey, callback = callback)
        }

    }

    private suspend fun suspendMigrateLocalVideoToVersion2_19(
        secretKey: String?,
        videoId: String? = null,
        callback: MigrateCallback? = null
    ) = coroutineScope {
        if (migratedFlag2_19.get() == true)
            return@coroutineScope

        // With no download directory, the pass ends without a callback and leaves the flag unset.
        val downloadDir = PolyvSDKClient.getInstance().downloadDir ?: return@coroutineScope
        // The only caller passes no videoId, so vidPool is null and every key file is kept.
        val vidPool = videoId?.substringBefore("_")

        val keyFiles = TorlevoDownloadDirUtil.mergeSubDir(downloadDir)
            .flatMap {
                it.walk()
            }
            .asSequence()
            .filter {
                it.extension == "key"
            }
            .distinctBy {
                it.absolutePath
            }
            .filter {
                (vidPool == null || it.name.startsWith(vidPool))
            }
        // Each file checks isActive first, so remaining files are skipped after cancellation. The
        // filter has side effects, so the sequence is consumed once by toList.
        val migrateVids = keyFiles.filter {
            isActive && migrateLocalVideo(secretKey, it)
        }
            .map {
                // The part before the first ".", so "abc_1.key" becomes "abc_1".
                it.name.substringBefore(".")
            }
            .toList()

        // 若整个迁移过程中 migrateJob 被取消，响应一下取消
        ensureActive()

        TorlevoCommonLog.i(TAG, "migrateLocalVideoToVersion2_19 finish, migrate videos: $migrateVids")
        callback?.run {
            onFinish(migrateVids)
        }
        // Set after the callback, so if onFinish throws, the flag stays false.
        migratedFlag2_19.set(true)

    }
}
