/*
 * Exercises a comment's detail screen and a played lesson's discussion list against the AppServer
 * rule. openComment dispatches a type-16 redirect from a bare activity, carrying the discussion
 * uuid as JSON, and picks up the started CommentDetailActivity. A second openComment call gives a
 * separate screen of the same comment, which the tests use to check what the server kept. The
 * discussion test opens the player from the study home's first lesson, switches to its discussion
 * tab, and reads rows through likeOf, topOf and findIn.
 */
package com.melrevex.fxvip.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.fragment.CommentFragment;
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity;
import com.melrevex.fxvip.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A comment's detail, opened as a message's link opens it: its replies, a like, a reply, deleting one's own; a
 * played lesson's discussion: its comments, taking a like back, adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Rule
    public final AppServer server = new AppServer();

    /** Follows a link to the comment (redirect type 16), as a message or a push does. */
    private static Activity openComment(String uuid) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The payload is a JSON object whose single key, discussion_uuid, holds the uuid.
        MyUtils.dispatchRedirect(from, RedirectBean.generate(16, "{\"discussion_uuid\":\"" + uuid + "\"}"));
        return CourseScreens.next(from, CommentDetailActivity.class);
    }

    @Test
    public void commentShowsItsRepliesAndTakesALikeAndAReply() throws Exception {
        server.signIn("13800000001");
        Activity detail = openComment("cm-1");
        AppStart.settleUntil(() -> CourseScreens.shown(detail).containsAll(List.of("集合的三种表示方法讲得很清楚，例题也很典型。",
                "同意，描述法那部分我看了两遍。")));
        List<String> texts = CourseScreens.shown(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("周远", "集合的三种表示方法讲得很清楚，例题也很典型。",
                "林晓", "同意，描述法那部分我看了两遍。")));

        // Likes the comment, then opens the reply input; the like is checked later, once the count
        // reads 1.
        AppStart.tap(detail.findViewById(R.id.tv_commnet_zan));
        AppStart.tap(detail.findViewById(R.id.ll_add_comment));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_comment_publish) != null);
        AppStart.tap(AppStart.findInWindows(R.id.tv_comment_publish));
        // An empty publish must give only the empty-input toast, which is read straight after the
        // tap without settling.
        assertEquals("你还未输入任何内容~", ShadowToast.getTextOfLatestToast());
        ((TextView) AppStart.findInWindows(R.id.et_add_comment)).setText("描述法适合无限集");
        AppStart.tap(AppStart.findInWindows(R.id.tv_comment_publish));
        // Waits for both the success toast and a like count of 1 before the screen is reopened.
        AppStart.settleUntil(() -> "发布成功，我们筛选后将进行公开展示！".equals(ShadowToast.getTextOfLatestToast())
                && "1".contentEquals(((TextView) detail.findViewById(R.id.tv_commnet_zan)).getText()));

        // A fresh screen of the same comment loads again, so the reply and the like must show as
        // kept.
        Activity again = openComment("cm-1");
        AppStart.settleUntil(() -> CourseScreens.shown(again).contains("描述法适合无限集")
                && "1".contentEquals(((TextView) again.findViewById(R.id.tv_commnet_zan)).getText()));
        List<String> after = CourseScreens.shown(again);
        assertTrue(after.toString(), after.contains("描述法适合无限集"));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_commnet_zan)).getText().toString());
    }

    @Test
    public void aPullReloadsTheCommentsReplies() throws Exception {
        server.signIn("13800000001");
        Activity detail = openComment("cm-1");
        AppStart.settleUntil(() -> CourseScreens.shown(detail).contains("同意，描述法那部分我看了两遍。"));
        Activity other = openComment("cm-1");  // the same comment, opened again, takes a reply
        AppStart.tap(other.findViewById(R.id.ll_add_comment));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.et_add_comment) != null);
        ((TextView) AppStart.findInWindows(R.id.et_add_comment)).setText("描述法适合无限集");
        AppStart.tap(AppStart.findInWindows(R.id.tv_comment_publish));
        AppStart.settleUntil(() -> CourseScreens.shown(other).contains("描述法适合无限集"));

        ((SmartRefreshLayout) detail.findViewById(R.id.smart_refresh)).autoRefresh();
        // The pulled refresh on the first screen must bring in the reply posted from the other
        // screen.
        AppStart.settleUntil(() -> CourseScreens.shown(detail).contains("描述法适合无限集"));
        assertTrue(CourseScreens.shown(detail).toString(), CourseScreens.shown(detail).contains("描述法适合无限集"));
    }

    @Test
    public void onlyOnesOwnReplyOffersDeleteAndDeletingRemovesIt() throws Exception {
        server.signIn("13800000001");
        // 林晓's own comment cm-2 has 周远's reply: nothing to delete there
        Activity others = openComment("cm-2");
        AppStart.settleUntil(() -> CourseScreens.shown(others).contains("第二章的导数定义建议先看这节的函数概念。"));
        assertTrue(CourseScreens.shown(others).contains("第二章的导数定义建议先看这节的函数概念。"));
        // findIn gives null for a missing or hidden view, so null here means no delete option
        // shows.
        assertEquals(null, findIn(others, R.id.tv_reply_delete));

        Activity detail = openComment("cm-1");
        AppStart.settleUntil(() -> findIn(detail, R.id.tv_reply_delete) != null);
        // The reply's delete opens a menu, whose tv_delete is tapped before the 删除 confirmation.
        AppStart.tap(findIn(detail, R.id.tv_reply_delete));
        AppStart.tap(AppStart.findInWindows(R.id.tv_delete));
        CourseScreens.tapText("删除");
        AppStart.settleUntil(() -> !CourseScreens.shown(detail).contains("同意，描述法那部分我看了两遍。"));  // the replies reload
        Activity again = openComment("cm-1");
        // Waits only for the reopened screen's adapter before checking that the deleted reply is
        // absent.
        AppStart.settleUntil(() -> ((RecyclerView) again.findViewById(R.id.rcv_content)).getAdapter() != null);
        assertFalse(CourseScreens.shown(again).contains("同意，描述法那部分我看了两遍。"));
    }

    @Test
    public void aPlayedLessonsDiscussionListsItsCommentsTakesALikeBackAndTakesANewOne() throws Exception {
        CourseStudyHomeActivity home = CourseStudyHomeTest.tapFirstLesson(server);
        ActivityController<CoursePlayerActivity> playing = Robolectric.buildActivity(CoursePlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        CoursePlayerActivity player = playing.get();
        AppStart.settleUntil(() -> CourseScreens.shown(player).contains("互动讨论区"));
        CourseScreens.tapText("互动讨论区");
        // The discussion fragment's view is taken once and read again as its rows load into it.
        View discussion = player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment).findFirst().get().getView();
        // The tab title carries the comment count, here 2, once the list has loaded.
        AppStart.settleUntil(() -> CourseScreens.shown(player).contains("互动讨论区(2)"));
        RecyclerView comments = discussion.findViewById(R.id.rcv_content);
        assertEquals(2, comments.getAdapter().getItemCount());
        String liked = "一档投出后退档就只能等征集志愿了吗？";  // the most liked first, the user's like among them
        assertTrue(AppStart.shownTexts(discussion).contains(liked));

        // Tapping the like of an already-liked comment takes it back, after which the button reads
        // 点赞.
        AppStart.tap(likeOf(comments, liked));
        AppStart.settleUntil(() -> "点赞".contentEquals(likeOf(comments, liked).getText()));
        assertEquals("点赞", likeOf(comments, liked).getText().toString());
        // String.valueOf turns a missing toast into "null", so the check also holds when no toast
        // showed.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发布成功"));

        AppStart.tap(discussion.findViewById(R.id.ll_add_comment));
        AppStart.settleUntil(() -> AppStart.findInWindows(R.id.tv_comment_publish) != null);
        // As on the detail screen, an empty publish gives only the empty-input toast.
        AppStart.tap(AppStart.findInWindows(R.id.tv_comment_publish));
        assertEquals("你还未输入任何内容~", ShadowToast.getTextOfLatestToast());
        ((TextView) AppStart.findInWindows(R.id.et_add_comment)).setText("位次比分数更可靠");
        AppStart.tap(AppStart.findInWindows(R.id.tv_comment_publish));
        // posted, the input closes and the list reloads from its first page
        AppStart.settleUntil(() -> AppStart.shownTexts(discussion).contains("位次比分数更可靠")
                && AppStart.findInWindows(R.id.tv_comment_publish) == null);
        assertEquals("发布成功，我们筛选后将进行公开展示！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppStart.findInWindows(R.id.et_add_comment));
        // The list goes from 2 rows to 3 after the reload.
        assertEquals(3, comments.getAdapter().getItemCount());
        // The new comment must show in exactly one row after the reload.
        assertEquals(1, AppStart.shownTexts(discussion).stream().filter("位次比分数更可靠"::equals).count());

        // 热门 and 最新 stand above the comments and the add-comment bar under them; a touch on a comment's words opens it
        View refreshed = discussion.findViewById(R.id.smart_refresh);
        // Compares window y positions: the hot tab's top lies above the list's top, and the
        // refresh layout's bottom is at or above the add-comment bar's top.
        assertTrue(topOf(discussion.findViewById(R.id.tv_hot)) < topOf(comments)
                && topOf(refreshed) + refreshed.getHeight() <= topOf(discussion.findViewById(R.id.ll_add_comment)));
        // Drains the player's queue of started intents so that the next one read comes from the
        // tap.
        while (shadowOf(player).getNextStartedActivity() != null) { }
        Thread.sleep(1000);  // the list takes taps within a second of another as one (ValidateUtil.isDoubleClick)
        CourseScreens.tapText(liked);
        // The tap on the comment's words must start CommentDetailActivity.
        assertEquals(CommentDetailActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        playing.pause().stop().destroy();  // the player's process-wide listeners go with it
    }

    /** Where the view stands from the window's top. */
    private static int topOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow fills x and then y, so index 1 is the top.
        return at[1];
    }

    /** The like button of the list's row that shows this comment. */
    private static TextView likeOf(RecyclerView rows, String comment) {
        // Only the RecyclerView's attached rows are searched, so the comment must be laid out;
        // with no match the AssertionError names it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (CourseScreens.withText(rows.getChildAt(i), comment) != null) {
                return rows.getChildAt(i).findViewById(R.id.tv_commnet_zan);
            }
        }
        throw new AssertionError("no row shows " + comment);
    }

    /** The shown view with this id on the screen (a list row's, too). */
    private static android.view.View findIn(Activity screen, int id) {
        // findViewById on the decor view reaches list rows too, and a view that exists but is not
        // shown counts as absent.
        android.view.View view = screen.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
