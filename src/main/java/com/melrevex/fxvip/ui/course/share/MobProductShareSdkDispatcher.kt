package com.melrevex.fxvip.ui.course.share

import cn.sharesdk.framework.Platform
import com.melrevex.fxvip.ui.share.ThirdPartyClientAvailability
import com.melrevex.fxvip.utils.MobUtils

object MobProductShareSdkDispatcher : ProductShareSdkDispatcher {
    override fun dispatch(
        platform: Platform,
        params: Platform.ShareParams,
        availability: ThirdPartyClientAvailability,
    ) {
        // Platform and params travel as one pair; the WeChat path uses MobUtils.shareWithClient,
        // the QQ path shareWithoutClient.
        dispatchShare(
            request = platform to params,
            availability = availability,
            shareWechat = { (targetPlatform, targetParams) -> MobUtils.shareWithClient(targetPlatform, targetParams) },
            shareQq = { (targetPlatform, targetParams) -> MobUtils.shareWithoutClient(targetPlatform, targetParams) },
        )
    }
}
