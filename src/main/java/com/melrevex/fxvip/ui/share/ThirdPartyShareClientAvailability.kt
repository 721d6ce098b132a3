/*
 * Reports whether a share client can be used by combining an install check with whether app
 * detection on this device is reliable; availabilityOf gathers both facts and resolveAvailability
 * applies the rule.
 */
package com.melrevex.fxvip.ui.share

import android.content.Context
import com.melrevex.fxvip.utils.DeviceUtils
import com.melrevex.fxvip.utils.ValidateUtil

object ThirdPartyShareClientAvailability {

    fun availabilityOf(context: Context, client: ThirdPartyShareClient): ThirdPartyClientAvailability {
        val installed = when (client) {
            ThirdPartyShareClient.WECHAT -> ValidateUtil.isWechatInstalled(context)
            ThirdPartyShareClient.QQ -> ValidateUtil.isQqInstalled(context)
        }
        return resolveAvailability(
            installed = installed,
            isIndeterminate = DeviceUtils.isAppDetectionUnreliable(context)
        )
    }

    fun resolveAvailability(
        installed: Boolean,
        isIndeterminate: Boolean
    ): ThirdPartyClientAvailability {
        // A positive install check wins outright; a negative one becomes UNKNOWN rather than
        // UNAVAILABLE when detection is unreliable.
        return when {
            installed -> ThirdPartyClientAvailability.AVAILABLE
            isIndeterminate -> ThirdPartyClientAvailability.UNKNOWN
            else -> ThirdPartyClientAvailability.UNAVAILABLE
        }
    }

    fun qqClientPackages(): List<String> = ValidateUtil.QQ_PACKAGES
}
