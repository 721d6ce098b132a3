package com.melrevex.fxvip.ui.service.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A service's detail opens with its header expanded, coloured for the service's type. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailHeaderTest {

    @Test
    public void aSubjectSelectionServiceOpensWithItsBlueHeaderExpanded() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppConstant.apiBaseUrl = "http://127.0.0.1:9/";
        // As the service list opens it (ServiceDetailActivity.start).
        Intent intent = new Intent(app, ServiceDetailActivity.class)
                .putExtra("serviceType", "XK").putExtra("serviceUUID", "service-1");
        Activity activity = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MotionLayout header = (MotionLayout) activity.findViewById(R.id.title_bar).getParent();
        assertEquals(R.id.start, header.getCurrentState());
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.iv_top_background).getBackground();
        assertEquals(activity.getColor(R.color.service_tab_blue), background.getColor());
        assertTrue(activity.findViewById(R.id.tv_course_name).isShown());
    }
}
