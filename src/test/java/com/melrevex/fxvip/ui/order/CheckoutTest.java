package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.course.CourseScreens;
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapterKt;
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Checkout from a product's detail through the order confirmation to the order's result: a free course,
 * or a paid one whose coupon covers its whole price, completes at once; a tour's date is checked out from
 * the tour's detail and its order waits unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void aFreeCourseCompletesAtCheckout() throws Exception {
        server.signIn("13800000001");
        Activity result = server.ownFreeCourse("3");
        AppStart.settle();
        List<String> texts = AppStart.shownTexts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("领取成功") && texts.contains("¥0.00"));
    }

    @Test
    public void aCouponCoveringTheWholePriceCompletesTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = confirmEnglishCourse(app);
        View root = confirm.getWindow().getDecorView();
        // The checkout recommends, not takes, a coupon: 899 to pay until the trial coupon is chosen.
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("立即支付 ¥899.00"));
        assertTrue(AppStart.shownTexts(root).toString(), AppStart.shownTexts(root).contains("立即支付 ¥899.00"));
        RecyclerView modules = confirm.findViewById(R.id.rv_modules);
        for (int i = 0; ConfirmOrderTest.find(root, R.id.cl_coupon_row) == null && i < modules.getAdapter().getItemCount(); i++) {
            modules.scrollToPosition(i);  // the coupon row lies below the student's info
            AppStart.settleUntil(() -> ConfirmOrderTest.find(root, R.id.cl_coupon_row) != null);
        }
        AppStart.tap(ConfirmOrderTest.find(root, R.id.cl_coupon_row));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.rec_can_use_discount) != null);
        RecyclerView coupons = (RecyclerView) AppStart.findInWindows(R.id.rec_can_use_discount);
        for (int i = 0; i < coupons.getChildCount(); i++) {
            if (AppStart.shownTexts(coupons.getChildAt(i)).contains("英语提分班体验券")) {
                AppStart.tap(coupons.getChildAt(i).findViewById(R.id.coupon_select));
            }
        }
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("立即支付 ¥0.00"));
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        Activity result = AppServer.next(app, "PayResultActivity");
        View shown = result.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.shownTexts(shown).contains("领取成功"));
        List<String> texts = AppStart.shownTexts(shown);
        assertTrue(texts.toString(), texts.contains("领取成功") && texts.contains("¥0.00"));
    }

    @Test
    public void aTourDateIsCheckedOutFromTheTourDetail() throws Exception {
        server.signIn("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        Activity tour = Robolectric.buildActivity(TourProductDetailActivity.class,
                TourProductDetailActivity.createIntent(app, "y1", DetailType.COURSE, null)).setup().get();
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
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        // Alipay can't be had: the tour's order waits for its payment on its detail.
        Activity detail = AppServer.next(app, "OrderDetailActivity");
        View shown = detail.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.shownTexts(shown).contains("待支付"));
        texts = AppStart.shownTexts(shown);
        assertTrue(texts.toString(), texts.contains("北京名校研学七日营") && texts.contains("¥ 6980.00"));
    }

    @Test
    public void theExamYearIsPickedOnTheConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = confirmEnglishCourse(app);
        View root = confirm.getWindow().getDecorView();
        AppStart.settleUntil(() -> ConfirmOrderTest.find(root, R.id.tv_choose_year) != null && ConfirmOrderTest.find(root, R.id.tv_choose_year).isShown());
        AppStart.tap(ConfirmOrderTest.find(root, R.id.tv_choose_year));
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog years = (AlertDialog) ShadowDialog.getLatestDialog();
        years.getListView().performItemClick(null, 1, 1);
        AppStart.settleUntil(() -> AppStart.shownTexts(root).contains("2027"));
        assertTrue(AppStart.shownTexts(root).toString(), AppStart.shownTexts(root).contains("2027"));  // the year picked
    }

    /** Signed in, buys the English course (product 2) from its detail: its 阅读 SKU in the sheet, then 去结算. */
    private Activity confirmEnglishCourse(Application app) throws Exception {
        server.signIn("13800000001");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NormalCourseAdapterKt.openCourseDetail(list, false, false, DetailType.PRODUCT, "2", null);
        Activity detail = AppServer.next(app, "the course detail");
        View buy = detail.findViewById(R.id.tv_buy);
        AppStart.settleUntil(buy::isShown);
        AppStart.tap(buy);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("去结算"));
        ComposeTaps.tapView(detail, "阅读");
        ComposeTaps.tapView(detail, "去结算");
        return AppServer.next(app, "ConfirmOrderActivity");
    }
}
