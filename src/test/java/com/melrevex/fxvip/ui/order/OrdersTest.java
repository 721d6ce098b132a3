/*
 * Exercises the order list and the order detail for one user, signed in before every test. Each
 * test either builds the list activity and waits for its rows, or opens a detail by order number
 * through open(). It then taps buttons and waits on shown texts or toasts: cancelling with a
 * reason, paying again, confirming receipt, recreating the list with the receipt sheet open,
 * cancelling a return, and loading a number with no order. texts() reads the shown strings of an
 * activity's window, both for waits and for failure messages.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.main.fragment.HomeTabTest;
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** My orders (MyOrderActivity, OrderDetailActivity) on the server stand-in: the list, cancel, pay again, receipt, an after-sales cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final AppServer server = new AppServer();

    @Before
    public void signIn() throws Exception {
        server.signIn("13800000001");
    }

    @Test
    public void theListOpensAnUnpaidOrderWhichIsCancelledWithAReason() throws Exception {
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The wait is on the row tapped next, so the list has loaded before the tap.
        AppStart.settleUntil(() -> texts(list).contains("高考英语核心词汇手册"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("待付款", "高考数学真题精编", "待收货")));

        ComposeTaps.tapView(list, "高考英语核心词汇手册");
        Activity detail = AppServer.next(RuntimeEnvironment.getApplication(), "OrderDetailActivity");
        AppStart.settleUntil(() -> texts(detail).contains("待支付"));
        assertTrue(texts(detail).toString(), texts(detail).contains("待支付"));
        ComposeTaps.tapView(detail, "取消订单");
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.radio_group) != null);
        RadioGroup reasons = (RadioGroup) AppStart.findInWindows(R.id.radio_group);
        // bt_save then submits the cancellation with the first reason selected.
        AppStart.tap(reasons.getChildAt(0));  // 不想买了
        AppStart.tap(AppStart.findInWindows(R.id.bt_save));
        AppStart.settleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        AppStart.settleUntil(() -> texts(detail).contains("已取消"));
        // Only the status change was awaited; the absent 去支付 shows that the pay action went with
        // it.
        assertFalse(texts(detail).toString(), texts(detail).contains("去支付"));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainWithTheStoresPayWaysAndStaysUnpaid() throws Exception {
        Activity detail = open("202611120815000002");
        AppStart.settleUntil(() -> texts(detail).contains("去支付"));
        ComposeTaps.tapView(detail, "去支付");
        // Both store pay ways must show before the sheet is read, so a partly filled list is not
        // asserted.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rcv_pay_type) != null
                && AppStart.shownTexts(AppStart.findInWindows(R.id.rcv_pay_type)).containsAll(List.of("支付宝", "微信支付")));
        List<String> ways = AppStart.shownTexts(AppStart.findInWindows(R.id.rcv_pay_type));
        // The loan pay way starts at 1000 yuan; this order is 39.
        assertTrue(ways.toString(), ways.contains("支付宝") && ways.contains("微信支付") && !ways.contains("度小满分期"));
        ComposeTaps.tapView(detail, "微信支付");
        AppStart.settleUntil(() -> "无法启用微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无法启用微信支付", ShadowToast.getTextOfLatestToast());
        // After the failed WeChat launch, the detail still reads 待支付.
        assertTrue(texts(detail).toString(), texts(detail).contains("待支付"));
    }

    @Test
    public void aShippedOrderIsReceivedFromTheList() throws Exception {
        Activity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        AppStart.settleUntil(() -> texts(list).contains("确认收货"));
        // The row's buttons stand from its end in the order the code maps them: 确认收货 first, at the right.
        View decor = list.getWindow().getDecorView();
        assertTrue(HomeTabTest.withText(decor, "确认收货").getLeft() > HomeTabTest.withText(decor, "查看物流").getLeft());
        ComposeTaps.tapView(list, "确认收货");
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_confirm) != null);
        // The receipt sheet sits outside the list's window, so its confirm button is found across
        // windows.
        AppStart.tap(AppStart.findInWindows(R.id.tv_confirm));
        AppStart.settleUntil(() -> texts(list).contains("交易成功"));  // the list is empty while it reloads
        // The reloaded row must show 交易成功 and no longer offer 确认收货.
        assertTrue(texts(list).toString(), texts(list).contains("交易成功") && !texts(list).contains("确认收货"));
    }

    @Test
    public void theReceiptSheetClosesRatherThanCrashingWhenTheListIsRecreated() throws Exception {
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        AppStart.settleUntil(() -> texts(controller.get()).contains("确认收货"));
        ComposeTaps.tapView(controller.get(), "确认收货");
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_confirm) != null);
        controller.recreate();  // a rotation: the framework recreates the sheet, without the list's callback
        // Waiting for the rebuilt list's row makes sure the new activity has loaded before the
        // sheet is looked for.
        AppStart.settleUntil(() -> texts(controller.get()).contains("确认收货"));
        // No window holds the sheet's confirm button any more: the sheet was dismissed, not
        // restored.
        assertNull(AppStart.findInWindows(R.id.tv_confirm));
    }

    @Test
    public void anOrderUnderAfterSalesCancelsItsReturn() throws Exception {
        Activity detail = open("202610201100000003");
        AppStart.settleUntil(() -> texts(detail).contains("取消退货"));
        ComposeTaps.tapView(detail, "取消退货");
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_dialog_message_confirm) != null);
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
        // The wait needs both the cancel button gone and 申请售后 back, since either alone could be a
        // half-reloaded detail.
        AppStart.settleUntil(() -> !texts(detail).contains("取消退货") && texts(detail).contains("申请售后"));
        assertEquals("取消退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).toString(), texts(detail).contains("申请售后"));
    }

    @Test
    public void anOrderThatDoesNotLoadOffersNoAction() throws Exception {
        Activity detail = open("202600000000000000");
        // The awaited toast shows that no order stands behind this number.
        AppStart.settleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // The foot's buttons come with the order's actions (they read 去支付, 取消订单 and 退款详情 before, and did nothing).
        assertTrue(texts(detail).toString(), Collections.disjoint(texts(detail), List.of("去支付", "取消订单", "退款详情")));
    }

    private static Activity open(String number) throws Exception {
        // Builds the detail through its own intent factory, as the list would open it, and returns
        // without waiting for its load.
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), number)).setup().get();
        return detail;  // the caller waits for what it reads
    }

    private static List<String> texts(Activity activity) {
        // Texts are read from the decor view, so texts outside the activity's window are not
        // included.
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }
}
