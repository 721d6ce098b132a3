/*
 * Opens the order list without signing in and checks two displays: the list's empty row, and the
 * group-buy rule popup. The popup is built directly with a rule text and shown over the list
 * activity.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity;
import com.melrevex.fxvip.widget.dialog.PieceGroupRuleTipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The order screens open and show their content: the order list's empty row, the group-buy rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    private Activity orders;

    @Before
    public void openTheOrderList() {
        RuntimeEnvironment.getApplication();
        // With no AppServer rule in this class, pointAppAt is called directly before the list
        // activity is built.
        AppServer.pointAppAt();
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // One second of main-looper time lets the list's first load run before either test reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theOrderListShowsItsEmptyRow() throws Exception {
        AppStart.settleUntil(() -> AppStart.shownTexts(orders.getWindow().getDecorView()).contains("暂无相关订单"));
        assertTrue("empty order row", AppStart.shownTexts(orders.getWindow().getDecorView()).contains("暂无相关订单"));
    }

    @Test
    public void theGroupBuyRulePopupShowsItsRules() {
        // As the group-buy detail opens it (PieceGroupDetailActivity).
        PieceGroupRuleTipPopup popup = new PieceGroupRuleTipPopup(orders, "三人成团，失败自动退款");
        popup.showPopupWindow();
        // idle() runs the queued main-looper work, so the popup is showing and laid out before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        // The rule text passed to the constructor must appear among the popup's content texts.
        assertTrue("rules", AppStart.shownTexts(popup.getContentView()).contains("三人成团，失败自动退款"));
    }
}
