/*
 * Robolectric tests of the feedback screens, mostly under an account signed in through the
 * AppServer rule. openFeedback builds FeedbackActivity and waits for six type buttons and three
 * common problems. rows reads one TextView from each attached row of the user's feedback list.
 * redPointAnswered reads the view model's red point LiveData, and the screen's dot is checked only
 * once that LiveData holds a value. The tests send feedback and read it back in the list and a
 * detail, watch the red point go once an answer is opened, and open the answers of common
 * problems.
 */
package com.melrevex.fxvip.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.host.AppServer;
import com.melrevex.fxvip.host.AppStart;
import com.melrevex.fxvip.ui.mine.activity.FeedBackAllNormalQuestionActivity;
import com.melrevex.fxvip.ui.mine.activity.FeedBackListActivity;
import com.melrevex.fxvip.ui.mine.activity.FeedbackActivity;
import com.melrevex.fxvip.ui.mine.activity.MyFeedBackDetailActivity;
import com.melrevex.fxvip.ui.mine.viewmodel.FeedbackViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Feedback: its types and common problems, sending one, the user's list and a detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final AppServer server = new AppServer();

    private static Activity openFeedback() throws Exception {
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AppStart.settleUntil(() -> ((ViewGroup) screen.findViewById(R.id.radio_group_type)).getChildCount() == 6
                && ((ViewGroup) screen.findViewById(R.id.ll_question)).getChildCount() == 3);
        return screen;
    }

    /** Whether the screen has the answer to its red point request (the dot starts hidden either way). */
    private static boolean redPointAnswered(Activity screen) {
        // ViewModelProvider on the activity returns the FeedbackViewModel kept in that activity's
        // store.
        FeedbackViewModel model = new ViewModelProvider((ComponentActivity) screen).get(FeedbackViewModel.class);
        try {  // Java can't name the property's getter: the request method has the same name
            // The private field is read by reflection. Any non-null value counts as answered,
            // whether the dot is meant to show or not.
            Field redPoint = FeedbackViewModel.class.getDeclaredField("redPoint");
            redPoint.setAccessible(true);
            return ((LiveData<?>) redPoint.get(model)).getValue() != null;
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives one text per attached child, in list order.
     */
    private static List<String> rows(Activity list, int id) {
        RecyclerView rows = list.findViewById(R.id.rcv_my_feedback);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void feedbackSentIsListedAndAnAnswerIsShown() throws Exception {
        server.signIn("13800000001");
        Activity screen = openFeedback();
        View submit = screen.findViewById(R.id.bt_submit);
        AppStart.tap(((ViewGroup) screen.findViewById(R.id.radio_group_type)).getChildAt(3));
        ((TextView) screen.findViewById(R.id.et_feedback)).setText("希望直播课可以离线缓存。");
        // With a type and content but no contact, submit stays disabled; entering the contact
        // enables it.
        assertFalse(submit.isEnabled());
        ((TextView) screen.findViewById(R.id.et_connection)).setText("13800000001");
        assertTrue(submit.isEnabled());
        AppStart.tap(submit);
        // A successful submit finishes the screen and shows 提交成功.
        AppStart.settleUntil(screen::isFinishing);
        assertEquals("提交成功", MineUi.toast());

        Activity again = openFeedback();
        MineUi.tap(again.findViewById(R.id.toolbar), "我的反馈");
        Activity list = MineUi.started(again);
        assertTrue(list instanceof FeedBackListActivity);
        // The new feedback is listed first, ahead of the account's two earlier ones, and only the
        // oldest has an answer.
        AppStart.settleUntil(() -> rows(list, R.id.tv_feedback_content).size() == 3);
        assertEquals(List.of("希望直播课可以离线缓存。", "希望错题本可以按知识点筛选。", "导数专题第三讲的视频后半段没有声音。"),
                rows(list, R.id.tv_feedback_content));
        assertEquals(List.of("#功能建议", "#功能建议", "#课程内容"), rows(list, R.id.tv_tag));
        assertEquals(List.of("未回应", "未回应", "已回应"), rows(list, R.id.tv_reply_state));

        RecyclerView rows = list.findViewById(R.id.rcv_my_feedback);
        // Child 2 is the answered one, and tapping its content area starts the detail.
        AppStart.tap(rows.getChildAt(2).findViewById(R.id.cl_content));
        Activity detail = MineUi.started(list);
        assertTrue(detail instanceof MyFeedBackDetailActivity);
        AppStart.settleUntil(() -> "已回应".contentEquals(((TextView) detail.findViewById(R.id.tv_state)).getText()));
        assertEquals("已重新上传该讲视频，请清除缓存后重新观看。",
                ((TextView) detail.findViewById(R.id.tv_reply_content)).getText().toString());
    }

    @Test
    public void anAnswerSeenClearsTheRedPointAndACommonProblemShowsItsAnswer() throws Exception {
        server.signIn("13800000001");
        Activity screen = openFeedback();
        AppStart.settleUntil(() -> redPointAnswered(screen));
        // This account has an answer not yet seen, so once the request answers, the dot shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar).findViewById(R.id.iv_dot).getVisibility());
        MineUi.tap(screen.findViewById(R.id.ll_question), "收不到验证码怎么办？");
        // A common problem opens a dialog with its answer.
        assertNotNull(MineUi.inDialog("请确认手机号无误并检查是否被拦截，60秒后可重新获取。"));

        // Opening the detail of fb-1, the answered feedback, directly is enough for a fresh
        // feedback screen to hide the dot afterwards.
        Activity detail = Robolectric.buildActivity(MyFeedBackDetailActivity.class,
                new android.content.Intent().putExtra("uuid", "fb-1")).setup().get();
        AppStart.settleUntil(() -> "已回应".contentEquals(((TextView) detail.findViewById(R.id.tv_state)).getText()));
        Activity again = openFeedback();
        AppStart.settleUntil(() -> redPointAnswered(again));
        assertEquals(View.GONE, again.findViewById(R.id.toolbar).findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void allCommonProblemsShowByGroupAndOneOpensItsAnswer() throws Exception {
        // No one is signed in for this test. The page lists problems under group titles such as
        // 账号与登录.
        Activity all = Robolectric.buildActivity(FeedBackAllNormalQuestionActivity.class).setup().get();
        View root = all.getWindow().getDecorView();
        AppStart.settleUntil(() -> MineUi.withText(root, "如何修改绑定的手机号？") != null);
        assertNotNull(MineUi.withText(root, "账号与登录"));
        assertNotNull(MineUi.withText(root, "购买的课程在哪里看？"));
        MineUi.tap(root, "如何修改绑定的手机号？");
        // The answer is read from tv_answer in whichever window opened on the tap.
        assertEquals("在 设置-账号与安全 中选择修改手机号，验证原手机号后即可更换。",
                ((TextView) AppStart.findInWindows(R.id.tv_answer)).getText().toString());
    }
}
