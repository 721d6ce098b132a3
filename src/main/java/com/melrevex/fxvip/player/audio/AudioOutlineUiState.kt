package com.melrevex.fxvip.player.audio

/**
 * 音频播放页大纲状态。
 */
data class AudioOutlineUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val courseName: String = "",
    val courseTimeDesc: String = "",
    val progressDesc: String = "",
    val courseCoverUrl: String? = null,
    val pagerItems: List<OutlinePagerItem> = emptyList()
)
