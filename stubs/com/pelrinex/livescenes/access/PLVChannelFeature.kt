// Stand-ins for the live SDK's channel features: named settings a channel's login data fills in,
// kept per channel id.
package com.pelrinex.livescenes.access

class PLVChannelFeature<T> private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val LIVE_CHATROOM_RESTRICT_MAX_VIEWER = PLVChannelFeature<Long>("LIVE_CHATROOM_RESTRICT_MAX_VIEWER")
        @JvmField val LIVE_CHATROOM_VIEWER_QUOTE_REPLY = PLVChannelFeature<Boolean>("LIVE_CHATROOM_VIEWER_QUOTE_REPLY")
        @JvmField val LIVE_LINK_MIC_SHOW_REQUEST_ORDER = PLVChannelFeature<Boolean>("LIVE_LINK_MIC_SHOW_REQUEST_ORDER")
        @JvmField val LIVE_PROMOTION_DATA_BEAN = PLVChannelFeature<Any?>("LIVE_PROMOTION_DATA_BEAN")
        @JvmField val LIVE_LINK_MIC_FIRST_SCREEN_PUSH_BITRATE = PLVChannelFeature<Int?>("LIVE_LINK_MIC_FIRST_SCREEN_PUSH_BITRATE")
        @JvmField val LIVE_PPT_ENABLE_TURN_PAGE = PLVChannelFeature<Boolean>("LIVE_PPT_ENABLE_TURN_PAGE")
        @JvmField val STREAMER_ALONE_PUSH_RESOLUTION_1080 = PLVChannelFeature<Boolean>("STREAMER_ALONE_PUSH_RESOLUTION_1080")
        @JvmField val LIVE_NEW_LINKMIC_STRATEGY = PLVChannelFeature<Boolean>("LIVE_NEW_LINKMIC_STRATEGY")
        @JvmField val LIVE_NEW_LINKMIC_DEFAULT_TYPE = PLVChannelFeature<Boolean>("LIVE_NEW_LINKMIC_DEFAULT_TYPE")
        @JvmField val LIVE_SHOW_VIEWER_LIST = PLVChannelFeature<Boolean>("LIVE_SHOW_VIEWER_LIST")
        @JvmField val LIVE_CHAT_VIEWER_GROUP_ENABLE = PLVChannelFeature<Boolean>("LIVE_CHAT_VIEWER_GROUP_ENABLE")
        @JvmField val LIVE_COVER_IMAGE_FINAL = PLVChannelFeature<String?>("LIVE_COVER_IMAGE_FINAL")
        @JvmField val LIVE_IS_TEST_MODE = PLVChannelFeature<Boolean>("LIVE_IS_TEST_MODE")
        @JvmField val LIVE_CHATROOM_NOTICE = PLVChannelFeature<Map<String, String?>>("LIVE_CHATROOM_NOTICE")
        @JvmField val LIVE_PRODUCT_EXPLAIN_ENABLED = PLVChannelFeature<Boolean>("LIVE_PRODUCT_EXPLAIN_ENABLED")
        @JvmField val LIVE_PRODUCT_OUT_LINK_ENABLED = PLVChannelFeature<Boolean>("LIVE_PRODUCT_OUT_LINK_ENABLED")
        @JvmField val LIVE_VIEWER_NAME_MASK_TYPE = PLVChannelFeature<Any>("LIVE_VIEWER_NAME_MASK_TYPE")
        @JvmField val LIVE_LINKMIC_VIDEO_RENDER_MODE = PLVChannelFeature<Int?>("LIVE_LINKMIC_VIDEO_RENDER_MODE")
    }
}

class PLVChannelFeatureManager private constructor(val channelId: String) {
    private val values = mutableMapOf<PLVChannelFeature<*>, Any?>()

    fun <T> set(feature: PLVChannelFeature<T>, value: T) {
        synchronized(values) { values[feature] = value }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(feature: PLVChannelFeature<T>): T? = synchronized(values) { values[feature] as T? }

    companion object {
        private val managers = mutableMapOf<String, PLVChannelFeatureManager>()

        @JvmStatic
        fun onChannel(channelId: String): PLVChannelFeatureManager =
            synchronized(managers) { managers.getOrPut(channelId) { PLVChannelFeatureManager(channelId) } }
    }
}
