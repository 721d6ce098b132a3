package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity;
import com.melrevex.fxvip.widget.drawable.NumberDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The product's SKU dialog offers the store's options, shows the chosen SKU's price, buys it or adds it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class SkuChoiceTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void choosingYearAndClassShowsThatSkusPriceAndBuysIt() throws Exception {
        server.signIn("13800000001");
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> detail.findViewById(R.id.tv_buy).isShown());
        AppStart.tap(detail.findViewById(R.id.tv_buy));
        AppStart.settleUntil(() -> CourseScreens.shown().containsAll(List.of("标准班", "尊享班", "¥ 1999 ")));
        assertTrue(CourseScreens.shown().containsAll(List.of("年份", "2026", "2027", "班型", "标准班", "尊享班", "¥ 1999 ")));
        CourseScreens.tapText("2027");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("¥ 2199 "));
        assertTrue(CourseScreens.shown().toString(), CourseScreens.shown().contains("¥ 2199 "));
        // 2027's 尊享班 is sold out: it can't be chosen, the price stays
        CourseScreens.tapText("尊享班");
        List<String> texts = CourseScreens.shown();
        assertTrue(texts.toString(), texts.contains("¥ 2199 ") && !texts.contains("¥ 3199 "));

        // buying it now confirms the order of that SKU
        CourseScreens.tapText("去结算");
        Activity confirm = AppServer.next(RuntimeEnvironment.getApplication(), "the order confirmation");
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        AppStart.settleUntil(() -> CourseScreens.shown(confirm).contains("2027高考数学一轮复习系统班")
                && CourseScreens.shown(confirm).toString().contains("2199"));
        List<String> order = CourseScreens.shown(confirm);
        assertTrue(order.toString(), order.contains("2027高考数学一轮复习系统班") && order.toString().contains("2199"));
    }

    @Test
    public void addingTheChosenSkuToTheCartRaisesTheCartsCount() throws Exception {
        server.signIn("13800000001");
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("词汇", 0), CourseDetailActivityNew.class);
        View cart = detail.findViewById(R.id.iv_product_detail_cart);
        AppStart.settleUntil(() -> cart.getTag(R.id.tag_badge) != null);
        int before = cartCount(cart);
        AppStart.tap(detail.findViewById(R.id.tv_add_cart));
        AppStart.settleUntil(() -> CourseScreens.shown().contains("乱序版"));
        CourseScreens.tapText("乱序版");
        CourseScreens.tapText("加入购物车");  // the dialog's confirm, topmost
        AppStart.settleUntil(() -> cartCount(cart) == before + 1);
        assertEquals(before + 1, cartCount(cart));

        // bought now, the book in the cart checks out as one copy: the cart's line stays out of it
        AppStart.settle();  // past the app's tap guard (a second of the real clock since 加入购物车)
        AppStart.tap(detail.findViewById(R.id.tv_cart_buy));
        AppStart.settleUntil(() -> CourseScreens.shown().contains("去结算"));
        CourseScreens.tapText("乱序版");
        CourseScreens.tapText("去结算");
        Activity confirm = AppServer.next(RuntimeEnvironment.getApplication(), "the order confirmation");
        AppStart.settleUntil(() -> CourseScreens.shown(confirm).toString().contains("立即支付"));
        assertTrue(CourseScreens.shown(confirm).toString(), CourseScreens.shown(confirm).contains("立即支付 ¥39.00"));
        confirm.finish();

        // the cart counts it too
        AppStart.settle();  // past the app's tap guard (a second of the real clock since 添加)
        AppStart.tap(detail.findViewById(R.id.cl_product_detail_cart));
        Activity shoppingCart = AppServer.next(RuntimeEnvironment.getApplication(), "the cart");
        String title = "购物车(" + (before + 1) + ")";
        AppStart.settleUntil(() -> CourseScreens.shown(shoppingCart).contains(title));
        assertTrue(CourseScreens.shown(shoppingCart).toString(), CourseScreens.shown(shoppingCart).contains(title));
    }

    /** The count that the detail's cart icon shows in its badge (0 without one): BadgeHelper's drawable wraps the number's. */
    private static int cartCount(View cart) {
        Object badge = cart.getTag(R.id.tag_badge);
        if (badge == null) {
            return 0;
        }
        try {
            Field number = badge.getClass().getDeclaredField("wrappedDrawable");
            number.setAccessible(true);
            return ((NumberDrawable) number.get(badge)).getNumber();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void courseOffersItsYearsAndTheirProvinces() throws Exception {
        server.signIn("13800000001");
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("语文", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> detail.findViewById(R.id.tv_buy).isShown());
        AppStart.tap(detail.findViewById(R.id.tv_buy));
        AppStart.settleUntil(() -> CourseScreens.shown().containsAll(List.of("售罄", "¥ 1299")));
        List<String> y2026 = CourseScreens.shown();
        assertTrue(y2026.toString(), y2026.containsAll(List.of("2026", "2027", "江苏", "浙江", "售罄", "¥ 1299")));
        CourseScreens.tapText("2027");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("¥ 1399"));
        List<String> y2027 = CourseScreens.shown();
        assertTrue(y2027.toString(), y2027.containsAll(List.of("江苏", "¥ 1399")) && !y2027.contains("浙江"));
    }
}
