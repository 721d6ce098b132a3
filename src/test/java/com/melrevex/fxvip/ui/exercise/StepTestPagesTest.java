/*
 * Robolectric tests for the step-test screen's sub-question pages. The first test starts
 * StepTestActivity from the intent its own start method records. It feeds the activity a paper
 * parsed from JSON and checks the resulting StepTestFragment: its drag panel is shown at four
 * fifths of the container's height, and it holds one SubStepTestFragment per material choice. The
 * second test hosts a SubAnalyzeTestFragment on its own, with one material choice as its "data"
 * argument, and checks that its web view loads the bundled analysis page.
 */
package com.melrevex.fxvip.ui.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.ui.exercise.activity.StepTestActivity;
import com.melrevex.fxvip.ui.exercise.fragment.StepTestFragment;
import com.melrevex.fxvip.ui.exercise.fragment.SubAnalyzeTestFragment;
import com.melrevex.fxvip.ui.exercise.fragment.SubStepTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A step test's material question shows its sub-question panel, one page per sub-question. */
@RunWith(RobolectricTestRunner.class)
public class StepTestPagesTest {

    /**
     * One question of qtype 3 whose materialchoice_set holds two entries (m1 and m2, each with one
     * choice). The first test therefore expects exactly two sub-question fragments.
     */
    private static final String PAPER = "{\"name\":\"t\",\"questions\":[{\"exam_question\":\"e1\",\"mark\":2,"
            + "\"question\":{\"uuid\":\"q1\",\"qtype\":3,\"title\":\"Read the text\",\"can_answer\":true,\"materialchoice_set\":["
            + "{\"uuid\":\"m1\",\"title\":\"first\",\"exam_question\":\"e1a\",\"qtype\":0,\"mchoices_set\":[{\"uuid\":\"x\",\"body\":\"X\"}]},"
            + "{\"uuid\":\"m2\",\"title\":\"second\",\"exam_question\":\"e1b\",\"qtype\":1,\"mchoices_set\":[{\"uuid\":\"y\",\"body\":\"Y\"}]}]}}]}";

    @Test
    public void aMaterialQuestionShowsItsSubQuestionPanel() {
        RuntimeEnvironment.getApplication();
        AppServer.pointAppAt();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The start method runs on a plain caller activity, so the intent it builds is recorded by
        // the caller's shadow. That intent, with whatever extras start puts in it, is then used to
        // build the real screen.
        StepTestActivity.start(caller, new ParamsInfoBean());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        StepTestActivity activity = Robolectric.buildActivity(StepTestActivity.class, intent).setup().get();
        activity.showStepTestDetail(new Gson().fromJson(PAPER, StepTestBean.class));
        // Runs the posted work so the fragment transactions commit and the views are laid out
        // before anything is measured.
        shadowOf(Looper.getMainLooper()).idle();

        // findFirst().get() throws NoSuchElementException when no StepTestFragment was added,
        // which fails the test at this line.
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StepTestFragment).findFirst().get();
        View panel = page.requireView().findViewById(R.id.dragView);
        View container = page.requireView().findViewById(R.id.container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Checked first so that the ratio below cannot pass with a zero height.
        assertTrue(container.getHeight() > 0);
        // Integer arithmetic: a container 1000 px tall expects a panel height of 1000 * 4 / 5 =
        // 800.
        assertEquals(container.getHeight() * 4 / 5, panel.getLayoutParams().height);
        // Two entries in PAPER's materialchoice_set give two SubStepTestFragment children.
        assertEquals(2, page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubStepTestFragment).count());
    }

    @Test
    public void anAnalysedSubQuestionLoadsItsAnalysisPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubAnalyzeTestFragment page = new SubAnalyzeTestFragment();
        Bundle arguments = new Bundle();
        // The fragment reads its material choice from the "data" key, so the bean must be
        // Serializable to go into the Bundle.
        arguments.putSerializable("data", new Gson().fromJson("{\"uuid\":\"m1\",\"title\":\"first\"}",
                StepTestBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean.class));
        page.setArguments(arguments);
        // commitNow attaches the fragment synchronously; the idle that follows runs the load the
        // view posts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.requireView().findViewById(R.id.sub_webview);
        assertEquals("file:///android_asset/analyze/analysis.html", shadowOf(web).getLastLoadedUrl());
    }
}
