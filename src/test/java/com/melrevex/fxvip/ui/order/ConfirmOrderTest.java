/*
 * Checks the order confirmation reached from a shopping cart with one ticked item, as a signed-in
 * user. The setup taps the cart's checkout button and waits until the confirmation shows its
 * priced total, and every test starts from that shared activity. One test switches the coupon and
 * places the order, one taps buy without the agreement, and one places the order and reopens the
 * coupon list until the used coupon moves. The find helper locates views that are not yet shown,
 * such as the coupon row and the pay-way row.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity;
import com.melrevex.fxvip.ui.coupon.CouponsTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The order confirmation (ConfirmOrderActivity) of the cart's ticked math course: the coupon choice
 * recomputes the total, the agreement is asked for, a paid order waits unpaid after the pay SDK, and
 * the coupon it uses is no longer usable.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    @Rule
    public final AppServer server = new AppServer();
    /**
     * Set by the setup; every test assumes it already shows the priced total.
     */
    private Activity confirm;

    @Before
    public void checkOutTheMathCourse() throws Exception {
        server.signIn("13800000001");
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        AppStart.settleUntil(() -> ComposeTaps.texts(cart).contains("结算(1)"));
        // 结算(1) only shows once the cart lists its one ticked item, so an earlier tap could check
        // out nothing.
        ComposeTaps.tapText(cart, "结算(1)");
        confirm = AppServer.next(RuntimeEnvironment.getApplication(), "ConfirmOrderActivity");
        // Worked total: the price 1999.00 less 299.85, which is 15% off with the 8.5折 coupon,
        // gives 1699.15.
        AppStart.settleUntil(() -> texts().contains("立即支付 ¥1699.15"));  // the order priced, with its best coupon
    }

    @Test
    public void anotherCouponRecomputesTheTotalAndTheOrderWaitsUnpaid() throws Exception {
        assertTrue(texts().toString(), texts().contains("- ¥ 299.85") && texts().contains("立即支付 ¥1699.15"));
        // The coupon row may lie off screen in the module list, so find is used rather than a
        // lookup of shown views.
        AppStart.tap(find(confirm.getWindow().getDecorView(), R.id.cl_coupon_row));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rec_can_use_discount) != null);
        RecyclerView coupons = (RecyclerView) AppStart.findInWindows(R.id.rec_can_use_discount);
        // Only the rows laid out in the coupon list are scanned; a coupon below them would never
        // be tapped, and the wait that follows would not see the new total.
        for (int i = 0; i < coupons.getChildCount(); i++) {
            if (AppStart.shownTexts(coupons.getChildAt(i)).contains("全场满1000减100")) {
                AppStart.tap(coupons.getChildAt(i).findViewById(R.id.coupon_select));
            }
        }
        // The 满1000减100 coupon applies because 1999.00 meets the 1000 threshold, giving 1999.00 −
        // 100.00 = 1899.00.
        AppStart.settleUntil(() -> texts().contains("立即支付 ¥1899.00"));
        assertTrue(texts().toString(), texts().contains("- ¥ 100.00"));

        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        RecyclerView modules = confirm.findViewById(R.id.rv_modules);
        // The pay ways sit in the last module, so the list is scrolled there before the WeChat row
        // can be found.
        modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
        AppStart.settleUntil(() -> find(confirm.getWindow().getDecorView(), R.id.legacy_wechat_view) != null);
        AppStart.tap(find(confirm.getWindow().getDecorView(), R.id.legacy_wechat_view));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        // WeChat Pay can't be had: the order waits for its payment on its detail.
        Activity detail = AppServer.next(RuntimeEnvironment.getApplication(), "OrderDetailActivity");
        // The toast is read after the detail opens: the failed WeChat launch still leaves an order
        // placed and unpaid at 1899.00.
        assertEquals("无法启用微信支付", ShadowToast.getTextOfLatestToast());
        AppStart.settleUntil(() -> AppStart.shownTexts(detail.getWindow().getDecorView()).containsAll(List.of("待支付", "¥ 1899.00", "去支付")));
        List<String> shown = AppStart.shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("待支付") && shown.contains("¥ 1899.00") && shown.contains("去支付"));
    }

    @Test
    public void anOrderWaitsForTheAgreement() throws Exception {
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        // Without the agreement tick, the tap only toasts. After settling, no activity has been
        // started.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        AppStart.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCouponTheOrderUsesIsNoLongerUsable() throws Exception {
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));  // with the 8.5折 coupon; the order waits unpaid
        // the order goes out on its own thread: my coupons reopen until they list the coupon used
        FragmentActivity reopened = CouponsTest.openMyCoupons();
        // There are at most eight extra reopenings. If the coupon still is not on page 1, the
        // asserts below fail and print that page's texts.
        for (int i = 0; i < 8 && !CouponsTest.page(reopened, 1).contains("数学系统班8.5折"); i++) {
            reopened = CouponsTest.openMyCoupons();
        }
        FragmentActivity coupons = reopened;
        // The coupon must have left page 0 as well as reached page 1.
        assertFalse(CouponsTest.page(coupons, 0).toString(), CouponsTest.page(coupons, 0).contains("数学系统班8.5折"));
        assertTrue(CouponsTest.page(coupons, 1).toString(), CouponsTest.page(coupons, 1).contains("数学系统班8.5折"));
        assertTrue(CouponsTest.page(coupons, 2).toString(), CouponsTest.page(coupons, 2).contains("新人立减20"));  // expired
    }

    private List<String> texts() {
        return AppStart.shownTexts(confirm.getWindow().getDecorView());
    }

    /** Unlike AppStart.find, this also finds a view not shown yet. */
    static View find(View view, int id) {
        // This is a depth-first search with children visited in index order, so with duplicate ids
        // the first view in tree order is returned.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view in the subtree has the id; callers wrap the lookup in a wait
        // or tap the result directly.
        return null;
    }
}
