/*
 * Drives paying an order on Robolectric against the AppServer rule, which each test signs into
 * first. One test opens the unpaid order's detail, taps 去支付 and then the 支付宝 option in the
 * pay-type list, and expects a 支付失败 toast while the order still reads 待支付. The other starts
 * PaymentResultCheckActivity directly, as a successful pay SDK would lead to, and checks its
 * screen for the checking state, the order number and the amount. Each step waits with
 * AppStart.settleUntil on the text it needs before it taps or asserts.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.PaymentResultCheckActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Paying an order: the pay SDKs answer unpaid, and the server never marks an order paid, so the
 * result check (PaymentResultCheckActivity, after an SDK's success) waits on an unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The order number both tests use; the assertions rely on the server keeping this order
     * unpaid.
     */
    private static final String UNPAID = "202611120815000002";
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void alipayAnswersUnpaidAndTheOrderWaits() throws Exception {
        server.signIn("13800000001");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), UNPAID)).setup().get();
        AppStart.settleUntil(() -> AppStart.shownTexts(detail.getWindow().getDecorView()).contains("去支付"));
        ComposeTaps.tapView(detail, "去支付");
        // The pay-type list is found through findInWindows rather than the detail's own views; the
        // null check comes first so shownTexts is never called before the list has appeared.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rcv_pay_type) != null
                && AppStart.shownTexts(AppStart.findInWindows(R.id.rcv_pay_type)).contains("支付宝"));
        ComposeTaps.tapView(detail, "支付宝");
        // The wait is on the latest toast reading 支付失败, so the assertion after it reads the
        // failure answer and not an older toast.
        AppStart.settleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.shownTexts(detail.getWindow().getDecorView()).contains("待支付"));
    }

    @Test
    public void theResultCheckFindsTheOrderUnpaid() throws Exception {
        server.signIn("13800000001");
        // As the order detail opens it once a pay SDK reports success.
        PaymentResultCheckActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), UNPAID, "3900");
        // start only records the launch on the throwaway caller; the running check screen is
        // picked up from that launch by its class name.
        Activity check = AppServer.next(RuntimeEnvironment.getApplication(), "PaymentResultCheckActivity");
        AppStart.settleUntil(() -> texts(check).contains("支付结果确认中"));
        List<String> shown = texts(check);
        assertTrue(shown.toString(), shown.contains("支付结果确认中") && shown.contains(UNPAID) && shown.contains("¥ 39"));
    }

    private static List<String> texts(Activity activity) {
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }
}
