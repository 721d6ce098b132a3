/*
 * Adds a floating quiz button to the player layout as soon as it is constructed. Tapping the
 * button replaces any earlier QuizView with a new full-size one and calls onQuizToggled(true). A
 * bitmap passed to setSnapshot is written to a fixed cache file and shown in the open quiz view.
 * On submit, the typed content and that file's path, or an empty string when no snapshot was set,
 * go to onQuizSubmitted. Closing hides the view and the soft keyboard.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.FileUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.QuizView;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.io.File;

/**
 * 提问回答
 */
public class AskQuestionView {

    /**
     * Receives true when a quiz view is added and false when it is closed. It receives the quiz
     * text and the image path, or "" when there is no snapshot.
     */
    public interface AskViewListener {
        void onQuizToggled(boolean show);
        void onQuizSubmitted(String content, String image);
    }

    private QuizView quizView;
    private ImageView quizButton;
    private Context context;
    private ConstraintLayout parentLayout;
    private Bitmap snapshot;
    /**
     * One fixed file, so each new snapshot overwrites the previous one.
     */
    private String snapshotPath;
    /** 动态添加 quizButton 到第1个位置*/
    private static final int INSERT_INDEX = 1;
    private AskViewListener listener;

    public AskQuestionView(ConstraintLayout layout) {
        parentLayout = layout;
        context = layout.getContext();
        snapshotPath = FileUtil.getCacheDirPath(context) +
                File.separator + "snapShot.png";;
        addQuizButton();
    }

    /**
     * The null check keeps the button from being added more than once.
     */
    private void addQuizButton() {
        if (quizButton == null) {
            quizButton = new ImageView(context);
            quizButton.setImageResource(R.mipmap.ic_video_quiz);
            quizButton.setScaleType(ImageView.ScaleType.FIT_XY);
            // A 46dp square pinned to the parent's end with a 15dp margin and centered vertically
            // on the view with id pl_player.
            int size = SizeUtils.dp2px(46);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = R.id.pl_player;
            params.bottomToBottom = R.id.pl_player;
            params.setMarginEnd(SizeUtils.dp2px(15));
            quizButton.setLayoutParams(params);
            quizButton.setOnClickListener(v -> onShowQuiz(v));
            parentLayout.addView(quizButton, INSERT_INDEX);
        }
    }

    @QtDataInstrumented
    private void onCloseQuiz(View view) {
        KeyboardUtils.hideSoftInput(view); // 关闭键盘
        quizView.setVisibility(View.GONE);
        if (listener != null)
            listener.onQuizToggled(false);
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onSubmitQuiz(View view) {
        // A repeated tap is only tracked and otherwise ignored.
        if (ValidateUtil.isDoubleClick()) {
            ClickTracker.trackViewOnClick(view);
            return;
        }
        // Empty text shows a toast and does not reach the listener.
        if (TextUtils.isEmpty(quizView.getContent())) {
            ToastUtils.showToast(context.getResources().getString(R.string.no_less_ten));
            ClickTracker.trackViewOnClick(view);
            return;
        }
        // The listener is not null-checked here, so setListener must be called before a quiz can
        // be submitted.
        listener.onQuizSubmitted(quizView.getContent(),
                snapshot == null ? "" : snapshotPath);
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onShowQuiz(View view) {
        // Removing and recreating the view resets its data on each show. The new view is added
        // last, above the other children.
        if (quizView != null) // 重新出现，更新一次数据
            parentLayout.removeView(quizView);

        quizView = new QuizView(context);
        quizView.closeView(v -> onCloseQuiz(v));
        quizView.startQuiz(v -> onSubmitQuiz(v));

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        parentLayout.addView(quizView, params);
        if (listener != null)
            listener.onQuizToggled(true);
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Clears and hides the quiz without removing it and without notifying the listener.
     */
    public void hideQuiz() {
        if (quizView != null) {
            quizView.clearContent();
            quizView.setVisibility(View.GONE);
        }
    }

    public void setListener(AskViewListener listener) {
        this.listener = listener;
    }

    /**
     * When no quiz view exists yet, only the bitmap is kept and the file is not written.
     */
    public void setSnapshot(Bitmap bitmap) {
        snapshot = bitmap;
        if (quizView != null) {
            quizView.saveBitmap(snapshot, snapshotPath);
            quizView.setVisibility(View.VISIBLE);
            quizView.showQuiz(snapshot);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setQuizButtonVisibility(int state) {
        if (quizButton != null)
            quizButton.setVisibility(state);
    }
}
