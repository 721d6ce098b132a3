package com.melrevex.fxvip.ui.main.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's popup ad, from the store's popup ads in their time window. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupAdTest {
    @Rule
    public final AppServer server = new AppServer();

    /** The app keeps the days it showed each ad for the process: an earlier test's home may have shown it. */
    @Before
    public void forgetShownAds() {
        KVDataPersistenceUtils.Companion.getPersistance().putString("mainpage_advertisement_show_time", null);
    }

    private MainManagerActivity startMain() {
        return Robolectric.buildActivity(MainManagerActivity.class).setup().get();
    }

    @Test
    public void signedInHomeShowsThePopupAdOnceADayAndItsTapOpensTheAdvertisedProduct() throws Exception {
        server.signIn("13800000001");
        MainManagerActivity main = startMain();
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.iv_ad) != null);
        View ad = AppStart.findInWindows(R.id.iv_ad);
        assertNotNull("popup ad", ad);

        AppStart.tap(ad);
        Intent detail = shadowOf(main).getNextStartedActivity();
        while (detail != null && !CourseDetailActivityNew.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("product detail", detail);
        assertEquals("2", detail.getStringExtra("courseUUID"));

        // The ad shows once a day (its display strategy): a later start of the home tab leaves it out.
        startMain();
        AppStart.settleUntil(() -> false);
        assertNull(AppStart.findInWindows(R.id.iv_ad));
    }
}
