package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher asks for consent first; agreeing opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    @Test
    public void agreeingToTheConsentOpensTheMainScreen() {
        RuntimeEnvironment.getApplication();
        AppConstant.apiBaseUrl = "http://127.0.0.1:9/";
        Activity splash = Robolectric.buildActivity(DefaultAliasActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View agree = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = find(WindowManagerGlobal.getInstance().getRootView(name), R.id.tv_action_confirm);
            agree = found != null ? found : agree;
        }
        assertNotNull("consent popup", agree);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainManagerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The popup's content is its own id namespace, which findViewById doesn't enter. */
    private static View find(View view, int id) {
        if (view == null || view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
