package net.torlevo.android.player.business.scene.common.model.vo

/**
 * 点播视频中的一些其他配置信息，
 * 目前只包含字幕信息
 */
data class PLVMediaSubtitleSetting(
    val available: Boolean,
    val availableSubtitles: List<PLVMediaSubtitle>,
    val defaultSubtitles: List<PLVMediaSubtitle>,
    val defaultDoubleSubtitles: List<PLVMediaSubtitle>?
)
