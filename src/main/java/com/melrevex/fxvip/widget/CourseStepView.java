/*
 * Draws one course step as a top and bottom label, an optional logo and a connector line. Every
 * constructor inflates view_course_step_layout into itself and binds the fields. Only the
 * constructors given an AttributeSet read csvTopText, csvBottomText and csvLogo from XML. The
 * public setters change the same parts later from code.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

public class CourseStepView extends LinearLayout {

    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.iv_studying)
    ImageView mIvLogo;
    @BindView(R.id.view_line)
    View mLineView;

    private Context context;

    public CourseStepView(Context context) {
        super(context);
        // This path reads no attributes, so the texts and logo keep whatever the layout defines
        // until a setter is called.
        initView(context);
    }

    public CourseStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CourseStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initView(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_course_step_layout, this);
        ButterKnife.bind(this, view);
        mTvTop.getPaint().setFakeBoldText(true);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_course_step_layout, this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CourseStepView);

        String topTxt = typedArray.getString(R.styleable.CourseStepView_csvTopText);
        String bottomTxt = typedArray.getString(R.styleable.CourseStepView_csvBottomText);
        Drawable logo = typedArray.getDrawable(R.styleable.CourseStepView_csvLogo);
        // The three values are copied out before recycle, so the setters below can still use them.
        typedArray.recycle();

        setImg(logo);
        // A missing attribute yields null from getString, which a TextView shows as empty text.
        setTopTxt(topTxt);
        setBottomTtx(bottomTxt);
        mTvTop.getPaint().setFakeBoldText(true);
    }

    public void setLogoVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so the logo's space is removed from the layout.
        int visible = isVisible ? View.VISIBLE : View.GONE;
        mIvLogo.setVisibility(visible);
    }

    public void setBottomTtx(String content) {
        mTvBottom.setText(content);
    }

    public void setImg(Drawable drawable) {
        // A null drawable leaves the logo untouched. A non-null one also forces it VISIBLE, which
        // undoes an earlier setLogoVisible(false).
        if (null != drawable) {
            mIvLogo.setVisibility(VISIBLE);
            mIvLogo.setImageDrawable(drawable);
        }
    }

    public void setLineVisibility(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mLineView.setVisibility(visibility);
    }

    public void setTopTxt(String content) {
        mTvTop.setText(content);
    }
}
