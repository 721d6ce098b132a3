/*
 * Checks the delivery address on a book's order confirmation, reached from the book's detail
 * through its buy button and the sheet's 去结算. Both tests use a helper that opens the confirmation,
 * waits for the default address and taps it to open the address list. One test picks another
 * address and places the order, then checks which address the unpaid order's detail lists. The
 * other edits the default address and checks that the confirmation shows the new street.
 */
package com.melrevex.fxvip.ui.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.course.CourseScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A book's order confirmation ships to the user's default address, or to another one picked from the address list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCheckoutTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void anotherAddressIsPickedForTheBook() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = openConfirmationAndTapItsAddress(app);
        Activity addresses = AppServer.next(app, "AddressListActivity");
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        // At least two rows must be laid out, since the test needs an address other than the
        // default.
        AppStart.settleUntil(() -> rows.getChildCount() > 1);
        // Each laid-out row whose texts include the other recipient's name has its address area
        // tapped; a row that is not laid out is missed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.shownTexts(rows.getChildAt(i)).toString().contains("林建国")) {
                AppStart.tap(rows.getChildAt(i).findViewById(R.id.ll_address));
            }
        }
        // The return to the confirmation shows only in its texts, so the wait is for the picked
        // recipient to appear there.
        AppStart.settleUntil(() -> ComposeTaps.texts(confirm).contains("林建国"));
        assertTrue(ComposeTaps.texts(confirm).toString(), ComposeTaps.texts(confirm).contains("林建国"));
        AppStart.tap(confirm.findViewById(R.id.cb_agreement_check));
        AppStart.tap(confirm.findViewById(R.id.tv_go_buy));
        Activity order = AppServer.next(app, "OrderDetailActivity");
        View shown = order.getWindow().getDecorView();
        // The order is placed unpaid, so its detail shows 待支付 once it has loaded.
        AppStart.settleUntil(() -> AppStart.shownTexts(shown).contains("待支付"));
        List<String> texts = AppStart.shownTexts(shown);
        assertTrue(texts.toString(), texts.contains("高考数学真题精编"));
        assertTrue(texts.toString(), texts.contains("人民路1288号3幢402室"));
        // This negative check shows that the picked address replaced the default rather than being
        // listed beside it.
        assertFalse(texts.toString(), texts.contains("东川路500号华东师大二附中"));  // the default address's
    }

    @Test
    public void theAddressEditedFromTheConfirmationShowsItsNewStreet() throws Exception {
        server.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Activity confirm = openConfirmationAndTapItsAddress(app);
        Activity addresses = AppServer.next(app, "AddressListActivity");
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        AppStart.settleUntil(() -> rows.getChildCount() > 1);
        // Row 0 is the default address, the one the confirmation showed before the tap.
        AppStart.touch(rows.getChildAt(0).findViewById(R.id.iv_address_edit));  // the default address, 林晓's
        Activity editor = AppServer.next(app, "ModifyAddressActivity");
        ((TextView) editor.findViewById(R.id.et_address)).setText("东川路800号上海交大");
        AppStart.tap(editor.findViewById(R.id.tv_add_address));
        // The joined list is searched as one string, so the street matches even when it shows
        // inside a longer text.
        AppStart.settleUntil(() -> ComposeTaps.texts(confirm).toString().contains("东川路800号上海交大"));
        assertTrue(ComposeTaps.texts(confirm).toString(), ComposeTaps.texts(confirm).toString().contains("东川路800号上海交大"));
    }

    /** Book 6's order confirmation, shown with the user's default address first, whose address is then tapped. */
    private static Activity openConfirmationAndTapItsAddress(Application app) throws Exception {
        // DetailType.GOODS with id 6 opens the book's detail through the same path as the course
        // checkouts.
        Activity detail = CheckoutTest.tapBuyOnDetail(app, DetailType.GOODS, "6");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("去结算"));
        ComposeTaps.tapView(detail, "去结算");
        Activity confirm = AppServer.next(app, "ConfirmOrderActivity");
        // Waiting for the default recipient's name makes sure the address has loaded before it is
        // tapped.
        AppStart.settleUntil(() -> ComposeTaps.texts(confirm).contains("林晓"));
        // The tap goes two levels up from the compose_address view, to the container taken as the
        // address row.
        AppStart.tap((View) AppStart.find(confirm.getWindow().getDecorView(), R.id.compose_address).getParent().getParent());
        return confirm;
    }
}
