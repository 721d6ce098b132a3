/*
 * Briefly enters the foreground and then removes its own notification. On devices newer than API
 * 26 each start command posts a notification built with KSService's channel and id and calls
 * startForeground. A background thread then waits one second, leaves the foreground, cancels that
 * same notification id and stops the service. Because the id is shared with KSService, the cancel
 * call removes whatever notification currently uses that id.
 */
package cn.jalsavel.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 取消前台服务产生的通知
 * */
public class CancelNotificationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Strictly greater than O, so API 26 itself takes the skipped path, where no notification
        // is posted and nothing is stopped.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            Resources resources = getResources();
            // Looks up the launcher icon by resource name at runtime. A zero id comes back if no
            // mipmap has that name.
            int icon = resources.getIdentifier("ic_launcher", "mipmap", getPackageName());
            Notification.Builder builder = new Notification.Builder(this);

            builder.setSmallIcon(icon);
            builder.setChannelId(KSService.channelId);
            builder.setTicker("Nature");
            builder.setContentTitle("正在运行...");
            startForeground(KSService.notificationId, builder.build());
            //这是为了去掉通知;
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The one-second sleep runs on its own thread so the main thread is not
                    // blocked. startForeground has already completed before the notification is
                    // withdrawn.
                    SystemClock.sleep(1000);
                    stopForeground(true);
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.cancel(KSService.notificationId);
                    }
                    stopSelf();
                }
            }).start();
        }
        // Every start returns the base Service's default result, whichever branch ran.
        return super.onStartCommand(intent, flags, startId);
    }
}
