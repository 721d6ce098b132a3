/*
 * A Robolectric test that signs in through the AppServer rule and uses CodeSailActivity twice.
 * First, a search for a code the server doesn't know must fill the empty view with its not-found
 * message. Second, the toolbar's 开课记录 must start the records screen. Both screens load after the
 * tap, so each check waits for a text before reading.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.CodeSailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Course codes: a code the store doesn't hold opens nothing; the record list shows the user's redemptions. */
@RunWith(RobolectricTestRunner.class)
public class CourseCodeTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void anUnknownCodeFindsNoCourseAndTheRecordsListTheRedemptions() throws Exception {
        server.signIn("13800000001");
        Activity screen = Robolectric.buildActivity(CodeSailActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_search)).setText("ZZ99ZZ99");
        AppStart.tap(screen.findViewById(R.id.tv_search));
        View empty = screen.findViewById(R.id.empty_view);
        AppStart.settleUntil(() -> MineUi.withText(empty, "抱歉，没有查询到相关课程信息") != null);
        assertNotNull(MineUi.withText(empty, "抱歉，没有查询到相关课程信息"));

        MineUi.tap(screen.findViewById(R.id.toolbar), "开课记录");
        Activity records = MineUi.started(screen);
        // The wait is on one code only. The assertion then needs the titles and codes of both
        // redemptions, along with a lesson count and a start time.
        AppStart.settleUntil(() -> MineUi.withText(records.findViewById(R.id.rcv_content), "课程码：PX3N7W9D") != null);
        List<String> texts = AppStart.shownTexts(records.findViewById(R.id.rcv_content));
        assertTrue(texts.toString(), texts.containsAll(List.of("2027高考物理冲刺课", "共36课时", "课程码：PX3N7W9D",
                "开课时间：2026-09-15 08:05:00", "2027高考语文素养提升课", "课程码：YK8T2M4Q")));
    }
}
