/*
 * Result tip for a group purchase: it picks an icon from a state code, fills title, subtitle and
 * button text, and on submit runs an optional callback before dismissing. Views are bound in
 * onCreatePopupView during super(...), which the constructor depends on. Touches outside dismiss
 * it, and both animation and click-to-dismiss hooks return null.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupSpellTipBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 开团提示弹窗
 */
public class PieceGroupTipPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    ImageView iconImage;
    TextView titleText;
    TextView subtitleText;
    TextView submitButton;
    // Declared for PieceGroupTipPopup_ViewBinding; nothing runs ButterKnife.bind here, so these stay null.
    ImageView mIvSmile;
    TextView mTvTip;
    TextView mTvContent;
    TextView mTvSubmit;
    /**
     * Optional; checked for null before use.
     */
    private ICallBack1 callback;

    public PieceGroupTipPopup(Activity activity,
                              int state,//0 开团成功，1 开团失败，2 开团中
                              String title,
                              String subTitle,
                              String btnName,
                              ICallBack1 todo) {
        super(activity);
        setDismissWhenTouchOutside(true);
        // Makes the title bold through its Paint before its text is set.
        titleText.getPaint().setFakeBoldText(true);
        setIconByState(state);
        titleText.setText(title);
        subtitleText.setText(subTitle);
        submitButton.setText(btnName);
        this.callback = todo;
    }

    /**
     * Maps 0, 1 and 2 to the smile, cry and clock images; any other value leaves whatever icon the
     * layout declares.
     */
    private void setIconByState(int state) {
        switch (state) {
            case 0: //开团成功
                iconImage.setImageResource(R.mipmap.ic_smile);
                break;
            case 1: //开团失败
                iconImage.setImageResource(R.mipmap.ic_cry);
                break;
            case 2: //开团中
                iconImage.setImageResource(R.mipmap.ic_yellow_clock);
                break;
            default:
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_spell_tip);
        PopupSpellTipBinding binding = PopupSpellTipBinding.bind(view);
        iconImage = binding.smileImage;
        titleText = binding.titleText;
        subtitleText = binding.contentText;
        submitButton = binding.submitText;
        // The submit text and close image share onButtonClick, which tells them apart by view id.
        submitButton.setOnClickListener(this::onButtonClick);
        binding.closeImage.setOnClickListener(this::onButtonClick);
        return view;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @QtDataInstrumented
    void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            // The callback receives the clicked view and runs before the popup closes.
            if (null != callback) {
                callback.todo(view);
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }
}
