/*
 * Bottom popup offering two choices, subject or all, as radio buttons and reporting the choice to
 * a listener as a boolean. The constructor checks the button that matches the given default type
 * and makes a tap on the outer frame dismiss. The filter button sends a signed-out user to log in
 * instead of reporting.
 */
package com.melrevex.fxvip.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.utils.MyUtils;

public class BottomSelectTypePopup extends BasePopup {

    private final TypeFilterListener listener;
    @BindView(R.id.rb_subject)
    @SuppressLint("NonConstantResourceId")
    RadioButton mSubjectRb;
    @BindView(R.id.rb_all)
    @SuppressLint("NonConstantResourceId")
    RadioButton mAllRb;

    public BottomSelectTypePopup(int defaultType,
                                 Activity activity,
                                 TypeFilterListener listener) {
        super(activity);
        this.setDismissWhenTouchOutside(true);
        this.listener = listener;
        // mSubjectRb and mAllRb are read here, so they must be bound before the base constructor
        // returns.
        selectDefaultType(defaultType);
        findViewById(R.id.fl_parent).setOnClickListener(view -> this.onParentClick(view));
    }

    private void selectDefaultType(int defaultType) {
        // Only 1 selects subject; 0, negative or any other value falls back to all.
        if (defaultType == 1) {
            mSubjectRb.setChecked(true);
        } else {
            mAllRb.setChecked(true);
        }
    }

    private void onParentClick(View view) {
        dismiss();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_living_type_select);
    }

    public View createLoadingView() {
        return null;
    }

    public View createAnchorView() {
        return null;
    }

    @OnClick(R.id.ll_content)
    @SuppressLint("NonConstantResourceId")
    public void clickContent() {

    }

    /**
     * Both close and cancel only dismiss, and the listener is not told.
     */
    @OnClick({R.id.iv_dialog_close, R.id.tv_cancel})
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_filter)
    @SuppressLint("NonConstantResourceId")
    public void filter() {
        // A signed-out user is sent to the login screen and the popup stays open, so no choice is
        // reported.
        if (MyUtils.isLoggedIn()) {
            if (listener != null) {
                // true means the subject button is checked; false means all is checked.
                listener.onFilter(mSubjectRb.isChecked());
                dismiss();
            }
        } else {
            OneKeyLoginActivity.start(getContext(), false);
        }
    }

    public interface TypeFilterListener {

        void onFilter(boolean choose);
    }
}
