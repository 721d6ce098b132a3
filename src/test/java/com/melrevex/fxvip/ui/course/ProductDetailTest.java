package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A course found by the home screen's search opens its product detail with the store's product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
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
        assertTrue(book.toString(), book.containsAll(List.of("高考数学真题精编", "¥ 59 ")) && !book.contains("陈明远"));
    }

    @Test
    public void aTeacherOpensTheTeachersIntroductions() throws Exception {
        CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        String introduction = "高考数学命题研究者，擅长函数与导数的系统讲解。";
        assertEquals(1, Collections.frequency(CourseScreens.shown(), introduction));  // the teacher's card
        CourseScreens.tapText("陈明远");
        AppStart.settleUntil(() -> CourseScreens.shown().contains("授课老师"));
        assertEquals(2, Collections.frequency(CourseScreens.shown(), introduction));  // and the dialog's page
    }

    @Test
    public void sharingAProductToWeChatHandsItToTheShareSdk() throws Exception {
        Activity detail = CourseScreens.next(CourseScreens.openFromSearch("数学", 0), CourseDetailActivityNew.class);
        AppStart.tap(detail.findViewById(R.id.tv_right));
        AppStart.settleUntil(() -> CourseScreens.shown().containsAll(List.of("分享至", "扫一扫二维码，查看详情")));
        List<String> card = CourseScreens.shown();
        assertTrue(card.toString(), card.containsAll(List.of("分享至", "微信", "朋友圈", "QQ", "保存图片", "扫一扫二维码，查看详情")));
        CourseScreens.tapComposeText("微信");
        CourseScreens.tapText("好");  // the first share's notice that it opens WeChat
        AppStart.settleUntil(() -> !CourseScreens.shown().contains("分享至"));
        assertFalse(CourseScreens.shown().contains("分享至"));  // handed to the share SDK, the popup closes
    }
}
