/*
 * Wraps the Umeng SDK. preInitUmeng and initUmeng register the app key with the channel from
 * ChannelUtils.getChannel(). notifyProcessKill tells MobclickAgent the process is ending, and
 * reportException sends an exception message as a custom event. reportUuidTitle sends its data
 * through AppAnalytics rather than Umeng.
 */
package com.melrevex.fxvip.utils

import android.app.Application
import android.content.Context
import com.melrevex.fxvip.analytics.AppAnalytics
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UMUtils {
    companion object {
        /**
         * 友盟统计初始化
         */
        fun initUmeng(context: Context) {
            // Uses the same key and channel as preInitUmeng, and registers the device as a phone.
            UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                ChannelUtils.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        }

        /**
         * 友盟进程关闭时通知
         */
        fun notifyProcessKill(context: Context) {
            MobclickAgent.onKillProcess(context)
        }

        /**
         * 友盟预初始化
         */
        fun preInitUmeng(application: Application) {
            UMConfigure.preInit(
                application, "YOUR_UMENG_APP_KEY",
                ChannelUtils.getChannel()
            )
        }

        /**
         * 记录异常
         * @param e
         */
        fun reportException(context: Context, e: Throwable) {
            // The exception message may be null, in which case the event carries a null "message"
            // value.
            val hashMap = mapOf("message" to e.message)
            MobclickAgent.onEventObject(context, "CapturedException", hashMap)
        }

        fun reportUuidTitle(context: Context, uuid: String, title: String ) {
            // Reports a product detail open with the given uuid and title.
            AppAnalytics.trackYanxueProductDetailOpen(uuid, title)
        }
    }
}
