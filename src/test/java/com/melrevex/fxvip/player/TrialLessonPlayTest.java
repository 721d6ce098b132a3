/*
 * Covers a paid course's trial lessons end to end against the AppServer rule, with a user signed
 * in. The first test hosts the outline fragment and waits for its view model to list the trials.
 * It then auditions the first trial and builds the player from the intent that gets recorded.
 * Finally it checks the definition list and the chosen definition, sets 2.0x in the speed popup,
 * and measures how far the position moves over ten seconds of looper time. The second test asks
 * for play tokens for two video ids and expects one token and one null.
 */
package com.melrevex.fxvip.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.player.auth.TorlevoPlaybackAuthorization;
import com.melrevex.fxvip.ui.course.activity.OutlineTestActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment;
import com.melrevex.fxvip.ui.course.viewmodel.OutlineNewViewModel;
import com.melrevex.fxvip.ui.course.widget.OutlineItem;
import com.melrevex.fxvip.widget.dialog.ModifySpeedPopup;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;
import com.melrevex.fxvip.app.DetailType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A paid course's trial lessons play from its detail outline without buying (its definitions and speeds apply); its other lessons don't. */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonPlayTest {
    /**
     * As a JUnit rule, the server wraps every test in this class.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void aTrialLessonPlaysAtTheChosenSpeed() throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        // The course detail's outline page of the paid course c4, as its outline tab makes it.
        OutlineTestActivity host = Robolectric.buildActivity(OutlineTestActivity.class).setup().get();
        // The outline is built for course "c4" as a detail page, with no section uuid.
        OutlineNewFragment page = OutlineNewFragment.newInstanceWithSectionUuid(new ParamsInfoBean(), null, null,
                OutlineNewFragment.OutlineType.Detail, DetailType.COURSE,
                new OutlineListUIBean("c4", "c4", "语文", null, false, "P0004", "2027高考语文素养提升课", false), null);
        // commitNow attaches the fragment synchronously, so it exists before the view model is
        // fetched below.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
        // With the fragment as owner, the provider returns the instance already stored under it
        // for this class, or makes a new one.
        OutlineNewViewModel outline = new ViewModelProvider(page).get(OutlineNewViewModel.class);
        // trials stays null until the outline items are posted and one of them carries a trial
        // list.
        AppStart.settleUntil(() -> trials(outline) != null);
        List<ProductCourseTrialUIBean> trials = trials(outline);
        assertEquals(2, trials.size());
        assertEquals("实词推断六法", trials.get(0).getName());

        // Tapping the first trial lesson opens the player, which loads the video from the player server.
        outline.auditionVideo(trials.get(0));
        // Peeking leaves the intent queued, so the next line can still take it.
        AppStart.settleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The player is built from the very intent the outline sent, as the app would start it.
        CoursePlayerActivity player = Robolectric.buildActivity(CoursePlayerActivity.class, intent).setup().get();
        TorlevoPlayerView view = player.findViewById(R.id.pl_player);
        // The test waits for both conditions, whichever arrives first.
        AppStart.settleUntil(() -> view.getDuration() == 660_000 && view.isInPlayback());
        if (!view.isPlayingNow()) {
            AppStart.tap(player.findViewById(R.id.iv_play_status));  // a trial doesn't start by itself
        }
        assertTrue(view.isPlayingNow());

        // The definitions offered are the video's, best first; the one chosen applies.
        AppStart.tap(player.findViewById(R.id.tv_bit_rate));
        // The definition list is looked for across all windows because it shows in a popup, not in
        // the activity's view tree.
        RecyclerView rates = (RecyclerView) AppStart.findInWindows(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Only rows that are laid out count as children, and all three are expected to be laid
        // out.
        for (int i = 0; i < rates.getChildCount(); i++) {
            names.add(((TextView) rates.getChildAt(i).findViewById(R.id.tv_speed)).getText().toString());
        }
        assertEquals(List.of("高清", "流畅", "自动"), names);
        // Tapping the second row is expected to select liuChang.
        AppStart.tap(rates.getChildAt(1));
        assertEquals(PolyvBitRate.liuChang, view.getBitRate());

        // This is set to portrait here, unlike the landscape value in PlayerScreensTest, because
        // the field is static and keeps whatever was set last.
        ModifySpeedPopup.direction = ScreenDirection.PORTRAIT;
        ModifySpeedPopup speeds = new ModifySpeedPopup(player, new SpeedBean("1.0x", 1f), DisplayUtil.dip2px(player, 120f),
                ViewGroup.LayoutParams.MATCH_PARENT);
        speeds.setPopupGravity(Gravity.END);
        speeds.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = speeds.getContentView().findViewById(R.id.recyclerView);
        AppStart.tap(rows.getChildAt(0)); // 2.0x
        // The start position is read after the speed is chosen. Ten seconds of looper time at
        // speed 2 should move the position by about 2 × 10 000 = 20 000, and the check allows ±1
        // 000 around that.
        int before = view.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2f, view.getSpeed(), 0f);
        int advanced = view.getCurrentPosition() - before;
        assertTrue("advanced " + advanced, advanced >= 19_000 && advanced <= 21_000);
    }

    @Test
    public void onlyATrialLessonGetsAPlayToken() throws Exception {
        server.signIn("13800000001");
        // "none" marks a callback that has not run yet, which keeps it apart from one that ran
        // with null.
        AtomicReference<Object> trial = new AtomicReference<>("none");
        AtomicReference<Object> paid = new AtomicReference<>("none");
        // The callback's type needs a return value, so the lambda returns null after storing the
        // token.
        new TorlevoPlaybackAuthorization("v401").prefetchToken(token -> { trial.set(token); return null; });
        new TorlevoPlaybackAuthorization("v403").prefetchToken(token -> { paid.set(token); return null; });
        // The test waits until both callbacks have run, in either order.
        AppStart.settleUntil(() -> !"none".equals(trial.get()) && !"none".equals(paid.get()));
        assertTrue(trial.get() != null);
        // The paid lesson's callback receives null.
        assertNull(paid.get());
    }

    /**
     * Returns the trial list of the first outline item that has one, or null while the items are
     * unset or none carries a list.
     */
    private static List<ProductCourseTrialUIBean> trials(OutlineNewViewModel outline) {
        List<OutlineItem> items = outline.getOutlineItems().getValue();
        if (items == null) return null;
        for (OutlineItem item : items) {
            if (item.getTrialList() != null) return item.getTrialList();
        }
        return null;
    }
}
