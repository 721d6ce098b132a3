/*
 * Finds where to resume a video, in milliseconds, by querying up to three sources at once:
 * progress stored by vid, progress stored by file path, and a remote play-progress request.
 * getPlayProgress starts each lookup as an async IO job inside runBlocking, waits for all of them
 * in list order, and keeps the first non-null, non-negative value. Values too close to the start
 * or end are rejected, and an empty or failed lookup returns -1.
 */
package com.easefun.polyvsdk.video.progress

import androidx.annotation.WorkerThread

import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.TorlevoCommonLog
import com.easefun.polyvsdk.net.api.getApiScriptTorlevoNet
import com.easefun.polyvsdk.vo.TorlevoVideoVO

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

object PLVVideoPlayProgressManager {
    private const val TAG: String = "PLVVideoPlayProgressManager"

    /**
     * Turns seconds into milliseconds and treats null as 0, so 3L.millis is 3000 and 10L.millis is
     * 10000.
     */
    private val Long?.millis: Long
        get() = 1000L * (this ?: 0)

    private suspend fun getPathProgress(path: String?): Long? {
        val p = path ?: return null
        val progress = PolyvSDKClient.getInstance().getPathProgressService().getPathProgress(p)?.progress
        TorlevoCommonLog.d(TAG, "=== 通过路径查找进度，当前path是：$path 进度是： $progress")
        return progress
    }

    private suspend fun getVideoProgress(vid: String?): Long? {
        val v = vid ?: return null
        val progress = PolyvSDKClient.getInstance().getVideoProgressService().getVideoProgress(v)?.progress
        TorlevoCommonLog.d(TAG, "=== 通过vid查找进度，当前vid是：$vid 进度是： $progress")
        return progress
    }

    private suspend fun getNetworkProgress(vo: TorlevoVideoVO?, vid: String?, sessionId: String?): Long? {
        // The network is asked only when vo is non-null, isKeepPlay is set, and sessionId is not
        // blank.
        if (vo == null || !vo.isKeepPlay || sessionId.isNullOrBlank()) {
            return null
        }

        // Takes the part of vid before the first underscore, or the whole vid if it has no
        // underscore.
        val videoPoolId = vid?.substringBefore("_") ?: return null

        try {
            // On timeout this throws, and the catch below turns that into null, so a slow request
            // never blocks the local results.
            return withTimeout(3L.millis) {
                val time = getApiScriptTorlevoNet().requestPlayProgress(videoPoolId, sessionId)?.cts
                TorlevoCommonLog.d(TAG, "=== time is $time")
                // A null cts yields null, so local results can still win.
                time?.millis
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 查找播放进度，并有一些安全处理：
     * - 要求查找结果进度要大于 10s，小于时长 - 10s，否则进度无效
     * - 获取流程最长 3s，超时则取消获取
     *
     * @param isLocalFirst true: 本地优先，false：网络优先
     * @param checkLocal 是否检查本地进度
     * @param checkNetwork 是否检查网络进度
     */
    @WorkerThread
    fun getPlayProgress(
        vo: TorlevoVideoVO?,
        vid: String?,
        sessionId: String?,
        path: String?,
        checkNetwork: Boolean,
        checkLocal: Boolean,
        isLocalFirst: Boolean
    ): Long = try {
        // Blocks the calling thread until every lookup ends, which is why this must run off the
        // main thread.
        runBlocking {
            val list = ArrayList<Deferred<Long?>>()

            // The order of insertion sets the priority, because the result is picked by list
            // position, not by which job finishes first.
            if (isLocalFirst) {
                if (checkLocal) {
                    list += async(Dispatchers.IO) { getVideoProgress(vid) }
                    list += async(Dispatchers.IO) { getPathProgress(path) }
                }

                if (checkNetwork) {
                    list += async(Dispatchers.IO) { getNetworkProgress(vo, vid, sessionId) }
                }
            } else {
                if (checkNetwork) {
                    list += async(Dispatchers.IO) { getNetworkProgress(vo, vid, sessionId) }
                }

                if (checkLocal) {
                    list += async(Dispatchers.IO) { getVideoProgress(vid) }
                    list += async(Dispatchers.IO) { getPathProgress(path) }
                }
            }

            // 最长 3s
            val progress = list.map { it.await() }.firstOrNull {
                // With local first, a vid result of null, a path result of 15000 and a network
                // result of 40000 give 15000.
                it != null && it >= 0
            }
            if (progress == null) {
                // None of the sources gave a usable value.
                return@runBlocking -1L
            }
            // 播放进度小于等于 10s 的不生效
            require(progress > 10L.millis)
            // 播放进度大于等于时长 - 10s 的不生效
            require(vo == null || progress < vo.duration2Millisecond - 10L.millis)
            // Reached only when progress is above 10000 and, if vo is present, below its duration
            // minus 10000. For a duration of 60000, only 10001 to 49999 pass.
            progress
        }
    } catch (e: Throwable) {
        // A failed require lands here too, so every failure or rejected value returns -1.
        e.printStackTrace()
        -1L
    }

}
