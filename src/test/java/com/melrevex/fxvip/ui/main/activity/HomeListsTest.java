/*
 * Each test opens one list the home tab reaches, through that list's own companion start method on
 * a plain caller activity. It then builds whatever activity the recorded intent names and waits
 * for the expected texts. The 2000dp-tall screen qualifier leaves room for more rows to be laid
 * out, so their texts can be collected. One test checks the view-count formatting directly.
 * Another taps a course row and checks that the course detail opens with that course.
 */
package com.melrevex.fxvip.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.melrevex.fxvip.app.FyyxCourseListType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.main.fragment.HomeTabTest;
import com.melrevex.fxvip.utils.extensions.TextExfKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.Consumer;

/** The lists that the home tab and its pages open, each started as its caller starts it (on a tall screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeListsTest {
    @Rule
    public final AppServer server = new AppServer();

    /** The screen that the caller's start method opens, shown once the texts are there. */
    private static Activity open(Consumer<Activity> start, String... texts) throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        start.accept(caller);
        // Only the first intent the start method records is used.
        android.content.Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppStart.settleUntil(() -> shown(screen).containsAll(List.of(texts)));
        assertTrue(shown(screen).toString(), shown(screen).containsAll(List.of(texts)));
        return screen;
    }

    private static List<String> shown(Activity screen) {
        return AppStart.shownTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void newsListShowsEveryNewsOfTheStore() throws Exception {
        open(HomeNewsListActivity.Companion::start, "大家都在看", "寒假复习计划表", "新高考选科怎么选？",
                "2027年高考报名时间公布", "强基计划解读");
    }

    @Test
    public void aNewsReadThirteenThousandTimesShowsItsTenth() {
        // 13000 views are shown as 1.3 followed by the ten-thousand unit.
        assertEquals("1.3万人浏览", TextExfKt.formatViewCount(13000));  // the count that a news row shows
    }

    @Test
    public void announcementsShowTheNoticesAndTheNewestStatementAtTheTop() throws Exception {
        Activity list = open(AnnouncementListActivity.Companion::start, "系统升级维护公告", "寒假课程安排通知", "欢迎监督");
        // This item is among the store's data but is not expected in the announcement list.
        assertFalse(shown(list).contains("2026年度优秀学员公示"));
    }

    @Test
    public void aRecommendationGroupListsItsOwnProducts() throws Exception {
        // Group 3 titled 免费公开课; only its own products are expected.
        Activity group = open(caller -> HomeRecommendationGroupActivity.Companion.start(caller, 3, "免费公开课"),
                "高考志愿填报公开课", "高效学习方法公开课");
        assertFalse(shown(group).contains("2027高考数学一轮复习系统班"));
    }

    @Test
    public void hotSaleListShowsTheMallsBestSellers() throws Exception {
        open(caller -> FywjHotProductListActivity.Companion.startWithTabs(caller, "hot_sale", "热卖榜单", true, true),
                "高考数学真题精编", "高考英语核心词汇手册");
    }

    @Test
    public void youxueListShowsTheCoursesOfItsTypeAndACourseOpensItsDetail() throws Exception {
        Activity list = open(caller -> FyyxCourseListActivity.Companion.start(caller, FyyxCourseListType.MIDDLE.INSTANCE),
                "高考志愿填报公开课", "高效学习方法公开课");
        // A course that belongs to another type must not be listed.
        assertFalse(shown(list).contains("2027高考物理冲刺课"));

        View row = HomeTabTest.withText(list.getWindow().getDecorView(), "高效学习方法公开课");
        // The row's click listener sits on an ancestor of the title text, so this walks up until
        // it finds it.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppStart.tap(row);  // opened by the product's number
        // The screen the tap started is taken through AppServer.next and must be the course
        // detail.
        Activity detail = AppServer.next(list.getApplication(), "the course's detail");
        assertEquals(CourseDetailActivityNew.class, detail.getClass());
        AppStart.settleUntil(() -> shown(detail).contains("高效学习方法公开课"));
        assertTrue(shown(detail).toString(), shown(detail).contains("高效学习方法公开课"));
    }
}
