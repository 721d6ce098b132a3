/*
 * Signs in a user without exam info and opens UserNCEEInfoInputActivity through its start method.
 * Year 2027 and province 浙江 are picked through Compose taps, and the form is submitted. The test
 * then opens the main screen's tab 2 and checks that the student summary shows both values. Each
 * screen's controller is kept in a field so that @After can tear it down and clear the cached exam
 * info key before the next test.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.cart.ComposeTaps;
import com.melrevex.fxvip.ui.course.CourseScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The exam info form (UserNCEEInfoInputActivity) saves the year and province picked; the mine tab then shows them. */
@RunWith(RobolectricTestRunner.class)
public class ExamInfoInputTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<Activity> caller;
    private ActivityController<UserNCEEInfoInputActivity> form;
    private ActivityController<MainManagerActivity> main;

    /** The app caches the signed-in user's exam info for the process: a later test's user 1 has none. */
    @After
    public void closeTheScreensAndForgetTheInfo() {
        // Removes the cached exam info so a later sign-in as the same number starts without any.
        KVDataPersistenceUtils.Companion.getPersistance().removeValueForKey("user_ncee_info_cache");
        if (caller != null) {
            caller.pause().stop().destroy();
        }
        if (form != null) {
            form.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void theYearAndProvincePickedAreSavedAndTheMineTabShowsThem() throws Exception {
        server.signIn("13800000001");  // a user without exam info
        caller = Robolectric.buildActivity(Activity.class).setup();
        UserNCEEInfoInputActivity.start(caller.get(), false);  // as the 星航学堂 page's exam info row does
        form = Robolectric.buildActivity(UserNCEEInfoInputActivity.class, shadowOf(caller.get()).getNextStartedActivity()).setup();
        Activity screen = form.get();
        TextView submit = screen.findViewById(R.id.tv_submit);
        // Waits until the year placeholder shows and submit is still disabled: an empty form must
        // not be submittable.
        AppStart.settleUntil(() -> ComposeTaps.texts(screen).contains("请选择高考年份") && !submit.isEnabled());

        ComposeTaps.tapText(screen, "高考年份");
        // The year wheel is looked for through CourseScreens.shown rather than the form's own
        // texts.
        AppStart.settleUntil(() -> CourseScreens.shown().contains("2027"));
        ComposeTaps.tapText(screen, "2027");  // the wheel turns to it
        ComposeTaps.tapText(screen, "完成");
        AppStart.settleUntil(() -> ComposeTaps.texts(screen).contains("2027"));
        ComposeTaps.tapText(screen, "高考省份");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("浙江"));
        ComposeTaps.tapText(screen, "浙江");
        // The province's subjects appear only after the pick, and submit becomes enabled only once
        // year and province are both set; the wait needs both.
        AppStart.settleUntil(() -> ComposeTaps.texts(screen).containsAll(List.of("浙江", "物理")) && submit.isEnabled());
        assertTrue("the province's subjects show", ComposeTaps.texts(screen).contains("物理"));

        AppStart.tap(submit);
        // The form finishes itself once the submit has been answered.
        AppStart.settleUntil(screen::isFinishing);
        assertTrue("the form closes once the store has the info", screen.isFinishing());

        main = Robolectric.buildActivity(MainManagerActivity.class).setup();
        main.get().selectTab(2);
        TextView summary = main.get().findViewById(R.id.tv_student_summary);
        // Waits for the province text, because the summary can be shown before the saved info
        // reaches it.
        AppStart.settleUntil(() -> summary.isShown() && summary.getText().toString().contains("浙江"));
        String shown = summary.getText().toString();
        assertTrue(shown, shown.contains("浙江") && shown.contains("2027"));
    }
}
