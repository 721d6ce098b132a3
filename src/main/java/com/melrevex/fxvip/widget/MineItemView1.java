/*
 * Row widget that inflates view_mine_item1 into itself and binds its logo, name, sub-text, right
 * image and red-dot children through ButterKnife, then optionally sets them up from XML
 * attributes. The two attribute-taking constructors go through initFromAttributes, which sets the
 * name's weight, the name, the logo and the sub-text hint before the sub-text itself; the
 * one-argument constructor only inflates and binds. After construction the public setters each
 * update one child, and setSubTxt and setSubTxtHint share one visibility rule: the sub-text view
 * is hidden when both the incoming value and the current hint are empty.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;

/**
 * 我的页面item1
 */

public class MineItemView1 extends FrameLayout {
    /**
     * Bound fields are non-private so the binding class in this package can assign them directly;
     * mIvRight is public so code in other packages can reach it too.
     */
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sub_txt)
    TextView mTvSubTxt;
    @BindView(R.id.iv_right)
    public ImageView mIvRight;
    @BindView(R.id.iv_dot)
    ImageView mIvRedDot;
    /**
     * Only inflates and binds, so unlike the attribute constructors it leaves the name, logo and
     * sub-text at the layout's defaults.
     */
    public MineItemView1(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MineItemView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context,attrs);
    }

    public MineItemView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context,attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_mine_item1, this, true);
        ButterKnife.bind(this);
        // Values are read by raw index into the MineItemView styleable array, not by named index
        // constants, so these indexes must stay in step with that array's attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        String name    = a.getString(3);
        Drawable logo  = a.getDrawable(2);
        String subTxt  = a.getString(6);
        String subHint = a.getString(5); // 提示文字
        // A missing boldness attribute falls back to false and gives a normal-weight name.
        boolean nameBold = a.getBoolean(0, false);
        if (nameBold) {
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        setName(name);
        setImg(logo);
        // The hint must be set before setSubTxt, because setSubTxt hides the view when both text
        // and hint are empty; with an empty text and a hint of "x", this order keeps the view
        // visible showing the hint.
        mTvSubTxt.setHint(subHint);
        setSubTxt(subTxt);
        // Recycled only after every value has been read, because the TypedArray must not be used
        // once recycled.
        a.recycle();
    }

    /**
     * 动态设置右侧文字边距
     */
    public void setSubTxtMargins(int left, int top, int right, int bottom) {
        // The cast requires tv_sub_txt's parent in the layout to be a ConstraintLayout, otherwise
        // it throws ClassCastException; the margins are in pixels and setting the params again
        // requests a new layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvSubTxt.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mTvSubTxt.setLayoutParams(layoutParams);
    }

    public String getSubTxt() {
        // Returns the displayed text only; a hint shown in its place is not included, so an empty
        // field with a hint gives an empty string.
        return mTvSubTxt.getText().toString();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_mine_item1, this, true);
        ButterKnife.bind(this);
    }

    public void setImg(Drawable icon) {
        // A null icon is ignored rather than hiding the logo, so the previous image and visibility
        // stay as they were.
        if (icon != null) {
            mIvLogo.setVisibility(View.VISIBLE);
            mIvLogo.setImageDrawable(icon);
        }
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    public void setRedDotVisibility(boolean visibility) {
        // false uses GONE rather than INVISIBLE, so the dot gives up its space instead of leaving
        // a gap.
        mIvRedDot.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setSubTxt(String subTxt) {
        CharSequence hint = mTvSubTxt.getHint();
        // The outcome depends on the new text and the current hint: null text with an empty hint
        // hides the view and leaves its old text in place; null text with a hint of "x" shows the
        // view with empty text so the hint appears.
        if (TextUtils.isEmpty(subTxt) && TextUtils.isEmpty(hint)) {
            mTvSubTxt.setVisibility(GONE);
        } else {
            mTvSubTxt.setVisibility(VISIBLE);
            mTvSubTxt.setText(subTxt);
        }
    }

    public void setSubTxtColor(int color) {
        mTvSubTxt.setTextColor(color);
    }

    public void setSubTxtHint(String hint) {
        // The check compares the new hint with the hint already set and ignores the current text,
        // so a view that has text but no hint is hidden when given an empty hint, and the hint
        // itself is not updated.
        CharSequence text = mTvSubTxt.getHint();
        if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(text)) {
            mTvSubTxt.setVisibility(GONE);
        } else {
            mTvSubTxt.setVisibility(VISIBLE);
            mTvSubTxt.setHint(hint);
        }
    }

    public void setSubTxtHintColor(int color) {
        mTvSubTxt.setHintTextColor(color);
    }
}
