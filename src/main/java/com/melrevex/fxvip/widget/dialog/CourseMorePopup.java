/*
 * Small "more" menu with two optional entries, download and subject exchange, each shown or hidden
 * by a constructor flag. Either entry passes the tapped view to the callback and then closes the
 * popup; touching outside also dismisses it.
 */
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

/**
 * 更多弹框
 */
public class CourseMorePopup extends BasePopup {
    @BindView(R.id.tv_my_download)
    TextView mTvDownload;
    @BindView(R.id.tv_exchange_subject)
    TextView mTvSubject;
    @BindView(R.id.click_to_dismiss)
    ConstraintLayout mClickToDismiss;
    @BindView(R.id.con_click)
    View mClickView;

    /**
     * May be null; viewClick then only dismisses.
     */
    private Callback mListener;

    public CourseMorePopup(Activity context, boolean showDownload, boolean showSubject, Callback listener) {
        super(context);
        setDismissWhenTouchOutside(true);
        mTvDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        mTvSubject.setVisibility(showSubject ? View.VISIBLE : View.GONE);
        mListener = listener;
        // Setting even a null listener makes this view clickable, so it consumes taps itself
        // instead of letting them reach the views beneath it.
        mClickView.setOnClickListener(null);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.more_view);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @OnClick({R.id.tv_my_download, R.id.tv_exchange_subject})
    void viewClick(View v) {
        if (mListener != null) {
            mListener.todo(v);
        }
        dismiss();
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied here, and getAnimationView returns null as well.
        return null;
    }

    @Override
    public View getAnimationView() {
        return null;
    }
}
