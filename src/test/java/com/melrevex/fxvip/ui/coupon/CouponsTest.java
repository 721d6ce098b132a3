/*
 * Drives the coupon screens against the AppServer rule, signed in as one user. openDetail opens a
 * product's course detail through openCourseDetail and waits for its coupon row's receive button.
 * openMyCoupons builds MyCouponActivity and waits until its three state pages each have a list
 * adapter, and page reads the shown texts of one of those pages by index. The tests receive
 * coupons from two detail screens of the same product, check the state tabs' text colour and
 * paging, and compare a page's texts before and after the activity is recreated.
 */
package com.melrevex.fxvip.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapterKt;
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity;
import com.melrevex.fxvip.ui.mine.fragment.MyCouponFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Coupons on the server stand-in: receiving a product detail's coupons (once: the server refuses a
 * second receive) and my coupons by state (MyCouponActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theDetailsCouponsAreReceivedOnce() throws Exception {
        server.signIn("13800000002");
        Activity first = openDetail("1");
        Activity second = openDetail("1");  // an older screen of the same course, not yet refreshed
        // Only the first screen receives here; the wait lasts until its button is both disabled
        // and dimmed.
        AppStart.tap(receiveButton(first));
        AppStart.settleUntil(() -> allReceived(first));
        // Page 0 is the unused state, so both received coupons must appear there by name.
        List<String> unused = page(openMyCoupons(), 0);
        assertTrue(unused.toString(), unused.contains("全场满1000减100") && unused.contains("数学系统班8.5折"));

        // The server refuses the second receive; the screen reloads its coupons, all received now.
        AppStart.tap(receiveButton(second));
        AppStart.settleUntil(() -> allReceived(second));
        assertFalse(receiveButton(second).isEnabled());
        // Each coupon row shows one threshold text, so the two texts counted together must come to
        // 2: the refused second receive left the same two coupons. Each page call here opens a new
        // MyCouponActivity.
        assertEquals(2, Collections.frequency(page(openMyCoupons(), 0), "满1000元可用")
                + Collections.frequency(page(openMyCoupons(), 0), "无门槛"));
    }

    @Test
    public void theCouponTabsReadOnTheirRowAndOpenTheirPages() throws Exception {
        server.signIn("13800000002");
        FragmentActivity coupons = openMyCoupons();
        View tabs = coupons.findViewById(R.id.tab_layout);
        // For this signed-in user the test expects 1 unused coupon and none used or expired.
        for (String name : List.of("未使用(1)", "已使用(0)", "已过期(0)")) {  // each state's name and count
            TextView tab = withText(tabs, name);
            // Masking with 0xFFFFFF drops the alpha byte, so only the RGB part is compared with
            // white; a white tab fails whatever its alpha.
            assertNotEquals(name + " is drawn white on the white screen", 0xFFFFFF, tab.getCurrentTextColor() & 0xFFFFFF);
        }
        // The tab's text view has no listener of its own, so the tap goes to its nearest clickable
        // ancestor; the third tab must move the pager to index 2.
        AppStart.tap(clickableParent(withText(tabs, "已过期(0)")));
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void myCouponsShowAgainAfterTheScreenIsRecreated() throws Exception {
        server.signIn("13800000002");
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<MyCouponActivity> controller = Robolectric.buildActivity(MyCouponActivity.class).setup();
        AppStart.settleUntil(() -> pagesShown(controller.get()));
        List<String> unused = page(controller.get(), 0);
        controller.recreate();  // a rotation: the framework restores the coupon pages itself
        AppStart.settleUntil(() -> pagesShown(controller.get()));
        // The restored unused page must show the same texts in the same order.
        assertEquals(unused, page(controller.get(), 0));
    }

    public static Activity openDetail(String product) throws Exception {
        // A bare Activity serves as the context that launches the detail.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NormalCourseAdapterKt.openCourseDetail(list, false, false, DetailType.PRODUCT, product, null);
        Activity detail = AppServer.next(RuntimeEnvironment.getApplication(), "the course detail");
        // The detail counts as ready once its coupon row holds a clickable text.
        AppStart.settleUntil(() -> receiveButton(detail) != null);
        return detail;
    }

    public static FragmentActivity openMyCoupons() throws Exception {
        FragmentActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        AppStart.settleUntil(() -> pagesShown(coupons));
        return coupons;
    }

    private static boolean pagesShown(FragmentActivity coupons) {
        // Counts MyCouponFragment pages that have a view whose rcv_content list has an adapter.
        return coupons.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MyCouponFragment && page.getView() != null
                        && ((RecyclerView) page.getView().findViewById(R.id.rcv_content)).getAdapter() != null)
                .count() >= 3;  // the list's answer makes the unused, used and expired pages
    }

    /** The detail's coupons, reloaded, show as all received: the button is dimmed (it is only disabled while receiving). */
    private static boolean allReceived(Activity detail) {
        View button = receiveButton(detail);
        // The null check lets the wait keep polling while the row has no clickable text yet.
        return button != null && !button.isEnabled() && button.getAlpha() < 1f;
    }

    /** The texts of the coupons of one state: 0 unused, 1 used, 2 expired. */
    public static List<String> page(FragmentActivity coupons, int state) {
        // Keeps the MyCouponFragment pages in the fragment manager's order and skips other
        // fragments, so state indexes them; an index past the pages throws from get.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCouponFragment) {
                pages.add(fragment);
            }
        }
        // requireView throws if the chosen page has no view yet.
        return AppStart.shownTexts(pages.get(state).requireView());
    }

    /** The coupon row's receive button (its only clickable text). */
    public static View receiveButton(Activity detail) {
        // Gives null both when the detail has no receivable_coupon_view and when that row holds no
        // clickable TextView.
        return clickable(detail.findViewById(R.id.receivable_coupon_view));
    }

    /** The shown text view under view whose text is text. */
    private static TextView withText(View view, String text) {
        // Only a shown text view matches, so a hidden view with the same text is passed over.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches the children depth-first in order; the first match wins, and null comes back
        // when none matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        // Climbs the parents until one has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View clickable(View view) {
        // Only a TextView with a listener counts; a clickable layout is searched into instead.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
