/*
 * Defines three play modes with integer codes used for storage. next() cycles them in a fixed
 * ring, and fromCode maps any unknown code to SEQUENTIAL.
 */
package com.melrevex.fxvip.player.audio

/**
 * 音频播放模式。
 * 这里统一定义三种播放模式。
 */
enum class AudioPlayMode(
    val code: Int,
) {
    SEQUENTIAL(0),
    SINGLE_LOOP(1),
    LIST_LOOP(2),
    ;

    fun next(): AudioPlayMode {
        return when (this) {
            SEQUENTIAL -> SINGLE_LOOP
            SINGLE_LOOP -> LIST_LOOP
            LIST_LOOP -> SEQUENTIAL
        }
    }

    companion object {
        fun fromCode(code: Int): AudioPlayMode {
            return entries.firstOrNull { it.code == code } ?: SEQUENTIAL
        }
    }
}
