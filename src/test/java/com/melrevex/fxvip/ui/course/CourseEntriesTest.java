/*
 * Checks the course lists that other screens open: the hot list with its catalog tabs and its
 * second page, an empty upgrade list whose action opens the customer-service conversation, and the
 * search screen's shop word, which hands a browser intent on. Each test starts a screen from a
 * bare caller activity and builds it with CourseScreens.next, which asserts the started class and
 * settles. The paging test writes one extra seed file, restarts the server rule so that the hot
 * list runs past one page, and then deletes the file.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.HomeCourseListType;
import com.melrevex.fxvip.app.NormalSearchPageType;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;
import com.melrevex.fxvip.ui.course.activity.CourseUpgradeListActivity;
import com.melrevex.fxvip.ui.course.activity.IntentTmallActivity;
import com.melrevex.fxvip.ui.course.activity.OpenCourseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.jalsavel.kssdk.activity.KSConversationDialogActivity;

/**
 * The course lists that other screens open: the home's hot courses, an empty upgrade list's consultation; the
 * search's shop word.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseEntriesTest {
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void hotCoursesShowTheCatalogsTabsAndItsHotCourses() throws Exception {
        // A bare activity plays the home screen; only the intent it starts is used.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OpenCourseActivity.startWithNav(home, HomeCourseListType.Hot.value);  // the home's hot row "more"
        Activity hot = CourseScreens.next(home, OpenCourseActivity.class);
        // The last title is awaited because the catalog tabs and both courses arrive together with
        // the list's answer.
        AppStart.settleUntil(() -> CourseScreens.shown(hot).contains("2027高考英语阅读写作提分班"));
        List<String> texts = CourseScreens.shown(hot);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "高考", "公开课",
                "2027高考数学一轮复习系统班", "2027高考英语阅读写作提分班")));
    }

    @Test
    public void hotCoursesLoadTheirNextPageAtTheListsEnd() throws Exception {
        // The seed's hot list fits one page of ten: seven more hot courses (a seed file that the restarted
        // stand-in loads) put the eleventh, 热门专题课7, on a second page.
        File more = new File("stubs/app-server/data/zz-more-hot-courses.json");
        // Builds seven products with ids 101 to 107. %<d reuses the previous argument, so for i =
        // 3 the id is 103, course_uuid is c103 and number is P103, while the next plain %d takes
        // i, giving 热门专题课3.
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            // Each product after the first is preceded by a comma separator.
            products.append(i > 1 ? ", " : "").append(String.format("{\"id\": %d, \"course_uuid\": \"c%<d\", "
                    + "\"course_type\": \"course\", \"number\": \"P%<d\", \"name\": \"热门专题课%d\", \"price\": 9900, "
                    + "\"category\": \"高考\", \"home_navs\": [5]}", 100 + i, i));
        }
        // Wraps the products as a products array and writes UTF-8, so the Chinese names keep their
        // characters.
        Files.write(more.toPath(), ("{\"products\": [" + products + "]}").getBytes(StandardCharsets.UTF_8));
        try {
            server.restart();
        } finally {
            // Deleting in finally removes the seed file even when restart throws, so later tests
            // start from the usual data.
            more.delete();
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OpenCourseActivity.startWithNav(home, HomeCourseListType.Hot.value);  // the home's hot row "more"
        Activity hot = CourseScreens.next(home, OpenCourseActivity.class);
        // Searching the whole activity for rcv_content finds the first tab page's list.
        RecyclerView list = hot.findViewById(R.id.rcv_content);  // the first tab's
        AppStart.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);  // scrolled to the list's end
        AppStart.settle();
        ((SmartRefreshLayout) list.getParent().getParent()).autoLoadMore();  // and pulled up there
        AppStart.settleUntil(() -> {
            // Scrolls to the last item on every try, because rows added by the second page only
            // count as shown once they are laid out.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return CourseScreens.shown(hot).contains("热门专题课7");
        });
        assertTrue(CourseScreens.shown(hot).toString(), CourseScreens.shown(hot).contains("热门专题课7"));
    }

    @Test
    public void anEmptyUpgradeListAsksCustomerService() throws Exception {
        server.signIn("13800000001");
        Activity study = Robolectric.buildActivity(Activity.class).setup().get();
        // The argument 8 is the product's id.
        CourseUpgradeListActivity.start(study, "8");  // the study home's upgrade entry (CourseHomeNoStageActivityTest), with the product's id
        Activity none = CourseScreens.next(study, CourseUpgradeListActivity.class);
        // Waits for fm_action to be both present and shown, because the empty answer brings it in
        // only after loading.
        AppStart.settleUntil(() -> none.getWindow().getDecorView().findViewById(R.id.fm_action) != null
                && none.getWindow().getDecorView().findViewById(R.id.fm_action).isShown());  // the empty answer's view
        AppStart.tap(none.getWindow().getDecorView().findViewById(R.id.fm_action));
        // next asserts that the started intent targets KSConversationDialogActivity; that
        // assertion is this test's check.
        CourseScreens.next(none, KSConversationDialogActivity.class);
    }

    @Test
    public void theSearchsShopWordOpensTheShopInABrowser() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CourseSearchActivityNew.start(home, new NormalSearchPageType());  // the home's search box
        Activity search = CourseScreens.next(home, CourseSearchActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown(search).contains("图书旗舰店"));
        CourseScreens.tapText("图书旗舰店");
        Activity shop = CourseScreens.next(search, IntentTmallActivity.class);
        // The intent the shop screen starts carries the browser intent in EXTRA_INTENT, and the
        // checks read that inner intent.
        Intent browser = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example.com/books", browser.getDataString());
        // The shop screen closes itself once it has handed the link on.
        assertTrue(shop.isFinishing());
    }
}
