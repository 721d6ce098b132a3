/*
 * Shows a message in a scrollable text area, with a close icon and a confirm button that both
 * dismiss the popup. onCreatePopupView binds the views during super(...), so the constructor can
 * fill contentText right away; both animation hooks return null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupMylivingCourseDetailBinding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/*我的直播课查看课程详情弹窗*/
public class MyLivingCourseDetailPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    ConstraintLayout rootLayout;
    LinearLayout contentLayout;
    TextView contentText;

    public MyLivingCourseDetailPopup(Activity activity, String message) {
        super(activity);
        // contentText is non-null here only because onCreatePopupView ran inside super(...).
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());//textView内部滑动
        contentText.setText(message);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View contentView = createPopupById(R.layout.popup_myliving_course_detail);
        PopupMylivingCourseDetailBinding binding = PopupMylivingCourseDetailBinding.bind(contentView);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.popupAnim;
        contentText = binding.tvContent;
        // The close icon and the confirm button share one handler, so both behave the same.
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.tvConfirm.setOnClickListener(this::onCloseClicked);
        return contentView;
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        return rootLayout;
    }

    @QtDataInstrumented
    public void onCloseClicked(View view) {
        // The popup is dismissed first and the click is reported to ClickTracker afterwards.
        dismiss();
        ClickTracker.trackViewOnClick(view);
    }
}
