/*
 * Shares a product to the WECHAT, MOMENTS or QQ channel through ShareSDK and records one analytics
 * event for each attempt. share checks that the client is available and shows PermissionHelper's
 * first-time dialog. Once permission is granted, launch checks availability again, resolves the
 * ShareSDK platform, starts a ThirdPartyShareLaunchObserver and passes the built params to the
 * dispatcher. Every early exit tracks the attempt as failed, using the timestamp taken at the
 * start of share. After launch, the observer's completion callback reports the outcome. Saving the
 * image doesn't go through this path; the caller reports it with trackSaveImage.
 */
package com.melrevex.fxvip.ui.course.share

import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsClock
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.ui.share.ThirdPartyClientAvailability
import com.melrevex.fxvip.ui.share.ThirdPartyShareClient
import com.melrevex.fxvip.ui.share.ThirdPartyShareClientAvailability
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchObserver
import com.melrevex.fxvip.ui.share.ThirdPartyShareUnattributedPlatformListener
import com.melrevex.fxvip.utils.PermissionHelper

/**
 * shareSdkDispatcher makes the final ShareSDK call with the resolved platform, params and
 * availability, and defaults to MobProductShareSdkDispatcher.
 */
class ProductShareCoordinator(
    private val activity: AppCompatActivity,
    private val data: ProductShareUiModel,
    private val shareSdkDispatcher: ProductShareSdkDispatcher = MobProductShareSdkDispatcher
) {
    /**
     * SAVE_IMAGE fails the require with IllegalArgumentException. onLaunchStarted runs only if the
     * dispatcher returns without throwing.
     */
    fun share(channel: ProductShareChannel, onLaunchStarted: () -> Unit) {
        require(channel != ProductShareChannel.SAVE_IMAGE)
        // The time is taken once here, so every event for this attempt carries the moment sharing
        // started. This includes events recorded later from the dialog or observer callbacks.
        val trackingTime = AnalyticsClock.formatCurrentTime()
        val targetAvailability = resolveAvailability(channel)
        // UNKNOWN is let through; only a definite UNAVAILABLE stops here, with a "not installed"
        // toast and a failed event, before any permission dialog.
        if (targetAvailability == ThirdPartyClientAvailability.UNAVAILABLE) {
            ToastUtils.showShort("未识别到对应软件，请确认已安装")
            trackShare(channel, trackingTime, success = false)
            return
        }

        // The dialog label is "QQ" only for the QQ channel; WECHAT and MOMENTS both get the other
        // label.
        PermissionHelper.showFirstTimeDialog(
            activity,
            if (channel == ProductShareChannel.QQ) "QQ" else "微信",
            object : PermissionUtils.SimpleCallback {
                override fun onGranted() = launch(channel, trackingTime, onLaunchStarted)

                // A denied permission is tracked as a failed share and shows no toast.
                override fun onDenied() {
                    trackShare(channel, trackingTime, success = false)
                }
            }
        )
    }

    fun trackSaveImage(submitTime: String, success: Boolean) {
        trackShare(ProductShareChannel.SAVE_IMAGE, submitTime, success)
    }

    private fun launch(
        channel: ProductShareChannel,
        submitTime: String,
        onLaunchStarted: () -> Unit
    ) {
        // Availability is checked again because the client may have changed while the dialog was
        // open. This fresh value is the one passed to the dispatcher.
        val availability = resolveAvailability(channel)
        if (availability == ThirdPartyClientAvailability.UNAVAILABLE) {
            ToastUtils.showShort("未识别到对应软件，请确认已安装")
            trackShare(channel, submitTime, success = false)
            return
        }

        val platformName =
            when (channel) {
                ProductShareChannel.WECHAT -> Wechat.NAME
                ProductShareChannel.MOMENTS -> WechatMoments.NAME
                ProductShareChannel.QQ -> QQ.NAME
                // share already rejects SAVE_IMAGE, so this branch only returns, with no tracking
                // or toast.
                ProductShareChannel.SAVE_IMAGE -> return
            }

        // The !! turns a null platform into an exception inside runCatching. A null result or a
        // thrown error is logged, tracked as failed and shown as a toast, and then launch returns.
        val platform =
            runCatching { ShareSDK.getPlatform(platformName)!! }
                .onFailure { LogUtils.logError(it, TAG, "获取商品分享渠道失败") }
                .getOrNull()
                ?: run {
                    trackShare(channel, submitTime, success = false)
                    ToastUtils.showShort("分享失败，请稍后重试")
                    return
                }
        // Once the observer starts, its callback is where the result is tracked, with success
        // meaning the client was launched. A toast appears only for results that are failures and
        // were not launched.
        val observer =
            ThirdPartyShareLaunchObserver(owner = activity, onComplete = { result ->
                result.error?.let { LogUtils.logError(it, TAG, "商品分享失败") }
                trackShare(channel, submitTime, success = result.isLaunched())
                if (!result.isLaunched() && result.isFailure()) {
                    ToastUtils.showShort("分享失败，请稍后重试")
                }
            })

        // If start() throws, the error is logged, tracked and toasted, then getOrNull yields null
        // and launch returns.
        val observerStarted =
            runCatching { observer.start() }
                .onFailure {
                    LogUtils.logError(it, TAG, "启动商品分享观察失败")
                    trackShare(channel, submitTime, success = false)
                    ToastUtils.showShort("分享失败，请稍后重试")
                }
                .getOrNull() ?: return

        // When start() returns false, the attempt is tracked as failed and the toast asks the user
        // to retry later because a share is still being processed.
        if (!observerStarted) {
            trackShare(channel, submitTime, success = false)
            ToastUtils.showShort("分享正在处理中，请稍后再试")
            return
        }

        // Any throw from setting the listener, building params, dispatching or onLaunchStarted is
        // handed to observer.fail. It isn't tracked directly here.
        runCatching {
            // One shared listener instance is installed on the platform instead of a listener tied
            // to this attempt.
            platform.setPlatformActionListener(ThirdPartyShareUnattributedPlatformListener.INSTANCE)
            val params = buildShareParams(channel)
            shareSdkDispatcher.dispatch(platform, params, availability)
            onLaunchStarted()
        }.onFailure { observer.fail(it) }
    }

    /**
     * The launcher icon is decoded only when coverUrl is null or blank, which is the only case
     * where toShareParams uses it.
     */
    private fun buildShareParams(channel: ProductShareChannel): Platform.ShareParams {
        val fallbackBitmap =
            if (data.coverUrl.isNullOrBlank()) {
                BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
            } else {
                null
            }
        return toShareParams(
            data = data,
            channel = channel,
            fallbackCover = fallbackBitmap
        )
    }

    /**
     * WECHAT and MOMENTS share one client check. SAVE_IMAGE always counts as AVAILABLE.
     */
    private fun resolveAvailability(channel: ProductShareChannel) =
        when (channel) {
            ProductShareChannel.WECHAT,
            ProductShareChannel.MOMENTS ->
                ThirdPartyShareClientAvailability.availabilityOf(
                    activity,
                    ThirdPartyShareClient.WECHAT
                )

            ProductShareChannel.QQ ->
                ThirdPartyShareClientAvailability.availabilityOf(activity, ThirdPartyShareClient.QQ)

            ProductShareChannel.SAVE_IMAGE -> ThirdPartyClientAvailability.AVAILABLE
        }

    /**
     * channel.code is sent as shareWay, productName as courseName and brandId as brandType.
     */
    private fun trackShare(channel: ProductShareChannel, submitTime: String, success: Boolean) {
        AppAnalytics.trackDetailShare(
            AnalyticsProperties.buildCourseShareProperties(
                submitTime = submitTime,
                shareWay = channel.code,
                courseNumber = data.courseNumber,
                courseName = data.productName,
                brandType = data.brandId,
                isSuccess = success
            )
        )
    }

    private companion object {
        const val TAG = "ProductShare"
    }
}
