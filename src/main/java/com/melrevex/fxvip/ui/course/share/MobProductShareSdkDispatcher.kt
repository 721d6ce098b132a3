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
        // Platform and params travel as one pair; with the client known to be installed the share
        // goes through MobUtils.share (its install check), otherwise through shareDirect.
        dispatchShare(
            shareData = platform to params,
            availability = availability,
            shareWithClientPreflight = { (targetPlatform, targetParams) -> MobUtils.share(targetPlatform, targetParams) },
            shareWithoutClientPreflight = { (targetPlatform, targetParams) -> MobUtils.shareDirect(targetPlatform, targetParams) },
        )
    }
}
