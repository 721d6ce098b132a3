/*
 * End-of-quiz popup in which every exit (root tap, action text, close image or an outside call to
 * submit) funnels into finishQuiz. finishQuiz runs the callback at most once, passing the popup
 * itself, and dismisses only if the popup is showing. Views are bound in onCreatePopupView during
 * super(...), and getClickToDismissView returns null so root taps go through onRootClicked.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupSubmitQuizLandLayoutBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class QuizOkPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    TextView titleText;
    /**
     * Optional; null skips the notification but still marks the quiz finished.
     */
    ICallBack1 callback;
    /**
     * Set on the first finishQuiz call and never reset, so later clicks or submit() calls do
     * nothing.
     */
    private boolean submitted;
    RelativeLayout contentLayout;
    FrameLayout rootLayout;
    // Declared for QuizOkPopup_ViewBinding; the popup binds its views through PopupSubmitQuizLandLayoutBinding and runs no ButterKnife.bind, so these stay null.
    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    TextView mTvAction;

    public QuizOkPopup(Activity activity, ICallBack1 callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_submit_quiz_land_layout);
        PopupSubmitQuizLandLayoutBinding binding = PopupSubmitQuizLandLayoutBinding.bind(view);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.popupAnim;
        titleText = binding.titleText;
        // A tap on the dim root also submits, rather than only closing the popup.
        rootLayout.setOnClickListener(this::onRootClicked);
        binding.actionText.setOnClickListener(this::onFirstButtonClicked);
        binding.closeImage.setOnClickListener(this::onSecondButtonClicked);
        return view;
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @QtDataInstrumented
    private void onRootClicked(View view) {
        finishQuiz();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    void onFirstButtonClicked(View view) {
        finishQuiz();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    void onSecondButtonClicked(View view) {
        finishQuiz();
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Sets the flag before calling back, so a callback that calls submit() again returns at once.
     */
    private void finishQuiz() {
        if (submitted) {
            return;
        }
        submitted = true;
        if (null != callback) {
            callback.todo(this);
        }
        // The check lets submit() run while the popup is not shown without calling dismiss().
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Public entry so callers can end the quiz with the same once-only behavior as the buttons.
     */
    public void submit() {
        finishQuiz();
    }
}
