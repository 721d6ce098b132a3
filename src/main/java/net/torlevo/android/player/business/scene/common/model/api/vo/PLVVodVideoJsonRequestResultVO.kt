/*
 * Extension helpers that read the video JSON object and turn its raw flags and strings into
 * playback decisions: they decrypt the request body into the object, classify the video type,
 * build route lists, pick file sizes, resolve teaser settings and derive capability flags.
 * getVideoType drives the rest, since availableRoutes, fileSizeMatchVideoType, isNeedVideoToken
 * and isVrmEncrypted all branch on its result. Without a tsCdnConfig, m3u8 routes are built from
 * getCdnTypeList and getTsCdnList. The teaser time and URL helpers prefer the nested player config
 * over the top-level fields.
 */
package net.torlevo.android.player.business.scene.common.model.api.vo

import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import net.torlevo.android.player.business.R
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.sdk.foundation.app.PLVApplicationContext
import net.torlevo.android.player.sdk.foundation.data.decodeBase64
import net.torlevo.android.player.sdk.foundation.data.decryptAES
import net.torlevo.android.player.sdk.foundation.data.md5
import net.torlevo.android.player.sdk.foundation.json.decodeFromJson
import net.torlevo.android.player.sdk.foundation.lang.Duration

/**
 * 可用线路列表
 */
@OptIn(ExperimentalStdlibApi::class)
fun PLVVodVideoJsonVO.availableRoutes(): List<PLVMediaRoute> {
    // In every branch, a route's index is its position in the list, starting at 0. SOURCE gets a
    // single route with a null host and type.
    return when (getVideoType()) {
        PLVVodVideoType.SOURCE -> listOf(
            PLVMediaRoute(PLVApplicationContext.getString(R.string.plv_media_player_route_1), 0, null, null, 1.0)
        )
        PLVVodVideoType.MP4 -> listOf(
            PLVMediaRoute(PLVApplicationContext.getString(R.string.plv_media_player_route_1), 0, "mpv.videocc.net", "mpv", 1.0),
            PLVMediaRoute(PLVApplicationContext.getString(R.string.plv_media_player_route_2), 1, "freeovp.videocc.net", "freeovp", 1.0)
        )
        // Without tsCdnConfig, the route count follows cdn_types, and hosts are matched by
        // position. For example, cdn_types "a,b" with tsCdns "h1" gives a second route whose host
        // is null.
        PLVVodVideoType.UNENCRYPTED_M3U8, PLVVodVideoType.ENCRYPTED_M3U8 -> buildList {
            val cdnConfig = tsCdnConfig
            if (cdnConfig == null) {
                for (i in 0 until getCdnTypeList().size) {
                    add(
                        PLVMediaRoute(
                            PLVApplicationContext.getString(R.string.plv_media_player_route_n, (i + 1).toString()),
                            i,
                            getTsCdnList().getOrNull(i),
                            getCdnTypeList().getOrNull(i),
                            1.0
                        )
                    )
                }
            } else {
                // 线路域名 = 前缀 + 移动端后缀，前缀对应的值为线路权重
                val mobile = cdnConfig.suffix?.mobile ?: "-mts.videocc.net"
                // A null prefix map yields no routes. Route order follows the map's key order, and
                // each weight is the prefix's value as a double, or 1.0 when that value is absent.
                val prefixes = cdnConfig.prefix?.keys?.toList() ?: emptyList()
                prefixes.forEachIndexed { index, prefix ->
                    add(
                        PLVMediaRoute(
                            PLVApplicationContext.getString(R.string.plv_media_player_route_n, (index + 1).toString()),
                            index,
                            prefix + mobile,
                            prefix,
                            cdnConfig.prefix?.get(prefix)?.toDouble() ?: 1.0
                        )
                    )
                }
            }
        }
    }
}

/**
 * 解密视频 JSON，以视频 ID 的 MD5 前 16 位为 key、后 16 位为 iv
 */
fun PLVVodVideoJsonRequestResultVO.decrypt(videoId: String): PLVVodVideoJsonVO? {
    // Returns null when the body is missing or AES decryption yields null. substring(16, 32)
    // requires the md5 result to be at least 32 characters long.
    val body = body ?: return null
    val md5 = md5(videoId)
    val key = md5.substring(0, 16)
    val iv = md5.substring(16, 32)
    val decrypted = decryptAES(body, key, iv)?.let { String(it, Charset.forName("UTF-8")) } ?: return null
    // The decrypted text is itself Base64, so it is decoded with flags 0 before being parsed as
    // JSON.
    val json = decrypted.decodeBase64(0)
    return json.decodeFromJson<PLVVodVideoJsonVO>(object : TypeToken<PLVVodVideoJsonVO>() {}.type)
}

