package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

/**
 * 旧写法弹窗的基类：子类在 onCreatePopupView 中给出布局（通常 createPopupById），布局中的
 * {@literal @}BindView / {@literal @}OnClick 由 ButterKnife 绑定。点击 getClickToDismissView 返回的视图
 * （通常是全屏的半透明背景）关闭弹窗，getAnimationView 是出现动画作用的内容视图。
 */
public abstract class BasePopup extends BasePopupWindow {

    private boolean dismissWhenTouchOutside = true;

    public BasePopup(Context context) {
        super(context);
        View popupView = onCreatePopupView();
        setContentView(popupView);
        ButterKnife.bind(this, popupView);
        View animationView = getAnimationView();
        if (animationView != null) {
            // Taps on the content must not fall through to the dismiss background behind it.
            animationView.setClickable(true);
        }
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> {
                if (dismissWhenTouchOutside) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    public abstract View getClickToDismissView();

    public View getAnimationView() {
        return null;
    }

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animator initShowAnimator() {
        return null;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return initShowAnimation();
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return initShowAnimator();
    }

    /**
     * The content grows from 80 % and fades in.
     */
    protected Animator getDefaultAnimator() {
        View target = getAnimationView() != null ? getAnimationView() : getContentView();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
        set.setDuration(200);
        return set;
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
        setOutSideDismiss(dismissWhenTouchOutside);
    }

    /**
     * true: the popup also covers the status bar.
     */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        setOverlayStatusbar(fullScreen);
    }

    public void showPopup() {
        showPopupWindow();
    }
}
