/*
 * Robolectric tests of the tour product detail. One opens TourProductDetailActivity through its
 * createIntent factory and checks that the feature tab layout is shown once the main looper has
 * run for a second. The other parses a small JSON detail with Gson and round-trips it through Java
 * serialization. The round trip throws NotSerializableException if the bean or any nested type it
 * holds is not Serializable. The final equality needs the bean's equals to compare contents,
 * because the copy is a separate object.
 */
package com.melrevex.fxvip.ui.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.bean.tour.TourProductDetailBean;
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

/** A tour's detail opens with its feature tabs pinned under the collapsing header, and its bean serializes. */
@RunWith(RobolectricTestRunner.class)
public class TourProductDetailTest {

    @Test
    public void aTourDetailShowsItsFeatureTabsInTheAppBar() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Runs before the activity is built, so its setting is in place when the activity is
        // created.
        AppServer.pointAppAt();
        Intent intent = TourProductDetailActivity.createIntent(app, "tour-1", DetailType.COURSE, null);
        Activity activity = Robolectric.buildActivity(TourProductDetailActivity.class, intent).setup().get();
        // Loading and layout work posted during setup runs only as the paused main looper's clock
        // is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // isShown is true only when the tab layout and every one of its ancestors are visible and
        // it is attached to a window.
        assertTrue(activity.findViewById(R.id.tab_layout).isShown());
    }

    @Test
    public void aTourDetailWithFeaturesAndPackagesSurvivesSerialization() throws Exception {
        // The JSON fills one graphic theme entry and one tour entry, so both nested lists take
        // part in the round trip.
        TourProductDetailBean detail = new Gson().fromJson(
                "{\"graphic_theme\":[{\"name\":\"Food\"}],\"tours\":[{\"name\":\"Summer\",\"price_text\":\"99\",\"uuid\":\"sku-1\"}]}",
                TourProductDetailBean.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(detail);

        // Reads the bytes back into a new object graph that shares no instances with detail.
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(detail, copy);
    }
}
