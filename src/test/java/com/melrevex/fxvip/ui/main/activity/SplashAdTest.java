/*
 * Tests the launch ad across two starts. A first MainManagerActivity start stores the store's ad
 * image path in SPUtils. A DefaultAliasActivity started with the given launch intent then shows
 * the consent popup, which is agreed to, and starts SplashAdvertisingActivity. The tests check the
 * skip countdown, the image tap leading through the main screen to the advertised course's detail,
 * and that a deep link and notice survive the skip. Every built screen is recorded in screens, so
 * @After can destroy it and then reset the ad path and the consent flag.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.NoticeBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The launch ad: the main screen keeps the store's launch ad in its window, the next start shows it. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Rule
    public final AppServer server = new AppServer();

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The main screen listens to process-wide events, the launch ad and the consent stay for the process: a later test's must not meet them. */
    @After
    public void closeTheScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // An empty path leaves no stored ad for the next test's launch to show.
        SPUtils.getInstance().putString(AppConstant.splashImagePathKey, "");
        SPUtils.getInstance().putBoolean(AppConstant.protocolUserPrivacyKey, false);  // as a new install: no consent yet
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** A first start keeps the store's launch ad; the next, started by launch, passes consent to the ad screen. */
    private Activity theLaunchAdAfter(Intent launch) throws Exception {
        start(MainManagerActivity.class, null);
        // The ad path is saved asynchronously after the main screen loads the store's data, so the
        // splash is started only once it is stored.
        AppStart.settleUntil(() -> !TextUtils.isEmpty(SPUtils.getInstance().getString(AppConstant.splashImagePathKey)));

        Activity splash = start(DefaultAliasActivity.class, launch);
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_action_confirm) != null);
        // settleUntil can end without the popup, so the tap happens only when it is there; the
        // next wait still requires the splash to start something.
        if (AppStart.findInWindows(R.id.tv_action_confirm) != null) {
            AppStart.tap(AppStart.findInWindows(R.id.tv_action_confirm));
        }
        // peek waits without consuming, so getNextStartedActivity can then take the same intent.
        AppStart.settleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent adIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashAdvertisingActivity.class.getName(), adIntent.getComponent().getClassName());
        return start(SplashAdvertisingActivity.class, adIntent);
    }

    @Test
    public void theNextStartShowsTheLaunchAdAndItsTapOpensTheAdvertisedCourse() throws Exception {
        Activity ad = theLaunchAdAfter(null);
        TextView skip = ad.findViewById(R.id.tv_jump);
        AppStart.settleUntil(() -> skip.getText().toString().startsWith("跳过"));
        // The countdown is read as soon as the text starts with 跳过, so its first value, 3, is the
        // one shown.
        assertEquals("跳过 3", skip.getText().toString());

        AppStart.tap(ad.findViewById(R.id.iv_top));
        Intent mainIntent = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainManagerActivity.class.getName(), mainIntent.getComponent().getClassName());
        Activity main = start(MainManagerActivity.class, mainIntent);
        // A one-element array lets the lambda record the intent it finds.
        Intent[] detail = new Intent[1];
        AppStart.settleUntil(() -> {
            // Each settle round drains every intent the main screen started and keeps the course
            // detail's; the others are discarded.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (CourseDetailActivityNew.class.getName().equals(next.getComponent().getClassName())) {
                    detail[0] = next;
                }
            }
            return detail[0] != null;
        });
        assertNotNull("the advertised course's detail", detail[0]);
        // The advertised course is identified by UUID "1" in the detail's intent.
        assertEquals("1", detail[0].getStringExtra("courseUUID"));
    }

    @Test
    public void aPushOrLinkThatStartsTheAppStillReachesTheMainScreenPastTheLaunchAd() throws Exception {
        // A launch carrying both a deep-link URI and a NoticeBean extra, as a push or link would
        // start the app.
        Intent launch = new Intent().setData(Uri.parse("fxvip://open?type=3"))
                .putExtra(AppConstant.noticeBeanKey, new NoticeBean());
        Activity ad = theLaunchAdAfter(launch);
        // fl_jump is the skip area, which leaves the ad before the countdown ends.
        AppStart.tap(ad.findViewById(R.id.fl_jump));
        Intent mainIntent = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainManagerActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The launch URI reaches the main screen as the string extra "uri".
        assertEquals("fxvip://open?type=3", mainIntent.getStringExtra("uri"));
        assertNotNull(mainIntent.getSerializableExtra(AppConstant.noticeBeanKey));
    }
}
