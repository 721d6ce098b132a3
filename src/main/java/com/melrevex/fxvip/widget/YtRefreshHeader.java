/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a layout holding an animated image
 * and a text label. While the user drags, onMoving scales the image by the pull fraction and fades
 * it in over the second half of the pull. toggleAnimation lets outside code apply the same scaling
 * and start or stop the frame animation without a drag. The layout starts the frame animation
 * through onStartAnimator, and a state change back to None or PullDownToRefresh stops it and
 * rewinds it to the first frame, so each new pull begins from a still image.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.melrevex.fxvip.R;
import com.melrevex.common.commonutils.DisplayUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class YtRefreshHeader extends InternalAbstract implements RefreshHeader {

    private ImageView animatorView;
    /**
     * Frame animation taken from the image view. The constructor requires the drawable of
     * iv_animator in the layout to be an AnimationDrawable; any other drawable makes the cast
     * throw ClassCastException.
     */
    private AnimationDrawable animationDrawable;
    private TextView descText;

    public YtRefreshHeader(Context context) {
        this(context, null);
    }

    public YtRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_refresh_header, this);
        // Adds 20dp of space above and below the inflated content, converted to pixels for the
        // current display.
        setPadding(0, DisplayUtil.dip2px(context, 20), 0, DisplayUtil.dip2px(context, 20));
        animatorView = findViewById(R.id.iv_animator);
        animationDrawable = (AnimationDrawable) animatorView.getDrawable();
        descText = findViewById(R.id.tv_desc);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Clamps the pull fraction p to 0..1 so the image never scales past full size. Alpha
        // follows 2p-1, clamped, so the image stays invisible until half the pull and is opaque at
        // full pull. For example, p=0.75 gives a scale of 0.75 and an alpha of 0.5.
        percent = Math.max(0, Math.min(percent, 1));
        animatorView.setAlpha(Math.max(0, Math.min(2 * percent - 1, 1)));
        animatorView.setScaleX(percent);
        animatorView.setScaleY(percent);
    }

    public void toggleAnimation(float percent, boolean animationStart) {
        // Reuses onMoving with the clamped percent and the view's own height, so the scale and
        // alpha match a drag of the same fraction.
        onMoving(false, Math.max(0, Math.min(percent, 1)), 0, getHeight(), getHeight());


        if (animationDrawable == null) {
            return;
        }

        // A start is skipped if the animation is already running. Stopping first rewinds to frame
        // 0, so the next start shows the first frame.
        if (animationStart) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else if (animationDrawable.isRunning()) {
            animationDrawable.selectDrawable(0);//停止动画 回到第一帧
            animationDrawable.stop();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only a return to idle or to the pull phase stops the animation. Other states, such as
        // refreshing, leave it running.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                if (animationDrawable.isRunning()) {
                    animationDrawable.selectDrawable(0);//停止动画 回到第一帧
                    animationDrawable.stop();
                }
                break;
            default:
                break;
        }
    }

    public void setTextColor(@ColorInt int color) {
        descText.setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation when the view leaves the window. Unlike the other stop paths,
        // it does not rewind to the first frame.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
        // Called by the layout when refreshing begins. The animation then runs until a state
        // change, toggleAnimation with false, or detaching stops it.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout takes the returned 500 as the milliseconds to wait before closing the
        // header. The success flag does not change the result.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

}
