/*
 * Binds course-change cost lines, each a label and a signed price, into the base adapter's rows,
 * adding a gap above every row after the first.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ChangeCourseDetailBean;
import com.melrevex.fxvip.utils.MyUtils;

import java.util.List;

public class ChangeCourseCostListAdapter extends BaseRecyclerAdapter {

    /**
     * The same list reference given to the base adapter; onBindViewHolder reads it by position.
     */
    private List<ChangeCourseDetailBean.CostBean> costs;

    public ChangeCourseCostListAdapter(Context context, List<ChangeCourseDetailBean.CostBean> dataSource, int layoutResId) {
        super(context, dataSource, layoutResId);
        this.costs = dataSource;
    }

    /**
     * Returns only the currency prefix: a zero fee gets "¥", any other fee, negative ones
     * included, gets "- ¥", so a fee of 1500 is shown as a deduction.
     */
    private String formatFee(int fee) {
        String symbol;
        if (fee == 0) {
            symbol = "¥";
        } else {
            symbol = "- ¥";
        }
        return symbol;
    }
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChangeCourseDetailBean.CostBean costBean= costs.get(position);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        // The first row sits flush at the top; every later row gets an 18 dp top margin above its
        // name.
        if (position == 0) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = DisplayUtil.dp2px(18.0F);
        }
        tvName.setLayoutParams(lp);

        holder.setText(R.id.tv_name, costBean.getLabel());
        // Prefix and amount come from the same fee, the amount passed as a string to
        // formatFenAsYuanFloat.
        holder.setText(R.id.tv_price, formatFee(costBean.getFee()) + MyUtils.formatFenAsYuanFloat(costBean.getFee() + ""));
    }
}
