/*
 * Drives the class-hour confirmation screens of free course 3 under Robolectric, for a user signed
 * in through the AppServer rule. The three tests cover confirming a lesson with a rating,
 * objecting with a reason, and recreating the list. Each test builds a bare Activity as the
 * caller, takes the intent it started and builds the next screen from that intent, so the screens
 * open in the order a user reaches them. Every check on shown text goes through texts.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseConfirmActivity;
import com.melrevex.fxvip.ui.course.activity.CourseConfirmDetailActivity;
import com.melrevex.fxvip.ui.course.activity.MyLivingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Class-hour confirmation of a course's live lessons: the list by teacher, a lesson's detail, confirming it. */
@RunWith(RobolectricTestRunner.class)
public class CourseConfirmTest {
    /**
     * JUnit builds a new test instance, and so a new AppServer, for each test method. Every test
     * calls signIn and ownFreeCourse before it opens any screen.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Covers only this activity's own window. The objection popup's texts are read from that
     * popup's root view instead.
     */
    private static List<String> texts(Activity screen) {
        return AppStart.shownTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void aLessonConfirmedWithARatingIsConfirmed() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyLivingActivity.start(caller, "c3", true);  // the study screen's live entry
        Activity living = CourseScreens.next(caller, MyLivingActivity.class);
        AppStart.tap(living.findViewById(R.id.tv_course_confirm));  // 课时确认
        Activity list = CourseScreens.next(living, CourseConfirmActivity.class);
        // Waits until 志愿表审核 shows, taken as the sign that the list has loaded, before checking all
        // four texts at once.
        AppStart.settleUntil(() -> texts(list).contains("志愿表审核"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("一对一答疑", "李振", "王敏", "志愿表审核")));

        // Taps the parent of the first section-name view found, taken as the row that opens the
        // detail.
        View row = (View) AppStart.findInWindows(R.id.tv_section_name).getParent();
        AppStart.tap(row);
        Activity detail = AppServer.next(app, "CourseConfirmDetailActivity");
        AppStart.settleUntil(() -> texts(detail).contains("李振"));

        // The check after settling shows that pressing confirm with no stars leaves the screen
        // open.
        AppStart.tap(detail.findViewById(R.id.btn_sure));  // no stars yet: refused, nothing sent
        AppStart.settle();
        assertTrue(!detail.isFinishing());
        AppStart.tap(detail.findViewById(R.id.iv_rating_5));
        ((TextView) detail.findViewById(R.id.et_feedback_content)).setText("审核很细");
        AppStart.tap(detail.findViewById(R.id.btn_sure));
        // Sending the confirmation finishes the detail, so finishing is the test's sign that it
        // went through.
        AppStart.settleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // Reopens the detail by the id cs-c3-8 from a fresh intent; the feedback text showing
        // there proves the confirmation was kept.
        CourseConfirmDetailActivity.start(caller, "cs-c3-8");
        Activity again = Robolectric.buildActivity(CourseConfirmDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        AppStart.settleUntil(() -> texts(again).contains("审核很细"));
        assertTrue(texts(again).toString(), texts(again).contains("审核很细"));
    }

    @Test
    public void anObjectionWithAReasonShowsOnTheList() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseConfirmActivity.Companion.start(caller, "c3");
        Activity list = Robolectric.buildActivity(CourseConfirmActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        // 待确认 is the lesson's status before any answer.
        AppStart.settleUntil(() -> texts(list).contains("待确认"));
        AppStart.tap((View) AppStart.findInWindows(R.id.tv_section_name).getParent());
        Activity detail = AppServer.next(RuntimeEnvironment.getApplication(), "CourseConfirmDetailActivity");
        AppStart.settleUntil(() -> texts(detail).contains("李振"));

        AppStart.tap(detail.findViewById(R.id.btn_objection));
        List<String> popup = AppStart.shownTexts(AppStart.findInWindows(R.id.tv_submit).getRootView());
        // The reason counter must read 0 and no hint may hold a generic placeholder word such as
        // 文本 or 内容.
        assertTrue("the count starts at 0, no placeholder word: " + popup, popup.contains("0")
                && popup.stream().noneMatch(t -> t.matches(".*(文本|描述|标题|内容|名称).*")));
        AppStart.tap(AppStart.findInWindows(R.id.tv_submit));  // no reason yet: refused, the popup stays
        TextView reason = (TextView) AppStart.findInWindows(R.id.et_content);
        reason.setText("实际只上了半小时");
        AppStart.tap(AppStart.findInWindows(R.id.tv_submit));
        AppStart.settleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // Robolectric does not hand the detail's result back to the list by itself. The test
        // replays the intent the list started for a result, with the detail's result code, and the
        // list must then show 有异议.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), null);
        AppStart.settleUntil(() -> texts(list).contains("有异议"));
        assertTrue(texts(list).toString(), texts(list).contains("有异议"));
    }

    @Test
    public void turningTheScreenKeepsTheLessonsShown() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseConfirmActivity.Companion.start(caller, "c3");
        ActivityController<CourseConfirmActivity> list = Robolectric.buildActivity(CourseConfirmActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        AppStart.settleUntil(() -> texts(list.get()).contains("志愿表审核"));
        // recreate replaces the activity as a configuration change does; list.get() then returns
        // the new instance, which must show the lessons again.
        list.recreate();
        AppStart.settleUntil(() -> texts(list.get()).contains("志愿表审核"));
        assertTrue(texts(list.get()).toString(), texts(list.get()).contains("志愿表审核"));
    }
}
