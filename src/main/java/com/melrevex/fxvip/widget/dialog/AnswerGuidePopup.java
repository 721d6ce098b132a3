/*
 * Shows a two-page answering hint over an activity and records that the user has seen it.
 * onCreatePopupView inflates and binds the layout and wires the next button, and each tap then
 * goes through advanceOrFinish. The first tap moves from page one to page two; the second stores
 * the answerTip flag in SPUtils, dismisses, and hands guideText to the callback. The current page
 * is known only from the text that guideText shows, so there is no separate page counter.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.databinding.PopupAnswerGuideLayoutBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 答题页面-答题提示弹窗
 */
public class AnswerGuidePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    FrameLayout rootLayout;
    RelativeLayout contentLayout;
    ImageView guideImage;
    TextView guideText;
    TextView nextButton;
    // Declared for AnswerGuidePopup_ViewBinding; the popup binds its views through PopupAnswerGuideLayoutBinding and runs no ButterKnife.bind, so these stay null.
    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    ImageView mIvBg;
    TextView mTvTip;
    TextView mTvConfirm;

    private Context activityContext;

    private ICallBack1 callback;

    public AnswerGuidePopup(Activity activity, ICallBack1 callback) {
        super(activity);
        // Outside touches dismiss the popup without running advanceOrFinish, so the answerTip flag
        // is not saved on that path.
        setDismissWhenTouchOutside(true);
        activityContext = activity;
        this.callback = callback;
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_answer_guide_layout);
        PopupAnswerGuideLayoutBinding binding = PopupAnswerGuideLayoutBinding.bind(view);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.popupAnim;
        guideImage = binding.ivBg;
        guideText = binding.tvTitle;
        nextButton = binding.tvConfirm;

        nextButton.setOnClickListener(this::onButtonClick);
        return view;
    }

    @QtDataInstrumented
    void onButtonClick(View view) {
        // The page change or dismiss happens before the click is reported to ClickTracker.
        advanceOrFinish();
        ClickTracker.trackViewOnClick(view);
    }

    // 第一页时切到第二页，否则记录已看过引导并关闭
    public void advanceOrFinish() {
        // Page one is recognized by comparing the shown text with R.string.answer_guide_1; any
        // other text, including page two's, takes the finishing branch.
        if (activityContext.getResources().getString(R.string.answer_guide_1).equals(guideText.getText().toString())) {
            guideImage.setImageResource(R.mipmap.ic_answer_guide_2);
            guideText.setText(activityContext.getResources().getString(R.string.answer_guide_2));
        } else {
            // The flag is written before dismiss() and the callback run, so it is saved even if
            // either of them throws.
            SPUtils.getInstance().put(AppConstant.answerTip, true);

            dismiss();
            // The callback is optional; when set, it receives the guide text view rather than a
            // page index.
            if (callback != null)
                callback.todo(guideText);
        }
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        return rootLayout;
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied; the show effect comes from the base class's default
        // Animator below.
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }
}
