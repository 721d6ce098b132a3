/*
 * Drives the course-exchange screen reached from one order's detail, as a signed-in user. The
 * setup opens that order's detail, waits for its exchange status, taps through to the exchange
 * screen and waits for its charge total. Each test then acts on the shared exchange activity, one
 * agreeing and one rejecting with a reason, and checks that the screen finishes. The rejection
 * test also reads the detail again afterwards.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A course exchange that the service staff proposed for a paid course order (ChangeCourseActivity,
 * from the order detail's 查看订单): its costs, agreed or rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCourseTest {
    /**
     * The setup asserts this order's exchange status, so the number must name an order the
     * AppServer rule serves with an exchange pending.
     */
    private static final String ORDER = "202608150900000005";
    @Rule
    public final AppServer server = new AppServer();
    /**
     * Both activities stay open through a test, because the rejection test reads the detail again
     * after the exchange screen has closed.
     */
    private Activity detail;
    private Activity exchange;

    @Before
    public void openTheExchange() throws Exception {
        server.signIn("13800000001");
        detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ORDER)).setup().get();
        AppStart.settleUntil(() -> texts(detail).contains("换课中"));
        // The assert after the wait puts the detail's texts in the failure message when the wait
        // ends without the status.
        assertTrue(texts(detail).toString(), texts(detail).contains("换课中"));
        ComposeTaps.tapView(detail, "查看订单");
        exchange = AppServer.next(RuntimeEnvironment.getApplication(), "ChangeCourseActivity");
        // Waiting on the charge total keeps each test from reading the exchange screen before its
        // costs are filled in.
        AppStart.settleUntil(() -> texts(exchange).contains("扣费总计: ¥250.00"));
    }

    @Test
    public void theUserAgreesToTheExchange() throws Exception {
        List<String> shown = texts(exchange);
        // The physics course paid 1599 less 250 deducted pays for the 1299 Chinese course; 50 is refunded.
        assertTrue(shown.toString(), shown.contains("2027高考物理冲刺课") && shown.contains("2027高考语文素养提升课")
                && shown.contains("扣费总计: ¥250.00"));
        // Agreeing needs no further input, so the test only waits for the screen to be finishing.
        AppStart.tap(exchange.findViewById(R.id.tv_confirm));
        AppStart.settleUntil(exchange::isFinishing);
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void aRejectionTakesItsReasonAndTheOrderIsDoneAgain() throws Exception {
        AppStart.tap(exchange.findViewById(R.id.tv_refuse));
        // The refusal opens a popup outside the activity's window, so its reason field is looked
        // up across all windows.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.et_reason) != null);
        View popup = AppStart.findInWindows(R.id.et_reason);
        ((EditText) popup).setText("还想继续学物理");
        // The confirm button is looked up near the reason field, so the tap goes to the popup's
        // tv_confirm and not to the screen's agree button with the same id.
        AppStart.tap(RefundsTest.near(popup, R.id.tv_confirm));
        AppStart.settleUntil(exchange::isFinishing);
        assertTrue(exchange.isFinishing());
        // Both conditions are awaited together, so the wait does not end while the old status
        // still shows beside the new one.
        AppStart.settleUntil(() -> !texts(detail).contains("换课中") && texts(detail).contains("交易成功"));
        assertTrue(texts(detail).toString(), texts(detail).contains("交易成功"));
    }

    /**
     * These texts serve both as wait conditions and as assertion messages.
     */
    private static List<String> texts(Activity activity) {
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }
}
