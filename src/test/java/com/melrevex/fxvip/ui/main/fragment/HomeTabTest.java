/*
 * Drives the main screen's home tab in two tests. One waits for the home sections to load, asserts
 * their texts and follows a course touch to its detail screen. The other starts the screen with an
 * intent naming a home module and checks that the matching top tab is selected. withText is a
 * recursive search of the view tree that other tests in this package reuse to find visible labels.
 * The tall-screen qualifier lets every section be laid out at once, so texts far down the page are
 * in the tree.
 */
package com.melrevex.fxvip.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrevex.fxvip.R;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The home tab as the start shows it, on the server stand-in (a tall screen lays out every section). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTabTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    /** The view showing this text in the tree, or null. */
    public static View withText(View view, String text) {
        // Matches exact text, and only on a view that is shown, so a hidden view with the same
        // label is passed over and the search goes on.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched in order, depth first, so when a label appears more than once
            // the first visible match in layout order is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsTheStoresTabsYearNewsAndGroupCoursesAndACourseOpensItsDetail() throws Exception {
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        // Waits for both a course title and a news title, since both come from the server and
        // asserting before both show would see a partial page.
        AppStart.settleUntil(() -> withText(root, "2027高考英语阅读写作提分班") != null
                && withText(root, "寒假复习计划表") != null);
        List<String> texts = AppStart.shownTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("星航学堂", "峰阅优学", "峰阅万卷", "距2027高考",
                "大家都在买", "2027高考数学一轮复习系统班", "寒假复习计划表", "新人专享福利")));

        AppStart.touch(withText(root, "2027高考英语阅读写作提分班"));
        // A one-element array lets the lambda store the intent it finds, because locals captured
        // by a lambda must be effectively final.
        Intent[] detail = new Intent[1];
        AppStart.settleUntil(() -> {  // signed out, the main screen opened the login first
            // Each pass drains every intent started so far and keeps the detail one. Other
            // screens, such as the login when signed out, are started too and may come first.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (CourseDetailActivityNew.class.getName().equals(next.getComponent().getClassName())) {
                    detail[0] = next;
                }
            }
            return detail[0] != null;
        });
        assertEquals(CourseDetailActivityNew.class.getName(), detail[0].getComponent().getClassName());
    }

    @Test
    public void aStartForAHomeModuleOpensItsTab() throws Exception {  // as a push for the book store starts it
        controller = Robolectric.buildActivity(MainManagerActivity.class, MainManagerActivity.newIntentWithSubModule(
                RuntimeEnvironment.getApplication(), "fywj")).setup();
        ViewPager2 pages = controller.get().findViewById(R.id.vp_home_manager);
        TabLayout tabs = controller.get().findViewById(R.id.home_manager_tab);
        // Waits until the tabs exist and the pager has moved off the first page, which is the page
        // a default start would show.
        AppStart.settleUntil(() -> tabs.getTabCount() > 1 && pages.getCurrentItem() > 0);
        // The tab labels are custom views, so the text is read from the selected tab's custom
        // TextView.
        assertEquals("峰阅万卷", ((TextView) tabs.getTabAt(pages.getCurrentItem()).getCustomView()).getText().toString());
    }
}
