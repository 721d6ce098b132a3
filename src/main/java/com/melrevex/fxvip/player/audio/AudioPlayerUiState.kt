package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.player.audio.model.AudioPlaySession

/**
 * 音频播放器界面状态。
 *
 * @property isLoading  是否正在加载
 * @property session    当前播放会话信息；无播放时为 null
 * @property error      错误文案；为 null 表示无错误
 */
data class AudioPlayerUiState(
    val isLoading: Boolean = false,
    val session: AudioPlaySession? = null,
    var error: String? = null
)
