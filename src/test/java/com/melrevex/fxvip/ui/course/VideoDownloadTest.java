package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseHomeNoStageActivityTest;
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity;
import com.melrevex.fxvip.ui.mine.activity.DownloadDetailActivity;
import com.melrevex.fxvip.ui.mine.activity.MyDownloadActivity;
import com.melrevex.fxvip.utils.download.DownloadContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A got course's videos picked for download on its study screen: they download, my downloads lists them under
 * the course, whose detail plays one offline; a download that fails waits in the downloading list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {
    @Rule
    public final AppServer server = new AppServer();
    private final DownloadContext downloads = new DownloadContext();

    /** On the free course's study screen: the download mode, all its lessons ticked, 下载 and the quality sheet's 立即下载. */
    private Activity pickAllLessons() throws Exception {
        AppServer.onWifi();
        Activity screen = CourseHomeNoStageActivityTest.openOwnedFreeCourse(server);
        AppStart.settleUntil(() -> CourseScreens.shown(screen).contains("平行志愿怎么填"));
        AppStart.tap(screen.findViewById(R.id.iv_download_anim));
        AppStart.tap(screen.findViewById(R.id.iv_check_all));
        assertTrue(CourseScreens.shown(screen).toString(),
                CourseScreens.shown(screen).stream().anyMatch(t -> t.startsWith("已选择3个文件")));
        AppStart.tap(screen.findViewById(R.id.tv_all_download));
        View sheet = AppStart.findInWindows(R.id.tv_save_or_down);  // asked until a quality is kept (for the run)
        if (sheet != null) {
            AppStart.tap(sheet);
        }
        return screen;
    }

    @Test
    public void pickedLessonsDownloadAndADownloadedOnePlaysOffline() throws Exception {
        Activity screen = pickAllLessons();
        AppStart.settleUntil(() -> downloads.getCompletedList().size() == 3);
        assertEquals(3, downloads.getCompletedList().size());

        MyDownloadActivity.start(screen);  // opens on 下载完成
        Activity mine = AppServer.next(RuntimeEnvironment.getApplication(), "MyDownloadActivity");
        AppStart.settleUntil(() -> CourseScreens.shown(mine).contains("高考志愿填报公开课"));
        assertTrue(CourseScreens.shown(mine).contains("3"));
        AppStart.tap(AppStart.find(mine.getWindow().getDecorView(), R.id.fm_main));  // the course's state: usable
        Activity detail = AppServer.next(RuntimeEnvironment.getApplication(), "the downloaded course's detail");
        assertEquals(DownloadDetailActivity.class, detail.getClass());
        List<String> texts = CourseScreens.shown(detail);
        assertTrue(texts.toString(), texts.contains("已下载3项") && texts.contains("平行志愿怎么填"));

        System.clearProperty("torlevo.player.server");  // offline: the video cloud's player server can't be reached
        SPUtils.getInstance().put(AppConstant.videoGuideLandTip, true);  // the player's guide, dismissed before
        RuntimeEnvironment.setQualifiers("+land");  // the player turns the screen, as its manifest entry asks
        AppStart.tap(AppStart.find(detail.getWindow().getDecorView(), R.id.lin_main));
        Activity player = AppServer.next(RuntimeEnvironment.getApplication(), "the player");
        assertEquals(PlayTorlevoVideoLandscapeActivity.class, player.getClass());
        TorlevoVideoView video = (TorlevoVideoView) AppStart.find(player.getWindow().getDecorView(), R.id.torlevo_video_view);
        AppStart.settleUntil(() -> video.isPlaying() && video.getDuration() == 1_200_000);
        assertTrue("the downloaded lesson plays", video.isPlaying());
        assertTrue(CourseScreens.shown(player).contains("平行志愿怎么填"));

        View controls = player.findViewById(R.id.control_view);
        AppStart.settleUntil(() -> !controls.isShown());  // they hide a few seconds after the lesson starts
        AppStart.touch(video);  // a tap on the picture shows them
        AppStart.touch(player.findViewById(R.id.alivc_player_state));
        assertFalse("paused", video.isPlaying());
        AppStart.touch(player.findViewById(R.id.alivc_info_large_seekbar));  // the bar's middle
        assertTrue("at " + video.getCurrentPosition(), Math.abs(video.getCurrentPosition() - 600_000) < 60_000);
        AppStart.touch(player.findViewById(R.id.alivc_title_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void aFailedDownloadWaitsInTheDownloadingListUntilDeleted() throws Exception {
        System.setProperty("torlevo.player.server", AppServer.ADDRESS + "gone/");  // the player server answers nothing
        Activity screen = pickAllLessons();
        AppStart.settleUntil(() -> downloads.getDownloadingList().stream()
                .filter(f -> downloads.getProgress(f).status == MediaProg.Status.ERROR).count() == 3);

        MyDownloadActivity.startAtPosition(screen, 0);  // 正在下载, as the study screen's 我的下载 opens it
        Activity mine = AppServer.next(RuntimeEnvironment.getApplication(), "MyDownloadActivity");
        AppStart.settleUntil(() -> CourseScreens.shown(mine).contains("下载失败"));
        List<String> texts = CourseScreens.shown(mine);
        assertTrue(texts.toString(), texts.containsAll(List.of("平行志愿怎么填", "位次与分数线", "冲稳保的比例", "下载失败")));

        View row = (View) AppStart.find(mine.getWindow().getDecorView(), R.id.fm_main).getParent().getParent();
        String name = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        AppStart.tap(row.findViewById(R.id.tv_delete));  // the row's swiped-in 删除
        AppStart.settleUntil(() -> !CourseScreens.shown(mine).contains(name));
        assertTrue(CourseScreens.shown(mine).contains("下载失败"));
        assertEquals(2, downloads.getDownloadingList().size());
        assertTrue(downloads.getDownloadingList().stream().noneMatch(f -> f.getName().equals(name)));
    }
}
