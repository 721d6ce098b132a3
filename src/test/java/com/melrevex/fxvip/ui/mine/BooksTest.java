/*
 * A Robolectric test that signs in, owns course 3 through the AppServer rule, and opens
 * MyExpressageActivity with the course id "c3" in its extras. Content arrives after setup, so the
 * test waits for each list to load before reading it. It checks the books still to send, the
 * shipments tab and a parcel's progress screen. Finally it sets the delivery address by picking
 * one in the address list that the screen starts.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The books of an owned course: those still to send, the shipments with a parcel's progress, and the course's delivery address. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void theBooksToSendTheShipmentsAndTheDeliveryAddressOfACourse() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyExpressageActivity.class).putExtra("courseId", "c3");
        Activity screen = Robolectric.buildActivity(MyExpressageActivity.class, intent).setup().get();
        AppStart.settleUntil(() -> MineUi.withText(screen.findViewById(R.id.expand_list), "学业规划") != null);
        List<String> toSend = AppStart.shownTexts(screen.findViewById(R.id.expand_list));
        assertTrue(toSend.toString(), toSend.containsAll(List.of("志愿填报", "学业规划")));
        // This course has no address yet, so the empty address view is the one shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_address_view).getVisibility());

        ((CommonTabLayout) screen.findViewById(R.id.tab_layout)).setCurrentTab(1);
        ((MyExpressageActivity) screen).switchTab(1);
        // Both the tab bar and the screen's own switchTab are set, and the shipments then load
        // into expand_list1, a second list.
        AppStart.settleUntil(() -> MineUi.withText(screen.findViewById(R.id.expand_list1), "物流信息一") != null);
        List<String> sent = AppStart.shownTexts(screen.findViewById(R.id.expand_list1));
        assertTrue(sent.toString(), sent.containsAll(List.of("物流信息二", "物流信息一")));
        // A shipment's row (numbered from the first sent, listed from the latest) opens its parcel's progress.
        AppStart.touch(MineUi.withText(screen.findViewById(R.id.expand_list1), "物流信息一"));
        // Touching the row expands it, and the test waits for its progress button to appear before
        // tapping it.
        AppStart.settleUntil(() -> AppStart.find(screen.findViewById(R.id.expand_list1), R.id.tv_progress) != null);
        AppStart.tap(AppStart.find(screen.findViewById(R.id.expand_list1), R.id.tv_progress));
        Activity parcel = MineUi.started(screen);
        List<String> progress = AppStart.shownTexts(parcel.getWindow().getDecorView());
        assertTrue(progress.toString(), progress.containsAll(List.of("快递单号：SF1234567890", "已签收，签收人：本人", "快件已揽收")));
        parcel.finish();

        AppStart.tap(screen.findViewById(R.id.empty_address_view));
        // Picking 林晓 in the started list gives the course that address. address_view then turns
        // visible and shows the province, city, district and street run together.
        Activity addresses = MineUi.started(screen);
        AppStart.settleUntil(() -> MineUi.withText(addresses.findViewById(R.id.recycler_view), "林晓    13****0001") != null);
        MineUi.tap(addresses.findViewById(R.id.recycler_view), "林晓    13****0001");
        AppStart.settleUntil(() -> screen.findViewById(R.id.address_view).getVisibility() == View.VISIBLE);
        assertEquals("上海市上海市闵行区东川路500号华东师大二附中",
                ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
    }
}
