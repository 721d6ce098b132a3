/*
 * Fetches and sends the network data for on-demand playback: the video description, pdx bytes,
 * subtitle text, saved play progress and the video token, plus view-log, elog and QoS reports. The
 * only state held is the mediator given to the constructor, which supplies player options, the
 * current video description and the business listeners. Fetch calls run inside runCatching and
 * pass failures to getOrThrow with one of the private mapper objects, which wraps them as
 * PLVMediaPlayerBusinessException. getPlayProgress differs: it logs every failure and returns
 * null.
 */
package net.torlevo.android.player.business.scene.vod.model.datasource

import android.util.Base64

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withTimeout

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import net.torlevo.android.player.sdk.foundation.lang.isLiteralTrue
import net.torlevo.android.player.business.scene.common.model.api.api_base_network_request
import net.torlevo.android.player.business.scene.common.model.api.api_elog_torlevo_net
import net.torlevo.android.player.business.scene.common.model.api.api_player_torlevo_net
import net.torlevo.android.player.business.scene.common.model.api.api_prtas_videocc_net
import net.torlevo.android.player.business.scene.common.model.api.api_script_torlevo_net
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVQosEventVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodViewLogVO
import net.torlevo.android.player.business.scene.common.model.api.vo.decrypt
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodElogStatisticsData
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum
import net.torlevo.android.player.sdk.foundation.app.ensureNetworkConnected
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.json.encodeToJson
import net.torlevo.android.player.sdk.foundation.lang.Duration
import net.torlevo.android.player.sdk.foundation.lang.getOrThrow
import net.torlevo.android.player.sdk.foundation.log.logger
import net.torlevo.android.player.sdk.foundation.network.httpdns.PLVMediaPlayerHttpDns
import com.pelrinex.foundationsdk.net.security.RequestSignatureHandler

import okhttp3.ResponseBody

class PLVVodMediaNetworkDataSource(private val mediator: PLVVodMediaPlayerDataMediator) {
    companion object {
        private const val logTag = "PLVVodMediaNetworkDataSource"
    }

    suspend fun getVideoJson(videoId: String): PLVVodVideoJsonVO? {
        return runCatching {
            ensureNetworkConnected()
            // The secure endpoint is used only when the USE_SECURE_PLAY_PATH option's value reads
            // as literal true; a missing options provider or a missing value falls back to the
            // plain endpoint.
            val optionValue = mediator.getPlayerOptions?.invoke()?.getOrDefault(
                PLVMediaPlayerOptionEnum.USE_SECURE_PLAY_PATH
            )?.value
            val result = if (optionValue?.isLiteralTrue() == true) {
                api_player_torlevo_net.getVideoJsonSecure(videoId)
            } else {
                api_player_torlevo_net.getVideoJson(videoId)
            }
            // A null response ends with null rather than an error, so callers must handle a
            // missing video description.
            result ?: return@runCatching null
            // The decrypted result is returned, and its httpDnsKey, when present, is handed to
            // PLVMediaPlayerHttpDns before the caller sees it.
            result.decrypt(videoId)?.apply {
                this.httpDnsKey?.let { PLVMediaPlayerHttpDns.setHttpDnsKey(it) }
            }
        }.getOrThrow(VideoJsonErrorMapper)
    }

    suspend fun getPdxBytes(pdxUrl: String): ByteArray? {
        return runCatching {
        val rawString = api_base_network_request.get(pdxUrl).string()
        // The response is a JSON object whose "body" string holds Base64 data; an absent body
        // field yields null, while bad JSON or bad Base64 fails through PdxErrorMapper.
        val responseMap = decodeFromJson(rawString, object : TypeToken<JsonObject>() {}.type) as JsonObject?
        responseMap?.get("body")?.asString?.let { base64 -> Base64.decode(base64, Base64.DEFAULT) }
        }.getOrThrow(PdxErrorMapper)
    }

    suspend fun getSubtitleSrtRawString(srtUrl: String): String {
        return runCatching {
            api_base_network_request.get(srtUrl).string()
        }.getOrThrow(SubtitleErrorMapper)
    }

    /**
     * Nothing here catches failures, so network errors reach the caller.
     */
    suspend fun sendViewLog(vo: PLVVodViewLogVO) {
        api_prtas_videocc_net.sendVodViewLog(vo.toQueryMap())
    }

