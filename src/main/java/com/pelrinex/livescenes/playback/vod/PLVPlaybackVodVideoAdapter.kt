/*
 * Turns encrypted video metadata into a play URL and supports caching it locally. decryptVideoJson
 * yields a PLVVodVideoJsonVO, which getPlaySourceUrl reads according to its video type;
 * toggleVideoIdSuffix rewrites ids, the two writers save a token and the JSON, and requestPdxData
 * fetches a Base64 payload through an Observable. The object holds no state, so its calls can come
 * in any order.
 */
package com.pelrinex.livescenes.playback.vod

import android.util.Base64
import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pelrinex.foundationsdk.net.api.api_common_network_request
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.cdnTypeList
import net.torlevo.android.player.business.scene.common.model.api.vo.videoType
import net.torlevo.android.player.sdk.foundation.data.decodeBase64
import net.torlevo.android.player.sdk.foundation.data.decryptAES
import net.torlevo.android.player.sdk.foundation.data.md5
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.json.toJson
import net.torlevo.android.player.sdk.foundation.lang.setHttpQueryParameter

object PLVPlaybackVodVideoAdapter {

    @JvmStatic
    fun decryptVideoJson(aes: String?, videoId: String): PLVVodVideoJsonVO? {
        if (aes == null) return null
        // key 和 iv 分别取 videoId 的 md5 的前后 16 位
        val (key, iv) = md5(videoId).let {
            // Both substrings take 16 characters, so the md5 result must be at least 32 characters
            // long.
            val key = it.substring(0, 16)
            val iv = it.substring(16, 32)
            key to iv
        }
        return decryptAES(aes, key, iv)
            ?.let { String(it, charset("UTF-8")) }
            ?.decodeBase64(Base64.DEFAULT)
            ?.decodeFromJson<PLVVodVideoJsonVO>(object : TypeToken<PLVVodVideoJsonVO>() {}.type)
    }

    @JvmStatic
    fun getPlaySourceUrl(videoJson: PLVVodVideoJsonVO, token: String?): String? {
        // The branch is chosen by videoType, and only the two HLS types add query parameters to
        // the URL.
        return when (videoJson.videoType) {
            PLVVodVideoType.SOURCE -> {
                videoJson.play_source_url
            }

            PLVVodVideoType.MP4 -> {
                videoJson.mp4?.getOrNull(0)
            }

            PLVVodVideoType.UNENCRYPTED_M3U8, PLVVodVideoType.ENCRYPTED_M3U8 -> {
                // Only the first playlist and the first CDN route are used; if either one is
                // missing, the method returns null instead of building a URL without a route.
                val m3u8 = videoJson.hls?.getOrNull(0) ?: return null
                val cdn = videoJson.cdnTypeList.getOrNull(0) ?: return null
                m3u8.setHttpQueryParameter(
                    "route" to cdn,
                    "token" to (token ?: ""),
                )
            }
        }
    }

    /**
     * 切换视频id的“_”后缀。
     *
     * 当视频id是否包含“_”与 [average] 一致时，原样返回；否则在 [average] 为 true 时追加“_”和视频id的首字符，
     * 为 false 时去掉第一个“_”及其之后的部分。
     * @param srcVideoId 视频id
     * @param average 是否需要带后缀
     * @return 处理后的视频id
     */
    @JvmStatic
    fun toggleVideoIdSuffix(srcVideoId: String, average: Boolean): String {
        if (srcVideoId.contains("_") == average) {
            return srcVideoId
        }
        // For example, "abc" with average true becomes "abc_a", and "abc_a" with average false
        // becomes "abc".
        return if (average) {
            "${srcVideoId}_${srcVideoId[0]}"
        } else {
            srcVideoId.substringBefore("_")
        }
    }

    @JvmStatic
    @WorkerThread
    @Throws(IOException::class)
    fun writeToken(file: File, token: String) {
        // writeText replaces any existing contents, so an older token is overwritten.
        file.createNewFile()
        file.writeText(token)
    }

    @JvmStatic
    @WorkerThread
    fun saveVideoJson(file: File, videoJson: PLVVodVideoJsonVO) {
        file.createNewFile()
        file.writeText(videoJson.toJson())
    }

    /**
     * 请求 pdx 数据，返回响应中 body 字段经 Base64 解码后的字节。
     */
    @JvmStatic
    fun requestPdxData(url: String): Observable<ByteArray> {
        // runBlocking holds the subscribing thread until the GET returns, so the caller chooses
        // that thread through its scheduler; a reply without a string "body" field throws, and the
        // error is passed on through onError.
        return Observable.create<ByteArray> { emitter ->
            try {
                val data = runBlocking {
                    val response = api_common_network_request.get(url)
                    val body = response.string()
                        .decodeFromJson<JsonObject>(object : TypeToken<JsonObject>() {}.type)!!
                        .get("body").asString
                    Base64.decode(body, Base64.DEFAULT)
                }
                emitter.onNext(data)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

}