/**
 * 根据视频类型获取对应码率的文件大小，获取不到时为 0
 */
fun PLVVodVideoJsonVO.fileSizeMatchVideoType(bitRate: PLVMediaBitRate): Long {
    return when (getVideoType()) {
        PLVVodVideoType.SOURCE -> source_filesize
        // A null list or an out-of-range bitRate.index falls through to the trailing 0L. For m3u8,
        // tsfilesize is used whenever it is present, even if it is shorter than filesize.
        PLVVodVideoType.MP4 -> filesize?.getOrNull(bitRate.index)
        PLVVodVideoType.UNENCRYPTED_M3U8, PLVVodVideoType.ENCRYPTED_M3U8 -> (tsfilesize ?: filesize)?.getOrNull(bitRate.index)
    } ?: 0L
}

fun PLVVodVideoJsonVO.getCdnTypeList(): List<String> {
    // Blank entries such as those in "a,,b" are dropped, but entries are not trimmed, so " b"
    // keeps its space.
    return cdn_types?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
}

/**
 * 进度预览图间隔，视频越长间隔越大
 */
fun PLVVodVideoJsonVO.getProgressImageInterval(): Duration {
    val durationSeconds = durationSeconds
    return when {
        // Bounds are inclusive. For example, 240 s gives a 3 s interval, 300 s gives 5 s and 601 s
        // gives 15 s.
        durationSeconds <= 60L -> Duration.seconds(2)
        durationSeconds <= 240L -> Duration.seconds(3)
        durationSeconds <= 600L -> Duration.seconds(5)
        else -> Duration.seconds(15)
    }
}

fun PLVVodVideoJsonVO.getTsCdnList(): List<String> {
    return tsCdns?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
}

/**
 * 根据 keepsource、seed、fullmp4 判断视频类型
 */
fun PLVVodVideoJsonVO.getVideoType(): PLVVodVideoType {
    return when {
        // Branch order matters because keepsource "1" wins over everything. The fullmp4 check on
        // the seed == 1 line only matters when seed is not 0, so seed 2 with fullmp4 "1" is
        // ENCRYPTED_M3U8.
        keepsource == "1" -> PLVVodVideoType.SOURCE
        seed == 0 && fullmp4 != "1" -> PLVVodVideoType.MP4
        seed == 0 && fullmp4 == "1" -> PLVVodVideoType.UNENCRYPTED_M3U8
        seed == 1 || fullmp4 == "1" -> PLVVodVideoType.ENCRYPTED_M3U8
        else -> PLVVodVideoType.MP4
    }
}

/**
 * 片头广告时间，播放配置优先
 */
fun PLVVodVideoJsonVO.headTeaserTime(): Duration {
    // A non-null but non-numeric player value is not replaced by the top-level one; it simply
    // yields 0 seconds.
    return Duration.seconds((player?.teaser_time ?: teaser_time)?.toIntOrNull() ?: 0)
}

fun PLVVodVideoJsonVO.headTeaserUrl(): String? {
    return player?.teaser_url ?: teaser_url
}

fun PLVVodVideoJsonVO.isNeedVideoToken(): Boolean {
    return getVideoType() == PLVVodVideoType.ENCRYPTED_M3U8
}

fun PLVVodVideoJsonVO.isNotAllowHttpDns(): Boolean {
    // Either condition alone disables HTTP DNS.
    return httpDns == 0 || hls302 == "1"
}

fun PLVVodVideoJsonVO.isNotSupportMediaCodec(): Boolean {
    return hlsPrivate == 2
}

fun PLVVodVideoJsonVO.isShowHeadTeaser(): Boolean {
    // Unlike the time and URL helpers, either source can switch the teaser on, so a player value
    // of 0 does not override a top-level 1.
    return player?.teaser_show == 1 || teaser_show == 1
}

fun PLVVodVideoJsonVO.isShowTailTeaser(): Boolean {
    return player?.tail_show == 1 || tail_show == 1
}

fun PLVVodVideoJsonVO.isSupportAudioOnlyMode(): Boolean {
    // Only presence is checked; an empty aac_link still counts as supported.
    return aac_link != null
}

fun PLVVodVideoJsonVO.isVrmEncrypted(): Boolean {
    // A null hlsPrivate counts as 0, so it never marks a video as encrypted.
    return getVideoType() == PLVVodVideoType.ENCRYPTED_M3U8 && (hlsPrivate ?: 0) > 0
}

/**
 * 片尾广告时间，播放配置优先
 */
fun PLVVodVideoJsonVO.tailTeaserTime(): Duration {
    return Duration.seconds((player?.tail_time ?: tail_time)?.toIntOrNull() ?: 0)
}

fun PLVVodVideoJsonVO.tailTeaserUrl(): String? {
    return player?.tail_url ?: tail_url
}
