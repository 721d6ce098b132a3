package net.torlevo.android.player.core.api.option

/**
 * 对应ijkMediaPlayer结构定义的媒体播放器配置项结构
 */
data class PLVMediaPlayerOption(
        /** 配置项枚举 **/
        val option: PLVMediaPlayerOptionEnum,
        /** 配置项当前取值 **/
        val value: String,
) {}
