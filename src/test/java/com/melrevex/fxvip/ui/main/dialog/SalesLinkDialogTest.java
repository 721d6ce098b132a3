/*
 * Simulates a shared course link arriving on the clipboard: the test puts text on the primary
 * clip, reports window focus to the main activity so it reads the clip, then looks for a showing
 * SalesLinkDialog. An unknown short code must leave no dialog. A known one fills the dialog's
 * course title and share line, and the dialog's detail button starts the course detail screen with
 * the course id as an extra. The helper and the test share the controller field, so the activity
 * must be built before copyAndComeBack runs.
 */
package com.melrevex.fxvip.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A course link that a sales teacher shared, read from the clipboard when the app comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class SalesLinkDialogTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    private void copyAndComeBack(String text) {
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        // Gaining window focus is what makes the activity read the clipboard, as it would when the
        // app comes back to the front.
        controller.get().onWindowFocusChanged(true);
    }

    /**
     * Counts only the most recent dialog, and only when it is a SalesLinkDialog that is still
     * showing. An older, dismissed or different dialog counts as none.
     */
    private static Dialog shared() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SalesLinkDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aCopiedSalesLinkShowsItsCourseAndTeacherAndAnUnknownCodeNothing() throws Exception {
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        copyAndComeBack("快来看这门课 https://s.shortlink.example/Nope00");
        // The condition never holds, so this settles for as long as settleUntil allows. Any lookup
        // of the unknown code can then finish before the test asserts that no dialog appeared.
        AppStart.settleUntil(() -> false);
        assertNull(shared());

        copyAndComeBack("快来看这门课 https://s.shortlink.example/Kq7Zt2");
        AppStart.settleUntil(() -> shared() != null);
        Dialog dialog = shared();
        assertNotNull("the shared course", dialog);
        assertEquals("2027高考数学一轮复习系统班", ((TextView) dialog.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals("王晴老师给你分享了以下课程", ((TextView) dialog.findViewById(R.id.tv_share_info)).getText().toString());

        // Drains the intents already started, such as those from the activity's own start, so the
        // next intent read is the one the button opens.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) { }
        AppStart.tap(dialog.findViewById(R.id.bt_see_detail));
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CourseDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("courseUUID"));
    }
}
