package com.melrevex.fxvip.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.melrevex.fxvip.jpush.FxwlJPushMessageReceive;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.List;

import cn.jalsavel.KSSession;
import cn.jalsavel.core.CancelNotificationService;
import cn.jalsavel.core.KSService;
import cn.jalsavel.core.KsCoreManager;
import cn.jpush.android.api.NotificationMessage;

/** The manifest's provider, services and receivers do their job when the system starts them. */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {

    /** The camera's photo file (FxMediaStoreCompat) is handed out as a content:// URI the provider resolves. */
    @Test
    public void fileProviderGivesAContentUriForACameraPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File photo = new File(dir, "JPEG_1.jpg");
        assertTrue(photo.createNewFile());

        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", photo);

        assertEquals("content://com.melrevex.fxvip.fileprovider/external_files/Pictures/JPEG_1.jpg", uri.toString());
        // The provider maps the URI back to the file to name its type.
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
    }

    /** The destroy broadcast forgets the customer-service sessions and stops the send service. */
    @Test
    public void destroyBroadcastClearsSessionsAndStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        KsCoreManager manager = KsCoreManager.getInstance(app);
        manager.saveSession(new KSSession("s1"));

        app.sendBroadcast(new Intent("cn.jalsavel.ksservice.destroy").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.getSessions().isEmpty());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(KSService.class.getName(), stopped.getComponent().getClassName());
    }

    /** The service shows its foreground notification, then cancels it and stops itself. */
    @Test
    public void cancelNotificationServiceRemovesItsNotificationAndStops() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CancelNotificationService> controller =
                Robolectric.buildService(CancelNotificationService.class).create().startCommand(0, 1);
        CancelNotificationService service = controller.get();
        // Its own thread may already have taken the notification down: the id it went foreground with stays.
        assertEquals(KSService.notificationId, shadowOf(service).getLastForegroundNotificationId());

        for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
        }

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(KSService.notificationId));
    }

    /** While the app runs, a tapped notification that links a web page (rtp 4) opens it in the browser. */
    @Test
    public void aTappedWebPageNotificationOpensTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainManagerActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"rtp\":4,\"args\":\"https://www.example.com/news/1\"}";

        new FxwlJPushMessageReceive().onNotifyMessageOpened(app, message);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened == null ? null : opened.getAction());
        assertEquals("https://www.example.com/news/1", opened.getDataString());
    }
}
