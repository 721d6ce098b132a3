/*
 * Drives the handouts screen end to end under Robolectric against the AppServer rule. Each test
 * signs in, owns course "3", opens HandoutsActivity for "c3" from a bare caller, waits for the
 * three top-level rows and opens the first folder. One test then downloads and opens the first
 * handout and finds it in the downloads screen. The other restarts the server before downloading
 * and expects the failed status twice. Rows are read by child index, so the assertions depend on
 * the order in which the list lays them out.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.HandoutsActivity;
import com.melrevex.fxvip.ui.mine.activity.MyDownloadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A course's handouts: its folders, a handout downloaded from the server's file, opened, and listed in my downloads. */
@RunWith(RobolectricTestRunner.class)
public class HandoutsTest {
    /**
     * A JUnit rule, so it is set up before each test and torn down after it; signIn, ownFreeCourse
     * and restart all act on this instance.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * getChildAt indexes the views laid out now, not adapter positions, so row 0 is the first
     * laid-out row; the cast fails if tv_title is not a TextView.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aHandoutIsDownloadedAndOpened() throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        // The bare caller exists only so the intent built by HandoutsActivity.start can be taken
        // back from its shadow and handed to buildActivity, which gives the screen its real
        // extras.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HandoutsActivity.start(caller, "c3");
        Activity handouts = Robolectric.buildActivity(HandoutsActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        RecyclerView list = handouts.findViewById(R.id.rcv_content);
        AppStart.settleUntil(() -> list.getChildCount() == 3);
        assertEquals("志愿填报基础", title(list, 0));

        AppStart.tap(list.getChildAt(0));
        // The wait checks both the count and the first title, since a count of two alone would not
        // prove which rows are bound.
        AppStart.settleUntil(() -> list.getChildCount() == 2 && "平行志愿规则讲义".equals(title(list, 0)));
        assertEquals("冲稳保比例表", title(list, 1));
        // The progress bar is the row's download control; the first tap starts the download, and
        // the status text changes when it ends.
        AppStart.tap(list.getChildAt(0).findViewById(R.id.progress_bar));
        AppStart.settleUntil(() -> "下载完成".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText()));
        assertEquals("下载完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // The same control on a finished row opens the file instead of downloading it again.
        AppStart.tap(list.getChildAt(0).findViewById(R.id.progress_bar));
        Activity file = AppServer.next(RuntimeEnvironment.getApplication(), "FileOpenActivity");
        List<String> texts = AppStart.shownTexts(file.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("平行志愿规则讲义"));

        // My downloads lists it under its course.
        MyDownloadActivity.start(caller);
        Activity downloads = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        AppStart.settleUntil(() -> AppStart.shownTexts(downloads.getWindow().getDecorView()).contains("高考志愿填报公开课"));
        List<String> listed = AppStart.shownTexts(downloads.getWindow().getDecorView());
        // contains matches whole strings, so the "1" must be a text of its own shown beside the
        // course title.
        assertTrue(listed.toString(), listed.contains("高考志愿填报公开课") && listed.contains("1"));
    }

    @Test
    public void aFailedDownloadShowsAsFailed() throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HandoutsActivity.start(caller, "c3");
        Activity handouts = Robolectric.buildActivity(HandoutsActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        RecyclerView list = handouts.findViewById(R.id.rcv_content);
        AppStart.settleUntil(() -> list.getChildCount() == 3);
        AppStart.tap(list.getChildAt(0));
        AppStart.settleUntil(() -> list.getChildCount() == 2 && "平行志愿规则讲义".equals(title(list, 0)));
        server.restart();  // the restarted server no longer has the handout's file, so its download fails
        AppStart.tap(list.getChildAt(0).findViewById(R.id.progress_bar));
        AppStart.settleUntil(() -> failed(list));
        // A retry fails too, while the row is shown and listens to it.
        AppStart.tap(list.getChildAt(0).findViewById(R.id.progress_bar));
        AppStart.settleUntil(() -> failed(list));
        assertTrue(failed(list));
    }

    /**
     * isShown is false if the status view or any of its ancestors is not visible, so a hidden
     * status that still holds the failure text does not count.
     */
    private static boolean failed(RecyclerView list) {
        TextView status = list.getChildAt(0).findViewById(R.id.tv_status);
        return status.isShown() && "下载失败".contentEquals(status.getText());
    }
}
