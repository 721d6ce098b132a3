/*
 * Plays the first lesson of course c8 through the study home's outline view model and checks the
 * audio player screen that it starts. The lesson is chapter 0, section 0, first course section of
 * the loaded course steps. Tapping it queues a started intent on the home activity, which
 * Robolectric builds into AudioPlayerActivity. The test then waits for the title bar and the
 * lesson text, opens the playlist and reads the outline dialog fragment's texts.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.course.viewmodel.OutlineNewViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An audio course's lesson opens the audio player with its title and text; its outline dialog lists the course. */
@RunWith(RobolectricTestRunner.class)
public class AudioLessonTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void anAudioLessonPlaysWithItsText() throws Exception {
        AppServer.onWifi();
        server.signIn("13800000001");
        server.ownFreeCourse("8");
        CourseStudyHomeActivity home = CourseStudyHomeTest.openStudyHome("c8");
        // Page 0 of the study home gives the outline view model, whose loaded course steps hold
        // the lesson.
        OutlineNewViewModel outline = CourseStudyHomeTest.page(home, 0);
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean lesson =
                outline.getCourseStep().getValue().getChapters().get(0).getSections().get(0).getCourse_sections().get(0);
        outline.onCourseSectionClick(lesson);  // the lesson's row tapped
        // The lesson starts the player with an intent, so the wait ends once the home activity has
        // a started intent queued.
        AppStart.settleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity takes that intent, and setup runs the player through create,
        // start and resume with it.
        FragmentActivity audio = (FragmentActivity) Robolectric.buildActivity(
                com.melrevex.fxvip.player.audio.AudioPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Both the title and the lesson text must show before the asserts run; contains lets the
        // sentence sit within a longer text.
        AppStart.settleUntil(() -> "番茄钟学习法".contentEquals(((TextView) audio.findViewById(R.id.tv_title_bar_title)).getText())
                && AppStart.shownTexts(audio.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("专注二十五分钟")));
        assertEquals("番茄钟学习法", ((TextView) audio.findViewById(R.id.tv_title_bar_title)).getText().toString());
        List<String> texts = AppStart.shownTexts(audio.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("专注二十五分钟")));

        AppStart.tap(audio.findViewById(R.id.btnPlaylist));
        // The dialog is found by its fragment tag and must show both the chapter and the lesson.
        AppStart.settleUntil(() -> audio.getSupportFragmentManager().findFragmentByTag("AudioPlayOutlineDialog") != null
                && AppStart.shownTexts(audio.getSupportFragmentManager().findFragmentByTag("AudioPlayOutlineDialog").requireView())
                .containsAll(List.of("第一章 时间管理", "番茄钟学习法")));
        List<String> outlineTexts = AppStart.shownTexts(
                audio.getSupportFragmentManager().findFragmentByTag("AudioPlayOutlineDialog").requireView());
        assertTrue(outlineTexts.toString(), outlineTexts.containsAll(List.of("第一章 时间管理", "番茄钟学习法")));
    }
}
