/*
 * Signs in through QQ on the code login screen as a user with no bound mobile, binds 13800000002
 * on BindMobileActivity, then checks that the same QQ user signs in without binding again.
 * qqUserAuthorized feeds the screen's own listener a QQ result built by reflection, and outcomes
 * are read from toasts, AuthSessionManager and AppCache.
 */
package com.melrevex.fxvip.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.account.activity.BindMobileActivity;
import com.melrevex.fxvip.ui.account.activity.QuickLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;

/** A social account's first sign-in binds a mobile; later it signs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Plays the sign-in SDK's part, which its stand-in doesn't (it signs nobody in): the QQ user qq-7001
     * authorized, as the code login's QQ button would get it.
     */
    static void qqUserAuthorized(Activity login) throws Exception {
        // Platform is built by reflection with the QQ name, so the login screen gets a QQ platform
        // without the SDK running.
        Platform qq = ReflectionHelpers.callConstructor(Platform.class, ClassParameter.from(String.class, QQ.NAME));
        // The db field is replaced by one whose getUserId gives qq-7001, the id the screen reads
        // from the platform.
        ReflectionHelpers.setField(qq, "db", new PlatformDb() {
            @Override
            public String getUserId() {
                return "qq-7001";
            }
        });
        HashMap<String, Object> user = new HashMap<>();
        user.put("nickname", "QQ用户");
        // Counting toasts first lets the wait end on a new toast when the user does not get signed
        // in.
        int toasts = ShadowToast.shownToastCount();
        // Taking the listener from the activity's field means the screen's own callback code runs.
        PlatformActionListener listener = ReflectionHelpers.getField(login, "platformActionListener");
        listener.onComplete(qq, Platform.ACTION_USER_INFOR, user);
        // The wait ends either way: a session for a bound user, or a new toast for an unbound one.
        AppStart.settleUntil(() -> AuthSessionManager.isAuthenticated() || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void anUnboundSocialAccountBindsAMobileThenSignsInByItself() throws Exception {
        Activity login = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        qqUserAuthorized(login);
        // An unbound QQ user gets a toast asking for a mobile and stays signed out.
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthSessionManager.isAuthenticated());

        Activity bind = LoginTest.next("BindMobileActivity");
        assertTrue(bind instanceof BindMobileActivity);
        LoginTest.type(bind, R.id.et_username, "13800000002");
        LoginTest.type(bind, R.id.et_captcha, server.requestCode(bind.findViewById(R.id.tv_captcha), "13800000002"));
        Thread.sleep(1000);  // the screen takes taps within a second of another as one (ValidateUtil.isDoubleClick)
        AppStart.tap(bind.findViewById(R.id.tv_action));
        // Binding signs the user in, with the profile the server holds for the bound mobile.
        AppStart.settleUntil(AuthSessionManager::isAuthenticated);
        assertEquals("周远", AppCache.getInstance().getNickname());
        assertTrue(bind.isFinishing());

        // Clearing the session and authorizing the same QQ user again checks that the binding was
        // kept.
        AuthSessionManager.clearSession(null);
        qqUserAuthorized(Robolectric.buildActivity(QuickLoginActivity.class).setup().get());
        // This time no bind screen is needed; the session comes straight from the QQ result and
        // carries the bound mobile.
        assertTrue(AuthSessionManager.isAuthenticated());
        assertEquals("13800000002", AppCache.getInstance().getMobile());
    }
}
