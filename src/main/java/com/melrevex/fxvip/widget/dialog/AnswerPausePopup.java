/*
 * Shows a pause dialog during answering, with the answered count in the message highlighted in the
 * theme color. Taps on the backdrop, close icon, action text and confirm button all go to
 * onPopupClick. It passes confirmText to the callback for confirm and closeImage for each of the
 * other three, then dismisses. setProgressText reapplies the same highlight for a new progress
 * string.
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

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupAnswerPauseLayoutBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.SpannableTextUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 答题暂停弹窗
 */
public class AnswerPausePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    FrameLayout rootLayout;
    RelativeLayout contentLayout;
    TextView messageText;
    TextView confirmText;
    TextView actionText;
    ImageView closeImage;
    // Declared for AnswerPausePopup_ViewBinding; the popup binds its views through PopupAnswerPauseLayoutBinding and runs no ButterKnife.bind, so these stay null.
    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    TextView mTvContent;
    TextView mTvConfirm;
    TextView mTvAction;
    ImageView mIvClose;

    private ICallBack1 callback;

    public AnswerPausePopup(Activity activity, String progressText, ICallBack1 callBack) {
        super(activity);
        setDismissWhenTouchOutside(true);
        SpannableTextUtil.Builder builder = new SpannableTextUtil.Builder(activity, messageText, progressText);
        // The span covers index 2 up to, but not including, the first '/'; for "AB3/10", indexOf
        // gives 3, so only the "3" is colored.
        builder.setForegroundColor(R.color.color_theme, 2, progressText.indexOf("/"));
        callback = callBack;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_answer_pause_layout);
        PopupAnswerPauseLayoutBinding binding = PopupAnswerPauseLayoutBinding.bind(view);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.popupAnim;
        messageText = binding.tvContent;
        confirmText = binding.tvConfirm;
        actionText = binding.tvAction;
        closeImage = binding.ivClose;

        rootLayout.setOnClickListener(this::onPopupClick);
        closeImage.setOnClickListener(this::onPopupClick);
        actionText.setOnClickListener(this::onPopupClick);
        confirmText.setOnClickListener(this::onPopupClick);
        return view;
    }

    @QtDataInstrumented
    public void onPopupClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // Confirm passes confirmText so the callback can tell it apart from the three exit
                // paths, which all pass closeImage; the callback runs before dismiss().
                callback.todo(confirmText);
                dismiss();
                break;
            case R.id.click_to_dismiss:
            case R.id.iv_close:
            case R.id.tv_action:
                callback.todo(closeImage);
                dismiss();
                break;
            default:
                break;
        }
        // Tracking runs after the callback and dismiss for every id, including ids that match no
        // case.
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        // No outside-click view is given to the base; the backdrop's own listener from
        // onCreatePopupView handles its taps and reports them as an exit.
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
       return getDefaultAnimator();
    }

    public void setProgressText(Context context, String text){
        // Uses the same highlight rule as the constructor, from index 2 to the first '/', on the
        // message view bound in onCreatePopupView.
        new SpannableTextUtil.Builder(context, messageText, text).setForegroundColor(R.color.color_theme, 2, text.indexOf("/"));
    }
}
