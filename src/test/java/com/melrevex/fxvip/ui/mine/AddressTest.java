/*
 * Robolectric tests that sign in through the AppServer rule and drive the address list and the
 * editor it starts. openList builds AddressListActivity and waits for its first row. openEditor
 * taps the add button or a row's edit icon and takes the started editor from MineUi.started. fill
 * types into a ModifyAddressView's field, and rows reads the texts that the list's attached rows
 * show. The account 13800000001 starts with two addresses, with 林晓 listed before 林建国.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.AddressListActivity;
import com.melrevex.fxvip.widget.ModifyAddressView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The delivery addresses: the list, adding one with the area picker, making one the default, deleting. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Gives one entry per attached child, not per adapter item. A hidden TextView gives "" so
     * positions still line up, which is how a row without the 默认 label reads in the default test.
     */
    private static List<String> rows(Activity list, int id) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return texts;
    }

    private static Activity openList() throws Exception {
        Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The rows aren't there right after setup(), so this waits until the first child is
        // attached.
        AppStart.settleUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return list;
    }

    /** The editor that the list opened, with the view of that list row (-1: the add button) tapped. */
    private static Activity openEditor(Activity list, int row) throws Exception {
        if (row < 0) {
            AppStart.tap(list.findViewById(R.id.tv_add_address));
        } else {
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // row counts the attached children from the top of the list.
            AppStart.touch(rows.getChildAt(row).findViewById(R.id.iv_address_edit));
        }
        return MineUi.started(list);
    }

    private static void fill(Activity editor, int id, String text) {
        ((ModifyAddressView) editor.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void anAddressAddedWithTheAreaPickerIsListed() throws Exception {
        server.signIn("13800000001");
        Activity list = openList();
        // Numbers show their first two and last four digits with **** between them, so 13800000001
        // reads 13****0001.
        assertEquals(List.of("林晓    13****0001", "林建国    13****5678"), rows(list, R.id.tv_contact));

        Activity editor = openEditor(list, -1);
        fill(editor, R.id.ma_name, "林妈妈");
        fill(editor, R.id.ma_contact, "13700001111");
        AppStart.tap(editor.findViewById(R.id.ma_location));
        // The area picker opens in another window and fills its wheels after the tap, so the third
        // wheel must have items before the picker is confirmed.
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.options3) != null
                && ((WheelView) AppStart.findInWindows(R.id.options3)).getItemsCount() > 0);
        AppStart.tap(AppStart.findInWindows(R.id.tv_confirm));
        // The editor joins the three picked levels with spaces, while the list row checked at the
        // end shows them with none.
        assertEquals("上海市 上海市 闵行区", ((ModifyAddressView) editor.findViewById(R.id.ma_location)).getTxtToString());
        ((TextView) editor.findViewById(R.id.et_address)).setText("莲花南路1500弄2号");
        AppStart.tap(editor.findViewById(R.id.tv_add_address));
        AppStart.settleUntil(editor::isFinishing);
        assertEquals("保存成功", MineUi.toast());

        // The reloaded list puts the new address second, under 林晓.
        AppStart.settleUntil(() -> rows(list, R.id.tv_contact).size() == 3);
        assertEquals("林妈妈    13****1111", rows(list, R.id.tv_contact).get(1));
        assertEquals("上海市上海市闵行区", rows(list, R.id.tv_city).get(1));
    }

    @Test
    public void anotherAddressMadeDefaultComesFirstAndADeletedOneGoes() throws Exception {
        server.signIn("13800000001");
        Activity list = openList();
        Activity editor = openEditor(list, 1);
        AppStart.tap(editor.findViewById(R.id.switch_btn_default));
        AppStart.tap(editor.findViewById(R.id.tv_add_address));
        AppStart.settleUntil(() -> rows(list, R.id.tv_contact).get(0).startsWith("林建国"));
        // Only the new default shows its label; the other row's hidden label reads as "".
        assertEquals(List.of("默认", ""), rows(list, R.id.tv_default));

        // After the reorder row 1 is 林晓, so this deletes that address through the toolbar's right
        // action and the 删除 dialog button.
        editor = openEditor(list, 1);
        editor.findViewById(R.id.toolbar).findViewById(R.id.tv_right).performClick();
        AppStart.tap(MineUi.inDialog("删除"));
        AppStart.settleUntil(() -> rows(list, R.id.tv_contact).size() == 1);
        assertEquals(List.of("林建国    13****5678"), rows(list, R.id.tv_contact));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aShortStreetOrAWrongMobileIsRefusedBeforeSaving() throws Exception {
        server.signIn("13800000001");
        Activity list = openList();
        Activity editor = openEditor(list, 0);
        ((TextView) editor.findViewById(R.id.et_address)).setText("东川路");
        AppStart.tap(editor.findViewById(R.id.tv_add_address));
        assertEquals("详细地址不能少于5个字", MineUi.toast());
        // The street is still 3 characters here, yet the phone message is the one shown, so the
        // mobile is checked before the street.
        fill(editor, R.id.ma_contact, "1380000");
        AppStart.tap(editor.findViewById(R.id.tv_add_address));
        assertEquals(editor.getString(R.string.please_input_valid_phone), MineUi.toast());
        // Neither refused save closes the editor.
        assertTrue(!editor.isFinishing());
    }
}
