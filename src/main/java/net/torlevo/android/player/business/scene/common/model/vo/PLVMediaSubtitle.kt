package net.torlevo.android.player.business.scene.common.model.vo

/**
 * 点播视频中的字幕类的描述数据，表示当前字幕的包装
 */
data class PLVMediaSubtitle(val name: String, val url: String)
