/*
 * Describes player options, each a category, a key and a default value; the four factory functions
 * build them and differ only in the category they set. The ready-made options are static fields on
 * the companion, and the restricted Internal object holds format options for use inside the
 * library. An option becomes a concrete PLVMediaPlayerOption through defaultValue(), or through
 * value(), which turns null into an empty string. Equality and hashing use only category and key,
 * so one option acts as a single map key whatever default it was built with.
 */
package net.torlevo.android.player.core.api.option

import androidx.annotation.RestrictTo
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 对应ijkMediaPlayer结构定义的媒体播放器配置项枚举
 */
data class PLVMediaPlayerOptionEnum(
        /** 配置项分类 **/
        val category: PLVMediaPlayerOptionCategory,
        /** 配置键名 **/
        val key: String,
        /** 默认取值 **/
        val defaultValue: String,
) {

    companion object {
        /** 其他业务相关配置 **/
        @JvmStatic
        @JvmOverloads
        fun businessOption(key: String, defaultValue: String = ""): PLVMediaPlayerOptionEnum {
            // When no default is given, the descriptor's default is "", so defaultValue() on it
            // yields a blank value.
            return PLVMediaPlayerOptionEnum(PLVMediaPlayerOptionCategory.CATEGORY_BUSINESS, key, defaultValue)
        }

        /** 解码器相关配置 **/
        @JvmStatic
        @JvmOverloads
        fun codecOption(key: String, defaultValue: String = ""): PLVMediaPlayerOptionEnum {
            // Same pattern as businessOption, stamping the codec category instead.
            return PLVMediaPlayerOptionEnum(PLVMediaPlayerOptionCategory.CATEGORY_CODEC, key, defaultValue)
        }

        /** 媒体格式相关配置 **/
        @JvmStatic
        @JvmOverloads
        fun formatOption(key: String, defaultValue: String = ""): PLVMediaPlayerOptionEnum {
            // The format category is used by SECURITY_SEED and by every entry in Internal.
            return PLVMediaPlayerOptionEnum(PLVMediaPlayerOptionCategory.CATEGORY_FORMAT, key, defaultValue)
        }

        /** 播放器相关配置 **/
        @JvmStatic
        @JvmOverloads
        fun playerOption(key: String, defaultValue: String = ""): PLVMediaPlayerOptionEnum {
            // The player category covers most of the public constants below.
            return PLVMediaPlayerOptionEnum(PLVMediaPlayerOptionCategory.CATEGORY_PLAYER, key, defaultValue)
        }

        /* ------------------------------------------------------------------------- */

        /** 使用MediaCodec能力解码 **/
        @JvmField
        val USE_MEDIA_CODEC = playerOption("mediacodec", "0")

        /** 起播时是否使用seek定位到指定时间 **/
        @JvmField
        val SEEK_AT_START = playerOption("seek-at-start", "0")

        /** 当MediaPlayer prepared完成之后是否自动开始播放 **/
        @JvmField
        val START_ON_PREPARED = playerOption("start-on-prepared", "1")

        /** 当MediaPlayer prepared完成之后，是否停留在首帧画面将要播放 **/
        @JvmField
        val RENDER_ON_PREPARED = playerOption("render-on-prepared", "0")

        /** 是否开启SEEK精准定位 **/
        @JvmField
        val ENABLE_ACCURATE_SEEK = playerOption("enable-accurate-seek", "0")

        /** 是否开启SEEK精准到关键帧定位(当仅支持关键帧定位时需要开启) **/
        @JvmField
        val ENABLE_KEY_FRAME_SEEK = playerOption("enable-key-frame-seek", "0")

        /** 播放器起播定位到指定时间时，是否跳过一帧一帧仍步的精准定位，直接关键帧定位 **/
        @JvmField
        val SKIP_ACCURATE_SEEK_AT_START = playerOption("skip-accurate-seek-at-start", "0")

        /** 最大缓冲区间，播放器从begin-time开始播放，如果仍没有缓冲到begin-time+max-buffer-size则停止缓冲 **/
        @JvmField
        val MAX_BUFFER_SIZE = playerOption("max-buffer-size", "15728640")

        /** 拓展协议参数 "security_seed" 更新SEED的参数 **/
        @JvmField
        val SECURITY_SEED = formatOption("security_seed", "")

        /** 是否开启SDL音频数据回调 **/
        @JvmField
        val AUDIO_DATA_CALLBACK = playerOption("enable-audio-data-callback", "0")

        /** 控制使用https访问观看设备接口调用 **/
        @JvmField
        val USE_SECURE_PLAY_PATH = businessOption("use-secure-play-path", "true")
    }

    /** 取默认配置 **/
    fun defaultValue(): PLVMediaPlayerOption = value(defaultValue)

    /** 取自定义配置 **/
    fun value(value: String?): PLVMediaPlayerOption = PLVMediaPlayerOption(this, value ?: "")

    /** 仅以分类和键名区分配置项，默认取值不参与比较 **/
    override fun equals(other: Any?): Boolean {
        // Identical references are equal without comparing any fields.
        if (this === other) return true
        // A null other has a null javaClass, which never matches, so comparing with null returns
        // false.
        if (javaClass != other?.javaClass) return false
        // Smart cast so that other's category and key can be read below.
        other as PLVMediaPlayerOptionEnum
        // defaultValue is not compared on purpose: playerOption("mediacodec", "1") equals
        // USE_MEDIA_CODEC even though that constant's default is "0".
        if (category != other.category) return false
        if (key != other.key) return false
        return true
    }

    /**
     * The hash must agree with equals, so it is built from category and key alone and ignores
     * defaultValue.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        // Standard 31-multiplier combination: result = 31 * category hash + key hash.
        result = 31 * result + key.hashCode()
        return result
    }

    /** 播放器内部媒体格式相关配置 **/
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    object Internal {
        /** 拓展协议参数 "ff_const" 加密类型 **/
        val FF_CONST = formatOption("ff_const", "0")

        /** 拓展协议参数 "hls_private" 映前加密 **/
        val HLS_PRIVATE = formatOption("hls_private", "0")

        /** 拓展协议参数 "key_seed" key请求种子 **/
        val KEY_SEED = formatOption("key_seed", "0")

        /** 拓展协议参数 "key_token" key请求token **/
        val KEY_TOKEN = formatOption("key_token", "")

        /** 拓展协议参数 "device_type" device_type始终为1 **/
        val DEVICE_TYPE = formatOption("device_type", "1")

        /** 拓展协议参数 "videopool_id" INFO结果里的主视频的id **/
        val VIDEO_POOL_ID = formatOption("videopool_id", "")

        /** 拓展协议参数 "signature" **/
        val SIGNATURE = formatOption("signature", "")

        /** 拓展协议参数 "viewerid" VID **/
        val VIEWER_ID = formatOption("viewerid", "")

        /** 拓展协议参数 "ip_addr" IP_ADDR **/
        val IP_ADDR = formatOption("ip_addr", "")

        /** 拓展协议参数 "ip_host" IP_HOST **/
        val IP_HOST = formatOption("ip_host", "")

        /** 拓展协议参数 "ip_addr_ssl" IP_ADDR_SSL **/
        val IP_ADDR_SSL = formatOption("ip_addr_ssl", "")

        /** 拓展协议参数 "ip_host_ssl" IP_HOST_SSL **/
        val IP_HOST_SSL = formatOption("ip_host_ssl", "")

        /** 拓展协议参数 "ip_addr_key" IP_ADDR_KEY **/
        val IP_ADDR_KEY = formatOption("ip_addr_key", "")

        /** 拓展协议参数 "ip_host_key" IP_HOST_KEY **/
        val IP_HOST_KEY = formatOption("ip_host_key", "")

        /** 拓展协议参数 "user_agent" 各个http请求携带的user-agent **/
        val USER_AGENT = formatOption("user_agent", "")
    }
}
