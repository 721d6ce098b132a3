/*
 * Exercises the live lesson screens under Robolectric with the AppServer rule: the live list,
 * booking from a teacher's live row and from search, reserving a one-to-one period, and the live
 * calendar. Each test starts its screen through that screen's own static starter from a bare
 * caller activity and lets CourseScreens hand back the started screen. It then waits with
 * AppStart.settleUntil for server data before asserting on the shown texts. The signed-out booking
 * tests check that the login screen starts first and that the booking completes once the rule
 * signs in, with no further tap.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity;
import com.melrevex.fxvip.ui.course.activity.LiveListActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.LiveReserveActivity;
import com.melrevex.fxvip.ui.course.activity.MyLivingActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveActivity;
import com.melrevex.fxvip.ui.course.activity.TeacherLiveSearchNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The live lessons' screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonsTest {
    /**
     * A JUnit rule, set up and torn down around each test; tests that never call signIn run signed
     * out.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void liveListShowsTheLivesAndEntersTheOneOnAir() throws Exception {
        server.signIn("13800000001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveListActivity.start(home);  // the home tab's live row's "more"
        Activity list = CourseScreens.next(home, LiveListActivity.class);
        // The wait covers the count and both action labels, so the assertions below run only after
        // the list has bound.
        AppStart.settleUntil(() -> CourseScreens.shown(list).containsAll(List.of("(4)", "看直播", "待开播")));
        List<String> texts = CourseScreens.shown(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("(4)", "导数压轴题的三种套路", "位次换算与冲稳保",
                "300 次观看", "看直播", "数列放缩专题", "待开播")));
        // The adapter's count is checked as well as the texts, so it must agree with the "(4)"
        // heading even if not every row is laid out.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.rcv_live)).getAdapter().getItemCount());

        // The live still to come is refused with a toast, and no player is started.
        CourseScreens.tapText("待开播");
        assertEquals("当前直播间未开播", ShadowToast.getTextOfLatestToast());
        // the one on air passes the room's check and goes on to the live SDK, whose keyed config this build
        // can't have: it answers with its own message
        CourseScreens.tapText("看直播");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("继续播放"));
        CourseScreens.tapText("继续播放");  // the mobile network's warning
        // If no toast was shown at all, getTextOfLatestToast gives null, which already ends this
        // wait. For that reason the assertion below rejects null separately from the not-on-air
        // text.
        AppStart.settleUntil(() -> !"当前直播间未开播".equals(ShadowToast.getTextOfLatestToast()));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast != null && !toast.equals("当前直播间未开播"));
    }

    /** Opens the English live row of 2027 and taps the booking of its one live to come; gives the lives screen. */
    private static Activity bookTheEnglishLiveToCome() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The year and the one-subject array select the live row whose booking is tapped.
        TeacherLiveActivity.start(home, 2027, 0, new String[]{"英语"});
        Activity lives = CourseScreens.next(home, TeacherLiveActivity.class);
        // The booking label only appears once the lives have loaded, so tapping before the wait
        // would find nothing.
        AppStart.settleUntil(() -> CourseScreens.shown(lives).contains("预约直播"));
        CourseScreens.tapText("预约直播");
        return lives;
    }

    @Test
    public void bookingAnUpcomingLiveShowsTheSuccessPopup() throws Exception {
        server.signIn("13800000001");
        bookTheEnglishLiveToCome();
        AppStart.settleUntil(() -> CourseScreens.shown().contains("预约成功"));
        assertTrue(CourseScreens.shown().toString(), CourseScreens.shown().contains("预约成功"));
    }

    @Test
    public void bookingAnUpcomingLiveWhenSignedOutBooksAfterTheLogin() throws Exception {
        Activity lives = bookTheEnglishLiveToCome();
        // Signed out, the tap starts the one-key login screen instead of booking.
        // getNextStartedActivity also consumes that intent.
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(lives).getNextStartedActivity().getComponent().getClassName());

        // Signing in afterwards is enough: the lives screen completes the pending booking itself,
        // and its row then shows it as booked.
        server.signIn("13800000001");
        AppStart.settleUntil(() -> CourseScreens.shown(lives).contains("已预约"));
        assertTrue(CourseScreens.shown(lives).toString(), CourseScreens.shown(lives).contains("已预约"));
    }

    @Test
    public void bookingFromTheLiveSearchWhenSignedOutBooksAfterTheLogin() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TeacherLiveSearchNewActivity.startActivity(home, 2027);
        Activity search = CourseScreens.next(home, TeacherLiveSearchNewActivity.class);
        EditText input = search.findViewById(R.id.et_content);
        input.setText("英语作文");
        // Only a key-up Enter event is dispatched; it submits the typed query, and the wait below
        // shows that the results arrived.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppStart.settleUntil(() -> CourseScreens.shown(search).contains("预约直播"));
        // The tap goes to the result's title text; signed out, it starts the login screen just as
        // the lives screen does.
        CourseScreens.tapText("英语作文高分句型");
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        server.signIn("13800000001");
        AppStart.settleUntil(() -> CourseScreens.shown(search).contains("已预约"));
        assertTrue(CourseScreens.shown(search).toString(), CourseScreens.shown(search).contains("已预约"));
    }

    @Test
    public void reservingAPeriodOfTheOneToOneSubjectTakesOneOfItsHours() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Activity study = Robolectric.buildActivity(Activity.class).setup().get();
        MyLivingActivity.start(study, "c3", true);  // the study screen's live entry
        Activity living = CourseScreens.next(study, MyLivingActivity.class);
        // tv_reserve starts LiveReserveActivity from the living screen, so the reserve screen is
        // taken back from living, not from the study caller.
        AppStart.tap(living.findViewById(R.id.tv_reserve));
        Activity reserve = CourseScreens.next(living, LiveReserveActivity.class);
        // Worked case: before anything is booked, two of two hours are left and one open period,
        // 19:00-20:00, is offered.
        AppStart.settleUntil(() -> CourseScreens.shown(reserve).containsAll(List.of("2/2", "19:00-20:00")));
        List<String> texts = CourseScreens.shown(reserve);
        assertTrue(texts.toString(), texts.containsAll(List.of("一对一答疑", "2/2", "19:00-20:00", "直播名师：王立群")));

        // The period must be selected before tv_order places the reservation.
        CourseScreens.tapText("19:00-20:00");
        AppStart.tap(reserve.findViewById(R.id.tv_order));
        // The hours left come with the subjects, the periods left with their own request after them.
        AppStart.settleUntil(() -> CourseScreens.shown(reserve).contains("1/2") && !CourseScreens.shown(reserve).contains("19:00-20:00"));
        List<String> after = CourseScreens.shown(reserve);
        assertTrue(after.toString(), after.contains("1/2") && !after.contains("19:00-20:00"));

        // The heading is read before the arrow is touched, so the wait can detect any change to
        // it.
        String month = month(reserve);
        AppStart.touch(reserve.findViewById(R.id.right));  // the calendar's arrow to the next month
        AppStart.settleUntil(() -> !month.equals(month(reserve)));
        assertNotEquals(month, month(reserve));

        AppStart.touch(reserve.findViewById(R.id.tv_back));  // the title bar's back arrow
        // This is checked with no settle in between, so the back arrow must finish the screen
        // during the touch itself.
        assertTrue(reserve.isFinishing());
    }

    /** The month the calendar shows, as its heading reads it (2026年12月). */
    private static String month(Activity screen) {
        // Only whole texts made of digits, 年, digits and 月 match, so "19:00-20:00" or "1/2" never
        // do. With no heading shown it gives "", so two reads both without a heading would compare
        // equal.
        return CourseScreens.shown(screen).stream().filter(text -> text.matches("\\d+年\\d+月")).findFirst().orElse("");
    }

    @Test
    public void liveCalendarShowsTheDaysBookedLiveAndPlaysItBack() throws Exception {
        server.signIn("13800000001");
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        // The time string has the form year-month-day hour:minute:second; the calendar opens on
        // that day, which here holds the booked live.
        LiveCalendarActivity.startWithTime(messages, "2026-12-03 20:00:00");  // a live notice's link
        Activity calendar = CourseScreens.next(messages, LiveCalendarActivity.class);
        AppStart.settleUntil(() -> CourseScreens.shown(calendar).contains("导数压轴题的三种套路"));
        List<String> texts = CourseScreens.shown(calendar);
        assertTrue(texts.toString(), texts.contains("导数压轴题的三种套路") && !texts.contains("当天暂无直播"));
        CourseScreens.tapText("导数压轴题的三种套路");
        // Tapping the live's title must start CourseRtcPlaybackActivity.
        CourseScreens.started(CourseRtcPlaybackActivity.class);
    }

    @Test
    public void liveCalendarSaysSoForADayWithoutLive() throws Exception {
        server.signIn("13800000001");
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCalendarActivity.startWithTime(messages, "2026-12-02 09:00:00");  // the day before the booked live
        Activity calendar = CourseScreens.next(messages, LiveCalendarActivity.class);
        // The empty-day text and the absent title are asserted together, so a day that still lists
        // the live fails even if the empty-day text also shows.
        AppStart.settleUntil(() -> CourseScreens.shown(calendar).contains("当天暂无直播"));
        List<String> texts = CourseScreens.shown(calendar);
        assertTrue(texts.toString(), texts.contains("当天暂无直播") && !texts.contains("导数压轴题的三种套路"));
    }
}
