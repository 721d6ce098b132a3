package com.melrevex.common.commonwidget.basepopup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The older popup contract on the app's BasePopup 3.x wrapper (so every popup also follows the
 * app-wide gray mode): a subclass gives its content in onCreatePopupView (built inside the
 * constructor), may name a view whose tap closes the popup (usually the full-screen dimmed
 * background) and the view that the show animation moves.
 */
public abstract class BasePopupWindow extends com.melrevex.fxvip.widget.dialog.BasePopupWindow {

    private boolean dismissWhenTouchOutside = true;

    public BasePopupWindow(Context context) {
        super(context);
        bindClickToDismissView();
    }

    public BasePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindClickToDismissView();
    }

    protected abstract View onCreatePopupView();

    /**
     * A tap on this view closes the popup while setDismissWhenTouchOutside is on (the default).
     */
    protected View getClickToDismissView() {
        return null;
    }

    /**
     * The content the show animation applies to; taps on it do not reach the dismiss view.
     */
    protected View getAnimationView() {
        return null;
    }

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animator initShowAnimator() {
        return null;
    }

    @Override
    protected final View onCreateContentView() {
        View contentView = onCreatePopupView();
        onPopupViewCreated(contentView);
        return contentView;
    }

    /**
     * Called with the content view before the base asks for the animation view.
     */
    protected void onPopupViewCreated(View contentView) {
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return initShowAnimation();
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return initShowAnimator();
    }

    @Override
    protected View onCreateAnimateView() {
        View animationView = getAnimationView();
        return animationView != null ? animationView : super.onCreateAnimateView();
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
        setOutSideDismiss(dismissWhenTouchOutside);
    }

    /**
     * Called again by subclasses whose views are bound after this constructor has run.
     */
    protected final void bindClickToDismissView() {
        View animationView = getAnimationView();
        if (animationView != null) {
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

    private View animationTarget() {
        View animationView = getAnimationView();
        return animationView != null ? animationView : getContentView();
    }

    /**
     * The content grows from 80 % and fades in, in 200 ms.
     */
    protected Animator getDefaultAnimator() {
        View target = animationTarget();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f));
        set.setDuration(200);
        return set;
    }

    /**
     * The content fades in, in 200 ms.
     */
    protected Animator getDefaultAlphaAnimator() {
        return ObjectAnimator.ofFloat(animationTarget(), View.ALPHA, 0f, 1f).setDuration(200);
    }

    /**
     * The content grows from 0 to its size, in 200 ms.
     */
    protected Animator getScaleAnimator() {
        View target = animationTarget();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 1f));
        set.setDuration(200);
        return set;
    }

    /**
     * The reverse of getDefaultAnimator: the content shrinks to 80 % and fades out.
     */
    protected Animator getDefaultExitAnimator() {
        View target = animationTarget();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.8f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.8f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f));
        set.setDuration(200);
        return set;
    }

    /**
     * The content slides up from the bottom (from its own height below, or from a screen's
     * height before it is laid out), in 300 ms.
     */
    protected Animator getDefaultSlideFromBottomAnimationSet() {
        View target = animationTarget();
        float from = target.getHeight() > 0
                ? target.getHeight() : target.getResources().getDisplayMetrics().heightPixels;
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, from, 0f).setDuration(300);
    }

    /**
     * getDefaultAnimator as a view Animation, about the content's centre.
     */
    protected Animation getDefaultAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(200);
        return set;
    }
}
