/*
 * Receives JPush callbacks. Tag, alias, check-tag and mobile-number operation results are passed
 * unchanged to the TagAliasOperatorHelper singleton. When a notification is tapped, its extras are
 * parsed into a NoticeBean, and how much of the app is running decides the launch path: open the
 * routed screen directly, open it on top of MainManagerActivity, or hand the bean to the launcher
 * activity through an extra. Any exception on that path is caught and only logged.
 */
package com.melrevex.fxvip.jpush

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.GsonUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.NoticeBean
import com.melrevex.fxvip.push.PushNotificationRouter
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.utils.ValidateUtil

class FxwlJPushMessageReceive : JPushMessageReceiver() {

    /**
     * Each operation-result override forwards both arguments to the same helper instance, so all
     * result handling lives there.
     */
    override fun onMobileNumberOperatorResult(
        context: Context,
        jPushMessage: JPushMessage
    ) {
        TagAliasOperatorHelper.getInstance().onMobileNumberResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagResult(context, jPushMessage)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        try {
            // notificationExtras is a JSON string; if parsing throws, control goes to the catch at
            // the end.
            val messageNotice =
                GsonUtils.fromJson(message.notificationExtras, NoticeBean::class.java)
            val uid: Int = ValidateUtil.getAppUid(context, "com.melrevex.fxvip")
            val isTaskRunning = ValidateUtil.isTaskRunning(context, "com.melrevex.fxvip")
            // A running task already has a back stack, so the routed intent is started alone; a
            // null route opens nothing.
            if (isTaskRunning) {
                val intent = PushNotificationRouter.route(context, messageNotice)
                intent?.let { context.startActivity(it) }
            } else if (ValidateUtil.isServiceRunningWithUid(context, uid)) {
                val start = Intent(context, MainManagerActivity::class.java)
                start.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val intent = PushNotificationRouter.route(context, messageNotice)
                if (intent != null) {
                    context.startActivities(arrayOf(start, intent))
                } else if (!PushNotificationRouter.isRedirectType(messageNotice.rtp)) {
                    context.startActivity(start)
                }
            } else {
                // The app is not running, so the launcher intent carries the parsed bean under
                // AppConstant.jpushMessage for the launched activity to route later.
                val start = context.packageManager
                    .getLaunchIntentForPackage("com.melrevex.fxvip")
                start?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                start?.putExtra(AppConstant.jpushMessage, messageNotice)
                context.startActivity(start)
            }
        } catch (e: Throwable) {
            LogUtils.logDebugFormat("onNotifyMessageOpened throw:" + e.message.toString())
        }
    }
}
