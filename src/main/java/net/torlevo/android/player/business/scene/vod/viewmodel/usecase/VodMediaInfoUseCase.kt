/*
 * Builds the playback URL for the current video and publishes the bit rates, routes and output
 * modes it supports, reading and writing shared state on the mediator. postMediaInfo fills the
 * supported lists that the private bit rate and route setters search, so it should run before
 * currentVideoUrl or selectBitRate; otherwise those setters find no match and leave the current
 * values unchanged. currentVideoUrl chooses the output mode, picks a URL by video type, clamps the
 * bit rate to the renditions present, applies a route, appends a play id and records the domain.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import java.net.MalformedURLException
import java.net.URL
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.availableRoutes
import net.torlevo.android.player.business.scene.common.model.api.vo.getVideoType
import net.torlevo.android.player.business.scene.common.model.api.vo.isSupportAudioOnlyMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.probabilityRandom
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.lang.setHttpQueryParameter
import okhttp3.HttpUrl.Companion.toHttpUrl

class VodMediaInfoUseCase(
    private val repo: PLVVodMediaPlayerRepo,
    private val mediator: PLVVodMediaPlayerDataMediator,
) {

    /**
     * The index is clamped to the range 0 to hls size minus 1, so a requested index 3 with two
     * renditions resolves to 1. If hls is null or empty, the index becomes 0 or -1, no entry is
     * found, and a business exception is thrown.
     */
    private fun resolveM3u8Url(json: PLVVodVideoJsonVO): String {
        val supportedBitRate = (mediator.currentMediaBitRate?.value
            ?: PLVMediaBitRate.BITRATE_AUTO).index.coerceAtLeast(0)
        val actualBitRate = supportedBitRate.coerceAtMost((json.hls?.size ?: 1) - 1)
        val hlsList = json.hls
        val targetHlsUrl = hlsList?.getOrNull(actualBitRate) ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "currentM3u8VideoUrl target bitRate $actualBitRate url is null",
        )
        // The route falls back first to a weighted random pick among the available routes, and
        // then to the first one. The last fallback needs at least one route.
        val currentMediaRoute = mediator.currentMediaRoute?.value
            ?: json.availableRoutes().probabilityRandom()
            ?: json.availableRoutes()[0]
        // Writes back the clamped bit rate and the chosen route, so later reads of the mediator
        // show what this URL actually uses.
        setCurrentBitRateByIndex(actualBitRate)
        setCurrentRouteByIndex(currentMediaRoute.index)
        return targetHlsUrl.setHttpQueryParameter(
            QUERY_PARAMETER_ROUTE to currentMediaRoute.hostShort!!,
            QUERY_PARAMETER_TOKEN to (mediator.currentVideoToken?.tokenData?.token ?: ""),
        )
    }

    @Throws(MalformedURLException::class, PLVMediaPlayerBusinessException::class)
    fun currentVideoUrl(): String? {
        // Every URL choice depends on the loaded video json, so there is nothing to build without
        // it.
        val json = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "currentVideoUrl require video json, but current video json is null",
        )
        // Audio-only is used only when it is both requested and supported. Otherwise the mode is
        // reset to AUDIO_VIDEO, so an audio-only request the video cannot serve is dropped.
        val videoUrl = when (mediator.currentMediaOutputMode?.value == PLVMediaOutputMode.AUDIO_ONLY && json.isSupportAudioOnlyMode()) {
            true -> {
                mediator.currentMediaOutputMode?.value = PLVMediaOutputMode.AUDIO_ONLY
                json.aac_link!!.setHttpQueryParameter(
                    QUERY_PARAMETER_PLAY_ID to (mediator.currentPlayId ?: generateNewPlayId()),
                )
            }

            false -> {
                mediator.currentMediaOutputMode?.value = PLVMediaOutputMode.AUDIO_VIDEO
                when (json.getVideoType()) {
                    // The source URL is returned as it is, with no bit rate or route applied. A
                    // null value makes the whole result null.
                    PLVVodVideoType.SOURCE -> json.play_source_url
                    PLVVodVideoType.MP4 -> {
                        val supportedBitRate =
                            (mediator.currentMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO).index
                                .coerceAtLeast(0)
                        val actualBitRate = supportedBitRate.coerceAtMost((json.mp4?.size ?: 1) - 1)
                        var selectedMp4 = json.mp4?.getOrNull(actualBitRate) ?: throw PLVMediaPlayerBusinessException(
                            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
                            "currentMp4VideoUrl target bitRate $actualBitRate url is null",
                        )
                        // Unlike the m3u8 path, a missing route falls back to the first available
                        // route without any random pick.
                        val currentRouteHost = (mediator.currentMediaRoute?.value
                            ?: json.availableRoutes()[0]).let {
                            setCurrentBitRateByIndex(actualBitRate)
                            setCurrentRouteByIndex(it.index)
                            it.host
                        }
                        // The route host replaces the URL's host by text substitution, which
                        // changes every place that host text appears in the URL.
                        if (selectedMp4.startsWith("http") && currentRouteHost != null) {
                            selectedMp4 = selectedMp4.replace(URL(selectedMp4).host, currentRouteHost)
                        }
                        selectedMp4
                    }

                    PLVVodVideoType.UNENCRYPTED_M3U8,
                    PLVVodVideoType.ENCRYPTED_M3U8,
                        -> resolveM3u8Url(json)
                }?.setHttpQueryParameter(
                    QUERY_PARAMETER_PLAY_ID to (mediator.currentPlayId ?: generateNewPlayId()),
                )
            }
        }

        // For m3u8 in audio-video mode, the route travels as a query parameter rather than in the
        // host, so the route host is recorded as the domain. In every other case the URL's own
        // host is used, and a null or non-http URL clears the domain.
        if (videoUrl?.startsWith("http") == true) {
            val httpUrl = videoUrl.toHttpUrl()
            val isMultirate = mediator.currentMediaOutputMode?.value == PLVMediaOutputMode.AUDIO_VIDEO
            val supportMultirateUrlType = listOf(
                PLVVodVideoType.UNENCRYPTED_M3U8,
                PLVVodVideoType.ENCRYPTED_M3U8,
            )
            mediator.currentDomain =
                if (isMultirate && json.getVideoType() in supportMultirateUrlType) mediator.currentMediaRoute?.value?.host else httpUrl.host
        } else mediator.currentDomain = null
        return videoUrl
    }

    /**
     * The id has the form "<epoch millis>X<seven digits from 1000000 to 1999999>". It is stored on
     * the mediator, so later URLs reuse it until a new one is generated.
     */
    fun generateNewPlayId(): String {
        return "${System.currentTimeMillis()}X${(1000000..1999999).random()}".also {
            mediator.currentPlayId = it
        }
    }

    @Throws(PLVMediaPlayerBusinessException::class)
    fun postMediaInfo() {
        val json = mediator.currentVideoJson?.value ?: throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GET_VIDEO_JSON,
            "postMediaInfo require video json, but current video json is null",
        )
        // The number of renditions is 1 for SOURCE, otherwise df_num, or 1 when df_num is missing.
        // For example, df_num 2 yields fluency and high, and 0 yields an empty list.
        val numBitRates = when (json.getVideoType()) {
            PLVVodVideoType.SOURCE -> 1
            else -> json.df_num ?: 1
        }
        val supportBitRates = mutableListOf<PLVMediaBitRate>().apply {
            if (numBitRates >= 1) add(PLVMediaBitRate.VOD_FLUENCY)
            if (numBitRates >= 2) add(PLVMediaBitRate.VOD_HIGH)
            if (numBitRates >= 3) add(PLVMediaBitRate.VOD_SUPER)
        }.toList()
        mediator.supportMediaBitRates?.value = supportBitRates
        mediator.supportMediaRoutes?.value = json.availableRoutes()
        // AUDIO_VIDEO is always offered first. AUDIO_ONLY is added only when the json supports it.
        mediator.supportMediaOutputModes?.value = mutableListOf<PLVMediaOutputMode>().apply {
            add(PLVMediaOutputMode.AUDIO_VIDEO)
            if (json.isSupportAudioOnlyMode()) add(PLVMediaOutputMode.AUDIO_ONLY)
        }.toList()
    }

    /**
     * In auto mode, the first locally downloaded bit rate wins if any exists. Otherwise the target
     * index is clamped against the hls size, whatever the video type.
     */
    suspend fun selectBitRate() {
        val resource = mediator.vodMediaResource!!
        val json = mediator.currentVideoJson?.value!!
        val targetBitRate = (mediator.targetMediaBitRate?.value ?: PLVMediaBitRate.BITRATE_AUTO)
        if (targetBitRate.index == PLVMediaBitRate.BITRATE_AUTO.index) {
            // Prefer a bit rate that is already downloaded locally
            val localBitRates = repo.getLocalDownloadedBitRates(resource)
            if (localBitRates.isNotEmpty()) {
                setCurrentBitRateByIndex(localBitRates[0].index)
                return
            }
        }
        setCurrentBitRateByIndex(targetBitRate.index.coerceAtLeast(0).coerceAtMost((json.hls?.size ?: 1) - 1))
    }

    /**
     * Looks up the route by index among the supported routes. If nothing matches, the current
     * route stays as it was.
     */
    private fun setCurrentRouteByIndex(index: Int) {
        mediator.supportMediaRoutes?.value?.firstOrNull { it.index == index }?.let {
            mediator.currentMediaRoute?.value = it
        }
    }

    private fun setCurrentBitRateByIndex(index: Int) {
        mediator.supportMediaBitRates?.value?.firstOrNull { it.index == index }?.let {
            mediator.currentMediaBitRate?.value = it
        }
    }
}

/**
 * These are the query parameter keys that carry the play id, the route and the token in the URLs
 * built above.
 */
internal const val QUERY_PARAMETER_PLAY_ID = "pid"

internal const val QUERY_PARAMETER_ROUTE = "route"

internal const val QUERY_PARAMETER_TOKEN = "token"
