package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevex.fxvip.app.AppConstant;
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
        AppConstant.apiBaseUrl = "http://127.0.0.1:9/";
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theOrderListShowsItsEmptyRow() {
        assertTrue("empty order row", showsText(orders.getWindow().getDecorView(), "暂无相关订单"));
    }

    @Test
    public void theGroupBuyRulePopupShowsItsRules() {
        // As the group-buy detail opens it (PieceGroupDetailActivity).
        PieceGroupRuleTipPopup popup = new PieceGroupRuleTipPopup(orders, "三人成团，失败自动退款");
        popup.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        assertTrue("rules", showsText(popup.getContentView(), "三人成团，失败自动退款"));
    }

    static boolean showsText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
