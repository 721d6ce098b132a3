/*
 * Robolectric tests of the service detail screen and the introduction sheet it hosts. The @Before
 * method builds ServiceDetailActivity from the same extras the service list sends. It then lets
 * the main looper run for a second, so each test starts from a resumed, settled screen held in
 * controller and detail. One test checks the header's starting state and colour. The other two
 * show the sheet, one of them across an activity recreation, and read the texts inside the sheet's
 * own window.
 */
package com.melrevex.fxvip.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.DialogFragment;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity;
import com.melrevex.fxvip.ui.service.dialog.CollegeIntroductionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** A service's detail opens with its header; the introduction sheet shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * Kept beside detail because recreate() replaces the activity; after that, only
     * controller.get() returns the live instance, while detail still points at the destroyed one.
     */
    private ActivityController<ServiceDetailActivity> controller;
    private ServiceDetailActivity detail;

    @Before
    public void openASubjectSelectionService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Runs before the activity is built, so whatever it sets is already in place when the
        // activity is created.
        AppServer.pointAppAt();
        // As the service list opens it (ServiceDetailActivity.start).
        Intent intent = new Intent(app, ServiceDetailActivity.class)
                .putExtra("serviceType", "XK").putExtra("serviceUUID", "service-1");
        // setup() takes the activity through create, start and resume and makes it visible, all in
        // one call.
        controller = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup();
        detail = controller.get();
        // Robolectric's main looper is paused, so work posted during setup, including anything
        // delayed by under a second, runs only when the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theDetailOpensWithItsHeaderExpandedInTheServiceColour() {
        // The header is the MotionLayout that directly contains the title bar; the cast throws
        // ClassCastException if the layout nests the title bar differently.
        MotionLayout header = (MotionLayout) detail.findViewById(R.id.title_bar).getParent();
        // getCurrentState returns the id of the active constraint set, so a match with R.id.start
        // means the header has not begun to collapse.
        assertEquals(R.id.start, header.getCurrentState());
        // The cast assumes a plain colour background; any other drawable type fails the test
        // before the colours are compared.
        ColorDrawable background = (ColorDrawable) detail.findViewById(R.id.iv_top_background).getBackground();
        // Both sides are resolved ARGB ints, so the test follows whatever value the colour
        // resource holds.
        assertEquals(detail.getColor(R.color.service_tab_blue), background.getColor());
    }

    @Test
    public void theIntroductionSheetShowsItsText() {
        CollegeIntroductionDialog sheet = new CollegeIntroductionDialog(
                Collections.singletonList("一所综合性大学"),
                CollegeIntroductionDialog.IntroductionDialogType.CourseIntroduction.INSTANCE);
        sheet.showIfNotAdded(detail.getSupportFragmentManager());
        // Showing a dialog fragment commits a transaction that runs on the main looper, so the
        // dialog exists only after this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // requireDialog throws if the fragment has no dialog yet; the decor view is the root of
        // the sheet's own window, which is separate from the activity's view tree.
        View window = sheet.requireDialog().getWindow().getDecorView();
        // The first check is for the title that the CourseIntroduction type supplies; the second
        // is for the single text passed in the list.
        assertTrue("title", AppStart.shownTexts(window).stream().anyMatch(text -> text.contains("课程简介")));
        assertTrue("introduction", AppStart.shownTexts(window).stream().anyMatch(text -> text.contains("一所综合性大学")));
    }

    @Test
    public void theIntroductionSheetShowsItsTextAgainAfterTheScreenIsRecreated() {
        new CollegeIntroductionDialog(Collections.singletonList("一所综合性大学"),
                CollegeIntroductionDialog.IntroductionDialogType.CourseIntroduction.INSTANCE)
                .showIfNotAdded(detail.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.recreate();  // a rotation: the framework restores the sheet itself
        // The restored fragment rebuilds its dialog while the new activity starts, and that work
        // again needs the looper to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The lookup is by tag in the new activity's fragment manager, so it finds the restored
        // sheet only if showIfNotAdded registered it under this tag; otherwise sheet is null and
        // the next line throws.
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("CollegeIntroductionDialog");
        // The restored sheet is a different instance from the one constructed above, so these
        // assertions check what survived the recreation.
        View window = sheet.requireDialog().getWindow().getDecorView();
        assertTrue("title", AppStart.shownTexts(window).stream().anyMatch(text -> text.contains("课程简介")));
        assertTrue("introduction", AppStart.shownTexts(window).stream().anyMatch(text -> text.contains("一所综合性大学")));
    }
}
