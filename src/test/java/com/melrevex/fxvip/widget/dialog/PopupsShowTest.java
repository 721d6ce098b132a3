/*
 * Opens shared popups over an AboutActivity, which setUp builds after AppServer.pointAppAt. Views
 * are found by their exact text with a depth-first search of each popup's content. Beans are
 * filled from JSON or from setters. idle advances the main looper 300 ms so posted work due in
 * that span runs before any check. The tests cover the refund reason list, the question number
 * grid, the comment card and its share platforms, the gift course's teachers, and how two popups
 * handle taps on the card and on the mask.
 */
package com.melrevex.fxvip.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Shared popups show their lists and cards as their callers build them. */
@RunWith(RobolectricTestRunner.class)
public class PopupsShowTest {
    private Activity activity;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication();
        AppServer.pointAppAt();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void refundReasonSelectorShowsTheReasonsWithTheFirstTicked() {
        List<ReasonBean> reasons = new Gson().fromJson("[{\"code\":\"1\",\"msg\":\"不想要了\"},{\"code\":\"2\",\"msg\":\"买错了\"}]",
                new TypeToken<List<ReasonBean>>() { }.getType());
        // The callback does nothing; only the list that is shown is checked.
        BottomSelector2Popup<ReasonBean> popup = new BottomSelector2Popup<>(activity, reasons, (reason, detail) -> { });
        popup.showPopupWindow();
        idle();

        View first = findByText(popup.getContentView(), "不想要了");
        // The first reason's view is a CheckBox and is already checked without any tap.
        assertTrue(first instanceof CheckBox && ((CheckBox) first).isChecked());
    }

    @Test
    public void questionNumbersPopupShowsEachNumber() {
        CourseStepBean.ChaptersBean.SectionsBean section = new CourseStepBean.ChaptersBean.SectionsBean();
        section.setName("第一节");
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean one = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        one.setUuid("q1");
        one.setOrder_idx("1");
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean two = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        two.setUuid("q2");
        two.setOrder_idx("2");
        section.setCourse_sections(Arrays.asList(one, two));
        PoliticsBrushAllNumberPopup popup = new PoliticsBrushAllNumberPopup(activity, section, "q1", false, null);
        popup.showPopupWindow();
        idle();

        View number = findByText(popup.getContentView(), "2");
        // The view with text 2 must be a tv_brush_num cell, not some other label that happens to
        // show the same text.
        assertEquals(R.id.tv_brush_num, number.getId());
    }

    @Test
    public void commentPictorialShowsTheCommentCardAndEveryPlatform() {
        CommentBean comment = new Gson().fromJson("{\"nickname\":\"小明\",\"comment\":\"讲得清楚\",\"share_link\":\"https://example.com/c/1\"}", CommentBean.class);
        ShareCommentPictorialPopup popup = new ShareCommentPictorialPopup(activity, comment, (type, id) -> { });
        popup.showPopupWindow();
        idle();

        // The nickname is searched only inside fl_content, so it must be on the card itself. The
        // QQ platform label is searched in the whole popup.
        View card = popup.getContentView().findViewById(R.id.fl_content);
        assertEquals(R.id.tv_name, findByText(card, "小明").getId());
        assertEquals(R.id.tv_share, findByText(popup.getContentView(), "QQ好友").getId());
    }

    @Test
    public void examGiftCoursePopupShowsEachTeacherOfTheCourse() {
        ExamCompleteGiftCourseBean gift = new Gson().fromJson("{\"gift_type\":1,\"products\":[{\"uuid\":\"p1\",\"name\":\"数学课\","
                + "\"teachers\":[{\"name\":\"王老师\"},{\"name\":\"李老师\"}]}]}", ExamCompleteGiftCourseBean.class);
        ExamCompleteGiftCoursePopup popup = new ExamCompleteGiftCoursePopup(activity, gift);
        popup.showPopupWindow();
        idle();

        // The course has two teachers and the second one is looked up, so each teacher needs its
        // own tv_name, not only the first.
        assertEquals(R.id.tv_name, findByText(popup.getContentView(), "李老师").getId());
    }

    @Test
    public void aPopupClosesOnATapOnItsMaskButNotOnItsCard() {
        CodeSailSucessPopup popup = new CodeSailSucessPopup(activity, view -> { });
        popup.showPopupWindow();
        idle();
        View content = popup.getContentView();
        AppStart.touch(content.findViewById(R.id.tv_content));
        assertTrue("a tap on the card's words keeps it", popup.isShowing());

        // Touches go to the root of the popup's window at 4,4, a corner taken to lie outside the
        // card, so they fall on the mask.
        View root = content.findViewById(R.id.click_to_dismiss).getRootView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a full tap dispatched from the
        // window root rather than a click on one view.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 4, 4, 0));
        idle();
        assertFalse("a tap beside the card closes it", popup.isShowing());
    }

    @Test
    public void giveUpConfirmStaysOnATapOnItsCardAndClosesOnItsMask() {
        ConfirmGiftGiveUpPopup2 popup = new ConfirmGiftGiveUpPopup2(activity);
        popup.showPopupWindow();
        idle();
        View content = popup.getContentView();
        // Unlike the touch in the previous test, this uses performClick on popup_anim, the card,
        // and then on click_to_dismiss, the mask.
        content.findViewById(R.id.popup_anim).performClick();
        idle();
        assertTrue("a tap on the card keeps it", popup.isShowing());

        content.findViewById(R.id.click_to_dismiss).performClick();
        idle();
        assertFalse("a tap on the mask closes it", popup.isShowing());
    }

    private static void idle() {
        // idleFor runs the tasks and delayed tasks that fall due within 300 ms of looper time, not
        // only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Searches depth-first and returns the first match in child order, or null if no TextView has
     * exactly that text. A caller that calls getId on the result then throws a
     * NullPointerException.
     */
    private static View findByText(View view, String text) {
        // contentEquals compares against the CharSequence itself, so spanned text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
