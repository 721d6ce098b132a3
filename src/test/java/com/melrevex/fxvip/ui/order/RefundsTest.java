/*
 * Exercises the refund that service staff made for a paid order. The @Before step signs in, opens
 * the order's detail, taps 退款详情, and keeps the RefundConfirmActivity it launches in the refund
 * field once its three amounts show. One test confirms the refund with the first reason from the
 * server's list. The other refuses it with a typed reason and then opens SeeRefundActivity to
 * count the order's refunds. Popups are found through AppStart.findInWindows, and near climbs from
 * a view found there to the popup's own confirm button.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.SeeRefundActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * Refunds that the service staff made for a paid order: the order detail's 退款详情 opens the refund
 * waiting for the user (RefundConfirmActivity), who confirms it with a reason or refuses it; the
 * order's refunds (SeeRefundActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {
    private static final String ORDER = "202607101500000006";
    @Rule
    public final AppServer server = new AppServer();
    private Activity refund;

    @Before
    public void openTheWaitingRefund() throws Exception {
        server.signIn("13800000001");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ORDER)).setup().get();
        AppStart.settleUntil(() -> texts(detail).contains("退款详情"));
        ComposeTaps.tapView(detail, "退款详情");
        refund = AppServer.next(RuntimeEnvironment.getApplication(), "RefundConfirmActivity");
        // Worked numbers: 1299.00 paid less 350.00 gives 949.00, and all three amounts must show
        // before a test begins.
        AppStart.settleUntil(() -> texts(refund).containsAll(List.of("¥1299.00", "¥350.00", "¥949.00")));
    }

    @Test
    public void theUserConfirmsTheRefundWithAReason() throws Exception {
        // Paid 1299.00, less the lessons given and the handouts sent: 350.00.
        List<String> shown = texts(refund);
        assertTrue(shown.toString(), shown.contains("¥1299.00") && shown.contains("¥350.00") && shown.contains("¥949.00"));
        // Confirming opens a popup of reasons, whose list is then looked up across every window.
        AppStart.tap(refund.findViewById(R.id.tv_confirm));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rv_content) != null);  // the reasons come from the server
        AppStart.tap(near(AppStart.findInWindows(R.id.rv_content), R.id.tv_confirm));  // the first reason, 不想要了
        // The status text 退款已确认 appears once the confirmation has gone through, and only then is
        // the toast checked.
        AppStart.settleUntil(() -> texts(refund).contains("退款已确认"));
        assertTrue(ShadowToast.showedToast("您的退款已确认，请耐心等待"));
        assertTrue(texts(refund).toString(), texts(refund).contains("退款已确认"));
    }

    @Test
    public void aRefusalNeedsItsReason() throws Exception {
        // Refusing opens a popup with a reason field; the reason is typed into it before its
        // confirm button is tapped.
        AppStart.tap(refund.findViewById(R.id.tv_refuse));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.et_reason) != null);
        View popup = AppStart.findInWindows(R.id.et_reason);
        ((EditText) popup).setText("课程已经在学习，不需要退款");
        // near climbs from the reason field to the nearest confirm button, the popup's, rather
        // than the refund screen's own tv_confirm.
        AppStart.tap(near(popup, R.id.tv_confirm));
        AppStart.settleUntil(() -> texts(refund).contains("退款被驳回"));
        assertTrue(texts(refund).toString(), texts(refund).contains("退款被驳回"));

        // SeeRefundActivity gets orderNum as its only extra, which selects this order's refunds.
        Activity refunds = Robolectric.buildActivity(SeeRefundActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), SeeRefundActivity.class)
                        .putExtra("orderNum", ORDER)).setup().get();
        // The wait ends only when the course name shows exactly twice, one entry per refund, so a
        // list that is still filling does not end it too soon.
        AppStart.settleUntil(() -> Collections.frequency(texts(refunds), "2027高考语文素养提升课") == 2);
        // The refused one and an earlier one that was refused too.
        assertEquals(2, Collections.frequency(texts(refunds), "2027高考语文素养提升课"));
    }

    /** The view with this id in the popup that holds the anchor. */
    static View near(View anchor, int id) {
        // Each step searches the current view's subtree and then moves to its parent, so the
        // closest ancestor that holds the id wins; the walk stops at a parent that is not a View,
        // such as the view root, and then null is returned.
        for (View view = anchor; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            View found = view.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }
}
