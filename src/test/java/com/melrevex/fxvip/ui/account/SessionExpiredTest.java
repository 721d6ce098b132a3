/*
 * Signs in, restarts the server so that it no longer knows the session, then opens SettingActivity
 * and checks that DialogActivity appears with the expired-login texts and a cleared session.
 * Confirming the dialog finishes it and leaves AuthSessionManager marked as relogging in.
 */
package com.melrevex.fxvip.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.account.activity.DialogActivity;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A session that the server no longer knows: DialogActivity says so and starts the login again. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theDialogStartsTheLoginAgain() throws Exception {
        server.signIn("13800000001");
        // After the restart the session signed in above is unknown to the server.
        server.restart();

        // No tap is needed: setting up SettingActivity alone leads to DialogActivity.
        Robolectric.buildActivity(SettingActivity.class).setup();
        Activity dialog = LoginTest.next("DialogActivity");
        assertTrue(dialog instanceof DialogActivity);
        assertEquals("登录状态过期", LoginTest.text(dialog, R.id.tv_title));
        assertEquals("您的登录已过期，请重新登录", LoginTest.text(dialog, R.id.tv_content));
        // The session is already cleared while the dialog shows, before confirm is tapped.
        assertFalse(AuthSessionManager.isAuthenticated());

        AppStart.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(dialog.isFinishing());
        assertTrue(AuthSessionManager.isReloginInProgress());  // the main screen's eventRelogin opens the login
    }
}
