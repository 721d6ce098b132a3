/*
 * Three small checks of screens in the main area. Every test points the app at the local server
 * first, and afterwards clears the NetWatchUtil singleton. The first checks that
 * NewMemberActivity's form shows its province row and cancel button. The second checks that the
 * home search icon starts CourseSearchActivityNew. The third checks that the mine tab, with nobody
 * signed in, shows the login prompt.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;
import com.melrevex.fxvip.ui.main.fragment.MineFragment;
import com.melrevex.fxvip.utils.NetWatchUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens of the main area that open with a form or a tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void thisMachine() {
        // Runs before each test, so every screen these tests build talks to the local server.
        AppServer.pointAppAt();
    }

    /** The main screen starts the process-wide network watchdog with its own context: later tests start their own. */
    @After
    public void forgetTheWatchdog() {
        // Cleared so the next test's main screen creates a watchdog with its own context instead
        // of reusing this one.
        NetWatchUtil.instance = null;
    }

    @Test
    public void examInfoFormShowsItsProvinceRowAndCancelButton() {
        Activity activity = Robolectric.buildActivity(NewMemberActivity.class,
                NewMemberActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertTrue(activity.findViewById(R.id.rl_province).isShown());
        assertTrue(activity.findViewById(R.id.tv_cancel).isShown());
    }

    @Test
    public void homeSearchIconOpensTheSearchScreen() {
        ActivityController<MainManagerActivity> controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the intents the main screen started on its own, so the assert below sees only the
        // icon's.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AppStart.touch(main.findViewById(R.id.iv_search));
        assertEquals(CourseSearchActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Destroys the main screen so that its listeners do not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void mineTabAsksALoggedOutUserToLogIn() {
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // Tab 2 is the one holding MineFragment.
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last MineFragment found; if none was added, mine stays null and the next
            // line throws.
            if (f instanceof MineFragment) mine = f;
        }
        TextView login = mine.requireView().findViewById(R.id.tv_edit_title);
        assertEquals("去登录", login.getText().toString());
    }
}
