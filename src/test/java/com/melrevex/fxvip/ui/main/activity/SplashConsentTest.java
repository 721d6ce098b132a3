/*
 * Starts the launcher alias with no stored launch ad and waits for the consent popup in any
 * window. It clicks agree and checks that the next activity the splash starts is
 * MainManagerActivity.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The launcher asks for consent first; agreeing opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    @Test
    public void agreeingToTheConsentOpensTheMainScreen() throws Exception {
        RuntimeEnvironment.getApplication();
        // Points the app at the local server before any screen is built.
        AppServer.pointAppAt();
        // An earlier test's main screen may have kept the store's launch ad, which would show first.
        SPUtils.getInstance().putString(AppConstant.splashImagePathKey, "");
        Activity splash = Robolectric.buildActivity(DefaultAliasActivity.class).setup().get();
        // The popup lives in its own window, so it is looked for across all windows rather than in
        // the splash's view tree.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_action_confirm) != null);
        View agree = AppStart.findInWindows(R.id.tv_action_confirm);
        assertNotNull("consent popup", agree);
        agree.performClick();
        // peek waits without consuming, so the following getNextStartedActivity returns this same
        // intent.
        AppStart.settleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainManagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
