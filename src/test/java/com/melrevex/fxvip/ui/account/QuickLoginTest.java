/*
 * Checks SMS-code sign-in on QuickLoginActivity against the AppServer rule: a sent code signs in,
 * the same code is refused a second time, a wrong code keeps the user out, and the one-key login
 * hands over to the code login. Outcomes are read from AuthSessionManager and the latest toast.
 */
package com.melrevex.fxvip.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.account.activity.QuickLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with an SMS code, against the server stand-in, and the one-key login's way on to it. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theCodeThatTheServerSentSignsIn() throws Exception {
        server.signIn("13800000001");
        assertTrue(AuthSessionManager.isAuthenticated());
    }

    @Test
    public void aCodeSignsInOnce() throws Exception {
        // signIn returns the login screen it used, so its code field still holds the code that was
        // spent.
        Activity login = server.signIn("13800000002");
        AuthSessionManager.clearSession(null);

        // A new screen with the same mobile and the copied code retries a code that was already
        // used.
        Activity again = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.et_username)).setText("13800000002");
        ((TextView) again.findViewById(R.id.et_code)).setText(((TextView) login.findViewById(R.id.et_code)).getText());
        ((CheckBox) again.findViewById(R.id.cb_agreement)).setChecked(true);
        AppStart.tap(again.findViewById(R.id.tv_login));
        AppStart.settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The spent code is rejected, so no session results.
        assertFalse(AuthSessionManager.isAuthenticated());
    }

    @Test
    public void withoutAOneKeyTokenTheCodeLoginTakesOver() throws Exception {
        // A plain Activity serves as the caller that starts the one-key login.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OneKeyLoginActivity.start(caller, false);
        Activity oneKey = AppServer.next(RuntimeEnvironment.getApplication(), "OneKeyLoginActivity");
        // With no one-key token the one-key screen goes on to QuickLoginActivity, so both are
        // picked up in this order.
        Activity quick = AppServer.next(RuntimeEnvironment.getApplication(), "QuickLoginActivity");
        assertTrue(quick instanceof QuickLoginActivity);
        server.signIn("13800000001");
        // Signing in on the code login also finishes the one-key screen behind it.
        assertTrue(oneKey.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysSignedOut() throws Exception {
        Activity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // The false flag gives the wrong-code case, so the server answers with an error toast.
        server.codeLogin(login, "13800000002", false);
        AppStart.settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthSessionManager.isAuthenticated());
        // The screen stays open after the rejection for another try.
        assertFalse(login.isFinishing());
    }
}
