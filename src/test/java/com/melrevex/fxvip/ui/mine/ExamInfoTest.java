/*
 * Robolectric tests that open ExamInfoActivity for a signed-in account and wait until its year row
 * reads 2027 before acting. The first test fills the first target major and school. Each picker is
 * taken from MineUi.started and driven by taps that wait for their text. Its result is then handed
 * back to the exam info screen through returnResult, after which the row text is checked. The
 * second test uses another account, whose gift popup offers two courses.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.ExamInfoActivity;
import com.melrevex.fxvip.widget.MineItemView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The exam info: a target major from the majors' levels, its schools, and the school gift once it is complete. */
@RunWith(RobolectricTestRunner.class)
public class ExamInfoTest {
    @Rule
    public final AppServer server = new AppServer();

    private static String row(Activity screen, int id) {
        // String.valueOf turns the sub text into a String so the waits can call startsWith and
        // endsWith on it.
        return String.valueOf(((MineItemView) screen.findViewById(id)).getSubTxt());
    }

    private static Activity openExamInfo() throws Exception {
        Activity screen = Robolectric.buildActivity(ExamInfoActivity.class).setup().get();
        AppStart.settleUntil(() -> row(screen, R.id.mine_year).startsWith("2027"));
        return screen;
    }

    /** Hands the result that picker finished with back to screen, as Android does. */
    private static void returnResult(Activity screen, Activity picker) {
        // Robolectric records a for-result start without running the target, so the pending
        // request is taken from screen and answered with the picker's result code and intent. Each
        // call consumes the next recorded request.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void tapUntil(Activity screen, int list, String text) throws Exception {
        // Each picker level fills after the tap on the level above it, so the row is waited for
        // before it is tapped.
        AppStart.settleUntil(() -> MineUi.withText(screen.findViewById(list), text) != null);
        MineUi.tap(screen.findViewById(list), text);
    }

    @Test
    public void aTargetMajorAndItsSchoolAreSavedAndShown() throws Exception {
        server.signIn("13800000001");
        Activity screen = openExamInfo();
        assertEquals("大三", row(screen, R.id.mine_grade));

        AppStart.tap(screen.findViewById(R.id.mine_target_major_1));
        Activity majors = MineUi.started(screen);
        tapUntil(majors, R.id.rcv_lvl0, "(05)文学");
        tapUntil(majors, R.id.rcv_lvl1, "中国语言文学");
        tapUntil(majors, R.id.rcv_lvl2, "050105 中国古代文学");
        returnResult(screen, majors);
        AppStart.settleUntil(() -> row(screen, R.id.mine_target_major_1).endsWith("中国古代文学"));
        // The saved text puts the second level's code, 0501, in front of its name and drops the
        // space in 050105 中国古代文学.
        assertEquals("0501中国语言文学/050105中国古代文学", row(screen, R.id.mine_target_major_1));

        AppStart.tap(screen.findViewById(R.id.mine_target_school_1));
        Activity schools = MineUi.started(screen);
        AppStart.settleUntil(() -> ((RecyclerView) schools.findViewById(R.id.recyclerView)).getChildCount() == 2);
        assertEquals(2, ((RecyclerView) schools.findViewById(R.id.recyclerView)).getChildCount());
        List<String> shown = AppStart.shownTexts(schools.getWindow().getDecorView());
        // The school picker here shows the 最多选3个 limit and no 合计 total.
        assertTrue("no search, no count: " + shown, shown.contains("最多选3个") && !shown.contains("合计"));
        MineUi.tap(schools.findViewById(R.id.recyclerView), "华东师范大学");
        MineUi.tap(schools.findViewById(R.id.recyclerView), "南京大学");
        AppStart.tap(schools.findViewById(R.id.toolbar));
        returnResult(screen, schools);
        AppStart.settleUntil(() -> row(screen, R.id.mine_target_school_1).contains("南京大学"));
        // The two schools come back joined by a comma with no space, in the order they were
        // tapped.
        assertEquals("华东师范大学,南京大学", row(screen, R.id.mine_target_school_1));
    }

    @Test
    public void theSchoolGiftIsReceivedOnceTheInfoIsComplete() throws Exception {
        server.signIn("13800000002");
        Activity screen = openExamInfo();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.head).getVisibility());
        AppStart.tap(screen.findViewById(R.id.iv_gift));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_to_get) != null);
        View popup = AppStart.findInWindows(R.id.tv_to_get).getRootView();
        assertNotNull(MineUi.withText(popup, "高考志愿填报公开课"));
        assertNotNull(MineUi.withText(popup, "高效学习方法公开课"));
        View get = AppStart.findInWindows(R.id.tv_to_get);
        AppStart.tap(get);
        AppStart.settleUntil(() -> !get.isShown());  // the answer marks the course received
        AppStart.tap(AppStart.findInWindows(R.id.tv_cancel));
        // Cancelling the popup after the gift was taken hides the head area.
        AppStart.settleUntil(() -> screen.findViewById(R.id.head).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.head).getVisibility());
    }
}
