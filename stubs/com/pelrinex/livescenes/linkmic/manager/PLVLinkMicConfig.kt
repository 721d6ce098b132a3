// Stand-in for the live SDK's link-mic config: the stream settings a channel's login sets.
package com.pelrinex.livescenes.linkmic.manager

import com.pelrinex.livescenes.config.PLVLiveChannelType

class PLVLinkMicConfig private constructor() {
    var rtcType: String? = null
        private set
    var liveChannelType: PLVLiveChannelType? = null
        private set
    var isQuickLiveEnable = false
        private set
    var isPureRtcWatchEnabled = false
        private set
    var isPureRtcOnlySubscribeMainScreenVideo = false
        private set

    fun setRtcType(type: String?) = apply { rtcType = type }
    fun setLiveChannelType(type: PLVLiveChannelType) = apply { liveChannelType = type }
    fun setQuickLiveEnable(enable: Boolean) = apply { isQuickLiveEnable = enable }
    fun setPureRtcWatchEnabled(enable: Boolean) = apply { isPureRtcWatchEnabled = enable }
    fun setPureRtcOnlySubscribeMainScreenVideo(enable: Boolean) = apply { isPureRtcOnlySubscribeMainScreenVideo = enable }

    companion object {
        private val instance = PLVLinkMicConfig()

        @JvmStatic
        fun getInstance(): PLVLinkMicConfig = instance
    }
}
