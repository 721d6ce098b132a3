package com.melrevex.fxvip.ui.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The cart (ShoppingCartActivity) on the server stand-in: the user's items with their SKUs, the total
 * of the ticked ones computed by the server with the best coupon, an item's quantity and SKU changed, checkout,
 * and the invalid items.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @Rule
    public final AppServer server = new AppServer();
    private Activity cart;

    @Before
    public void openTheCart() throws Exception {
        server.signIn("13800000001");
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        AppStart.settleUntil(() -> texts().contains("高考数学真题精编"));
    }

    @Test
    public void ticksAnItemAndChecksOutTheTickedOnes() throws Exception {
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("购物车(4)", "2027高考数学一轮复习系统班", "2026 标准班",
                "高考数学真题精编", "2026版", "结算(1)")));
        // The ticked math course: 1999 less its 8.5折 coupon, the best of the user's.
        assertTrue(shown.toString(), shown.contains("1699.15") && shown.contains("共减299.85元"));

        ComposeTaps.tapFirstInRow(cart, "高考数学真题精编");  // its check box: 2 books of 59 join the total
        AppStart.settleUntil(() -> texts().contains("结算(2)"));
        assertTrue(texts().toString(), texts().contains("1817.15"));

        ComposeTaps.tapText(cart, "结算(2)");
        Activity confirm = AppServer.next(RuntimeEnvironment.getApplication(), "ConfirmOrderActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(confirm.getWindow().getDecorView()).containsAll(
                List.of("高考数学真题精编", "立即支付 ¥1817.15")));
        List<String> order = AppStart.shownTexts(confirm.getWindow().getDecorView());
        assertTrue(order.toString(), order.contains("高考数学真题精编") && order.contains("立即支付 ¥1817.15"));
    }

    @Test
    public void clearsTheInvalidItems() throws Exception {
        ComposeTaps.tapText(cart, "管理");
        ComposeTaps.tapText(cart, "清理失效");
        AppStart.settleUntil(() -> texts().contains("清理(2)"));  // the sold-out SKU and the lost one
        ComposeTaps.tapText(cart, "清理(2)");
        AppStart.settleUntil(() -> texts().contains("购物车(2)"));
        assertFalse(texts().toString(), texts().contains("2027高考英语阅读写作提分班"));
    }

    @Test
    public void selectsAllOrNoneAndDeletesTheTickedItem() throws Exception {
        ComposeTaps.tapBefore(cart, "全选");  // the two valid items, not the invalid ones
        AppStart.settleUntil(() -> texts().contains("结算(2)"));
        assertTrue(texts().toString(), texts().contains("结算(2)") && texts().contains("1817.15"));
        ComposeTaps.tapBefore(cart, "取消");
        AppStart.settleUntil(() -> texts().contains("结算"));
        assertTrue(texts().toString(), texts().contains("结算") && texts().contains("全选"));

        ComposeTaps.tapText(cart, "管理");
        ComposeTaps.tapFirstInRow(cart, "高考数学真题精编");
        AppStart.settle();
        ComposeTaps.tapText(cart, "删除");
        ComposeTaps.tapView(cart, "确认删除");
        AppStart.settleUntil(() -> texts().contains("购物车(3)"));
        assertFalse(texts().toString(), texts().contains("高考数学真题精编"));
    }

    @Test
    public void changesTheBooksQuantityAndItsSku() throws Exception {
        ComposeTaps.tapFirstInRow(cart, "高考数学真题精编");  // ticked: its copies join the total
        AppStart.settleUntil(() -> texts().contains("1817.15"));
        ComposeTaps.typeInRow(cart, "高考数学真题精编", "3");  // three copies of 59
        AppStart.settleUntil(() -> texts().contains("1876.15"));
        assertTrue(texts().toString(), texts().contains("1876.15"));

        ComposeTaps.tapText(cart, "2026版");
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_buy) != null);
        ComposeTaps.tapView(cart, "2027版");
        AppStart.tap(AppStart.findInWindows(R.id.tv_buy));
        AppStart.settleUntil(() -> texts().contains("2027版") && texts().contains("1906.15"));
        assertTrue(texts().toString(), texts().contains("1906.15"));  // three copies of 69
    }

    private List<String> texts() {
        return ComposeTaps.texts(cart);
    }
}
