/*
 * Checks the mine tab for signed-in users. Each test builds the main screen, selects tab index 2
 * and waits for server data to fill it. The tests cover the user's name and the exam-info popup,
 * the unpaid-order tip after a checkout left unpaid, and the coupon entry's expiring label after a
 * coupon is received. App state kept per user shapes which account each test signs in with.
 * Actions that change that state run before the main screen is built, so the tab's first load
 * already reflects them.
 */
package com.melrevex.fxvip.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.coupon.CouponsTest;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.mine.activity.ExamInfoActivity;
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mine tab of a signed-in user, from the store's summary of the user (app/my_home). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    @Test
    public void mineTabShowsTheUsersNameAndAUserWithoutExamInfoIsAskedToCompleteIt() throws Exception {
        server.signIn("13800000001");
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        // In these tests, index 2 of the main screen's tabs is the mine tab.
        main.selectTab(2);
        TextView name = main.findViewById(R.id.tv_user_name);
        // Waits for both the name and the popup. The popup is in its own window, so it is found
        // with findInWindows rather than in the activity's tree.
        AppStart.settleUntil(() -> name.isShown() && AppStart.findInWindows(R.id.iv_content) != null);
        assertTrue("the name shows, though the user has no exam info yet", name.isShown());
        assertEquals("林晓", name.getText().toString());
        assertEquals("编辑", ((TextView) main.findViewById(R.id.tv_edit_title)).getText().toString());

        View complete = AppStart.findInWindows(R.id.iv_content);
        assertNotNull("the complete-your-exam-info popup", complete);
        // Tapping the popup's content image opens the exam info screen, which next then returns as
        // the started activity.
        AppStart.tap(complete);
        Activity examInfo = AppServer.next(RuntimeEnvironment.getApplication(), "ExamInfoActivity");
        assertEquals(ExamInfoActivity.class, examInfo.getClass());
    }

    @Test
    public void aCourseOrderedAndNotPaidShowsTheWaitPayTipAndTheOrdersEntryOpensTheOrders() throws Exception {
        server.signIn("13800000002");  // the other user: the exam info popup shows once per user, and the test above waits for it
        // The free course's taps on a paid course: the order waits unpaid after the pay SDK (its detail opens).
        Activity order = server.ownFreeCourse("4");
        // ownFreeCourse returns the screen its checkout ended on. An order detail screen there
        // means the order was placed but not paid.
        assertEquals(OrderDetailActivity.class, order.getClass());

        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        main.selectTab(2);
        View waitPay = main.findViewById(R.id.tv_has_wait_pay_tip);
        // Settles until the tip becomes visible, which needs the user summary reporting the unpaid
        // order.
        AppStart.settleUntil(waitPay::isShown);
        assertEquals("待支付", ((TextView) waitPay).getText().toString());

        AppStart.tap(main.findViewById(R.id.ll_order));
        Activity orders = AppServer.next(RuntimeEnvironment.getApplication(), "MyOrderActivity");
        assertEquals(MyOrderActivity.class, orders.getClass());
    }

    @Test
    public void aCouponReceivedThatEndsWithinThreeDaysShowsTheExpiringTipOnTheCouponEntry() throws Exception {
        server.signIn("13800000002");
        AppStart.tap(CouponsTest.receiveButton(CouponsTest.openDetail("6")));  // the books' coupon ends two days after the store's start
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        main.selectTab(2);
        TextView coupons = main.findViewById(R.id.tv_coupon);
        // Waits on the entry's text rather than on its visibility, because it is the label that
        // changes when a received coupon is close to expiry.
        AppStart.settleUntil(() -> coupons.getText().toString().contains("即将过期"));
        // The label is two lines joined by a newline: the entry name, then the expiring note.
        assertEquals("优惠券\n即将过期", coupons.getText().toString());
    }
}
