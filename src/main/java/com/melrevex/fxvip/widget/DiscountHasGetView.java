/*
 * Shows a discount coupon card. setData fills it from a DiscountBean, choosing an amount display
 * or a discount-rate display by mold, and enables the expand area only when the bean has no
 * unusable reason. Clicks on rl_right_bottom flip the expanded flag, which shows or hides the
 * extra description and resizes the left group. showHasGet and setAcquireClick handle the get
 * control.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;

/**
 * @Description: 折扣view
 */
public class DiscountHasGetView extends LinearLayout {

    @BindView(R.id.tv_time_cur_price)
    TextView mTvCurPrice;
    @BindView(R.id.tv_left_tip)
    TextView mTvLeftTipView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_click_get)
    TextView mTvClickGet;
    @BindView(R.id.iv_has_get)
    ImageView mIvHasGet;
    @BindView(R.id.tv_extra_content)
    TextView mTvExtraContent;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rl_right_bottom)
    View mClickBottomView;

    @BindView(R.id.con_left)
    ConstraintLayout mLeftViewGroup;
    @BindView(R.id.tv_rmb)
    View mTvY;
    @BindView(R.id.tv_discount)
    View mTvDiscount;
    @BindView(R.id.con_Y)
    ConstraintLayout mYViewGroup;

    /**
     * Starts collapsed. Only onViewClick flips it; setData does not reset it.
     */
    private boolean expanded = false;

    private DiscountBean discountBean;

    public DiscountHasGetView(Context context) {
        super(context);
        initView();
    }

    public DiscountHasGetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscountHasGetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_has_get_discount_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * true gives 32sp price text with a 25dp top margin on mYViewGroup; false gives 21sp with a
     * 27dp margin. Both margins go through DisplayUtil.dip2px.
     */
    private void updatePriceStyle(boolean mold) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mYViewGroup.getLayoutParams();

        if (mold) {
            mTvCurPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 25);
        } else {
            mTvCurPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 27);
        }
        mYViewGroup.setLayoutParams(layoutParams);
    }

    public void setData(DiscountBean discountBean) {
        this.discountBean = discountBean;

        // mold 1 shows amount through MyUtils.formatFenAsYuan along with the currency mark. mold 2
        // shows discount divided by ten along with the discount mark; for example, 85 gives "8.5".
        // Any other mold leaves the price text and both marks as they were set before.
        if (1 == discountBean.mold) {
            mTvCurPrice.setText(MyUtils.formatFenAsYuan(discountBean.amount + ""));
            mTvDiscount.setVisibility(GONE);
            mTvY.setVisibility(VISIBLE);
            // Long amounts shrink: a 4-character text such as "12.5" keeps the 32sp style, while a
            // 6-character one such as "120.50" drops to 21sp.
            updatePriceStyle(mTvCurPrice.getText().length() <= 4);
        } else if (2 == discountBean.mold) {
            // Zero is special-cased to "0", since 0 / 10.0 would print "0.0".
            mTvCurPrice.setText(discountBean.discount == 0 ? "0" : (discountBean.discount / 10.0) + "");
            mTvDiscount.setVisibility(VISIBLE);
            mTvY.setVisibility(GONE);
            updatePriceStyle(true);
        }
        mTvCurPrice.getPaint().setFakeBoldText(true);
        mTvLeftTipView.setText(discountBean.mini_amount_display);
        mTvTitle.setText(discountBean.name);
        mTvSubTitle.setText(discountBean.usage_time_display);
        mTvExtraContent.setText(discountBean.description);

        // A non-empty reason replaces the usage hint, hides the arrow and makes the bottom area
        // unclickable, so the card cannot be expanded.
        if (!TextUtils.isEmpty(discountBean.not_usable_reason)) {
            mTvRange.setText(getResources().getString(R.string.unusable_reason) + discountBean.not_usable_reason);
            mIvArrow.setVisibility(GONE);
            mClickBottomView.setClickable(false);
        } else {
            mTvRange.setText(getResources().getString(R.string.use_tip));
            mIvArrow.setVisibility(VISIBLE);
            mClickBottomView.setClickable(true);
        }
    }

    /**
     * Swaps the get text for the has-got image.
     */
    public void showHasGet() {
        mTvClickGet.setVisibility(GONE);
        mIvHasGet.setVisibility(VISIBLE);
    }

    public void setAcquireClick(OnClickListener onClickListener) {
        // Replaces any earlier listener on the get text; this view adds no handling of its own for
        // that click.
        mTvClickGet.setOnClickListener(onClickListener);
    }

    @OnClick({R.id.rl_right_bottom})
    public void onViewClick(View view) {
        // Each click flips expanded; the first click shows the description with the up arrow.
        if (expanded) {
            mIvArrow.setImageResource(R.mipmap.ic_down);
            mTvExtraContent.setVisibility(GONE);
            expanded = false;
        } else {
            mIvArrow.setImageResource(R.mipmap.ic_up);
            mTvExtraContent.setVisibility(VISIBLE);
            expanded = true;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLeftViewGroup.getLayoutParams();
        // The left group is 98dp tall when collapsed and 103dp when expanded. The description's
        // top margin goes from 96dp to 99dp, and both values are converted with
        // DisplayUtil.dip2px.
        layoutParams.height = DisplayUtil.dip2px(getContext(), (expanded ? 103 : 98));
        mLeftViewGroup.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams extraParams = (ConstraintLayout.LayoutParams) mTvExtraContent.getLayoutParams();
        extraParams.topMargin = DisplayUtil.dip2px(getContext(), (expanded ? 99 : 96));
        mTvExtraContent.setLayoutParams(extraParams);
    }

}
