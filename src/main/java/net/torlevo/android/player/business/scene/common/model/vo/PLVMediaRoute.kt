package net.torlevo.android.player.business.scene.common.model.vo

/**
 * 媒体播放线路，用来描述每一路线路的详细信息
 */
data class PLVMediaRoute(
    val name: String, val index: Int, val host: String?, val hostShort: String?,
    val probability: Double
)
