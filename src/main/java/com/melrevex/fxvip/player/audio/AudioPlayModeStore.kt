/*
 * Stores the play mode as its integer code in its own preferences file and uses it to pick the
 * next playlist index. togglePlayMode reads, advances and writes back in one call.
 */
package com.melrevex.fxvip.player.audio

import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.player.audio.model.AudioPlaySession

/**
 * 音频播放模式存储。
 */
object AudioPlayModeStore {
    private const val PREFS_NAME = "audio_play_preferences"
    private const val KEY_PLAY_MODE = "audio_play_mode"
    private val sp by lazy { SPUtils.getInstance(PREFS_NAME) }

    fun getPlayMode(): AudioPlayMode {
        return AudioPlayMode.fromCode(
            sp.getInt(KEY_PLAY_MODE, AudioPlayMode.SEQUENTIAL.code),
        )
    }

    fun togglePlayMode(): AudioPlayMode {
        val nextMode = getPlayMode().next()
        sp.putInt(KEY_PLAY_MODE, nextMode.code)
        return nextMode
    }

    fun savePlayMode(mode: AudioPlayMode) {
        sp.putInt(KEY_PLAY_MODE, mode.code)
    }

    /**
     * Returns null for an empty playlist. SINGLE_LOOP repeats the current index. SEQUENTIAL
     * searches from the next index, and LIST_LOOP does the same but falls back to
     * findFirstPublishedIndex when that search returns null.
     */
    fun getNextIndex(session: AudioPlaySession): Int? {
        if (session.playlist.isEmpty()) return null

        return when (getPlayMode()) {
            AudioPlayMode.SINGLE_LOOP -> session.currentIndex
            AudioPlayMode.SEQUENTIAL -> session.findNextPublishedIndex(session.currentIndex + 1)
            AudioPlayMode.LIST_LOOP ->
                session.findNextPublishedIndex(session.currentIndex + 1) ?: session.findFirstPublishedIndex()
        }
    }
}
