/*
 * Checks the collect list screen, reached through MyCollectActivity.start from a bare activity,
 * and collecting a lesson from the course player. CourseScreens.next picks up the started collect
 * screen, and CourseScreens.shown reads its shown texts. The first test long-presses a collected
 * lesson's row, confirms through the menu that opens, and expects only that lesson to be gone. The
 * second collects the played lesson from the player's icon and finds it at the end of the collect
 * list.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.mine.activity.MyCollectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The lessons a user collected, by course, chapter and section; a long press takes one out; the player collects one. */
@RunWith(RobolectricTestRunner.class)
public class CollectsTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void collectedLessonsShowByCourseAndOneIsUncollected() throws Exception {
        server.signIn("13800000001");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectActivity.start(mine);  // the mine tab's collect entry
        Activity collects = CourseScreens.next(mine, MyCollectActivity.class);
        // Waits for both lessons and the progress text before all texts are read once.
        AppStart.settleUntil(() -> CourseScreens.shown(collects).containsAll(List.of("集合的概念", "集合的运算", "已学0%")));
        List<String> texts = CourseScreens.shown(collects);
        assertTrue(texts.toString(), texts.containsAll(List.of("2027高考数学一轮复习系统班", "集合的概念", "集合的运算", "已学0%",
                "00天00时10分00秒", "00天00时12分00秒")));  // the lessons' lengths

        // withText finds the lesson's text view; the loop climbs to its first long-clickable
        // ancestor, the row that takes the long press.
        View row = CourseScreens.withText(collects.getWindow().getDecorView(), "集合的运算");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The option is tapped only once it shows.
        AppStart.settleUntil(() -> CourseScreens.shown().contains("取消收藏"));
        CourseScreens.tapText("取消收藏");
        // The removal is awaited before the remaining texts are read.
        AppStart.settleUntil(() -> !CourseScreens.shown(collects).contains("集合的运算"));
        List<String> after = CourseScreens.shown(collects);
        assertTrue(after.toString(), after.contains("集合的概念"));
        assertFalse(after.toString(), after.contains("集合的运算"));
    }

    @Test
    public void aPlayedLessonIsCollectedFromThePlayer() throws Exception {
        CourseStudyHomeActivity home = CourseStudyHomeTest.tapFirstLesson(server);
        // The home returned by tapFirstLesson has the player's intent queued, and this call takes
        // it.
        ActivityController<CoursePlayerActivity> playing = Robolectric.buildActivity(CoursePlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The collect icon is looked up across all windows until it exists.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.iv_collection) != null);
        AppStart.tap(AppStart.findInWindows(R.id.iv_collection));
        // The collect is confirmed only by the toast's text.
        AppStart.settleUntil(() -> "收藏成功，可在[我的收藏]中查看".equals(ShadowToast.getTextOfLatestToast()));
        playing.pause().stop().destroy();  // the player's process-wide listeners go with it

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyCollectActivity.start(mine);
        Activity collects = CourseScreens.next(mine, MyCollectActivity.class);
        AppStart.settleUntil(() -> CourseScreens.shown(collects).contains("高考志愿填报公开课"));
        RecyclerView list = collects.findViewById(R.id.recyclerView);
        // Only rows the RecyclerView has laid out have views to read, so the list is brought to
        // its last row before the wait for the lesson text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);  // scrolled down to its lesson
        AppStart.settleUntil(() -> CourseScreens.shown(collects).contains("平行志愿怎么填"));
        assertTrue(CourseScreens.shown(collects).toString(), CourseScreens.shown(collects).containsAll(
                List.of("高考志愿填报公开课", "平行志愿怎么填")));
    }
}
