package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity;
import com.melrevex.fxvip.ui.mine.activity.InteractiveNotificationActivity;
import com.melrevex.fxvip.ui.mine.activity.LiveNotificationActivity;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;
import com.melrevex.fxvip.ui.mine.activity.SystemNotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** My messages: the categories with their unread counts, a category's messages, reading one by a tap on its row, a parcel's message opening its course's books,
 * a reply opening its discussion with the comment and the reply, the mine tab's 消息 opening them and a live reminder opening the live calendar on its live's day. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final AppServer server = new AppServer();

    /** Each shown row of a list screen, as the texts of the given views joined by "|". */
    private static List<String> rows(Activity screen, int... ids) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView text = list.getChildAt(i).findViewById(id);
                row.append(row.length() > 0 ? "|" : "").append(text.isShown() ? text.getText() : "");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static ActivityController<SystemNotificationActivity> openCategories() throws Exception {
        ActivityController<SystemNotificationActivity> controller =
                Robolectric.buildActivity(SystemNotificationActivity.class).setup();
        AppStart.settleUntil(() -> rows(controller.get(), R.id.tv_title).size() == 4);
        return controller;
    }

    /** Where the view stands from the window's top. */
    private static int topOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void readingAMessageDropsItsCategorysUnreadCount() throws Exception {
        server.signIn("13800000001");
        ActivityController<SystemNotificationActivity> categories = openCategories();
        assertEquals(List.of("系统通知|2", "物流通知|1", "互动消息|2", "直播提醒|1"),
                rows(categories.get(), R.id.tv_title, R.id.tv_num));

        MineUi.tap(categories.get().findViewById(R.id.recyclerView), "系统通知");
        Activity notices = MineUi.started(categories.get());
        AppStart.settleUntil(() -> rows(notices, R.id.tv_title).size() == 3);
        assertEquals(List.of("寒假学习计划已上线|新学期冲刺营开放报名，点击查看详细安排。", "账号安全提醒|"
                        + "您的账号于12月8日在新设备登录，如非本人操作请及时修改密码。", "欢迎加入|完善资料即可领取新人学习礼包。"),
                rows(notices, R.id.tv_title, R.id.tv_sub_title));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_unread_dot).getVisibility());
        MineUi.tap(list.getChildAt(0), "寒假学习计划已上线");

        // The read goes out on its own thread: the categories reload at each return to them until they show it.
        AppStart.settleUntil(() -> {
            List<String> counts = rows(categories.get(), R.id.tv_num);
            if (!counts.isEmpty() && counts.get(0).equals("1")) {
                return true;
            }
            categories.pause().resume();
            return false;
        });
        assertEquals("系统通知|1", rows(categories.get(), R.id.tv_title, R.id.tv_num).get(0));
    }

    @Test
    public void commentRepliesAndLiveRemindersOpenTheirOwnLists() throws Exception {
        server.signIn("13800000001");
        MainManagerActivity main = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        main.selectTab(2);  // 我的
        View entry = main.findViewById(R.id.mine_message);
        AppStart.settleUntil(entry::isShown);
        while (shadowOf(main).getNextStartedActivity() != null) { }  // what the main screen started by itself
        AppStart.tap(entry);
        Activity categories = MineUi.started(main);
        assertTrue(categories instanceof SystemNotificationActivity);
        AppStart.settleUntil(() -> rows(categories, R.id.tv_title).size() == 4);
        MineUi.tap(categories.findViewById(R.id.recyclerView), "互动消息");
        Activity replies = MineUi.started(categories);
        assertTrue(replies instanceof InteractiveNotificationActivity);
        AppStart.settleUntil(() -> rows(replies, R.id.tv_message_name).size() == 2);
        assertEquals(List.of("周远|集合的三种表示方法讲得很清楚，例题也很典型。", "周远|空集是任何集合的子集，这一点容易忘。"),
                rows(replies, R.id.tv_message_name, R.id.tv_message_discuss));
        MineUi.tap(replies.findViewById(R.id.recyclerView), "空集是任何集合的子集，这一点容易忘。");
        Activity discussion = MineUi.started(replies);
        assertTrue(discussion instanceof CommentDetailActivity);
        // the discussion shows the user's comment and the reply the message tells of
        View thread = discussion.getWindow().getDecorView();
        String comment = "空集是任何集合的子集，这一点容易忘。", reply = "第二章的导数定义建议先看这节的函数概念。";
        AppStart.settleUntil(() -> MineUi.withText(thread, comment) != null && MineUi.withText(thread, reply) != null);
        assertNotNull(MineUi.withText(thread, comment));
        assertNotNull(MineUi.withText(thread, reply));
        assertNotEquals("评论不存在", MineUi.toast());
        // it reads from the top: the title, the commenter, the comment, its lesson, 全部回复, the reply, then 没有更多了,
        // with the add-comment bar under the refreshed part, grey though the home tab recoloured its own search row
        AppStart.settleUntil(() -> MineUi.withText(thread, "没有更多了") != null);
        int above = -1;
        for (String text : List.of("评价详情", "林晓", comment, "集合的概念", "全部回复", "周远", reply, "没有更多了")) {
            int top = topOf(MineUi.withText(thread, text));
            assertTrue(text + " stands under what comes before it", top > above);
            above = top;
        }
        View bar = discussion.findViewById(R.id.ll_add_comment), refreshed = discussion.findViewById(R.id.smart_refresh);
        assertTrue(topOf(bar) >= topOf(refreshed) + refreshed.getHeight() && topOf(bar) + bar.getHeight() <= thread.getHeight());
        assertEquals(discussion.getColor(R.color.color_search_background),
                ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());

        MineUi.tap(categories.findViewById(R.id.recyclerView), "直播提醒");
        Activity live = MineUi.started(categories);
        assertTrue(live instanceof LiveNotificationActivity);
        AppStart.settleUntil(() -> rows(live, R.id.tv_title).size() == 2);
        assertEquals(List.of("直播即将开始|《数列放缩专题》12月24日20:00开播，记得准时进入直播间。", "直播回放已生成|"
                + "《导数压轴题的三种套路》回放已可观看。"), rows(live, R.id.tv_title, R.id.tv_sub_title));

        // the reminder's 详情 opens the calendar on its live's day (not today), which lists that live
        AppStart.tap(((RecyclerView) live.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_detail));
        Activity calendar = MineUi.started(live);
        assertTrue(calendar instanceof LiveCalendarActivity);
        View page = calendar.getWindow().getDecorView();
        AppStart.settleUntil(() -> MineUi.withText(page, "数列放缩专题") != null);
        assertEquals("2026年12月", ((TextView) calendar.findViewById(R.id.tv_time)).getText().toString());
        assertNotNull(MineUi.withText(page, "数列放缩专题"));
        assertNull(MineUi.withText(page, "当天暂无直播"));
    }

    @Test
    public void aParcelMessageOpensItsCoursesBooks() throws Exception {
        server.signIn("13800000001");
        server.ownFreeCourse("3");
        ActivityController<SystemNotificationActivity> categories = openCategories();
        MineUi.tap(categories.get().findViewById(R.id.recyclerView), "物流通知");
        Activity parcels = MineUi.started(categories.get());
        AppStart.settleUntil(() -> rows(parcels, R.id.tv_title).size() == 2);
        assertEquals(List.of("教材已发货", "教材已签收"), rows(parcels, R.id.tv_title));
        MineUi.tap(((RecyclerView) parcels.findViewById(R.id.recyclerView)).getChildAt(0), "教材已发货");
        Activity books = MineUi.started(parcels);
        assertTrue(books instanceof MyExpressageActivity);
        AppStart.settleUntil(() -> MineUi.withText(books.findViewById(R.id.expand_list), "学业规划") != null);
    }
}
