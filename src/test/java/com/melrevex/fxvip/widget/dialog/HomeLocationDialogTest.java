/*
 * Tests HomeLocationDialog on a plain activity, with a LocationHelper that records each selected
 * province's name. One test fills the list with two provinces, shows and lays out the dialog, and
 * clicks the second row. The other loads provinces with their goide_code from JSON and selects one
 * by a six-digit ad code. Before each test, BaseApplication's static application field is set by
 * reflection.
 */
package com.melrevex.fxvip.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ProvinceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home page's province picker: a tapped province goes to the helper, shows as current, and
 * the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeLocationDialogTest {

    @Before
    public void setUp() throws Exception {
        // The dialog sizes itself from the app's resources; setApplication would also start MMKV.
        Field application = BaseApplication.class.getDeclaredField("application");
        application.setAccessible(true);
        // The field is static, so null is passed as the receiver.
        application.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void tappedProvinceIsReportedShownAndClosesThePicker() {
        List<String> selected = new ArrayList<>();
        HomeLocationDialog dialog = pickerReportingTo(selected);
        dialog.setProvinces(Arrays.asList(province("北京", "B"), province("上海", "S")));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rcv_province_list);
        // Measuring and laying out with fixed sizes gives the RecyclerView room to bind rows.
        // Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // Position 1 is the second province added, the one tagged S.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Arrays.asList("上海"), selected);
        assertEquals("上海", ((TextView) dialog.findViewById(R.id.tv_current_province)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locatedCityCodeSelectsItsProvince() {
        List<String> selected = new ArrayList<>();
        HomeLocationDialog dialog = pickerReportingTo(selected);
        Gson gson = new Gson();
        dialog.setProvinces(Arrays.asList(
                gson.fromJson("{\"province\":\"江苏\",\"goide_code\":\"320000\"}", ProvinceBean.Province.class),
                gson.fromJson("{\"province\":\"浙江\",\"goide_code\":\"330000\"}", ProvinceBean.Province.class)));

        // Yangzhou, a city of Jiangsu whose third digit is not zero.
        dialog.selectProvinceByAdCode("321002");

        // The dialog is never shown in this test, yet selecting by code still reports the province
        // and sets the current-province text.
        assertEquals(Arrays.asList("江苏"), selected);
        assertEquals("江苏", ((TextView) dialog.findViewById(R.id.tv_current_province)).getText().toString());
    }

    private static HomeLocationDialog pickerReportingTo(List<String> selected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeLocationDialog dialog = new HomeLocationDialog(activity);
        dialog.setLocationHelper(new HomeLocationDialog.LocationHelper() {
            @Override
            public void onProvinceSelected(ProvinceBean.Province province) {
                selected.add(province.getProvince());
            }

            @Override
            public void onLocateRetry() {
            }
        });
        return dialog;
    }

    /**
     * The name is set through JSON and the index tag through its setter. No code is set, so these
     * provinces serve only the tap test.
     */
    private static ProvinceBean.Province province(String name, String tag) {
        ProvinceBean.Province province = new Gson().fromJson("{\"province\":\"" + name + "\"}",
                ProvinceBean.Province.class);
        province.setBaseIndexTag(tag);
        return province;
    }
}
