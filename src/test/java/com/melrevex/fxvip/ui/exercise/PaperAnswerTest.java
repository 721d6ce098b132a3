package com.melrevex.fxvip.ui.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.CourseScreens;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.exercise.activity.AnswerSheetActivity;
import com.melrevex.fxvip.ui.exercise.activity.StepTestActivity;
import com.melrevex.fxvip.ui.exercise.fragment.StepTestFragment;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.main.fragment.HomeTabTest;
import com.melrevex.fxvip.utils.DataHolder;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A video lesson's paper from the store, opened from the exercise tip at the video's end: answered question
 * by question, submitted from the answer sheet, and the report shows the score the server counted from the
 * answers given, and the wrong ones' analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperAnswerTest {
    @Rule
    public final AppServer server = new AppServer();

    private static StepTestFragment question(StepTestActivity test, int index) throws Exception {
        StepTestFragment[] found = new StepTestFragment[1];
        AppStart.settleUntil(() -> (found[0] = test.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StepTestFragment && f.getArguments().getInt("index") == index && f.isResumed())
                .map(f -> (StepTestFragment) f).findFirst().orElse(null)) != null);
        return found[0];
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")  // a tall screen shows the open section's lessons
    public void theReportScoresTheAnswersGiven() throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        SPUtils.getInstance().put(AppConstant.videoGuidePortTip, true);  // the player's first-play guide, dismissed before
        Application app = RuntimeEnvironment.getApplication();

        // 学习: the course, then its lesson 位次与分数线, whose after-class paper is 批次规则小测
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        main.selectTab(1);
        View root = main.getWindow().getDecorView();
        AppStart.settleUntil(() -> HomeTabTest.withText(root, "高考志愿填报公开课") != null);
        View row = HomeTabTest.withText(root, "高考志愿填报公开课");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppStart.tap(row);
        CourseStudyHomeActivity home = CourseScreens.started(CourseStudyHomeActivity.class);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("位次与分数线"));
        CourseScreens.touchComposeText(home, "位次与分数线");

        // The video plays to its end: the end panel's tip opens the paper.
        CoursePlayerActivity player = CourseScreens.started(CoursePlayerActivity.class);
        TorlevoPlayerView video = player.findViewById(R.id.pl_player);
        AppStart.settleUntil(() -> video.getDuration() == 900_000 && video.isPlayingNow());
        video.seekToPosition(899_000);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("开始练习"));
        AppStart.touch(HomeTabTest.withText(player.getWindow().getDecorView(), "开始练习"));
        StepTestActivity test = CourseScreens.started(StepTestActivity.class);

        // The question page reports each choice tapped as {"value": [indexes]}.
        question(test, 0).onJsToNative("{\"key\":0,\"value\":[0]}");   // right
        StepTestFragment second = question(test, 1);
        second.onJsToNative("{\"key\":0,\"value\":[0]}");              // one of two right choices: wrong
        second.next();
        question(test, 2).onJsToNative("{\"key\":0,\"value\":[1]}");   // wrong; all answered: the sheet opens
        Activity sheet = AppServer.next(app, "AnswerSheetActivity");
        AppStart.tap(sheet.findViewById(R.id.tv_submit));
        AppStart.tap(AppStart.findInWindows(R.id.tv_dialog_message_confirm));

        Activity report = AppServer.next(app, "TestReportActivity");
        List<String> texts = AppStart.shownTexts(report.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1/3"));
        assertEquals("33.3%", ((TextView) report.findViewById(R.id.tv_left_txt)).getText().toString());

        // The analysis of the wrong answers: one page each.
        AppStart.tap(report.findViewById(R.id.tv_wrong_analyze));
        Activity analysis = AppServer.next(app, "AnalyzeTestActivity");
        ViewPager pages = analysis.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());

        // Their answer sheet, one card per classification: a tap on the last one's number turns to its page.
        assertTrue(analysis.findViewById(R.id.tv_right).isShown());
        AppStart.tap(analysis.findViewById(R.id.tv_right));
        Activity analysisSheet = AppServer.next(app, "AnalyzeSheetActivity");
        LinearLayout cards = analysisSheet.findViewById(R.id.cl_content);
        assertEquals(2, cards.getChildCount());
        AppStart.tap(((GridView) cards.getChildAt(1).findViewById(R.id.custom_grid)).getChildAt(0));
        AppStart.settleUntil(analysisSheet::isFinishing);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void aSheetRestoredWithoutItsQuestionsStillAsksBeforeSubmitting() throws Exception {
        DataHolder.getInstance().clear();  // the process was ended behind the sheet: its list is gone
        Activity sheet = Robolectric.buildActivity(AnswerSheetActivity.class).setup().get();
        AppStart.tap(sheet.findViewById(R.id.tv_submit));
        assertNotNull(AppStart.findInWindows(R.id.tv_dialog_message_confirm));
    }
}
