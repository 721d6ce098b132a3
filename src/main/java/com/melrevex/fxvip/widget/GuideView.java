/*
 * A LinearLayout that inflates a guide layout into itself and binds an image view and a jump text
 * view, then lets callers set the image background, show or hide the jump text and attach its
 * click handler. All three constructors run the same inflate-then-bind step, so the fields are set
 * before any setter can be called.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;

public class GuideView extends LinearLayout {

    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_jump)
    TextView mTvJump;

    public GuideView(Context context) {
        super(context);
        init(context);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflating with this as root attaches the layout's children under this view; this must
        // come before binding so the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.layout_guide_view, this);
        ButterKnife.bind(this);
    }

    public void setGuideBackground(Context context, int resId) {
        // The resource is applied as a background, so it is drawn to fill the image view's bounds.
        ivGuide.setBackgroundResource(resId);
    }

    public void setJumpVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden jump text takes no layout space.
        mTvJump.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setJumpListener(View.OnClickListener listener) {
        mTvJump.setOnClickListener(listener);
    }

}
