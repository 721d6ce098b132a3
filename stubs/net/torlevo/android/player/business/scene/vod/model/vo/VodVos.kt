// Stand-ins for the player SDK's VOD beans: a play token (and where it came from) and the
// statistics an error log entry carries.
package net.torlevo.android.player.business.scene.vod.model.vo

import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoTokenRequestResultVO

data class PLVVodVideoTokenVO(val type: String, val tokenData: PLVVodVideoTokenRequestResultVO.Data?)

data class PLVVodElogStatisticsData(
    val userId2: String? = null,
    val videoId: String? = null,
    val playId: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
)
