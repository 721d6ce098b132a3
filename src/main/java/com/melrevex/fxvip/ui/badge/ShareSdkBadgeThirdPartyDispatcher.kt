/*
 * Shares a badge through the ShareSDK platform picked by the channel and reports to onResult
 * through a launch observer. The observer has to start first: a throw from start reports ERROR and
 * a false return reports BUSY, and in both cases ShareSDK is never asked to share. Once the
 * observer has started, a failure while setting up or starting the share goes to observer.fail.
 */
package com.melrevex.fxvip.ui.badge

import androidx.appcompat.app.AppCompatActivity
import cn.sharesdk.framework.ShareSDK
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchObserver
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchOutcome
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchResult
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchObserverKt

/**
 * 通过 ShareSDK 向第三方平台分享徽章的 [BadgeThirdPartyDispatcher] 实现。
 */
internal class ShareSdkBadgeThirdPartyDispatcher(
    private val activity: AppCompatActivity,
) : BadgeThirdPartyDispatcher {
    override fun dispatch(
        channel: BadgeShareChannel,
        payload: BadgeThirdPartySharePayload,
        onResult: (ThirdPartyShareLaunchResult) -> Unit,
    ) {
        // If the platform lookup or payload conversion fails, the exception is thrown to the
        // caller rather than passed to onResult.
        val platform = ShareSDK.getPlatform(channel.channelName())
        val platformParams = toPlatformShareParams(payload)
        val observer = ThirdPartyShareLaunchObserver(owner = activity) { result ->
            onResult(result)
        }
        val started = runCatching {
            observer.start()
        }.getOrElse { throwable ->
            onResult(
                ThirdPartyShareLaunchResult(
                    outcome = ThirdPartyShareLaunchOutcome.ERROR,
                    error = throwable,
                ),
            )
            return
        }
        if (!started) {
            onResult(
                ThirdPartyShareLaunchResult(
                    outcome = ThirdPartyShareLaunchOutcome.BUSY,
                ),
            )
            return
        }

        runCatching {
            platform.setPlatformActionListener(ThirdPartyShareLaunchObserverKt.getUnattributedPlatformListener())
            platform.SSOSetting(false)
            platform.share(platformParams)
        }.onFailure { throwable ->
            observer.fail(throwable)
        }
    }
}
