/*
 * Starts the main screen for a signed-in user and waits for the coupon dialog to appear in any
 * window. It then checks the dialog button's label, taps the button and checks that the next
 * activity started is the user's coupon list. Signing in comes before building the activity, so
 * the home tab starts as that user.
 */
package com.melrevex.fxvip.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab tells a signed-in user of the coupons that the store offers and the user has not received. */
@RunWith(RobolectricTestRunner.class)
public class HomeCouponDialogTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void signedInHomeShowsTheCouponDialogAndItsButtonOpensMyCoupons() throws Exception {
        server.signIn("13800000002");  // the seed's user 1 already holds every coupon on offer
        Robolectric.buildActivity(MainManagerActivity.class).setup();
        // The dialog has its own window and is not in the activity's view tree, so findInWindows
        // searches every window. The dialog's animation view showing is the sign that the dialog
        // is laid out.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.lottie_animation) != null);
        TextView button = (TextView) AppStart.findInWindows(R.id.button);
        assertNotNull("the coupon dialog", button);
        assertEquals("查看优惠券", button.getText().toString());

        AppStart.tap(button);
        // AppServer.next is given the expected screen's name and returns an Activity, whose class
        // is compared below to confirm where the button leads.
        Activity coupons = AppServer.next(RuntimeEnvironment.getApplication(), "MyCouponActivity");
        assertEquals(MyCouponActivity.class, coupons.getClass());
    }
}
