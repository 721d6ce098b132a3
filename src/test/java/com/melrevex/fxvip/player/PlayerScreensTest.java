/*
 * Builds each player screen from the intent its caller would send and checks its controls after
 * idling the main looper. The audio, course and landscape player tests assert on view ids, and the
 * landscape tests also open the speed and background-play popups. The live playback tests share
 * openLivePlayback, then change its orientation or toggle the buttons of its player view.
 * ModifySpeedPopup.direction and AppConstant.isPlayBackground are static fields that the tests set
 * and never restore.
 */
package com.melrevex.fxvip.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.RtcRecordBean;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.player.audio.AudioPlayerActivity;
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.widget.SwitchButton;
import com.melrevex.fxvip.widget.dialog.ModifyPlayBackgroundPopup;
import com.melrevex.fxvip.widget.dialog.ModifySpeedPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The player screens start as their callers start them and show their controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    /**
     * This runs before each test, so every screen here is built after the app has been pointed at
     * the test server.
     */
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication();
        AppServer.pointAppAt();
    }

    /**
     * idle runs tasks posted during create, start and resume without advancing the clock, so
     * delayed tasks stay pending.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void audioPlayerShowsTheCoverPage() {
        // "Audio one" is the title that the title-bar assertion below expects to see.
        AudioCourseEntry entry = new AudioCourseEntry("c1", "s1", "sec1", "sec1", null, null, null, null, null,
                "", "", false, true, null, "v1", "Audio one", null, "text", null);
        Activity audio = start(AudioPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), entry, true),
                AudioPlayerActivity.class);
        assertNotNull("cover page", audio.findViewById(R.id.ivCover));
        assertEquals("Audio one", ((TextView) audio.findViewById(R.id.tv_title_bar_title)).getText().toString());
    }

    @Test
    public void coursePlayerShowsItsPlayButton() {
        VideoInfoBean video = new VideoInfoBean();
        video.setVideo_id("v1");
        video.setVideo_name("Video one");
        // Only landscape is allowed; the built config travels under the extra key
        // "extraPlayerConfig".
        PlayerConfig config = new PlayerConfig.Builder().setVideoInfo(video)
                .setAllowedDirections(new ScreenDirection[]{ScreenDirection.LAND_SCAPE}).build();
        Activity player = start(new Intent(RuntimeEnvironment.getApplication(), CoursePlayerActivity.class)
                .putExtra("extraPlayerConfig", config), CoursePlayerActivity.class);
        assertNotNull("play button", player.findViewById(R.id.iv_play_status));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePlayerShowsTheQuizAndItsSpeedPopupListsTheSpeeds() {
        Activity player = start(new Intent(RuntimeEnvironment.getApplication(), PlayTorlevoVideoLandscapeActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1:9/v.mp4").putExtra("title", "Video one"),
                PlayTorlevoVideoLandscapeActivity.class);
        assertNotNull("quiz input", player.findViewById(R.id.quiz_view).findViewById(R.id.et_send));

        // The direction is set before the popup is built and stays set for any later test in the
        // same process.
        ModifySpeedPopup.direction = ScreenDirection.LAND_SCAPE;
        ModifySpeedPopup popup = new ModifySpeedPopup(player, new SpeedBean("1.0x", 1f),
                DisplayUtil.dip2px(player, 120f), ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setPopupGravity(Gravity.RIGHT);
        popup.showPopupWindow();
        // Idling runs what showing the popup posted, so its list has rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        RecyclerView speeds = popup.getContentView().findViewById(R.id.recyclerView);
        // The first row is the highest speed, which is also the row that TrialLessonPlayTest taps
        // for 2.0x.
        assertEquals("2.0x", ((TextView) speeds.getChildAt(0).findViewById(R.id.tv_speed)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void backgroundPlaySwitchShowsTheBackgroundPlaySetting() {
        Activity player = start(new Intent(RuntimeEnvironment.getApplication(), PlayTorlevoVideoLandscapeActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1:9/v.mp4").putExtra("title", "Video one"),
                PlayTorlevoVideoLandscapeActivity.class);
        // The flag is set before the popup is built, and its switch is expected to be checked
        // accordingly; the flag stays true afterwards.
        AppConstant.isPlayBackground = true;

        ModifyPlayBackgroundPopup popup = new ModifyPlayBackgroundPopup(player);
        popup.setPopupGravity(Gravity.RIGHT);
        popup.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwitchButton) popup.getContentView().findViewById(R.id.sw_btn)).isChecked());
    }

    /**
     * The controller is returned rather than the activity, so a test can drive a configuration
     * change on it.
     */
    private static ActivityController<CourseRtcPlaybackActivity> openLivePlayback() {
        RtcRecordBean record = new RtcRecordBean();
        record.setVideo_id("v1");
        record.setDuration(60000);
        ActivityController<CourseRtcPlaybackActivity> controller = Robolectric.buildActivity(CourseRtcPlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseRtcPlaybackActivity.class)
                        .putExtra("title", "Live one").putExtra("roomId", "1").putExtra("recordBean", record)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void livePlaybackFillsTheScreenWhenTurned() {
        ActivityController<CourseRtcPlaybackActivity> controller = openLivePlayback();
        // The test copies the live configuration and changes only its orientation.
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Adding "+land" before the change makes any resources loaded during the change resolve as
        // landscape.
        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric recreates the activity unless it handles the change itself, so
        // controller.get() below returns whichever instance is current.
        controller.configurationChange(turned);
        // The player's height is MATCH_PARENT once the screen is turned.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT,
                controller.get().findViewById(R.id.ali_player).getLayoutParams().height);
    }

    @Test
    public void tappingTheScreenModeButtonReachesTheScreenModeListener() {
        TorlevoPlyerView player = openLivePlayback().get().findViewById(R.id.ali_player);
        // A one-element array lets the lambda change a captured local, which must otherwise be
        // effectively final.
        boolean[] tapped = {false};
        player.setOnScreenModeClickListener(() -> tapped[0] = true);
        // performClick calls the listener at once, so no idling is needed before the assert.
        player.findViewById(R.id.alivc_screen_mode).performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void turningTheLockBackAndSpeedOffHidesTheirButtonsAndKeepsTheCollectAndQuizButtons() {
        TorlevoPlyerView player = openLivePlayback().get().findViewById(R.id.ali_player);
        // Lock and quiz are made visible first, so the asserts below measure the disable calls
        // rather than the starting state.
        player.getControlView().setLockScreenVisible(true);
        player.getControlView().setQuizVisible(true);
        player.setLockEnabled(false);
        player.setBackEnabled(false);
        player.setSpeedEnabled(false);
        assertEquals(View.GONE, player.findViewById(R.id.alivc_screen_lock).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.alivc_title_back).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.tv_speed).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.alivc_title_collect).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.alivc_quiz).getVisibility());
    }
}
