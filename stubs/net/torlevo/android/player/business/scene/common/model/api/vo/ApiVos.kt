// Stand-ins for the player SDK's server beans: the video type, the encrypted video JSON answer,
// the play token answer, the QoS event and the view log; and the video JSON's type and CDN list
// as properties.
package net.torlevo.android.player.business.scene.common.model.api.vo

enum class PLVVodVideoType {
    SOURCE,
    MP4,
    UNENCRYPTED_M3U8,
    ENCRYPTED_M3U8
}

val PLVVodVideoJsonVO.videoType: PLVVodVideoType
    get() = getVideoType()

val PLVVodVideoJsonVO.cdnTypeList: List<String>
    get() = getCdnTypeList()

data class PLVVodVideoJsonRequestResultVO(val code: Int? = null, val body: String? = null)

data class PLVVodVideoTokenRequestResultVO(val code: Int? = null, val data: Data? = null) {
    data class Data(
        val userId: String?,
        val createTime: Long,
        val local: Boolean,
        val expireTime: Long,
        val sign: String?,
        val token: String?,
        val ts: String?,
        val maxCount: Int,
        val extraParams: String?,
        val appId: String?,
        val videoId: String?,
        val viewerId: String?,
        val viewerIp: String?,
        val viewerName: String?,
    )
}

data class PLVQosEventVO(
    val playId: String? = null,
    val userId: String? = null,
    val videoId: String? = null,
    val channelId: String? = null,
    val time: Long? = null,
    val timeBusiness: Long? = null,
    val timePlayer: Long? = null,
    val error: String? = null,
    val type: String? = null,
    val domain: String? = null,
    val sessionId: String? = null,
    val pn: String? = null,
    val pv: String? = null,
    val param1: String? = null,
    val param2: String? = null,
    val param3: String? = null,
    val param4: String? = null,
    val param5: String? = null,
)

data class PLVVodViewLogVO(
    val pid: String? = null,
    val vid: String? = null,
    val uid: String? = null,
    val pd: Long? = null,
    val sd: Long? = null,
    val cts: Long? = null,
    val duration: Long? = null,
    val sid: String? = null,
) {
    /** The fields that are set, as query parameters. */
    fun toQueryMap(): Map<String, String> = listOf(
        "pid" to pid, "vid" to vid, "uid" to uid, "pd" to pd, "sd" to sd, "cts" to cts, "duration" to duration, "sid" to sid
    ).mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap()
}
