package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;

/**
 * Compound LinearLayout that inflates view_joint_layout and binds a discount label, a single-buy
 * label and a tip label. setMinDiscount reads the discount nested in a JoinInfoBean and either
 * shows it as text or hides the label.
 */
public class JointBuyView extends LinearLayout {
    @BindView(R.id.tv_joint_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_joint_single_buy)
    TextView mTvSingleBuy;

    @BindView(R.id.tv_joint_tip)
    TextView mTvJointTip;


    public JointBuyView(Context context) {
        super(context);
        initView();
    }

    public JointBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public JointBuyView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_joint_layout,this);
        ButterKnife.bind(this, view);
        // Fake bold thickens the paint's strokes, so these two labels look bold without a bold
        // typeface.
        mTvSingleBuy.getPaint().setFakeBoldText(true);
        mTvJointTip.getPaint().setFakeBoldText(true);
    }
    
    public void setMinDiscount(CourseDetailBean.JoinInfoBean joinInfoBean){
        // When the bean or its join_info is null, the method returns without changing visibility,
        // so the label keeps its earlier state.
        if (joinInfoBean == null )return;
        if (joinInfoBean.join_info ==null )return;
        if (joinInfoBean.join_info.getMax_discount() !=null){
            float minDiscount = joinInfoBean.join_info.getMax_discount().getDiscount();
            // Only a positive value is shown; for example 8.5 becomes "低至8.5折", and a whole value
            // such as 8 prints as "8.0" because a float is joined to the string.
            if (minDiscount > 0){
                mTvDiscount.setText("低至"+minDiscount+"折");
                mTvDiscount.setVisibility(VISIBLE);
            }else {
                mTvDiscount.setVisibility(GONE);
            }
        }else {
            // Without a max-discount object the label is hidden, the same as for a zero or
            // negative discount.
            mTvDiscount.setVisibility(GONE);
        }

    }

}
