/*
 * Runs one Robolectric test for each activity that the app manifest declares under the
 * com.melrevex or cn.jalsavel packages, named by the screen's class name. Each run builds a plain
 * caller activity and lets startedBy repeat the start that the screen's callers make, capturing
 * the resulting intent; screens with no case in startedBy get a bare intent instead. The screen is
 * then set up, the main looper is idled for a second with frames paused, and its content or
 * liveness is checked. The @Before step clears the network watchdog, and the @After step resumes
 * frames.
 */
package com.melrevex.fxvip.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.RtcRecordBean;
import com.melrevex.fxvip.bean.SheetBean;
import com.melrevex.fxvip.bean.entity.FileClassBean;
import com.melrevex.fxvip.ui.course.activity.CourseHomeNoStageActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.player.PlayTorlevoVideoSimpleActivity;
import com.melrevex.fxvip.ui.exercise.activity.AnswerSheetActivity;
import com.melrevex.fxvip.ui.mine.activity.DownloadDetailActivity;
import com.melrevex.fxvip.ui.mine.activity.InputInfoActivity;
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity;
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.Companion.InputMode;
import com.melrevex.fxvip.utils.DataHolder;
import com.melrevex.fxvip.utils.NetWatchUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every screen of the manifest starts as its callers start it and shows its layout. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensStartTest {

    /**
     * The "{0}" name labels each run with the one element of its row, which is the screen's fully
     * qualified class name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() throws Exception {
        // The relative path resolves against the working directory, so the tests must run from the
        // module's directory; otherwise the read throws and no run is made.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // The lazy [^>]*? keeps the match inside one opening activity tag, and only fully
        // qualified names with either prefix are taken. For example,
        // android:name="com.melrevex.fxvip.ui.X" gives group 1 "com.melrevex.fxvip.ui.X", while a
        // relative ".X" is not matched at all.
        Matcher m = Pattern.compile("<activity[^>]*?android:name=\"((?:com\\.melrevex|cn\\.jalsavel)[^\"]+)\"").matcher(manifest);
        Collection<Object[]> screens = new ArrayList<>();
        while (m.find()) screens.add(new Object[]{m.group(1)});
        return screens;
    }

    /** WeChat's callback screens and the Flutter page (its engine is a stand-in) have no layout of their own. */
    private static final Set<String> WITHOUT_LAYOUT = new HashSet<>(Arrays.asList("WXEntryActivity", "WXPayEntryActivity", "CustomFlutterActivity"));

    /**
     * The fully qualified name taken from the manifest, which the constructor receives from the
     * parameter row.
     */
    private final String screen;

    /** Starts the screens that need what their callers hand them the way those callers do; null for the rest. */
    private static Intent startedBy(Activity caller, String screen) {
        // These params are made for every screen but are only handed on in the
        // CourseHomeNoStageActivity case.
        ParamsInfoBean params = new ParamsInfoBean();
        params.setCourseId("c1");
        // The switch compares simple names, so classes in different packages that share a simple
        // name take the same branch.
        switch (screen) {
            case "CourseHomeNoStageActivity": CourseHomeNoStageActivity.start(caller, params); break;
            case "DownloadDetailActivity": DownloadDetailActivity.start(caller, new FileClassBean("course", 1, new ArrayList<>())); break;
            case "InputInfoActivity": InputInfoActivity.start(caller, InputInfoActivity.InfoType.NICKNAME, "name", 1); break;
            case "ServiceInputSchoolOrScoreActivity":
                ServiceInputSchoolOrScoreActivity.start(caller, InputMode.UploadScore, "s1", "c1");
                break;
            case "PlayTorlevoVideoSimpleActivity": PlayTorlevoVideoSimpleActivity.start(caller, "v1", 0); break;
            case "AnswerSheetActivity":
                // The empty list is placed under the sheet-tip key before the start, so that key
                // holds a list by the time the screen is built.
                DataHolder.getInstance().put(AppConstant.sheetTip, new ArrayList<SheetBean>());
                AnswerSheetActivity.start(caller, false);
                break;
            case "CourseRtcPlaybackActivity": {
                // What startAction hands on once the server gives the room's record.
                RtcRecordBean record = new RtcRecordBean();
                record.setPlv_channel_deleted(true);
                record.setVideo_id("v1");
                caller.startActivity(new Intent(caller, CourseRtcPlaybackActivity.class)
                        .putExtra("title", "t").putExtra("roomId", "r1").putExtra("recordBean", record));
                break;
            }
            // Returning null makes the test build the screen from a bare intent with no extras.
            default: return null;
        }
        // In Robolectric the caller's startActivity only records the intent, and this call removes
        // it from the queue; it is null if the helper started nothing.
        return shadowOf(caller).getNextStartedActivity();
    }

    public ScreensStartTest(String screen) {
        this.screen = screen;
    }

    @Test
    public void startsAndShowsItsLayout() throws Exception {
        // The application serves as the context of the bare intent used when startedBy returns
        // null.
        Application app = RuntimeEnvironment.getApplication();
        // This is called before any screen is built, so whatever it sets up is in place during the
        // screen's onCreate.
        AppServer.pointAppAt();
        // An unknown class makes forName throw, and a class that is not an Activity makes
        // asSubclass throw; either way the run fails before anything is built.
        Class<? extends Activity> type = Class.forName(screen).asSubclass(Activity.class);
        // Frames only when asked: a screen's endless spinner would otherwise keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // The caller is taken through create, start and resume, so its shadow records the intents
        // that the start helpers send.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = startedBy(caller, type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent != null ? intent : new Intent(app, type)).setup();
        Activity activity = controller.get();
        // Idling runs the tasks that are posted or fall due within one second of looper time,
        // while paused frames keep frame callbacks from running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (WITHOUT_LAYOUT.contains(type.getSimpleName())) {
            // For the listed screens only liveness is checked: a screen that finishes but is not
            // yet destroyed still passes.
            assertTrue(screen + " is up", !activity.isDestroyed());
        } else {
            // A screen that finishes itself during start passes even with an empty content frame.
            assertTrue(screen + " shows its layout", activity.isFinishing() || content.getChildCount() > 0);
        }
        // Tearing down each screen keeps its callbacks from running on into the next parameterized
        // run.
        controller.pause().stop().destroy();
    }

    /** The network watchdog is process-wide: one that an earlier test's screen started watches an application that is gone. */
    @Before
    public void forgetEarlierWatchdog() {
        NetWatchUtil.instance = null;
    }

    @After
    public void resumeFrames() {
        // The paused flag is static, so leaving it set would keep frames paused for every later
        // test in the process.
        ShadowChoreographer.setPaused(false);
    }
}
