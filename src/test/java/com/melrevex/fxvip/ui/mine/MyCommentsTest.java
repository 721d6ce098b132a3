/*
 * Drives the my-comments screen and the search screen it starts, with the user signed in through
 * the AppServer rule, and checks what the rows show after likes, searches and a removal. Each test
 * builds the list activity directly and waits with AppStart.settleUntil until the server's rows
 * show. Rows are found by their text through MineUi. likeAndTakeBack is shared by the list and the
 * search screen, so both must show MINE with one like before it runs. The sleeps before each like
 * tap keep taps at least a second apart.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.course.adapter.CommentRcvAdapter;
import com.melrevex.fxvip.ui.mine.activity.MyCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My comments (nothing in the app opens the screen): the user's own comments, searched, a like taken back, and one
 * removed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {
    /**
     * Each test calls signIn on this rule before it builds a screen.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * The user's own comment that the like and removal steps act on; rows are located by this
     * text, not by their position.
     */
    private static final String MINE = "空集是任何集合的子集，这一点容易忘。";

    /**
     * Types the words, then dispatches a single ENTER key-up to submit the search. The results
     * arrive later, so callers settle afterwards.
     */
    private static void search(Activity screen, String words) {
        TextView input = screen.findViewById(R.id.et_search);
        input.setText(words);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The like button of the list's row that shows this comment. */
    private static TextView likeOf(Activity screen, String comment) {
        // Only the RecyclerView's attached children are scanned, so the comment must be laid out
        // on screen; a row scrolled out of view ends in the AssertionError.
        RecyclerView rows = screen.findViewById(R.id.rv_comment);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (MineUi.withText(rows.getChildAt(i), comment) != null) {
                return rows.getChildAt(i).findViewById(R.id.tv_commnet_zan);
            }
        }
        throw new AssertionError("no row shows " + comment);
    }

    /** Likes the comment (another user's like is on it), then takes the like back. */
    private static void likeAndTakeBack(Activity screen) throws InterruptedException {
        // Waits for the first load to show MINE before reading its count. The starting count of 1
        // is the other user's like.
        AppStart.settleUntil(() -> MineUi.withText(screen.findViewById(R.id.rv_comment), MINE) != null);
        assertEquals("1", likeOf(screen, MINE).getText().toString());
        Thread.sleep(1000);  // the lists take taps within a second of another as one (ValidateUtil.isDoubleClick)
        AppStart.tap(likeOf(screen, MINE));
        // Each tap is followed by a wait for the shown count to change, going from 1 to 2 and back
        // to 1, so the final assert reads the settled row.
        AppStart.settleUntil(() -> "2".contentEquals(likeOf(screen, MINE).getText()));
        Thread.sleep(1000);
        AppStart.tap(likeOf(screen, MINE));
        AppStart.settleUntil(() -> "1".contentEquals(likeOf(screen, MINE).getText()));
        assertEquals("1", likeOf(screen, MINE).getText().toString());
    }

    /**
     * The same like and take-back runs first on the list, then on the search screen opened from
     * its search bar with the query 空集. Both screens must therefore keep the count in step with
     * the server.
     */
    @Test
    public void aLikeTakenBackShowsRemovedInTheListAndInASearch() throws Exception {
        server.signIn("13800000001");
        Activity list = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        likeAndTakeBack(list);

        // MineUi.started waits for the intent that the list fires and builds that activity,
        // because Robolectric does not start it on its own.
        AppStart.tap(list.findViewById(R.id.ll_search));
        Activity searching = MineUi.started(list);
        search(searching, "空集");
        likeAndTakeBack(searching);
    }

    /**
     * The first search row is given an author reply with no likes by editing the adapter's data in
     * place. The reply's own like button is then tapped on and off.
     */
    @Test
    public void aLikeOnTheAuthorsReplyInASearchGoesToTheReplyAndIsTakenBack() throws Exception {
        server.signIn("13800000001");
        Activity list = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        AppStart.tap(list.findViewById(R.id.ll_search));
        Activity searching = MineUi.started(list);
        search(searching, "空集");
        AppStart.settleUntil(() -> MineUi.withText(searching.findViewById(R.id.rv_comment), MINE) != null);
        // the comment as it comes with its author's reply (cm-4, no likes yet)
        RecyclerView rows = searching.findViewById(R.id.rv_comment);
        // The reply is set on item 0 of the adapter data, taken here to be the MINE row.
        // notifyDataSetChanged and settle rebind the row so that tv_reply_zan is shown before it
        // is tapped.
        CommentBean.AuthorComment reply = new CommentBean.AuthorComment();
        reply.setUuid("cm-4");
        reply.setAuthor_id("2");
        reply.setLikes(0);
        reply.setComment("第二章的导数定义建议先看这节的函数概念。");
        ((CommentRcvAdapter) rows.getAdapter()).getData().get(0).setAuthor_comment(reply);
        rows.getAdapter().notifyDataSetChanged();
        AppStart.settle();

        Thread.sleep(1000);  // the lists take taps within a second of another as one (ValidateUtil.isDoubleClick)
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.tv_reply_zan));
        // After the like, the reply button shows the count 1. After the like is taken back, it
        // shows the label 点赞 rather than 0, while the comment's own count stays at 1.
        AppStart.settleUntil(() -> "1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_reply_zan)).getText()));
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_reply_zan)).getText().toString());
        assertEquals("1", likeOf(searching, MINE).getText().toString());  // the comment's own like stays
        Thread.sleep(1000);
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.tv_reply_zan));
        AppStart.settleUntil(() -> "点赞".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_reply_zan)).getText()));
        assertEquals("点赞", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_reply_zan)).getText().toString());
    }

    /**
     * Checks that the list holds only the signed-in user's comments, that a search for 导数 does not
     * show MINE while a search for 空集 does, and that removing the first list row takes MINE off
     * the list.
     */
    @Test
    public void theUsersCommentsAreSearchedAndOneIsRemoved() throws Exception {
        server.signIn("13800000001");
        Activity list = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        AppStart.settleUntil(() -> MineUi.withText(list.findViewById(R.id.rv_comment), MINE) != null);
        // Another user's comment text must be absent from this user's list.
        assertNull(MineUi.withText(list.findViewById(R.id.rv_comment), "集合的三种表示方法讲得很清楚，例题也很典型。"));

        AppStart.tap(list.findViewById(R.id.ll_search));
        Activity searching = MineUi.started(list);
        search(searching, "导数");
        // the first answer attaches the list's adapter (here with the empty view)
        AppStart.settleUntil(() -> ((RecyclerView) searching.findViewById(R.id.rv_comment)).getAdapter() != null);
        assertNull(MineUi.withText(searching.findViewById(R.id.rv_comment), MINE));
        search(searching, "空集");
        AppStart.settleUntil(() -> MineUi.withText(searching.findViewById(R.id.rv_comment), MINE) != null);
        assertNotNull(MineUi.withText(searching.findViewById(R.id.rv_comment), MINE));

        // The removal is done on the list screen, not on the search one, and row 0 is assumed to
        // be MINE. The row menu opens a popup found by its tv_delete id, followed by a confirm
        // dialog whose 删除 button is tapped.
        RecyclerView rows = list.findViewById(R.id.rv_comment);
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.iv_comment_menu));
        MineUi.tapInPopup(R.id.tv_delete, "删除");
        AppStart.tap(MineUi.inDialog("删除"));
        AppStart.settleUntil(() -> MineUi.withText(list.findViewById(R.id.rv_comment), MINE) == null);
        assertNull(MineUi.withText(list.findViewById(R.id.rv_comment), MINE));
    }
}
