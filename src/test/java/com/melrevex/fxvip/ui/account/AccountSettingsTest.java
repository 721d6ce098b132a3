/*
 * Drives the settings screen of an account signed in with 13800000001 through changing the phone,
 * changing the password, logging out and logging off, each against the AppServer rule. Every test
 * starts from fromSettings, which signs in, builds SettingActivity and taps one row, then picks up
 * the screen that row opened with LoginTest.next or finds a dialog among the windows. Results are
 * read from toasts, AppCache and AuthSessionManager. Two tests confirm a change by clearing the
 * session and signing in again through LoginTest's password login.
 */
package com.melrevex.fxvip.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The signed-in user's phone, password, log out and log off, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * The rule is an instance field, so JUnit makes a new one for each test; the tests use it to
     * sign in and to get the code that a get-code tap asked for.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Signs in as 13800000001 and taps a row of the settings screen. */
    private Activity fromSettings(int row) throws Exception {
        // Signing in before the build means SettingActivity is set up with the session already
        // present.
        server.signIn("13800000001");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The tap only opens the next screen or dialog; callers fetch it themselves.
        AppStart.tap(settings.findViewById(row));
        return settings;
    }

    /**
     * Clearing the session first makes the password login start signed out, so its result shows
     * only whether this mobile and password are accepted now.
     */
    private static void signInAgainWith(String mobile, String password) throws Exception {
        AuthSessionManager.clearSession(null);
        LoginTest.signInWith(LoginTest.passwordLogin(), mobile, password);
    }

    @Test
    public void thePhoneChangesWithTheNewNumbersCode() throws Exception {
        fromSettings(R.id.mine_phone);
        Activity modify = LoginTest.next("ModifyPhoneActivity");
        // The label masks the current number, keeping the first three and last four digits, so
        // 13800000001 reads 138****0001.
        assertEquals("当前绑定手机号:138****0001", LoginTest.text(modify, R.id.tv_phone));
        LoginTest.type(modify, R.id.et_phone, "13800000002");
        // Counting toasts before the tap lets the wait stop on the first new toast, not on one
        // left from earlier.
        int toasts = ShadowToast.shownToastCount();
        AppStart.tap(modify.findViewById(R.id.tv_get_code));
        AppStart.settleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // 13800000002 is an account of its own in the other tests, so the code request is refused
        // with a toast and no code is sent.
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());

        LoginTest.type(modify, R.id.et_phone, "13900000021");
        // requestCode is given the get-code view and the number, and the code it returns is typed
        // straight into the code field.
        LoginTest.type(modify, R.id.et_code, server.requestCode(modify.findViewById(R.id.tv_get_code), "13900000021"));
        AppStart.tap(modify.findViewById(R.id.tv_register));
        // The screen finishes once the change is accepted, which is what the wait watches.
        AppStart.settleUntil(modify::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // AppCache already holds the new number, before any new sign-in.
        assertEquals("13900000021", AppCache.getInstance().getMobile());

        // Signing in with the new number and the unchanged password shows the account moved on the
        // server, not only in the cache.
        signInAgainWith("13900000021", "123456");
        assertEquals("林晓", AppCache.getInstance().getNickname());
    }

    /** The code typed while the resend countdown runs: once it ends, 获取验证码 can be tapped again. */
    @Test
    public void theNewPhonesCodeCanBeAskedAgainAfterTheCountdown() throws Exception {
        fromSettings(R.id.mine_phone);
        Activity modify = LoginTest.next("ModifyPhoneActivity");
        LoginTest.type(modify, R.id.et_phone, "13900000021");
        LoginTest.type(modify, R.id.et_code, server.requestCode(modify.findViewById(R.id.tv_get_code), "13900000021"));
        // Advancing the main looper's clock by 61 seconds, with no real waiting, lets the
        // countdown started by the code request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", LoginTest.text(modify, R.id.tv_get_code));
        // Once the countdown ends the button is enabled again, so a second code can be asked.
        assertTrue(modify.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void thePasswordChangesWithTheCodeToTheOwnPhone() throws Exception {
        fromSettings(R.id.mine_password);
        Activity modify = LoginTest.next("ModifyPwdActivity");
        // The screen fills in the signed-in mobile, so the code below goes to the user's own
        // phone.
        assertEquals("13800000001", ((com.melrevex.fxvip.widget.PhoneEditText) modify.findViewById(R.id.et_username)).getPhoneText());
        LoginTest.type(modify, R.id.et_captcha, server.requestCode(modify.findViewById(R.id.tv_captcha), "13800000001"));
        LoginTest.type(modify, R.id.et_new_pwd, "pass-2026");
        // Both new-password fields carry the same value before the action is tapped.
        LoginTest.type(modify, R.id.et_new_pwd_again, "pass-2026");
        AppStart.tap(modify.findViewById(R.id.tv_action));
        AppStart.settleUntil(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Signing in with the new password after clearing the session shows the server stored it.
        signInAgainWith("13800000001", "pass-2026");
        assertTrue(AuthSessionManager.isAuthenticated());
    }

    @Test
    public void logOutSticksAcrossAStart() throws Exception {
        // The logout row opens a confirm dialog in its own window, so its button is looked up
        // among all windows.
        Activity settings = fromSettings(R.id.tv_logout);
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
        // The settings screen finishes once the logout is done.
        AppStart.settleUntil(settings::isFinishing);
        assertFalse(AuthSessionManager.isAuthenticated());
        AuthSessionManager.initFromAppCache();  // what the application does at the next start
        // Rebuilding the session from AppCache still leaves the user signed out, so the logout
        // cleared the cached session as well.
        assertFalse(AuthSessionManager.isAuthenticated());
    }

    @Test
    public void logOffRemovesTheAccount() throws Exception {
        // Log off passes through the agreement box, a confirm dialog and a code popup before the
        // final notice.
        fromSettings(R.id.tv_log_off);
        Activity logOff = LoginTest.next("LogOffActivity");
        ((CheckBox) logOff.findViewById(R.id.cb_protocol)).setChecked(true);
        // The agreement box is ticked before confirm; confirm then opens the dialog whose own
        // confirm leads to the code popup.
        AppStart.tap(logOff.findViewById(R.id.tv_confirm));
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
        // The popup's captcha button and field live in another window, so they are found among all
        // windows.
        AppStart.tap(AppStart.findInWindows(R.id.tv_captcha));
        TextView code = (TextView) AppStart.findInWindows(R.id.et_captcha);
        // The code is read from the server for the number after the popup's button asked for it,
        // and typed into the popup's field.
        code.setText(server.smsCode("13800000001"));
        AppStart.tap(AppStart.find(code.getRootView(), R.id.tv_confirm));  // the popup's, not the screen's
        // tv_action appears only after the log-off is accepted; the test waits for it, then taps
        // it.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_action) != null);
        AppStart.tap(AppStart.findInWindows(R.id.tv_action));
        assertFalse(AuthSessionManager.isAuthenticated());

        // The old password no longer works because the account is gone; the server answers with
        // the same toast LoginTest asserts for a wrong password.
        LoginTest.signInWith(LoginTest.passwordLogin(), "13800000001", "123456");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthSessionManager.isAuthenticated());
    }
}
