/*
 * Opens products found by the home search in CourseDetailActivityNew and checks what the detail
 * screen shows. This covers each result's own data, the teachers' introduction sheet and its
 * retitling, the bundle rights sheet, a trial lesson in the outline tab, and the share popup with
 * and without WeChat installed. Every test starts from CourseScreens.openFromSearch and waits for
 * server-backed text before asserting. Two tests run on an xxhdpi screen and share one size check,
 * which compares the last dialog's compose_view height with the screen height.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.dialog.CourseTeacherIntroductionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** A course found by the home screen's search opens its product detail with the store's product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * A JUnit rule, set up and torn down around each test; these tests never sign in, so every
     * product is seen signed out.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void searchResultsOpenTheirOwnProducts() throws Exception {
        Activity first = CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown(first).containsAll(List.of("2027高考数学一轮复习系统班", "第一章 集合与函数")));
        List<String> course = CourseScreens.shown(first);
        assertTrue(course.toString(), course.containsAll(List.of(
                "2027高考数学一轮复习系统班", "¥ 1999 ", "陈明远", "第一章 集合与函数", "讲义包邮 班主任答疑")));

        Activity second = CourseScreens.next(CourseScreens.openFromSearch("真题", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown(second).contains("高考数学真题精编"));
        List<String> book = CourseScreens.shown(second);
        // The second product shows its own title and price and no teacher name, so the screen must
        // not keep the first product's data.
        assertTrue(book.toString(), book.containsAll(List.of("高考数学真题精编", "¥ 59 ")) && !book.contains("陈明远"));
    }

    @Test
    public void aTeacherOpensTheTeachersIntroductions() throws Exception {
        CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        String introduction = "高考数学命题研究者，擅长函数与导数的系统讲解。";
        AppStart.settleUntil(() -> CourseScreens.shown().contains(introduction));
        assertEquals(1, Collections.frequency(CourseScreens.shown(), introduction));  // the teacher's card
        // Tapping the teacher's name opens the introductions dialog, whose heading the next wait
        // looks for.
        CourseScreens.tapText("陈明远");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("授课老师"));
        assertEquals(2, Collections.frequency(CourseScreens.shown(), introduction));  // and the dialog's page
    }

    @Test
    public void theTeachersSheetShowsTheTitleItWasLastGiven() throws Exception {
        FragmentActivity detail = CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("陈明远"));
        CourseScreens.tapText("陈明远");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("授课老师"));
        // The dialog sits in a page fragment's child manager, so the search goes through the
        // activity's fragments and then each one's children. get throws if no such dialog is
        // found.
        CourseTeacherIntroductionDialog sheet = (CourseTeacherIntroductionDialog) detail.getSupportFragmentManager().getFragments().stream()
                .flatMap(page -> page.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof CourseTeacherIntroductionDialog).findFirst().get();
        // The sheet is shown again through its own parent manager with a new model, a new title
        // and no teachers. Afterwards only the new heading may show.
        sheet.updateAndShow(sheet.getParentFragmentManager(),
                new CourseTeacherIntroductionDialog.TeacherIntroductionDialogModel("主讲老师", Collections.emptyList()));
        AppStart.settleUntil(() -> CourseScreens.shown().contains("主讲老师"));
        assertFalse(CourseScreens.shown().contains("授课老师"));
    }

    /** On a dense screen (3 pixels a dp) the teachers' sheet keeps its list to the part of the screen it may take. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theTeachersSheetFitsADenseScreen() throws Exception {
        CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("陈明远"));
        // Same steps as the teachers test above; only the xxhdpi qualifier differs, and that
        // changes the screen height in pixels.
        CourseScreens.tapText("陈明远");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("授课老师"));
        assertTheSheetsListFitsTheScreen();
    }

    /** The header scrolls away under a finger, and the outline tab's trial lessons show below it and play. */
    @Test
    public void aTrialLessonInTheOutlineTabPlays() throws Exception {
        AppServer.onWifi();
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("语文", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown(detail).contains("实词推断六法"));
        View header = detail.findViewById(R.id.appbar_layout);
        // Dragging up by the header's full height scrolls it away, so the tab row and the outline
        // below it can be touched.
        CourseScreens.dragUp(header, header.getHeight());
        AppStart.touch(CourseScreens.withText(detail.getWindow().getDecorView(), "课程大纲"));
        // The lesson is touched with touchComposeText rather than with withText, which the tab
        // above is found by.
        CourseScreens.touchComposeText(detail, "实词推断六法");
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume what
        // the assertion then reads with getNextStartedActivity.
        AppStart.settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CoursePlayerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingAProductToWeChatHandsItToTheShareSdk() throws Exception {
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> CourseScreens.shown(detail).contains("2027高考数学一轮复习系统班"));
        // tv_right in the title bar opens the share popup; the wait needs both its heading and the
        // card's scan line.
        AppStart.tap(detail.findViewById(R.id.tv_right));
        AppStart.settleUntil(() -> CourseScreens.shown().containsAll(List.of("分享至", "扫一扫二维码，查看详情")));
        List<String> card = CourseScreens.shown();
        assertTrue(card.toString(), card.containsAll(List.of("分享至", "微信", "朋友圈", "QQ", "保存图片", "扫一扫二维码，查看详情")));
        // This target is tapped with tapComposeText, unlike the notice's button below, which is
        // tapped as plain text.
        CourseScreens.tapComposeText("微信");
        if (CourseScreens.shown().contains("好")) {
            CourseScreens.tapText("好");  // the notice that it opens WeChat, until one share agreed to it
        }
        AppStart.settleUntil(() -> !CourseScreens.shown().contains("分享至"));
        assertFalse(CourseScreens.shown().contains("分享至"));  // handed to the share SDK, the popup closes
    }

    @Test
    public void aBundlesRightsRowListsTheRightsOfEachBundledProduct() throws Exception {
        CourseScreens.next(CourseScreens.openFromSearch("联报", 0), CourseDetailActivityNew.class);
        String row = "部分商品享受 讲义包邮";
        AppStart.settleUntil(() -> CourseScreens.shown().contains(row));
        // Tapping the row opens a sheet that lists each bundled product followed by its rights;
        // the wait is on a right of the second product.
        CourseScreens.tapText(row);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("作文批改"));
        List<String> rights = CourseScreens.shown();
        assertTrue(rights.toString(), rights.containsAll(List.of(
                "2027高考数学一轮复习系统班", "讲义包邮", "班主任答疑", "2027高考英语阅读写作提分班", "作文批改")));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aBundlesRightsSheetFitsADenseScreen() throws Exception {
        CourseScreens.next(CourseScreens.openFromSearch("联报", 0), CourseDetailActivityNew.class);
        String row = "部分商品享受 讲义包邮";
        AppStart.settleUntil(() -> CourseScreens.shown().contains(row));
        CourseScreens.tapText(row);
        AppStart.settleUntil(() -> CourseScreens.shown().contains("作文批改"));
        // The same bounds as for the teachers' sheet, applied to the rights sheet.
        assertTheSheetsListFitsTheScreen();
    }

    /** The list of the sheet shown last is at least 28% of the screen's height and at most 85% of it. */
    private static void assertTheSheetsListFitsTheScreen() {
        // ScreenUtils gives the screen height in pixels, the same unit as getHeight.
        int screen = ScreenUtils.getScreenHeight();
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.compose_view);
        // Worked case: on a 2400 pixel screen the list must be at least 671 pixels (672 less 1 for
        // rounding) and at most 2040. A failure message gives both heights.
        assertTrue(list.getHeight() + " of " + screen, list.getHeight() >= screen * 0.28f - 1 && list.getHeight() <= screen * 0.85f);
    }

    @Test
    public void sharingACourseToWeChatHandsItToTheShareSdkWhichHasNoClient() throws Exception {
        PackageInfo weChat = new PackageInfo();  // the popup shares only where WeChat is installed
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // installPackage makes the package manager report this package as installed for the rest
        // of the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("语文", 0), CourseDetailActivityNew.class);
        AppStart.settleUntil(() -> detail.findViewById(R.id.tv_right).isShown());
        AppStart.tap(detail.findViewById(R.id.tv_right));
        // This is checked straight after the tap with no wait, so the popup must already be
        // showing when tap returns.
        assertTrue(CourseScreens.shown().toString(), CourseScreens.shown().containsAll(List.of("朋友圈", "微信好友")));
        // This popup's target is tapped as plain text, unlike the compose text in the product
        // share above.
        CourseScreens.tapText("微信好友");
        if (CourseScreens.shown().contains("好")) {
            CourseScreens.tapText("好");  // the notice that it opens WeChat, until one share agreed to it
        }
        // the share SDK's stand-in has no client app (isClientValid), so MobUtils asks for WeChat
        AppStart.settleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(CourseScreens.shown().contains("微信好友"));  // the share popup stays
    }
}
