/*
 * Tests of the no-stage study screen against the AppServer rule's test server. Each test gets its
 * screen from openOwnedFreeCourse, which signs in, grants free course 3 and launches the screen
 * through its real start method; VideoDownloadTest reuses it. The tests wait with
 * AppStart.settleUntil for text that loads asynchronously, then follow each tap in one of two
 * ways: AppServer.next for an activity that is really started, or the caller's shadow for the
 * captured intent. Two tests edit or insert items in the MiddleModuleAdapter to reach module
 * states that the server's data for c3 doesn't give.
 */
package com.melrevex.fxvip.ui.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.RtcRecordBean;
import com.melrevex.fxvip.bean.TxtIconBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.adapter.MiddleModuleAdapter;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The no-stage study screen of a course the user got (the free c3) shows it from the store with one page
 * per outline; its one-to-one page opens the one-to-one screen with that outline's lessons, and an ended lesson
 * plays its recording back. Its middle modules follow the course's navs in the store, and each opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeNoStageActivityTest {
    /**
     * Each test gets a fresh server through this rule, so sign-in and ownership don't carry over
     * between tests.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Signed in, owns the free course 3 and opens its study screen as its start method does. */
    public static CourseHomeNoStageActivity openOwnedFreeCourse(AppServer server) throws Exception {
        // Sign-in and ownership are done before the screen exists, so its first loads already run
        // as this user owning course 3.
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        ParamsInfoBean params = new ParamsInfoBean();
        params.setCourseId("c3");
        // A bare activity acts as the caller. Under Robolectric, start() only records the intent
        // on it, and that intent, extras included, is then used to build the real screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseHomeNoStageActivity.start(caller, params);
        return Robolectric.buildActivity(CourseHomeNoStageActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void showsTheCourseAndItsOneToOneLessons() throws Exception {
        CourseHomeNoStageActivity screen = openOwnedFreeCourse(server);
        TextView name = screen.findViewById(R.id.tv_name);
        // contentEquals compares the CharSequence that getText returns without converting it to a
        // String first.
        AppStart.settleUntil(() -> "高考志愿填报公开课".contentEquals(name.getText()));
        assertEquals("高考志愿填报公开课", name.getText().toString());

        ViewPager pages = screen.findViewById(R.id.view_pager);
        // The pager has one page per outline, and index 2 is the one that holds the one-to-one
        // entry.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // The page's views may not exist right after switching, so the null check keeps the cast
        // from failing while the wait polls.
        AppStart.settleUntil(() -> screen.findViewById(R.id.tv_professional) != null
                && "一对一辅导".contentEquals(((TextView) screen.findViewById(R.id.tv_professional)).getText()));
        TextView oneToOne = screen.findViewById(R.id.tv_professional);
        assertEquals("一对一辅导", oneToOne.getText().toString());
        AppStart.tap(oneToOne);
        // AppServer.next waits for the named activity to be started and returns it.
        Activity lessons = AppServer.next(RuntimeEnvironment.getApplication(), "CourseOneToOneActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(lessons.getWindow().getDecorView()).contains("志愿表审核"));
        List<String> texts = AppStart.shownTexts(lessons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("分数段答疑") && texts.contains("志愿表审核"));

        // the ended lesson with a recording plays it back (living/{classroom}/records)
        AppServer.onWifi();
        RecyclerView list = lessons.findViewById(R.id.recyclerView);
        // Row 0 is the ended lesson with a recording. findViewHolderForAdapterPosition returns
        // null for a row that isn't laid out, so this relies on the wait above.
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_root));
        Activity playback = AppServer.next(RuntimeEnvironment.getApplication(), "the lesson's playback");
        assertEquals(CourseRtcPlaybackActivity.class, playback.getClass());
        // The playback screen gets the record as the serializable extra "recordBean", and the
        // server's record for this lesson has video id v306.
        assertEquals("v306", ((RtcRecordBean) playback.getIntent().getSerializableExtra("recordBean")).getVideo_id());
    }

    @Test
    public void itsModulesFollowTheStoresNavsAndOpenTheirScreens() throws Exception {
        CourseHomeNoStageActivity screen = openOwnedFreeCourse(server);
        RecyclerView modules = screen.findViewById(R.id.recyclerView);
        // Waiting until the module list is shown means its rows are bound before their texts are
        // read.
        AppStart.settleUntil(modules::isShown);
        // c3 has handouts, books to send, a one-to-one outline (lives) and products it upgrades to
        assertEquals(Arrays.asList("讲义", "快递", "直播", "升级"), AppStart.shownTexts(modules));

        // Positions 0, 1 and 3 are 讲义, 快递 and 升级 in the order asserted above. 直播 at position 2 is
        // not tapped.
        AppStart.tap(modules.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read right
        // after that tap.
        Intent handouts = shadowOf(screen).getNextStartedActivity();
        assertEquals(HandoutsActivity.class.getName(), handouts.getComponent().getClassName());
        assertEquals("c3", handouts.getStringExtra("courseId"));
        AppStart.tap(modules.findViewHolderForAdapterPosition(1).itemView);
        Intent express = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyExpressageActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("c3", express.getStringExtra("courseId"));
        AppStart.tap(modules.findViewHolderForAdapterPosition(3).itemView);
        // With c3's upgrade state of 2, the module opens the upgrade list, which holds 2 products.
        Activity upgrades = AppServer.next(RuntimeEnvironment.getApplication(), "CourseUpgradeListActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(upgrades.getWindow().getDecorView()).contains("2027高考数学一轮复习系统班"));
        assertEquals(2, ((RecyclerView) upgrades.findViewById(R.id.rcv_content)).getAdapter().getItemCount());
    }

    @Test
    public void anUpgradeModuleWithALinkOpensThatOnePage() throws Exception {
        CourseHomeNoStageActivity screen = openOwnedFreeCourse(server);
        RecyclerView modules = screen.findViewById(R.id.recyclerView);
        AppStart.settleUntil(modules::isShown);
        // navs whose upgrade state is 1 give the upgrade module a link to open (c3's state 2 opens the list)
        TxtIconBean upgrade = ((MiddleModuleAdapter) modules.getAdapter()).getItem(3);
        upgrade.setUpgrade_state(1);
        upgrade.setUpgrade_link(AppServer.ADDRESS + "upgrade");

        AppStart.tap(modules.findViewHolderForAdapterPosition(3).itemView);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page's url is the link with a sText query appended.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(AppServer.ADDRESS + "upgrade?sText="));
        // A null here shows that the tap started only one activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        upgrade.setUpgrade_link("");
        AppStart.tap(modules.findViewHolderForAdapterPosition(3).itemView);
        assertNull(shadowOf(screen).getNextStartedActivity());  // no link, no page
    }

    @Test
    public void anOcrModuleShowsItsRedPointBeforeAnyOcrNoticeWasSaved() throws Exception {
        CourseHomeNoStageActivity screen = openOwnedFreeCourse(server);
        RecyclerView modules = screen.findViewById(R.id.recyclerView);
        AppStart.settleUntil(modules::isShown);
        // The module is inserted at position 0, so it is the first view holder. Nothing has been
        // saved for OCR notices in this fresh run, so the red point is expected to show.
        TxtIconBean ocr = new TxtIconBean("拍照");
        ocr.setIcon(R.mipmap.ic_module_handout);
        ocr.setType(7);
        ((MiddleModuleAdapter) modules.getAdapter()).addData(0, ocr);
        AppStart.settleUntil(() -> AppStart.shownTexts(modules).contains("拍照"));
        // iv_download_dot is the view checked as the module's red point.
        assertTrue(modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download_dot).isShown());
    }
}
