/*
 * Shows a popup with a close icon and two text buttons over an animated container, using the base
 * class's default show animator. A frame is handed to the base class as the click-to-dismiss view.
 * Each button dismisses the popup and then passes the tapped view's field to the Callback.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;

public class CodeSailSucessPopup extends BasePopup {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_forward)
    TextView mTvGoStudy;
    @BindView(R.id.tv_back)
    TextView mTvKnow;
    /**
     * Handed to the base class through getAnimationView, while mClickToDismiss goes through
     * getClickToDismissView.
     */
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    private Callback mListener;

    public CodeSailSucessPopup(Activity activity, Callback mCallback) {
        super(activity);
        setOverlayStatusbar(true);
        mListener = mCallback;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_code_sail_sucess);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }


    /**
     * tv_forward maps to mTvGoStudy and tv_back maps to mTvKnow, so the callback receives those
     * field instances. In every case dismiss is requested before the callback runs.
     */
    @OnClick({R.id.iv_close, R.id.tv_back, R.id.tv_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                mListener.todo(mIvClose);
                break;
            case R.id.tv_back:
                dismiss();
                mListener.todo(mTvKnow);
                break;
            case R.id.tv_forward:
                dismiss();
                mListener.todo(mTvGoStudy);
                break;
        }
    }
}
