/*
 * Signs in, starts OverTimeServiceActivity through its start method from a plain caller, and
 * builds it from the intent Robolectric recorded. It waits until the list R.id.rcv shows more than
 * four texts, then checks that two overdue services and their details are listed and that the
 * valid VIP service is not.
 */
package com.melrevex.fxvip.ui.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.service.activity.OverTimeServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The overdue services: the user's blocked, closed and expired ones. */
@RunWith(RobolectricTestRunner.class)
public class OverTimeServiceTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theBlockedAndExpiredServicesAreListed() throws Exception {
        server.signIn("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OverTimeServiceActivity.start(caller);
        Activity overdue = Robolectric.buildActivity(OverTimeServiceActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // More than four texts is taken as the sign that the rows have bound; the checks below
        // need texts from two services.
        AppStart.settleUntil(() -> AppStart.shownTexts(overdue.findViewById(R.id.rcv)).size() > 4);
        List<String> texts = AppStart.shownTexts(overdue.findViewById(R.id.rcv));
        assertTrue(texts.toString(), texts.contains("志愿填报基础服务") && texts.contains("选科规划体验服务")
                && texts.contains("612分") && texts.contains("历史/政治/地理"));
        assertTrue("a valid service is not overdue", !texts.contains("志愿填报VIP服务"));
    }
}
