/*
 * Checks the study tab, index 1 of the main screen, in three states: signed out with no courses,
 * signed in with two courses taken through free checkout, and with a lesson started so that the
 * resume card appears. studyTab builds the activity and returns the shown texts after one settle.
 * The tests then wait again and re-read the texts, because one settle may not be enough for the
 * list to show. tapRowOf climbs from a label to its clickable row. Intents are read from the
 * activity's shadow queue, so each read consumes one.
 */
package com.melrevex.fxvip.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.CourseStudyHomeTest;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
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

/** The study tab: the user's courses from the store (a course is the user's through the app's free checkout). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StudyTabTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    /**
     * Assigns the shared controller, so tapRowOf and the waits in the calling test use the
     * activity built here. Calling it again replaces that activity.
     */
    private List<String> studyTab() throws Exception {
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        controller.get().selectTab(1);
        AppStart.settle();
        return AppStart.shownTexts(controller.get().getWindow().getDecorView());
    }

    /** Taps the row (the nearest view that takes taps) that shows this text. */
    private void tapRowOf(String text) {
        // The label must be shown and one of its ancestors must take clicks. For example, a text
        // view inside a row layout with a click listener resolves to that row layout.
        View row = HomeTabTest.withText(controller.get().getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppStart.tap(row);
    }

    @Test
    public void signedOutStudyTabShowsTheEmptyPromptWithoutExpiredCourses() throws Exception {
        List<String> texts = studyTab();
        // The texts returned by studyTab were taken before the empty prompt appeared, so they are
        // read again after this wait.
        AppStart.settleUntil(() -> AppStart.shownTexts(controller.get().getWindow().getDecorView()).contains("暂无课程，快去选课吧"));
        texts = AppStart.shownTexts(controller.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("暂无课程，快去选课吧", "去看看")));
        // Signed out there are no courses, so the expired-course entry must not show at all.
        assertFalse(texts.toString(), texts.contains("已失效课程"));
    }

    @Test
    public void theUsersFreeCoursesShowInTheStudyTabAndOneOpensItsStudyHome() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        AppStart.settle();  // the app drops a tap within a second of the last one
        // Both courses are taken through the same free checkout, so the settle above keeps this
        // second tap from being dropped.
        server.ownFreeCourse("8");
        List<String> texts = studyTab();
        AppStart.settleUntil(() -> AppStart.shownTexts(controller.get().getWindow().getDecorView()).contains("高效学习方法公开课"));
        texts = AppStart.shownTexts(controller.get().getWindow().getDecorView());
        // Once the user has courses, the expired-course entry shows beside the two course titles.
        assertTrue(texts.toString(), texts.containsAll(List.of("高考志愿填报公开课", "高效学习方法公开课", "已失效课程")));
        assertFalse(texts.toString(), texts.contains("去看看"));  // the empty prompt is gone with the courses

        // None of them has expired: the expired list shows its empty state.
        tapRowOf("已失效课程");
        // Tapping the expired entry starts the expired-courses screen. next returns it so that its
        // own window can be searched.
        Activity expired = AppServer.next(RuntimeEnvironment.getApplication(), "OverTimeCourseActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(expired.getWindow().getDecorView()).contains("暂无已失效的课程"));
        assertTrue(AppStart.shownTexts(expired.getWindow().getDecorView()).contains("暂无已失效的课程"));

        tapRowOf("高考志愿填报公开课");
        // peek leaves the intent in the queue, so the get on the next line returns the same
        // intent.
        AppStart.settleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CourseStudyHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLessonStartedShowsTheCourseCardWhileTheCourseIsActiveAndItsTapOpensTheStudyHome() throws Exception {
        // A lesson is started through the course study home before the main screen exists, so the
        // study tab can find it when it loads.
        CourseStudyHomeActivity home = CourseStudyHomeTest.tapFirstLesson(server);

        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        controller.get().selectTab(1);
        // The card is looked up across all windows. It appears only once the server reports the
        // course active.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.flBottomRoot) != null);
        View card = AppStart.findInWindows(R.id.flBottomRoot);
        assertNotNull("the course card shows once the store finds the course active", card);
        // The card shows the lesson title and when it was studied. 今天 appears because the lesson
        // was started in this same run.
        assertTrue(AppStart.shownTexts(card).toString(), AppStart.shownTexts(card).containsAll(List.of("平行志愿怎么填", "今天")));

        AppStart.tap(card.findViewById(R.id.tv_go_study));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // Skips other started screens until the study home. The course id read from that intent's
        // serialized params must be c3.
        while (next != null && !CourseStudyHomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertEquals("c3", ((ParamsInfoBean) next.getSerializableExtra("paramsInfoBean")).getCourseId());

        // Closing the card forgets the lesson (kept for the process, as the app keeps it on the device).
        AppStart.tap(card.findViewById(R.id.iv_bottom_close));
        // The card hides in the same view as soon as it is closed, without any settle.
        assertFalse(card.isShown());
    }
}
