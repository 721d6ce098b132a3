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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The order list opens on its first tab and, with no orders to show, says so in its empty row. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListTest {

    @Test
    public void theOrderListShowsItsEmptyRow() {
        RuntimeEnvironment.getApplication();
        AppConstant.apiBaseUrl = "http://127.0.0.1:9/";
        Activity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("empty order row", showsText(activity.getWindow().getDecorView(), "暂无相关订单"));
    }

    private static boolean showsText(View view, String text) {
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
