/*
 * Starts background preloading of a video into the proxy cache. preload first checks on the
 * caller's thread that the cache module exists and the proxy cache is enabled. It then launches a
 * coroutine on an IO scope that loads the video's info, picks a bit rate, builds the play URL and
 * passes it to the cache preload manager. Failures before the launch return null, and failures
 * inside the coroutine are logged and end it.
 */
package com.easefun.polyvsdk.video

import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvSDKUtil
import com.easefun.polyvsdk.log.TorlevoCommonLog
import com.easefun.polyvsdk.util.PLVReflectionUtil
import com.pelrinex.video.cache.PLVProxyCacheProvider
import com.pelrinex.video.cache.preload.PLVProxyCachePreloadManager
import com.pelrinex.video.cache.preload.config.PLVProxyCachePreloadConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

object PLVPreloadManager {
    private val TAG = PLVPreloadManager::class.java.simpleName

    /**
     * SupervisorJob keeps one failed preload from cancelling the others, and uncaught errors are
     * only logged.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
        TorlevoCommonLog.e(TAG, "preload error, exception = $exception")
        exception.printStackTrace()
    })

    @JvmStatic
    @JvmOverloads
    fun preload(
        vid: String,
        rate: PolyvBitRate? = null,
        proxyCachePreloadConfig: PLVProxyCachePreloadConfig = PLVProxyCachePreloadConfig.getGlobalConfig()
    ): Job? = try {
        // These checks throw into the outer catch, so a missing module or a disabled cache returns
        // null instead of a job.
        if (!PLVReflectionUtil.hasVideoCacheModule()) {
            throw IllegalArgumentException("preloadToCache require video cache module")
        }
        if (!PLVProxyCacheProvider.isProxyCacheEnable()) {
            throw IllegalArgumentException("preloadToCache require setup proxy cache, call PLVProxyCacheProvider.setupProxyCacheServer() to setup proxy cache")
        }
        scope.launch {
            // A null result makes requireNotNull throw, so both it and any load error are logged
            // and end the coroutine.
            val video = try {
                requireNotNull(PolyvSDKUtil.loadVideoJSON2Video(vid))
            } catch (e: Throwable) {
                TorlevoCommonLog.e(TAG, "preloadToCache load video json error, exception = $e")
                null
            } ?: return@launch
            // Videos with hlsPrivate above zero are not preloaded.
            if (video.hlsPrivate > 0) {
                TorlevoCommonLog.w(TAG, "preloadToCache failed because video hlsPrivate ${video.hlsPrivate} > 0")
                return@launch
            }
            // The requested rate is capped at the video's dfNum, e.g. num 3 with dfNum 2 asks for
            // 2; with no rate, ziDong is used.
            val bitRate = rate?.let {
                PolyvBitRate.getBitRate(
                    it.num.coerceAtMost(video.dfNum)
                )
            } ?: PolyvBitRate.ziDong
            val url = TorlevoVideoInnerUtil.getPlayPathByBitrate(
                PolyvSDKUtil.getPid(),
                bitRate,
                1,
                false,
                false,
                video
            )
            // Stops here if the returned job was cancelled while the URL was being built.
            ensureActive()
            PLVProxyCachePreloadManager.preload(url, proxyCachePreloadConfig = proxyCachePreloadConfig)
        }
    } catch (e: Throwable) {
        // Logs both failed checks and any error thrown by launch.
        TorlevoCommonLog.e(TAG, "preloadToCache error, msg = ${e.message}")
        null
    }
}
