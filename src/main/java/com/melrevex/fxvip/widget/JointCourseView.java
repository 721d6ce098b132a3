package com.melrevex.fxvip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.JointInfoBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.MessageUtils;

/**
 * Compound LinearLayout that inflates view_joint_course_layout and binds its title, price,
 * validity time and course-hours texts. bindInfo takes one JointInfoBean and turns its fields into
 * display strings, passing each to one of the four setters. Those setters can also be called on
 * their own to set a single text.
 */
public class JointCourseView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;


    public JointCourseView(Context context) {
        super(context);
        initView(context);
    }

    public JointCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JointCourseView(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_joint_course_layout,this);
        ButterKnife.bind(this,view);
        // Fake bold makes the title and price draw thicker strokes without a bold typeface.
        mTvTitle.getPaint().setFakeBoldText(true);
        mTvPrice.getPaint().setFakeBoldText(true);
    }

    public void bindInfo(JointInfoBean bean){
        // A null bean leaves every text as it was.
        if (null ==bean) return;
        setTitle(bean.getProduct_name());
        // The raw price is turned into a string before formatting, and the result is shown after a
        // "¥" prefix.
        setPrice("¥"+ MyUtils.formatFenAsYuan(bean.getPriceX()+""));
        // An empty or null deadline is passed on as "--", so validityRange never receives null.
        setTime(MessageUtils.validityRange(getContext(),
                TextUtils.isEmpty(bean.getDeadline())?"--":bean.getDeadline()));
        // The hours value is joined with the unit, so 12 shows as "12课时".
        setCourseTime(bean.getClass_hours()+"课时");
    }

    public void setCourseTime(String courseTime) {
        mTvCourseTime.setText(courseTime);
    }

    public void setPrice(String price) {
        mTvPrice.setText(price);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTime(String time){
        mTvTime.setText(time);
    }
}
