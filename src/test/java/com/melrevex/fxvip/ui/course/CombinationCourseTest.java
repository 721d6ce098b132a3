package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.local.product.ProductShareBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity;
import com.melrevex.fxvip.ui.course.viewmodel.CourseDetailViewModel;
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A combination course found by the search opens its detail: its courses as tabs and pages, each bought and shared on its own. */
@RunWith(RobolectricTestRunner.class)
public class CombinationCourseTest {
    private static final String CHINESE = "2027高考语文素养提升课";
    private static final String PHYSICS = "2027高考物理冲刺课";

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void aCombinationShowsItsCoursesAndBuysTheOneShown() throws Exception {
        server.signIn("13800000001");
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("组合", 0), CombinationCourseDetailActivity.class);
        AppStart.settleUntil(() -> onScreen(detail, "王立群"));
        List<String> shown = CourseScreens.shown(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("2027高考语文物理组合课", CHINESE, PHYSICS, "立即购买")));
        assertTrue(onScreen(detail, "王立群") && !onScreen(detail, "赵航"));  // the first course's page

        CourseScreens.tapText(PHYSICS);  // its tab
        AppStart.settleUntil(() -> onScreen(detail, "赵航"));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_container)).getCurrentItem());
        assertTrue(onScreen(detail, "赵航") && !onScreen(detail, "王立群"));

        AppStart.tap(detail.findViewById(R.id.tv_fake_buy));
        AppStart.settleUntil(() -> CourseScreens.shown().contains("选择" + PHYSICS + "的年份和省份"));
        CourseScreens.tapText("山东");
        AppStart.settle();  // past the app's tap guard (a second of the real clock since 立即购买)
        CourseScreens.tapText("确定");
        Activity confirm = AppServer.next(RuntimeEnvironment.getApplication(), "the order confirmation");
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        AppStart.settleUntil(() -> CourseScreens.shown(confirm).contains(PHYSICS));
        List<String> order = CourseScreens.shown(confirm);
        assertTrue(order.toString(), order.contains(PHYSICS) && !order.contains(CHINESE));
    }

    @Test
    public void theShareIconSharesTheCourseShown() throws Exception {
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("组合", 0), CombinationCourseDetailActivity.class);
        AppStart.settleUntil(() -> onScreen(detail, "王立群"));
        CourseScreens.tapText(PHYSICS);
        AppStart.settleUntil(() -> onScreen(detail, "赵航"));
        CourseScreens.tapText(CHINESE);  // back to the first course, whose page had loaded before the second's
        AppStart.settleUntil(() -> onScreen(detail, "王立群"));
        AppStart.tap(detail.findViewById(R.id.iv_share));
        AppStart.settleUntil(() -> CourseScreens.shown().containsAll(List.of("朋友圈", "微信好友")));
        ProductShareBean share = new ViewModelProvider((ViewModelStoreOwner) detail).get(CourseDetailViewModel.class).getShareInfo().getValue();
        assertEquals(CHINESE, share.getTitle());
        assertEquals(AppServer.ADDRESS + "Coursedetails?uuid=c4", share.getUrl());
    }

    /**
     * Whether a text of this screen shows within its width (a pager's other pages lie beside it). The pages
     * scroll first as a drawn frame scrolls them: nothing draws under Robolectric, and a pager's scroll to the
     * page that a tab chose ends as the screen draws.
     */
    private static boolean onScreen(Activity screen, String text) {
        screen.findViewById(R.id.vp_container).computeScroll();
        View root = screen.getWindow().getDecorView();
        return onScreen(root, text, root.getWidth());
    }

    private static boolean onScreen(View view, String text, int width) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return at[0] >= 0 && at[0] < width;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen(((ViewGroup) view).getChildAt(i), text, width)) {
                    return true;
                }
            }
        }
        return false;
    }
}
