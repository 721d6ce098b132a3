/*
 * Checks three mine screens without signing in. Each test builds the activity and idles the main
 * looper so that posted work runs. It then looks up views with AppStart.findInWindows, which
 * searches every window, popups included. pointAppAt runs before every test.
 */
package com.melrevex.fxvip.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.common.commonutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens of "mine" that start with a list or a guide over them. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * pointAppAt is a static call made before each test, because this class has no AppServer rule.
     */
    @Before
    public void thisMachine() {
        AppServer.pointAppAt();
    }

    @Test
    public void majorSelectorListsTheTopLevelCategories() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorSelectorActivity.class);
        Robolectric.buildActivity(MajorSelectorActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) AppStart.findInWindows(R.id.rcv_lvl0);
        assertNotNull("top-level list", list);
        // The first row of the top-level list must read (01)哲学.
        assertEquals("(01)哲学", ((TextView) list.getChildAt(0).findViewById(R.id.cb_content)).getText().toString());
    }

    @Test
    public void settingsDecodingRowSwitchesToSoftwareDecodingWhenItsWordsAreTapped() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView decoding = settings.findViewById(R.id.tv_show_state_select);
        // AppStart.touch is used on the words rather than a tap. The third child of the choices
        // container is the software decoding option. isPolyOpen is read with true as its default,
        // so the assert passes only if the choice stored false.
        AppStart.touch(decoding);
        ViewGroup options = (ViewGroup) AppStart.findInWindows(R.id.ll_container);
        assertNotNull("decoding choices", options);
        AppStart.touch(options.getChildAt(2));
        assertEquals("软件解码", decoding.getText().toString());
        assertEquals(false, SPUtils.getInstance().getBoolean("isPolyOpen", true));
        // The controller is driven through to destroy, so the screen's teardown also runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void subjectManageOpensWithItsGuide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectManageActivity.class);
        Robolectric.buildActivity(SubjectManageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup guide = (ViewGroup) AppStart.findInWindows(R.id.fm_content);
        assertNotNull("guide popup", guide);
        // The guide's content container holds exactly one child.
        assertEquals(1, guide.getChildCount());
    }
}
