/*
 * Cuts a preview thumbnail for a playback position out of a video's progress sprite image.
 * setVideoVo stores the video and clears the cached download when the image URL changes.
 * getPreviewAtPosition blocks its caller while it picks a time step from the video length, maps
 * the position to a 160x90 tile, and awaits the image bytes. The download runs once in a global
 * coroutine scope and its Deferred is shared by later calls.
 */
package com.easefun.polyvsdk.video.progress

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import com.easefun.polyvsdk.net.manager.PLVNetWorkManager
import com.easefun.polyvsdk.vo.TorlevoVideoVO
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import net.torlevo.android.player.sdk.foundation.app.PLVApplicationContext
import net.torlevo.android.player.sdk.foundation.lang.Duration
import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import net.torlevo.android.player.sdk.foundation.log.getLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.nio.ByteBuffer

/**
 * 时长预览获取器
 */
class PLVVideoPreviewGetter {
    private var videoVo: TorlevoVideoVO? = null
    /**
     * Shared download of the current sprite image; null means nothing has been cached yet or the
     * last attempt failed.
     */
    private var progressImageTask: Deferred<ByteArray?>? = null
    private val client: OkHttpClient by lazy {
        PLVNetWorkManager.createClientBuilder(PLVApplicationContext.getApplicationContext(), "").build()
    }

    /**
     * 设置视频参数，用于在播放不同视频时清空缓存
     */
    fun setVideoVo(videoVo: TorlevoVideoVO) {
        // Only a change of progressImage clears the cache and replaces the stored video; a video
        // with the same image URL changes neither.
        if (videoVo.progressImage != this.videoVo?.progressImage) {
            progressImageTask = null
            this.videoVo = videoVo
        }
    }

    fun getPreviewAtPosition(position: Long): Bitmap? {
        return runBlocking {
            val duration = videoVo?.duration2Millisecond?.let { Duration.millis(it) }
                ?: return@runBlocking null
            // Longer videos use a larger time step per tile.
            val timeInterval = when {
                duration <= Duration.seconds(60) -> Duration.seconds(2)
                duration <= Duration.seconds(240) -> Duration.seconds(3)
                duration <= Duration.seconds(600) -> Duration.seconds(5)
                else -> Duration.seconds(15)
            }
            // Example: a 1000 s video uses a 15 s step, and position 900000 ms gives tile 60. That
            // is column 10 and row 1, so the rect is (1600, 90, 1760, 180).
            val pictureNumber = (Duration.millis(position).toSeconds() / timeInterval.toSeconds()).toInt()
            val x = pictureNumber % 50
            val y = pictureNumber / 50
            val rect = Rect(160 * x, 90 * y, 160 * x + 160, 90 * y + 90)
            try {
                val data = getProgressImageByteArray()
                data?.let {
                    val byteBuffer = ByteBuffer.wrap(data)
                    val decoder = createRegionDecoder(byteBuffer)
                    try {
                        decoder.decodeRegion(rect, null)
                    } finally {
                        // Frees the native decoder even when decoding throws.
                        decoder.recycle()
                    }
                }
            } catch (e: Throwable) {
                getLogger().error(TAG, e.message, e)
                null
            }
        }
    }

    private suspend fun getProgressImageByteArray(): ByteArray? = coroutineScope {
        val url = videoVo?.progressImage
        val task = progressImageTask
        // Concurrent and later callers await the same download rather than starting another.
        if (task != null) task.await()
        else if (url.isNullOrBlank()) null
        else {
            val request = Request.Builder().url(url).build()
            PLVMediaPlayerGlobalCoroutineScope.async(Dispatchers.IO) {
                // A null body completes normally, so that null result stays cached.
                client.newCall(request).execute().body?.bytes()
            }.also { deferred ->
                progressImageTask = deferred
                // A failed or cancelled download is cleared so the next call retries, unless a
                // newer task has already replaced it.
                deferred.invokeOnCompletion { e ->
                    if (e != null && progressImageTask === deferred) progressImageTask = null
                }
            }.await()
        }
    }

    /**
     * Copies the buffer's remaining bytes, which advances its position.
     */
    private fun createRegionDecoder(byteBuffer: ByteBuffer): BitmapRegionDecoder {
        val remaining: Int = byteBuffer.remaining()
        val bytes = ByteArray(remaining)
        byteBuffer.get(bytes)
        return BitmapRegionDecoder.newInstance(bytes, 0, remaining, false)
    }

    companion object{
        private const val TAG="PLVVideoPreviewGetter"
    }
}
