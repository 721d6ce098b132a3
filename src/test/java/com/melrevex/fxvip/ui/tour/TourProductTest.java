/*
 * Drives the tour detail screen under Robolectric against the AppServer rule. Each test signs a
 * phone number in and opens a tour by uuid through the screen's own intent. The first test
 * reserves a tour's first date and expects the success dialog, then opens the same tour again and
 * expects the already-reserved toast. The second test taps the second and third date rows of
 * another tour and reads the toast each tap gives.
 */
package com.melrevex.fxvip.ui.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.dialog.ReservationSuccessDialog;
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A tour activity shows its dates; one on reservation is reserved once per date. */
@RunWith(RobolectricTestRunner.class)
public class TourProductTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppServer.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Opens a tour as the tour list does, by its uuid. */
    private static Activity open(String uuid) throws Exception {
        Activity tour = Robolectric.buildActivity(TourProductDetailActivity.class,
                TourProductDetailActivity.createIntent(RuntimeEnvironment.getApplication(), uuid, DetailType.COURSE, null)).setup().get();
        // Waiting for more than one row means the dates have loaded, not just an empty list. A
        // tour with a single date would never satisfy this wait.
        AppStart.settleUntil(() -> ((RecyclerView) tour.findViewById(R.id.rcv_tour_product_sku)).getChildCount() > 1);
        return tour;
    }

    /** Taps the buy button, then the SKU sheet's button with the date it chose first (the caller waits for the answer). */
    private static void reserveTheFirstDate(Activity tour) throws Exception {
        AppStart.tap(tour.findViewById(R.id.button_buy));
        // The SKU sheet opens in a window of its own, so its button is searched across all windows
        // rather than in the activity's views.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_go_buy) != null);
        TextView go = (TextView) AppStart.findInWindows(R.id.tv_go_buy);
        // Checking the label first confirms that the sheet offers a reservation rather than a
        // purchase for this tour.
        assertEquals("立即预约", go.getText().toString());
        AppStart.tap(go);
    }

    @Test
    public void aTourOnReservationIsReservedOncePerDate() throws Exception {
        server.signIn("13800000001");
        Activity tour = open("y2");
        List<String> texts = AppStart.shownTexts(tour.findViewById(R.id.rcv_tour_product_sku));
        // Passing the list as the message prints every row's text if either date name is missing.
        assertTrue(texts.toString(), texts.toString().contains("秋季一期") && texts.toString().contains("秋季二期"));

        reserveTheFirstDate(tour);
        // The wait checks both the type and isShowing, because the latest dialog could be a
        // different dialog or one that is not shown yet.
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReservationSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the reservation succeeded", shown instanceof ReservationSuccessDialog && shown.isShowing());

        // This is a second activity for the same tour and the same signed-in user. Here the
        // expected answer is the "already reserved, you will be told when sales open" toast, not
        // another success dialog.
        reserveTheFirstDate(open("y2"));
        AppStart.settleUntil(() -> "您已预约过，开售时将通知您".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已预约过，开售时将通知您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soldOutAndStoppedDatesCannotBeChosen() throws Exception {
        server.signIn("13800000002"); // the first user has this tour, whose dates then only show
        ViewGroup dates = open("y1").findViewById(R.id.rcv_tour_product_sku);
        assertEquals(3, dates.getChildCount());
        // Rows 1 and 2 are the sold-out and stopped dates. Each toast is read right after its tap,
        // with no settling in between.
        AppStart.tap(dates.getChildAt(1));
        assertEquals("该规格已售罄", ShadowToast.getTextOfLatestToast());
        AppStart.tap(dates.getChildAt(2));
        assertEquals("该规格已停售", ShadowToast.getTextOfLatestToast());
    }
}
