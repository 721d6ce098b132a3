/*
 * Signs in, starts the main screen in a tall configuration and opens three of the home tab's top
 * tabs in turn, each time waiting for and asserting the texts that page should show. On the last
 * page it touches a category label and the hot sellers' more link, and checks which screen each
 * one started. openPage needs the controller built first. nextStarted consumes the shadow's queue
 * of started intents, so each call sees only intents that have not been read yet.
 */
package com.melrevex.fxvip.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.main.activity.FywjHotProductListActivity;
import com.melrevex.fxvip.ui.main.activity.FywjSearchActivity;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The home tab's pages (its top tabs) on the stand-in, each showing its own records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTabPagesTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    /**
     * Waits for the tab with this label to show, taps it, then waits until every expected text is
     * visible. The assertion repeats the check so that a wait which ran out reports the texts
     * actually on screen.
     */
    private void openPage(String tab, String... shown) throws Exception {
        View root = controller.get().getWindow().getDecorView();
        // withText skips hidden views, so waiting for a non-null result also waits for the tab to
        // be visible.
        AppStart.settleUntil(() -> HomeTabTest.withText(controller.get().findViewById(R.id.home_manager_tab), tab) != null);
        AppStart.tap(HomeTabTest.withText(controller.get().findViewById(R.id.home_manager_tab), tab));
        AppStart.settleUntil(() -> AppStart.shownTexts(root).containsAll(List.of(shown)));
        assertTrue(AppStart.shownTexts(root).toString(), AppStart.shownTexts(root).containsAll(List.of(shown)));
    }

    @Test
    public void eachPageShowsItsOwnListsAndTheBookPagesFilterAndMoreOpenTheirLists() throws Exception {
        server.signIn("13800000001");
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();

        openPage("星航学堂", "高考志愿填报公开课", "高效学习方法公开课");
        openPage("峰阅优学", "福利试听", "初中课程", "2027高考数学一轮复习系统班", "2027高考物理冲刺课");
        openPage("峰阅万卷", "高考教辅", "名师讲义", "高考数学真题精编", "高考英语核心词汇手册");

        AppStart.touch(HomeTabTest.withText(controller.get().getWindow().getDecorView(), "名师讲义"));
        assertEquals(FywjSearchActivity.class.getName(), nextStarted(FywjSearchActivity.class));

        // The 更多 at the head of the hot sellers opens their whole list.
        View hotSellers = AppStart.findInWindows(R.id.rcv_hot_courses);
        // The more link is looked up from the hot-sellers list's parent, so it is the link in that
        // section's header and not one in another section.
        AppStart.touch(((View) hotSellers.getParent()).findViewById(R.id.tv_more));
        assertEquals(FywjHotProductListActivity.class.getName(), nextStarted(FywjHotProductListActivity.class));
    }

    /** The class of the next started screen of this kind, passing over the others; null if none was started. */
    private String nextStarted(Class<?> wanted) {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // Reads intents in start order and discards each one started for another screen. For
        // example, with a login and then a search intent queued and search wanted, the login
        // intent is dropped and the search class name returned. Discarded intents are gone for
        // later calls.
        while (started != null && !wanted.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(controller.get()).getNextStartedActivity();
        }
        return started == null ? null : started.getComponent().getClassName();
    }
}
