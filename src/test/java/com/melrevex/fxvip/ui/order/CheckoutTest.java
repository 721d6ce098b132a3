package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.course.CourseScreens;
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapterKt;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.main.fragment.HomeTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Checkout from a product's detail through the order confirmation to the order's result: a free course,
 * or a paid one whose coupon covers its whole price, completes at once, and a course's study group shows on
 * the result; a bundle's order waits unpaid and its detail lists the bundled products; a tour's date is checked out from
 * the detail that the home's tour tab opens, and once its coupon covers it, its tour service shows on the service tab
 * and the order's detail leads to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void aFreeCourseCompletesAtCheckout() throws Exception {
        server.signIn("13800000001");
        Activity result = server.ownFreeCourse("3");
        AppStart.settleUntil(() -> AppStart.shownTexts(result.getWindow().getDecorView()).containsAll(List.of("领取成功", "¥0.00")));
        List<String> texts = AppStart.shownTexts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("领取成功") && texts.contains("¥0.00") && !texts.contains("重新加载"));
    }

    @Test
    public void aFreeCourseWithAStudyGroupShowsTheGroupOnItsResult() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("8");  // its study group is a WeChat account
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.fm_action) != null && AppStart.findInWindows(R.id.fm_action).isShown());
        View popup = AppStart.findInWindows(R.id.fm_action).getRootView();
        List<String> texts = AppStart.shownTexts(popup);
        assertTrue(texts.toString(), texts.containsAll(List.of("高效学习方法交流群", "微信号：fxvip_banban", "通过微信发送给我")));
        AppStart.tap(AppStart.findInWindows(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fxvip_banban", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theResultsCopyButtonCopiesTheStudyGroupsWechatId() throws Exception {
        server.signIn("13800000001");
        Activity result = server.ownFreeCourse("8");  // drawn from the order that checkout passes on
        View copy = result.findViewById(R.id.tv_wechat_copy);
        AppStart.settleUntil(copy::isShown);
        AppStart.tap(copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("fxvip_banban", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aBundlesOrderListsTheProductsItHolds() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        tapBuyOnDetail(app, DetailType.BUNDLE, "9");
        Activity confirm = AppServer.next(app, "ConfirmOrderActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(confirm.getWindow().getDecorView()).contains("立即支付 ¥2499.00"));
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        Activity order = AppServer.next(app, "OrderDetailActivity");  // the pay SDK answers unpaid
        AppStart.settleUntil(() -> AppStart.shownTexts(order.getWindow().getDecorView()).contains("共2件商品"));
        List<String> texts = AppStart.shownTexts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("2027高考数英联报套装", "共2件商品",
                "2027高考数学一轮复习系统班", "2027高考英语阅读写作提分班", "待支付")));
    }

    @Test
    public void aCouponCoveringTheWholePriceCompletesTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = confirmEnglishCourse(app);
        View root = confirm.getWindow().getDecorView();
        // The checkout recommends, not takes, a coupon: 899 to pay until the trial coupon is chosen.
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("立即支付 ¥899.00"));
        assertTrue(AppStart.shownTexts(root).toString(), AppStart.shownTexts(root).contains("立即支付 ¥899.00"));
        Activity result = payWithCoupon(app, confirm, "英语提分班体验券");
        View shown = result.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.shownTexts(shown).contains("领取成功"));
        List<String> texts = AppStart.shownTexts(shown);
        assertTrue(texts.toString(), texts.contains("领取成功") && texts.contains("¥0.00"));
    }

    @Test
    @Config(qualifiers = "h2000dp")  // a tall screen lays out every tour and every service of the lists
    public void aTourOfTheHomesTourTabHasADateCheckedOutAndItsServiceStartsOnTheServiceTab() throws Exception {
        server.signIn("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        View tours = main.findViewById(R.id.home_manager_tab);  // the home's tour tab lists the tours
        AppStart.settleUntil(() -> HomeTabTest.withText(tours, "峰行万里") != null);
        AppStart.tap(HomeTabTest.withText(tours, "峰行万里"));
        AppStart.settleUntil(() -> HomeTabTest.withText(main.getWindow().getDecorView(), "北京名校研学七日营") != null);
        AppStart.touch(HomeTabTest.withText(main.getWindow().getDecorView(), "北京名校研学七日营"));
        Activity tour = AppServer.next(app, "the tour's detail");
        AppStart.settleUntil(() -> ((RecyclerView) tour.findViewById(R.id.rcv_tour_product_sku)).getChildCount() > 1);
        AppStart.tap(tour.findViewById(R.id.button_buy));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_go_buy) != null);
        AppStart.tap(AppStart.findInWindows(R.id.tv_go_buy));
        Activity confirm = AppServer.next(app, "ConfirmOrderActivity");
        View root = confirm.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("立即支付 ¥6980.00"));
        List<String> texts = AppStart.shownTexts(root);
        assertTrue(texts.toString(), texts.contains("北京名校研学七日营") && texts.contains("暑期一期(2027-07-12至2027-07-18)")
                && texts.contains("立即支付 ¥6980.00"));
        // The user's tour coupon covers the date: the order completes, and its tour service starts.
        Activity result = payWithCoupon(app, confirm, "北京研学营全额券");
        View start = result.findViewById(R.id.tv_study);
        AppStart.settleUntil(() -> "开始服务".contentEquals(((TextView) start).getText()));
        AppStart.tap(start);
        Activity services = AppServer.next(app, "MainManagerActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(services.findViewById(R.id.rcv_service_list)).contains("北京名校研学七日营"));
        assertTrue(AppStart.shownTexts(services.findViewById(R.id.rcv_service_list)).contains("北京名校研学七日营"));
        // The order's detail, from the mine tab's orders, shows the tour service's tip, whose button opens the service.
        ((MainManagerActivity) services).selectTab(2);
        AppStart.settleUntil(() -> services.findViewById(R.id.ll_order).isShown());
        AppStart.tap(services.findViewById(R.id.ll_order));
        Activity orders = AppServer.next(app, "MyOrderActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(orders.getWindow().getDecorView()).contains("北京名校研学七日营"));
        ComposeTaps.tapView(orders, "北京名校研学七日营");
        Activity detail = AppServer.next(app, "OrderDetailActivity");
        AppStart.settleUntil(() -> ConfirmOrderTest.find(detail.getWindow().getDecorView(), R.id.bt_action) != null);
        AppStart.tap(ConfirmOrderTest.find(detail.getWindow().getDecorView(), R.id.bt_action));
        Activity service = AppServer.next(app, "TourServiceDetailActivity");
        AppStart.settleUntil(() -> AppStart.shownTexts(service.getWindow().getDecorView()).contains("北京南站北广场"));
        texts = AppStart.shownTexts(service.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("北京名校研学七日营") && texts.contains("北京南站北广场"));
    }

    @Test
    public void theExamYearAndProvinceArePickedOnTheConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = confirmEnglishCourse(app);
        View root = confirm.getWindow().getDecorView();
        AppStart.settleUntil(() -> ConfirmOrderTest.find(root, R.id.tv_choose_year) != null && ConfirmOrderTest.find(root, R.id.tv_choose_year).isShown());
        pick(ConfirmOrderTest.find(root, R.id.tv_choose_year), "2027");  // saved as the user's new exam info
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("2027"));
        pick(ConfirmOrderTest.find(root, R.id.tv_choose_province), "浙江");  // then changed in it
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("浙江"));
        assertTrue(AppStart.shownTexts(root).toString(), AppStart.shownTexts(root).containsAll(List.of("2027", "浙江")));
    }

    /** Taps the choice and picks the item from the list it opens. */
    private static void pick(View choice, String item) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        AppStart.tap(choice);
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Chooses the coupon on the confirmation (its row lies below the student's info), which makes the total 0, and orders. */
    private static Activity payWithCoupon(Application app, Activity confirm, String coupon) throws Exception {
        View root = confirm.getWindow().getDecorView();
        RecyclerView modules = confirm.findViewById(R.id.rv_modules);
        for (int i = 0; ConfirmOrderTest.find(root, R.id.cl_coupon_row) == null && i < modules.getAdapter().getItemCount(); i++) {
            modules.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the scroll's layout (the callers waited for the confirmation)
        }
        AppStart.tap(ConfirmOrderTest.find(root, R.id.cl_coupon_row));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rec_can_use_discount) != null);
        RecyclerView coupons = (RecyclerView) AppStart.findInWindows(R.id.rec_can_use_discount);
        for (int i = 0; i < coupons.getChildCount(); i++) {
            if (AppStart.shownTexts(coupons.getChildAt(i)).contains(coupon)) {
                AppStart.tap(coupons.getChildAt(i).findViewById(R.id.coupon_select));
            }
        }
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("立即支付 ¥0.00"));
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        return AppServer.next(app, "PayResultActivity");
    }

    /** Signed in, buys the English course (product 2) from its detail: its 阅读 SKU in the sheet, then 去结算. */
    private Activity confirmEnglishCourse(Application app) throws Exception {
        server.signIn("13800000001");
        Activity detail = tapBuyOnDetail(app, DetailType.PRODUCT, "2");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("去结算"));
        ComposeTaps.tapView(detail, "阅读");
        ComposeTaps.tapView(detail, "去结算");
        return AppServer.next(app, "ConfirmOrderActivity");
    }

    /** Opens a product's detail as a list row does and taps its buy button once it shows; the detail. */
    static Activity tapBuyOnDetail(Application app, DetailType type, String id) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NormalCourseAdapterKt.openCourseDetail(list, false, false, type, id, null);
        Activity detail = AppServer.next(app, "the detail of product " + id);
        View buy = detail.findViewById(R.id.tv_buy);
        AppStart.settleUntil(buy::isShown);
        AppStart.tap(buy);
        return detail;
    }
}
