/*
 * Takes the class detail returned at login and copies its flags into process-wide configuration.
 * It fills the link-mic config singleton, the streamer bitrate transfer, and the feature store of
 * the channel. Raw server flags are turned into booleans, limits or mapper objects before storing.
 * The stored values are derived, so later readers see the results, not the raw fields.
 */
package com.pelrinex.livescenes.feature.login

import com.pelrinex.foundationsdk.component.exts.isLiteralTrue
import com.pelrinex.livescenes.access.PLVChannelFeature
import com.pelrinex.livescenes.access.PLVChannelFeatureManager
import com.pelrinex.livescenes.chatroom.PLVViewerNameMaskMapper
import com.pelrinex.livescenes.config.PLVLiveChannelType
import com.pelrinex.livescenes.linkmic.manager.PLVLinkMicConfig
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO
import com.pelrinex.livescenes.streamer.transfer.PLVStreamerInnerDataTransfer

object PLVSceneLoginDataSetup {

    @JvmStatic
    @Throws(PLVLiveChannelType.UnknownChannelTypeException::class)
    fun handleLoginLiveData(classDetail: PLVLiveClassDetailVO) {
        val channelId = "${classDetail.data.channelId}"
        // This is the only call declared to throw, and nothing has been stored yet. An unknown
        // scene string therefore leaves all config and features unchanged.
        val liveType = PLVLiveChannelType.mapFromServerString(classDetail.data.scene)
        val rtcType = classDetail.data.rtcType
        val rtcAudioSubEnabled = classDetail.data.rtcAudioSubEnabled
        val pureRtcAvailState = classDetail.data.pureRtcAvailState
        val pureRtcEnabled = classDetail.data.pureRtcEnabled
        val quickLiveEnabled = classDetail.data.isQuickLiveEnabled
        val restrictChatEnabled = classDetail.data.isRestrictChatEnabled
        val chatRobotEnabled = classDetail.data.isChatRobotEnabled
        // A missing maxViewer becomes -1, the same value used for "no limit".
        val channelMaxViewer = classDetail.data.maxViewer ?: -1L
        // The limit applies only when chat restriction is on and the chat robot is off. For
        // example, restrict = true, robot = false, maxViewer = 500 gives 500. With the robot on it
        // gives -1.
        val maxViewer = when {
            restrictChatEnabled && !chatRobotEnabled -> channelMaxViewer
            else -> -1L // 不限制人数
        }
        // Pure RTC watching needs urtc or volc plus both flags equal to "Y". For trtc it is always
        // false, even with both flags "Y".
        val isPureRtcMode = rtcType in listOf("urtc", "volc") && pureRtcAvailState == "Y" && pureRtcEnabled == "Y"
        // The trtc counterpart of the check above: the quick-live mix mode needs trtc,
        // availability "Y" and quick live enabled.
        val isQuickLiveEnableMixMode = rtcType == "trtc" && pureRtcAvailState == "Y" && quickLiveEnabled
        val isAudioSubEnabled = rtcAudioSubEnabled == "Y" // 仅订阅主屏画面的视频流

        //流类型模式状态设置
        PLVLinkMicConfig.getInstance()
            .setRtcType(rtcType)
            .setLiveChannelType(liveType)
            .setQuickLiveEnable(isQuickLiveEnableMixMode)
            .setPureRtcWatchEnabled(isPureRtcMode)
            .setPureRtcOnlySubscribeMainScreenVideo(isAudioSubEnabled)

        PLVStreamerInnerDataTransfer.getInstance().setSupportedMaxBitrate(classDetail.data.appPushStreamParamsAsPixels)

        // All following values are stored under this channel's id, so another channel's features
        // are not overwritten.
        val featureManager = PLVChannelFeatureManager.onChannel(channelId)
        featureManager.set(PLVChannelFeature.LIVE_CHATROOM_RESTRICT_MAX_VIEWER, maxViewer)
        featureManager.set(PLVChannelFeature.LIVE_CHATROOM_VIEWER_QUOTE_REPLY, classDetail.data.isQuoteReplyEnabled)
        featureManager.set(PLVChannelFeature.LIVE_LINK_MIC_SHOW_REQUEST_ORDER, classDetail.data.isShowJoinQueueNumberEnabled)
        featureManager.set(PLVChannelFeature.LIVE_PROMOTION_DATA_BEAN, classDetail.data.promotionInfo)
        featureManager.set(PLVChannelFeature.LIVE_LINK_MIC_FIRST_SCREEN_PUSH_BITRATE, classDetail.data.appPushStreamParamsAsBitrateType)

        // isLiteralTrue converts the raw flag into the Boolean stored here. The same conversion is
        // used for the debug flag and the nickname-mask flag.
        featureManager.set(PLVChannelFeature.LIVE_PPT_ENABLE_TURN_PAGE, isLiteralTrue(classDetail.data.viewerPptTurningEnabled))

        // 推流是否要求支持超清
        featureManager.set(PLVChannelFeature.STREAMER_ALONE_PUSH_RESOLUTION_1080, classDetail.data.isAppPushStreamParamsRequireSupportSuperHigh)

        // 新连麦逻辑
        featureManager.set(PLVChannelFeature.LIVE_NEW_LINKMIC_STRATEGY, classDetail.data.isNewMicEnabled)
        // 新连麦逻辑默认连麦类型
        featureManager.set(PLVChannelFeature.LIVE_NEW_LINKMIC_DEFAULT_TYPE, classDetail.data.defaultOpenMicLinkEnabled)
        // 是否显示在线列表
        featureManager.set(PLVChannelFeature.LIVE_SHOW_VIEWER_LIST, classDetail.data.isShowOnlineViewerList)

        // 在线成员分组是否开启
        featureManager.set(PLVChannelFeature.LIVE_CHAT_VIEWER_GROUP_ENABLE, classDetail.data.isChatViewerGroupEnabled)

        featureManager.set(PLVChannelFeature.LIVE_COVER_IMAGE_FINAL, classDetail.data.coverImageFinal)

        // 是否为测试开播
        featureManager.set(PLVChannelFeature.LIVE_IS_TEST_MODE, isLiteralTrue(classDetail.data.isDebug))

        // 聊天室公告
        featureManager.set(PLVChannelFeature.LIVE_CHATROOM_NOTICE, mapOf(
            "zh_CN" to classDetail.data.chatCustomIntroduction,
            "en" to classDetail.data.chatCustomIntroductionEn
        ))

        // 是否可以讲解商品
        featureManager.set(PLVChannelFeature.LIVE_PRODUCT_EXPLAIN_ENABLED, classDetail.data.isProductExplainEnabled)

        // 是否启用 outLink 商品出外链
        featureManager.set(PLVChannelFeature.LIVE_PRODUCT_OUT_LINK_ENABLED, classDetail.data.isOutLinkProductRedirectEnabled)

        // 观众昵称是否打码
        featureManager.set(PLVChannelFeature.LIVE_VIEWER_NAME_MASK_TYPE, if (isLiteralTrue(classDetail.data.hideViewerNicknameEnabled)) {
            // The feature stores the mapper object itself, so chat code can call it directly.
            // KEEP_FIRST_CHAR is chosen when the hide-nickname flag is true, and KEEP_SOURCE
            // otherwise.
            PLVViewerNameMaskMapper.KEEP_FIRST_CHAR
        } else {
            PLVViewerNameMaskMapper.KEEP_SOURCE
        })

        // 连麦推流视频画面模式
        featureManager.set(PLVChannelFeature.LIVE_LINKMIC_VIDEO_RENDER_MODE, classDetail.data.mixStreamRenderModeParsed)
    }

}
