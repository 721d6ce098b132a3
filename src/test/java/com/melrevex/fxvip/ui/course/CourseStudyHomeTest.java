/*
 * Exercises the study home of owned course 3 and the course player it opens. The tests cover the
 * subject tabs and their outlines, the chapter picker, progress kept after watching, the replay
 * offered at a lesson's end in portrait and landscape, the landscape lock, and speed and lesson
 * choices. Three static helpers reach these screens: openStudyHome waits for the header name to
 * load, page waits for a tab's fragment and its outline, and tapFirstLesson touches the first
 * lesson so that the player's intent is waiting. The player tests build CoursePlayerActivity from
 * that intent and wait until the 1,200,000 ms video plays.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;
import com.melrevex.fxvip.ui.course.viewmodel.OutlineNewViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import java.util.List;

/** The study home of a course the user got: one tab per subject, each page its own subject's outline. */
@RunWith(RobolectricTestRunner.class)
public class CourseStudyHomeTest {
    @Rule
    public final AppServer server = new AppServer();

    public static CourseStudyHomeActivity openStudyHome(String courseUuid) throws Exception {
        ParamsInfoBean params = new ParamsInfoBean();
        // The course id rides in ParamsInfoBean on the start intent.
        params.setCourseId(courseUuid);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseStudyHomeActivity.start(caller, params);
        CourseStudyHomeActivity home = Robolectric.buildActivity(CourseStudyHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        // tv_name shows the placeholder 名称 until the course's details arrive, so a different text
        // is taken as loaded.
        AppStart.settleUntil(() -> !"名称".contentEquals(name.getText()));
        return home;
    }

    public static OutlineNewViewModel page(CourseStudyHomeActivity home, int index) throws Exception {
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id,
        // which is the position by default, so index 0 is the first tab's page. The page may not
        // exist until the pager has created it, hence the wait.
        AppStart.settleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("f" + index) != null);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + index);
        // Scoping the provider to the page fragment returns that page's own OutlineNewViewModel,
        // one per tab.
        OutlineNewViewModel outline = new ViewModelProvider(page).get(OutlineNewViewModel.class);
        // The outline's LiveData stays null until the page's request answers.
        AppStart.settleUntil(() -> outline.getCourseStep().getValue() != null);
        return outline;
    }

    /**
     * Signed in, owns the free course 3 and touches its first lesson's row (平行志愿怎么填) where the outline
     * shows it under the course's header and subject tabs: the player's start waits on the study home.
     */
    public static CourseStudyHomeActivity tapFirstLesson(AppServer server) throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        CourseStudyHomeActivity home = openStudyHome("c3");
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("平行志愿怎么填"));
        // touchComposeText draws a frame and then dispatches a real touch at the row's centre,
        // because the row is a Compose element, not a View.
        CourseScreens.touchComposeText(home, "平行志愿怎么填");
        // peek leaves the intent in place, so callers can still take it with
        // getNextStartedActivity.
        AppStart.settleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return home;
    }

    private static CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean firstLesson(CourseStudyHomeActivity home)
            throws Exception {
        // Index 0 at each level gives the first tab's first chapter, first section and first
        // lesson.
        return page(home, 0).getCourseStep().getValue().getChapters().get(0).getSections().get(0).getCourse_sections().get(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")  // a tall screen shows the open section's lessons
    public void eachSubjectTabShowsItsOwnOutline() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        CourseStudyHomeActivity home = openStudyHome("c3");
        assertEquals("高考志愿填报公开课", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        TabLayout tabs = home.findViewById(R.id.tab_outline);
        // One tab per subject, three for this course.
        assertEquals(3, tabs.getTabCount());

        List<CourseStepBean.ChaptersBean> first = page(home, 0).getCourseStep().getValue().getChapters();
        assertEquals("第一章 认识志愿填报", first.get(0).getName());
        assertEquals(2, first.size());
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("平行志愿怎么填"));
        List<String> lessons = CourseScreens.shown(home);
        // A 20-minute lesson reads 00天00时20分00秒 in the outline.
        assertTrue(lessons.toString(), lessons.containsAll(List.of("平行志愿怎么填", "00天00时20分00秒")));  // its 20 minutes

        ((ViewPager2) home.findViewById(R.id.vp_outline)).setCurrentItem(1);
        List<CourseStepBean.ChaptersBean> second = page(home, 1).getCourseStep().getValue().getChapters();
        assertEquals(1, second.size());
        assertEquals("第一章 院校与专业", second.get(0).getName());
        assertEquals("院校层次与排名", second.get(0).getSections().get(0).getCourse_sections().get(0).getName());
        // the lesson to come reads when it is published
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("专业目录怎么读"));
        List<String> scheduled = CourseScreens.shown(home);
        assertTrue(scheduled.toString(), scheduled.contains("2027-01-08发布"));
    }

    @Test
    public void theChapterPickedShowsAtTheOutlinesTop() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        CourseStudyHomeActivity home = openStudyHome("c3");
        // Called only to wait until the first tab's outline has loaded.
        page(home, 0);
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("1.1 批次与规则"));
        // Only the first chapter shows before a chapter is picked.
        assertFalse(CourseScreens.shown(home).contains("2.1 冲稳保"));

        AppStart.tap(home.findViewById(R.id.ll_chapter_guide));
        // The picker's entries read as a number, 、 and the chapter name.
        CourseScreens.tapText("2、第二章 填报策略");
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("2.1 冲稳保"));
        List<String> second = CourseScreens.shown(home);
        assertTrue(second.toString(), second.containsAll(List.of("第二章 填报策略", "2.1 冲稳保")));
        assertFalse(second.contains("1.1 批次与规则"));

        AppStart.tap(home.findViewById(R.id.ll_chapter_guide));
        CourseScreens.tapText("1、第一章 认识志愿填报");
        AppStart.settleUntil(() -> CourseScreens.shown(home).contains("1.1 批次与规则"));
        List<String> first = CourseScreens.shown(home);
        assertTrue(first.toString(), first.containsAll(List.of("第一章 认识志愿填报", "1.1 批次与规则")));
        assertFalse(first.contains("2.1 冲稳保"));
    }

    @Test
    public void aLessonWatchedShowsItsProgressAfterwards() throws Exception {
        CourseStudyHomeActivity home = tapFirstLesson(server);
        ActivityController<CoursePlayerActivity> player = Robolectric.buildActivity(CoursePlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        TorlevoPlayerView view = player.get().findViewById(R.id.pl_player);
        // 1,200,000 ms is the lesson's 20 minutes.
        AppStart.settleUntil(() -> view.getDuration() == 1_200_000 && view.isPlayingNow());
        assertTrue("the lesson plays", view.isPlayingNow());
        // Advancing the main looper by five minutes of a twenty-minute lesson gives the 25 percent
        // checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        player.pause().stop().destroy();  // leaving the player records the position

        // the position goes out on its own thread: the study home reopens until its outline has it
        home.finish();
        CourseStudyHomeActivity reopened = openStudyHome("c3");
        // Allows up to nine loads, the first plus eight reopenings, and stops at the first one
        // whose outline reads 25.
        for (int i = 0; i < 8 && !"25".equals(firstLesson(reopened).getPercent()); i++) {
            reopened.finish();
            reopened = openStudyHome("c3");
        }
        // A final copy for the lambda, since reopened is reassigned in the loop.
        CourseStudyHomeActivity again = reopened;
        assertEquals("25", firstLesson(again).getPercent());
        AppStart.settleUntil(() -> "学习进度 4.1%".contentEquals(((TextView) again.findViewById(R.id.tv_validate_time)).getText()));
        assertEquals("学习进度 4.1%", ((TextView) again.findViewById(R.id.tv_validate_time)).getText().toString());
    }

    /** The course player of the study home's first lesson, once its 20-minute video plays. */
    private CoursePlayerActivity playFirstLesson() throws Exception {
        // Marking the guide as seen keeps it from covering the player.
        SPUtils.getInstance().put(AppConstant.videoGuidePortTip, true);  // the player's first-play guide, dismissed before
        CourseStudyHomeActivity home = tapFirstLesson(server);
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TorlevoPlayerView view = player.findViewById(R.id.pl_player);
        AppStart.settleUntil(() -> view.getDuration() == 1_200_000 && view.isPlayingNow());
        return player;
    }

    /** Plays the lesson to its end and taps the end panel's 重新播放 before the next lesson's countdown runs out. */
    private static void replayFromItsEnd(CoursePlayerActivity player) throws Exception {
        TorlevoPlayerView view = player.findViewById(R.id.pl_player);
        // Seeks to one second before the 1,200,000 ms end, so the end panel comes up within a
        // short settle.
        view.seekToPosition(1_199_000);
        AppStart.settleUntil(() -> CourseScreens.shown(player).contains("重新播放"));

        AppStart.touch(CourseScreens.withText(player.getWindow().getDecorView(), "重新播放"));
        AppStart.settleUntil(view::isPlayingNow);
        assertTrue("the lesson plays again from its start", view.isPlayingNow() && view.getDuration() == 1_200_000
                && view.getCurrentPosition() < 60_000);
        assertFalse(CourseScreens.shown(player).contains("重新播放"));
    }

    @Test
    public void aLessonPlayedToItsEndOffersItsReplay() throws Exception {
        replayFromItsEnd(playFirstLesson());
    }

    @Test
    public void aLessonPlayedToItsEndInFullScreenOffersItsReplay() throws Exception {
        CoursePlayerActivity player = playFirstLesson();
        View controls = player.findViewById(R.id.control_view);
        // Waiting for the controls to hide first means the next touch on the picture brings them
        // back.
        AppStart.settleUntil(() -> !controls.isShown());  // they hide a few seconds after the lesson starts
        AppStart.touch(player.findViewById(R.id.torlevo_video_view));  // a tap on the picture shows them
        AppStart.touch(player.findViewById(R.id.iv_full_screen));  // landscape: the end panel fills the screen
        // The full-screen button switches the player's config to landscape.
        assertEquals(ScreenDirection.LAND_SCAPE, player.getPlayerConfig().direction);
        replayFromItsEnd(player);
    }

    @Test
    public void theFullScreenPlayersTimeRunsOnOnceItsScreenIsUnlocked() throws Exception {
        SPUtils.getInstance().put(AppConstant.videoGuidePortTip, true);
        CourseStudyHomeActivity home = tapFirstLesson(server);
        // The qualifier is set before the player is built, so the player starts in landscape.
        RuntimeEnvironment.setQualifiers("+land");  // the phone held sideways: the player offers its lock
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TorlevoPlayerView view = player.findViewById(R.id.pl_player);
        AppStart.settleUntil(() -> view.getDuration() == 1_200_000 && view.isPlayingNow());
        View controls = player.findViewById(R.id.control_view);
        View lock = player.findViewById(R.id.alivc_screen_lock);
        AppStart.settleUntil(() -> !controls.isShown());
        AppStart.touch(player.findViewById(R.id.torlevo_video_view));  // a tap on the picture shows them
        AppStart.tap(lock);  // locked: the controls hide a few seconds later
        AppStart.settleUntil(() -> !controls.isShown());
        AppStart.touch(player.findViewById(R.id.torlevo_video_view));  // a tap shows the lock alone
        AppStart.tap(lock);  // unlocked: the bars show again

        TextView time = player.findViewById(R.id.rl_controller_land).findViewById(R.id.tv_current_time);
        String shown = time.getText().toString();
        // Two seconds of main-looper time pass between the two readings of the landscape time
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("the time shown runs on with the lesson", shown, time.getText().toString());
    }

    @Test
    public void theFullScreenPlayersSpeedAndLessonChoicesApply() throws Exception {
        CoursePlayerActivity player = playFirstLesson();
        TorlevoPlayerView view = player.findViewById(R.id.pl_player);

        AppStart.tap(player.findViewById(R.id.iv_full_screen));  // landscape: its toolbar offers the lessons
        AppStart.tap(player.findViewById(R.id.tv_speed));
        RecyclerView speeds = (RecyclerView) AppStart.findInWindows(R.id.recyclerView);
        AppStart.tap(speeds.getChildAt(1));  // 1.5x
        // The speed must be exactly 1.5, with zero tolerance.
        assertEquals(1.5f, view.getSpeed(), 0f);

        AppStart.tap(player.findViewById(R.id.ll_section));
        CourseScreens.tapText("位次与分数线");
        // 900,000 ms is the 15-minute lesson 位次与分数线, so the duration shows that the chosen lesson
        // loaded.
        AppStart.settleUntil(() -> view.getDuration() == 900_000 && view.isPlayingNow());
        assertEquals(900_000, view.getDuration());
    }
}
