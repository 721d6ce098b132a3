/*
 * Covers password sign-in, registration and the forgotten password against the AppServer rule,
 * each starting from QuickLoginActivity's password-login link. Its static helpers fill fields,
 * read labels, pick up the activity a tap started and sign in, and the other account tests in this
 * package reuse them. signInWith returns on either a session or a new toast, so callers assert
 * which of the two happened.
 */
package com.melrevex.fxvip.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.account.activity.LoginActivity;
import com.melrevex.fxvip.ui.account.activity.QuickLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password sign-in, registration and the forgotten password, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * The view under the id must be a TextView or a subclass such as EditText, or the cast fails.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Gives the label as a plain String so assertEquals can compare it.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Hands the running application and a screen name such as LoginActivity to AppServer.next;
     * callers check the type themselves where it matters.
     */
    static Activity next(String what) throws InterruptedException {
        return AppServer.next(RuntimeEnvironment.getApplication(), what);
    }

    /** LoginActivity as the code login's 密码登录 opens it. */
    static Activity passwordLogin() throws Exception {
        // setup runs the activity through create, start and resume, so its views exist to be
        // tapped.
        Activity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        AppStart.tap(quick.findViewById(R.id.tv_pwd_login));
        return next("LoginActivity");
    }

    /** Types the mobile and password on LoginActivity, ticks the agreement and taps 登录. */
    static void signInWith(Activity login, String mobile, String password) throws Exception {
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // Toasts are counted before the tap so that a toast from an earlier attempt cannot end the
        // wait.
        int toasts = ShadowToast.shownToastCount();
        AppStart.tap(login.findViewById(R.id.tv_login));
        // Returns on either outcome: a session for accepted credentials, or a new toast for
        // rejected ones.
        AppStart.settleUntil(() -> AuthSessionManager.isAuthenticated() || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void thePasswordSignsInAndAWrongOneShowsTheServersMessage() throws Exception {
        Activity login = passwordLogin();
        assertTrue(login instanceof LoginActivity);
        // 654321 is not the account's password, so the server rejects it.
        signInWith(login, "13800000001", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthSessionManager.isAuthenticated());
        // After a failure the login screen stays open for another try.
        assertFalse(login.isFinishing());

        // The same screen is reused with the right password, 123456.
        signInWith(login, "13800000001", "123456");
        assertTrue(AuthSessionManager.isAuthenticated());
        assertEquals("林晓", AppCache.getInstance().getNickname());
        // A successful sign-in finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeringMakesTheAccountAndSignsIn() throws Exception {
        AppStart.tap(passwordLogin().findViewById(R.id.tv_register_account));
        Activity register = next("RegisterActivity");
        type(register, R.id.et_phone, "13900000011");
        type(register, R.id.et_code, server.requestCode(register.findViewById(R.id.tv_get_code), "13900000011"));
        type(register, R.id.et_pwd, "abc12345");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        AppStart.tap(register.findViewById(R.id.tv_register));
        // Registering also signs in, so the wait is for the session, not for a toast.
        AppStart.settleUntil(AuthSessionManager::isAuthenticated);
        assertEquals("13900000011", AppCache.getInstance().getMobile());
        assertTrue(register.isFinishing());

        // Clearing the session and signing in with the new password shows the account exists on
        // the server.
        AuthSessionManager.clearSession(null);
        signInWith(passwordLogin(), "13900000011", "abc12345");
        assertTrue(AuthSessionManager.isAuthenticated());
    }

    @Test
    public void aRegisteredMobileIsOfferedTheLogin() throws Exception {
        AppStart.tap(passwordLogin().findViewById(R.id.tv_register_account));
        Activity register = next("RegisterActivity");
        type(register, R.id.et_phone, "13800000002");
        // For an already registered number, get-code brings up a dialog in its own window instead
        // of sending a code.
        AppStart.tap(register.findViewById(R.id.tv_get_code));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_dialog_message_confirm) != null);
        assertEquals("该手机号已注册",
                ((TextView) AppStart.findInWindows(R.id.tv_dialog_message_message)).getText().toString());
        // Confirming the dialog takes the user to the password login.
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
        assertTrue(next("LoginActivity") instanceof LoginActivity);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCode() throws Exception {
        AppStart.tap(passwordLogin().findViewById(R.id.tv_forget_pwd));
        Activity forget = next("ForgetPwdActivity");
        type(forget, R.id.et_username, "13800000002");
        type(forget, R.id.et_captcha, server.requestCode(forget.findViewById(R.id.tv_captcha), "13800000002"));
        type(forget, R.id.et_pwd, "new-pass-1");
        Thread.sleep(1000);  // the screen takes taps within a second of another as one (ValidateUtil.isDoubleClick)
        AppStart.tap(forget.findViewById(R.id.tv_action));
        // The screen finishes once the reset is accepted.
        AppStart.settleUntil(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // A fresh login screen: the old password is tried first and must fail, then the new one
        // must work.
        Activity login = passwordLogin();
        signInWith(login, "13800000002", "123456");
        assertFalse(AuthSessionManager.isAuthenticated());
        signInWith(login, "13800000002", "new-pass-1");
        assertTrue(AuthSessionManager.isAuthenticated());
    }
}
