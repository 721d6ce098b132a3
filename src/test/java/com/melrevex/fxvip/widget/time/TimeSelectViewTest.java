/*
 * Sets a day three days ahead on a TimeSelectView and checks that getSelectedCalender holds that
 * instant and that the listener received it. It then reads PickerView's private mPaint field by
 * reflection on the year picker to check the colour that view applied.
 */
package com.melrevex.fxvip.widget.time;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Paint;

import org.feezu.liuli.timeselector.view.PickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSelectViewTest {

    @Test
    public void selectsTheGivenDayAndRecoloursThePickersThroughTheirPaint() throws Exception {
        TimeSelectView view = new TimeSelectView(RuntimeEnvironment.getApplication());
        Calendar[] notified = new Calendar[1];
        view.setOnTimeSelectListener(calendar -> notified[0] = calendar);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);

        view.setSelectTime(day);

        assertEquals(day.getTimeInMillis(), view.getSelectedCalender().getTimeInMillis());
        // assertEquals uses Calendar.equals, which compares the time and the calendar's settings,
        // not object identity.
        assertEquals(view.getSelectedCalender(), notified[0]);
        Field paint = PickerView.class.getDeclaredField("mPaint");
        paint.setAccessible(true);
        PickerView year = view.findViewById(com.melrevex.fxvip.R.id.year);
        // getColor returns the packed ARGB int, so the literal carries full alpha in its top byte.
        assertEquals(0xFF0A0D0F, ((Paint) paint.get(year)).getColor());
    }
}
