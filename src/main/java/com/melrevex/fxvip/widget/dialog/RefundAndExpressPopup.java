package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;

public class RefundAndExpressPopup extends BasePopup {
    private Callback callback;
    @BindView(R.id.tv_see_express)
    TextView mTvSeeExpress;
    @BindView(R.id.tv_see_refund)
    TextView mTvRefund;
    @BindView(R.id.click_to_dismiss)
    ConstraintLayout  mClickToDismiss;
    @BindView(R.id.view_line)
    View     mLinView;
    @BindView(R.id.tv_see_agreement)
    TextView mTvSeeAgreement;
    @BindView(R.id.view_line_1)
    View     mLineView1;
    @BindView(R.id.tv_see_change_course)
    TextView tv_see_change_course;

    /**
     * The bound views are used right after super(context) and setDismissWhenTouchOutside(true). They must already be bound
     * by then, or these calls fail with null.
     */
    public RefundAndExpressPopup(Activity context, boolean isShowExpress, boolean isShowRefund,
                                 boolean isShowAgreement, boolean isShowChange, Callback call) {
        super(context);
        setDismissWhenTouchOutside(true);
        tv_see_change_course.setVisibility(isShowChange? View.VISIBLE : View.GONE);
        mTvSeeExpress.setVisibility(isShowExpress ? View.VISIBLE : View.GONE);
        mTvRefund.setVisibility(isShowRefund ? View.VISIBLE : View.GONE);
        // The divider between express and refund shows only when both are shown. The second
        // divider follows the agreement entry alone.
        mLinView.setVisibility(isShowExpress && isShowRefund ? View.VISIBLE : View.GONE);
        mTvSeeAgreement.setVisibility(isShowAgreement ? View.VISIBLE : View.GONE);
        mLineView1.setVisibility(isShowAgreement ? View.VISIBLE : View.GONE);
        this.callback = call;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_express_and_refund_layout);
    }

    @Override
    public View getAnimationView() {
        return null;
    }



    @OnClick({R.id.tv_see_express,R.id.tv_see_change_course, R.id.tv_see_refund, R.id.tv_cancel, R.id.tv_see_agreement})
    void viewClick(View view) {
        // The callback is optional and gets the clicked view so the caller can tell the entries
        // apart by id. dismiss() runs after it for every entry, cancel included.
        if (callback != null) {
            callback.todo(view);
        }
        dismiss();
    }
}
