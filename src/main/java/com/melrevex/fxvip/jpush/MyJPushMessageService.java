/*
 * Receives push-service callbacks and turns a tapped notification's extras into navigation.
 * onNotifyMessageOpened parses the extras into a NoticeBean and chooses a launch path by whether a
 * task of the app or a process with its uid is running. goActivityByTp maps the bean's rtp code to
 * the screen to open. When a notification arrives, the registration id is recorded for analytics
 * and a named RxBus event is posted. Tag and alias results go to TagAliasOperatorHelper before the
 * superclass sees them, and nofity builds a custom-layout notification whose cover Glide fills in
 * later.
 */
package com.melrevex.fxvip.jpush;

import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.DetailType;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.melrevex.common.baserx.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NoticeBean;
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity;
import com.melrevex.fxvip.ui.course.activity.CourseConfirmDetailActivity;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity;
import com.melrevex.fxvip.ui.mine.activity.MyDownloadActivity;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;
import com.melrevex.fxvip.ui.order.activity.ChangeCourseActivity;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

public class MyJPushMessageService extends JPushMessageService {

    /**
     * Maps rtp to an Intent. The passed intent comes back unchanged for codes with no case, for
     * case 26 with empty args, and when case 4 fails. Cases 22, 20 and 7 navigate themselves
     * through CourseRtcActivity (the live room) and also leave it unchanged.
     */
    private Intent goActivityByTp(Context context, NoticeBean noticeBean, Intent intent) {
        // Each case that builds an Intent replaces the parameter, so the result is whatever the
        // matched case assigned last; onNotifyMessageOpened passes null, so any rtp without an
        // Intent-building case yields null there.
        switch (noticeBean.getRtp()) {

            case 4: //打开系统浏览器
                try {
                    // ACTION_VIEW with args as the URI lets the system choose the app that opens
                    // it; if building the Intent throws, intent keeps its incoming value.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(noticeBean.getArgs()));
                    // FLAG_ACTIVITY_NEW_TASK is required because the callers start these Intents
                    // from a non-Activity context such as this service.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //打开内嵌式浏览器
                // Opens args as a URL in the in-app WebViewActivity with an empty title.
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", noticeBean.getArgs());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", "");
                break;

            case 26: //跳转到课程组详情
                // With empty args no Intent is built, so the incoming value is returned.
                if (!TextUtils.isEmpty(noticeBean.getArgs())) {
                    intent = CombinationCourseDetailActivity.createIntent(context, noticeBean.getArgs());
                }
                break;

            case 2: //打开课程详情
                intent = CourseDetailActivityNew.createIntent(context, noticeBean.getArgs(), DetailType.COURSE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 25:
                // Opens MainManagerActivity with a "position" extra of 1.
                intent = new Intent(context, MainManagerActivity.class);
                intent.putExtra("position", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 22:
                // Cases 22 and 20 call the same method and differ only in the boolean passed.
                CourseRtcActivity.openLiveRoom(context, noticeBean.getArgs(), false);
                break;

            case 20:
                CourseRtcActivity.openLiveRoom(context, noticeBean.getArgs(), true);
                break;

            case 21: //打开直播预告
                intent = new Intent(context, LiveCalendarActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 7:
                // Like cases 22 and 20, this starts its own screen and leaves intent as passed in.
                CourseRtcActivity.enterLiveRoom(context, noticeBean.getArgs());
                break;

            case 15:
                intent = new Intent(context, CourseConfirmDetailActivity.class);
                intent.putExtra("sectionUuid", noticeBean.getArgs());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 24:
                intent = new Intent(context, ChangeCourseActivity.class);
                intent.putExtra("uuid", noticeBean.getArgs());
                intent.putExtra("from", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 8: //打开退款确认详情
                intent = new Intent(context, RefundConfirmActivity.class);
                intent.putExtra("refundUUid", noticeBean.getArgs());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 6: //打开物流页面
                intent = new Intent(context, MyExpressageActivity.class);
                intent.putExtra("courseId", noticeBean.getArgs());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case 19:  //打开下载
                intent = new Intent(context, MyDownloadActivity.class);
                intent.putExtra("position", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 18:  //打开订单详情
                intent = OrderDetailActivity.createIntent(context, noticeBean.getArgs());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 16: //讨论详情
                // Here args is a JSON object rather than a plain id. For example,
                // {"discussion_uuid":"abc"} is parsed into a map, and "abc" is sent as the
                // comment_uuid extra. A missing key gives a null extra, and a non-string value
                // makes the cast throw.
                HashMap<String, Object> stringObjectMap = new Gson().fromJson(noticeBean.getArgs(),
                        new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                String comment_uuid = (String) stringObjectMap.get("discussion_uuid");
                intent = new Intent(context, CommentDetailActivity.class);
                intent.putExtra("comment_uuid", comment_uuid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
        }
        return intent;
    }

    /**
     * resId is used both as the notification id and by the NotificationTarget, so the bitmap
     * update replaces this same notification rather than posting a new one. The same RemoteViews
     * serves as the collapsed and the expanded content.
     */
    public void nofity(Context context, int resId) {
        String h5_icon = "http://oss.example/teacher/LjhCXrb3nHwsr3sAhTDhXk.jpg";
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.customer_notitfication_layout);
        notificationView.setTextViewText(R.id.title, "这是标题");
        notificationView.setTextViewText(R.id.text, "这是内容");
        // The builder is created without a channel, so setChannelId("1") supplies it; it must
        // match the channel created below for the notification to be shown on API 26 and up.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_head_default).setAutoCancel(true)
                .setContent(notificationView)
                .setCustomBigContentView(notificationView)
                .setChannelId("1")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();

        // The target writes the loaded bitmap into R.id.iv_cover of notificationView and re-posts
        // the notification under resId.
        NotificationTarget notificationTarget = new NotificationTarget(context, R.id.iv_cover, notificationView, notification, resId);

        RequestOptions options = new RequestOptions().centerCrop();

        // Glide loads asynchronously, so the notification is first posted without the cover and
        // updated once the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(h5_icon)
                .apply(options)
                .into(notificationTarget);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notification channels exist only from API 26 (O); the channel must exist before
            // notify, or the notification is not shown on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "1", "channel", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(resId, notification);
            // Reports the posted notification to the analytics SDK with the same id and object.
            PushAutoTrackHelper.onNotify(notificationManager, resId,notification);
        }
    }



    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the alias result before the superclass default handling.
        TagAliasOperatorHelper.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // An empty catch keeps a registration-id or analytics failure from stopping the event post
        // below.
        try {
            SensorsDataUtil.setPushRegistrationId(JPushInterface.getRegistrationID(context));
        } catch (Exception e) {
        }
        // The payload is an empty string, so subscribers react to the event name alone.
        RxBus.getInstance().postEventWithName(AppConstant.eventPushMessage, "");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Every Throwable from parsing or starting activities is caught, so a bad payload only
        // means no screen opens.
        try {
            NoticeBean noticeBean = GsonUtils.fromJson(notificationMessage.notificationExtras, NoticeBean.class);
            // The app uid is read up front but is used only when no task of the app is running.
            int appUid = ValidateUtil.getAppUid(context, "com.melrevex.fxvip");

            // While a task of the app is running, only the target screen is started.
            if (ValidateUtil.isTaskRunning(context, "com.melrevex.fxvip")) {
                context.startActivity(goActivityByTp(context, noticeBean, null));

            } else {
                // With no task but a process under the app's uid still running,
                // MainManagerActivity is started beneath the target screen, so pressing back from
                // the target lands on the main screen.
                if (ValidateUtil.isServiceRunningWithUid(context, appUid)) {
                    Intent launchIntent = new Intent(context, MainManagerActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{launchIntent, goActivityByTp(context, noticeBean, null)});
                } else {
                    // Cold path: the package launch Intent carries the NoticeBean under
                    // AppConstant.noticeBeanKey, so navigation to the target is left to the
                    // launched activity.
                    PackageManager packageManager = context.getPackageManager();
                    Intent launchIntent = packageManager.getLaunchIntentForPackage("com.melrevex.fxvip");
                    // RESET_TASK_IF_NEEDED together with NEW_TASK starts the app's task or brings
                    // it to the front in its launch state.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra(AppConstant.noticeBeanKey, noticeBean);
                    context.startActivity(launchIntent);
                }
            }
        } catch (Throwable throwable) {
        }
    }
}
