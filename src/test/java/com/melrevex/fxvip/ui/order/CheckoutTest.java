package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from a product's detail through the order confirmation to the order's result. */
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
}
