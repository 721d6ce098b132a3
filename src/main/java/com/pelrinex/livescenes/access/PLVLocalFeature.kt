/*
 * Provides property delegates that read and write a local value stored under the delegated
 * property's name. When nothing is stored, they return a fixed default. The storage object is
 * built lazily from the value's Type and that name.
 */
package com.pelrinex.livescenes.access

import java.lang.reflect.Type
import kotlin.reflect.KProperty

class PLVLocalFeature<T> private constructor(private val defaultValue: T, type: Type) {
    private lateinit var keyName: String

    /**
     * Built on first get or set, after getValue or setValue has already assigned keyName. The key
     * is therefore fixed by the property that first touches this delegate.
     */
    private val kv by lazy { LocalFeatureKv(type, keyName) }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        keyName = property.name
        // T is erased, so the cast is unchecked and effectively only rejects null. The default is
        // returned exactly when kv.get() yields null.
        return kv.get() as? T ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        keyName = property.name
        kv.set(value)
    }

    companion object {
        /**
         * The reified class of the default value becomes the Type used for storage, for example
         * Float for 1.0f.
         */
        private inline fun <reified T : Any> localFeature(default: T) = PLVLocalFeature(default, T::class.java)

        /**
         * 直播观看中选择的倍速
         */
        @JvmStatic
        @get:JvmName("getLiveWatchVideoSpeed")
        @set:JvmName("setLiveWatchVideoSpeed")
        var LIVE_WATCH_VIDEO_SPEED: Float by localFeature(1.0f)

        /**
         * 是否启用屏幕共享悬浮窗 V2
         */
        @JvmStatic
        @get:JvmName("isStreamerScreenShareFloatWindowV2")
        @set:JvmName("setStreamerScreenShareFloatWindowV2")
        var STREAMER_SCREEN_SHARE_FLOAT_WINDOW_V2: Boolean by localFeature(true)
    }
}
