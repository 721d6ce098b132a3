/*
 * Holds at most one chosen value for each option, keyed by category and key. Storing a blank value
 * removes the entry. getOrDefault falls back to the option's own default, and plus merges two
 * storages into a new one.
 */
package net.torlevo.android.player.core.api.option

/**
 * 存储对应ijkMediaPlayer结构定义的媒体播放器配置项列表
 */
class PLVMediaPlayerOptionStorage {
    private val options = mutableMapOf<PLVMediaPlayerOptionEnum, PLVMediaPlayerOption>()

    fun clean() {
        options.clear()
    }

    operator fun get(option: PLVMediaPlayerOptionEnum): PLVMediaPlayerOption? {
        return options[option]
    }

    fun getOrDefault(option: PLVMediaPlayerOptionEnum): PLVMediaPlayerOption {
        // An absent or removed option reads back as its descriptor's default.
        return options[option] ?: option.defaultValue()
    }

    operator fun set(option: PLVMediaPlayerOptionEnum, value: PLVMediaPlayerOption) {
        options[option] = value
        // A blank value deletes any earlier entry; for example, set(SEEK_AT_START,
        // SEEK_AT_START.value(null)) stores "" and then removes it.
        if (value.value.isBlank()) options.remove(option)
    }

    val values: Collection<PLVMediaPlayerOption>
        get() = options.values

    operator fun plus(other: PLVMediaPlayerOptionStorage): PLVMediaPlayerOptionStorage {
        return PLVMediaPlayerOptionStorage().also {
            it.options.putAll(this.options)
            // This second putAll overwrites equal keys, so values from other win, and neither
            // operand is changed.
            it.options.putAll(other.options)
        }
    }
}
