/*
 * Tests the home tab's search flow against the pages that the AppServer rule serves. The first
 * test waits for the home box to show its hot word "数学", taps the box and builds the search screen
 * from the recorded intent. It then checks four things: the hot words, a tapped hot word's
 * results, an empty box falling back to the hinted hot word, and an unmatched keyword's empty
 * state. The second test opens the search screen directly with a NormalSearchPageType, which
 * carries no hot word, and checks that searching with an empty box leaves the hot-word tags
 * showing.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.NormalSearchPageType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;
import com.melrevex.fxvip.ui.main.fragment.HomeTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The home tab's search box: the store's hot words, the courses a keyword finds, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {
    @Rule
    public final AppServer server = new AppServer();

    private ActivityController<MainManagerActivity> controller;

    /**
     * Every text currently shown anywhere in the screen's decor view, as AppStart collects it.
     */
    private static List<String> texts(Activity activity) {
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void theSearchBoxSearchesItsHotWordAHotWordOrATypedKeywordAndShowsTheEmptyStateForNoMatch() throws Exception {
        controller = Robolectric.buildActivity(MainManagerActivity.class).setup();
        MainManagerActivity main = controller.get();
        AppStart.settleUntil(() -> AppStart.shownTexts(main.findViewById(R.id.lin_search)).contains("数学"));
        // Drains the intents the main screen started on its own, so the next
        // getNextStartedActivity returns the one the tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AppStart.tap(main.findViewById(R.id.lin_search));
        Activity search = Robolectric.buildActivity(CourseSearchActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText keyword = search.findViewById(R.id.et_content);
        AppStart.settleUntil(() -> texts(search).contains("真题"));
        // The home box's hot word becomes the search box's hint, not its text.
        assertEquals("数学", keyword.getHint().toString());
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("数学", "公开课", "真题")));

        View hotWord = HomeTabTest.withText(search.getWindow().getDecorView(), "公开课");
        // The text view itself has no listener. This walks up the parents until one does, which is
        // the clickable tag that gets tapped.
        while (!hotWord.hasOnClickListeners()) {
            hotWord = (View) hotWord.getParent();
        }
        AppStart.tap(hotWord);
        AppStart.settleUntil(() -> texts(search).contains("高效学习方法公开课"));
        assertTrue(texts(search).toString(), texts(search).contains("高考志愿填报公开课"));
        // The system course is absent, so the results belong to the tapped hot word only.
        assertFalse(texts(search).contains("2027高考数学一轮复习系统班"));

        // No keyword typed: the hot word that the home's box showed is searched.
        keyword.setText("");
        AppStart.tap(search.findViewById(R.id.tv_search));
        AppStart.settleUntil(() -> texts(search).contains("2027高考数学一轮复习系统班"));
        // The hot word's earlier results must be gone, not just joined by the new ones.
        assertFalse(texts(search).contains("高效学习方法公开课"));

        keyword.setText("钢琴");
        AppStart.tap(search.findViewById(R.id.tv_search));
        AppStart.settleUntil(() -> search.findViewById(R.id.cl_empty_view).isShown());
        assertTrue(texts(search).toString(), texts(search).contains("暂无相关课程"));
        // An adapter count of zero shows that the list was emptied, not merely hidden behind the
        // empty view.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rcv_content)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyBoxWithoutAHotWordSearchesNothing() throws Exception {
        // As the home opens it when its box shows no hot word.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseSearchActivityNew.start(caller, new NormalSearchPageType());
        Activity search = Robolectric.buildActivity(CourseSearchActivityNew.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        AppStart.settleUntil(() -> texts(search).contains("真题"));
        AppStart.tap(search.findViewById(R.id.tv_search));
        // A single settle suffices, because nothing new is expected to appear.
        AppStart.settle();
        assertTrue("the hot words stay, no search ran", search.findViewById(R.id.cons_tags_root).isShown());
    }
}
