/*
 * Tests the 峰阅万卷 goods screens against the store that AppServer serves. The first test opens
 * FywjSearchActivity with a quick filter for the 高考教辅 category. It checks both goods, then that a
 * second secondary tab narrows the list to one, and that the second main tab shows the empty
 * state. The second test opens the screen without a filter, taps its search box to reach
 * CourseSearchActivityNew, and submits keywords through the keyboard's search action. It checks a
 * keyword match, the no-match text and the blank-keyword warning toast.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 峰阅万卷's goods by category (a quick filter's screen) and by typed keyword (its search box). */
@RunWith(RobolectricTestRunner.class)
public class FywjSearchTest {
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Needed by createIntent, which is static and builds the screen's intent without a caller
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> texts(Activity activity) {
        return AppStart.shownTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void aQuickFilterShowsItsCategorysGoodsAndASubCategoryOrAnotherCategoryItsOwn() throws Exception {
        FywjQuickFilterBean filter = new FywjQuickFilterBean("高考教辅", "qf-1", null, 1, null, "1", "高考教辅");
        // The fourth createIntent argument carries the filter; the second test passes null there
        // to open the unfiltered screen.
        Activity screen = Robolectric.buildActivity(FywjSearchActivity.class,
                FywjSearchActivity.createIntent(context, true, null, filter)).setup().get();
        AppStart.settleUntil(() -> texts(screen).contains("高考英语核心词汇手册"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("高考数学真题精编", "高考英语核心词汇手册")));

        TabLayout secondary = screen.findViewById(R.id.secondary_tab);
        secondary.getTabAt(1).select();
        // Both conditions are waited on, so that the old list, which also contains the math book,
        // cannot satisfy the wait.
        AppStart.settleUntil(() -> !texts(screen).contains("高考英语核心词汇手册") && texts(screen).contains("高考数学真题精编"));
        assertTrue(texts(screen).contains("高考数学真题精编"));

        TabLayout main = screen.findViewById(R.id.main_tab);
        main.getTabAt(1).select();
        // The other category holds none of these goods, so the screen's empty text appears.
        AppStart.settleUntil(() -> texts(screen).contains("没找到相关内容哦"));
        assertFalse(texts(screen).toString(), texts(screen).contains("高考数学真题精编"));
    }

    @Test
    public void aTypedKeywordShowsTheMatchingGoodsNoMatchTheEmptyStateAndNoKeywordAWarning() throws Exception {
        Activity books = Robolectric.buildActivity(FywjSearchActivity.class,
                FywjSearchActivity.createIntent(context, true, null, null)).setup().get();
        AppStart.tap(books.findViewById(R.id.ll_search));
        Activity search = Robolectric.buildActivity(CourseSearchActivityNew.class,
                shadowOf(books).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.et_content);

        box.setText("词汇");
        // Fires the box's editor action listener as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settleUntil(() -> texts(search).contains("高考英语核心词汇手册"));
        assertFalse(texts(search).contains("高考数学真题精编"));

        box.setText("钢琴");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settleUntil(() -> texts(search).contains("抱歉，没有查询到相关内容"));
        assertFalse(texts(search).contains("高考英语核心词汇手册"));

        // A keyword of spaces only counts as no keyword.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast is read straight after the action without settling, so the warning is raised
        // synchronously. Its text sits in the common module's custom toast view, not in the
        // toast's plain text.
        TextView warning = ShadowToast.getLatestToast().getView().findViewById(com.melrevex.common.R.id.tv_txt);
        assertEquals("请输入关键词", warning.getText().toString());
    }
}
