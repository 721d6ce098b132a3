// Stand-in for the live SDK's channel detail bean (the login's answer), with the fields its login
// data setup reads.
package com.pelrinex.livescenes.model

data class PLVLiveClassDetailVO(val data: Data) {
    data class Data(
        val channelId: Long = 0,
        val scene: String? = null,
        val rtcType: String? = null,
        val rtcAudioSubEnabled: String? = null,
        val pureRtcAvailState: String? = null,
        val pureRtcEnabled: String? = null,
        val isQuickLiveEnabled: Boolean = false,
        val isRestrictChatEnabled: Boolean = false,
        val isChatRobotEnabled: Boolean = false,
        val maxViewer: Long? = null,
        val appPushStreamParamsAsPixels: Int? = null,
        val appPushStreamParamsAsBitrateType: Int? = null,
        val isAppPushStreamParamsRequireSupportSuperHigh: Boolean = false,
        val isQuoteReplyEnabled: Boolean = false,
        val isShowJoinQueueNumberEnabled: Boolean = false,
        val promotionInfo: Any? = null,
        val viewerPptTurningEnabled: String? = null,
        val isNewMicEnabled: Boolean = false,
        val defaultOpenMicLinkEnabled: Boolean = false,
        val isShowOnlineViewerList: Boolean = false,
        val isChatViewerGroupEnabled: Boolean = false,
        val coverImageFinal: String? = null,
        val isDebug: String? = null,
        val chatCustomIntroduction: String? = null,
        val chatCustomIntroductionEn: String? = null,
        val isProductExplainEnabled: Boolean = false,
        val isOutLinkProductRedirectEnabled: Boolean = false,
        val hideViewerNicknameEnabled: String? = null,
        val mixStreamRenderModeParsed: Int? = null,
    )
}