    suspend fun sendElog(statisticsData: PLVVodElogStatisticsData) {
        // Each attempt builds a new signed request with the current time, so a retry sends a fresh
        // timestamp instead of repeating the first one.
        flow {
            val handler = RequestSignatureHandler.constantKey(key = "torlevo_sdk_api_innor")
            val body: ResponseBody = api_elog_torlevo_net.sendVodElog(
                signatureHandler = handler,
                version = "2.7.4-20260513",
                userId = statisticsData.userId2.orEmpty(),
                data = statisticsData.encodeToJson(),
                action = 2,
                time = System.currentTimeMillis()
            )
            emit(body)
        }.retry(2) {
            delay(Duration.seconds(10).toMillis())
            true
        }.collect()
    }

    /**
     * Fields are passed in this fixed order with no error handling, so failures propagate to the
     * caller.
     */
    suspend fun sendQosEvent(vo: PLVQosEventVO) {
        api_prtas_videocc_net.sendQosEvent(
            vo.playId,
            vo.userId,
            vo.videoId,
            vo.channelId,
            vo.time,
            vo.timeBusiness,
            vo.timePlayer,
            vo.error,
            vo.type,
            vo.domain,
            vo.sessionId,
            vo.pn,
            vo.pv,
            vo.param1,
            vo.param2,
            vo.param3,
            vo.param4,
            vo.param5
        )
    }

    suspend fun getPlayProgress(resource: PLVVodMediaResource): Long? {
        return runCatching {
            // Fails, and so returns null, when there is no current video description or its
            // keep_play is not 1.
            val videoJson = requireNotNull(mediator.currentVideoJson?.value)
            require(videoJson.keep_play == 1) { "VideoJson not support keep play." }
            // The pool id is the part of videoId before the first underscore, e.g. "abc_2" gives
            // "abc"; an id without an underscore is used whole.
            val videoPoolId = resource.videoId.substringBefore("_")
            val viewerId = resource.viewerParam.viewerId
            // The request is limited to three seconds; a timeout, a null response or a null cts
            // all end as a logged null from this method.
            val progressSeconds = withTimeout(Duration.seconds(3).toMillis()) {
                api_script_torlevo_net.getPlayProgress(videoPoolId, viewerId)?.cts
            } ?: throw IllegalArgumentException("Response is null, videoPoolId $videoPoolId, viewerId $viewerId")
            // The server reports seconds, so a cts of 75 becomes 75000 milliseconds.
            Duration.seconds(progressSeconds).toMillis()
        }.onFailure {
            logger.info(logTag, "getPlayProgress return null", it)
        }.getOrNull()
    }

    /**
     * Suspends until the registered vodTokenRequestListener delivers a token; with no listener it
     * throws ERROR_GET_VIDEO_TOKEN at once. If the listener never calls back the caller stays
     * suspended, and a second callback makes resume throw IllegalStateException.
     */
    @Throws(InterruptedException::class, PLVMediaPlayerBusinessException::class)
    suspend fun getVideoToken(resource: PLVVodMediaResource) = suspendCoroutine<PLVVodVideoTokenVO> { continuation ->
        val callback = mediator.businessListenerRegistry?.vodTokenRequestListener
            ?: throw PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_TOKEN,
                "request video token, but listener is null"
            )
        callback.onRequestToken(resource) { continuation.resume(it) }
    }

    /**
     * Each mapper keeps the original throwable as the cause and tags it with a single business
     * error code for its kind of request.
     */
    private object VideoJsonErrorMapper : (Throwable) -> PLVMediaPlayerBusinessException {
        override fun invoke(cause: Throwable): PLVMediaPlayerBusinessException {
            return PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                cause = cause
            )
        }
    }

    private object PdxErrorMapper : (Throwable) -> PLVMediaPlayerBusinessException {
        override fun invoke(cause: Throwable): PLVMediaPlayerBusinessException {
            return PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_PDX,
                cause = cause
            )
        }
    }

    private object SubtitleErrorMapper : (Throwable) -> PLVMediaPlayerBusinessException {
        override fun invoke(cause: Throwable): PLVMediaPlayerBusinessException {
            return PLVMediaPlayerBusinessException(
                PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                "get subtitle srt raw string error",
                cause = cause
            )
        }
    }
}
