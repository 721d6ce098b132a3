/*
 * Covers group-buy orders on Robolectric in two ways. The listing test signs in, opens
 * PieceGroupActivity, waits until some PieceGroupFragment has a view showing both 进行中 and 拼团成功,
 * and reads the texts of the first such fragment. The timer test needs no sign-in: it binds a
 * PieceGroupSubView directly, subscribes to the eventRefreshCourseDetail event on the shared
 * RxBus, advances the main looper past the group's end time, and counts the events that arrive.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.PieceGroupItemBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.order.activity.PieceGroupActivity;
import com.melrevex.fxvip.ui.order.fragment.PieceGroupFragment;
import com.melrevex.fxvip.widget.PieceGroupSubView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** My group-buy orders (PieceGroupActivity): all of them, and each tab's by the group's state. */
@RunWith(RobolectricTestRunner.class)
public class PieceGroupTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theGroupsShowByState() throws Exception {
        server.signIn("13800000001");
        FragmentActivity groups = Robolectric.buildActivity(PieceGroupActivity.class).setup().get();
        // Fragments can be added before their views exist, so pages without a view are skipped and
        // no match at all counts as not ready yet.
        AppStart.settleUntil(() -> groups.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof PieceGroupFragment && page.getView() != null).findFirst()
                .map(page -> AppStart.shownTexts(page.getView()).containsAll(List.of("进行中", "拼团成功"))).orElse(false));
        // The PieceGroupFragments are collected in the fragment manager's order, and the first one
        // is taken as the page that lists every group.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : groups.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PieceGroupFragment) {
                pages.add(fragment);
            }
        }
        List<String> all = AppStart.shownTexts(pages.get(0).requireView());
        // One still gathers (2 of 3 to go), a full one succeeded.
        assertTrue(all.toString(), all.containsAll(List.of("进行中", "# 高考英语核心词汇手册", "拼团成功", "# 高考数学真题精编")));
    }

    @Test
    public void aGroupWhoseTimeRunsOutRefreshesTheCourseDetail() {
        List<Object> refreshes = new ArrayList<>();
        Observable<Object> courseDetail = RxBus.getInstance().registerEvent(AppConstant.eventRefreshCourseDetail);
        // The subscription is made before binding, so an event fired by the countdown cannot be
        // missed.
        courseDetail.subscribe(refreshes::add);
        PieceGroupSubView member = new PieceGroupSubView(RuntimeEnvironment.getApplication());
        // The bean comes from JSON with remain_num 1 and an end time two seconds ahead in epoch
        // seconds (current millis / 1000 + 2), so the group runs out during the idle below.
        member.bindData(new Gson().fromJson("{\"remain_num\":1,\"end_timestamp\":"
                + (System.currentTimeMillis() / 1000 + 2) + "}", PieceGroupItemBean.class));
        // Idling the main looper for five seconds runs past the two-second end; exactly one
        // refresh is expected, not one per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Unregistering before the assertion keeps this subscription on the shared RxBus from
        // reaching later tests, even if the assertion fails.
        RxBus.getInstance().unregisterEvent(AppConstant.eventRefreshCourseDetail, courseDetail);
        assertEquals(1, refreshes.size());
    }
}
