/*
 * Shows each deduction line of a refund breakdown as one recycled row, with the label in tv_name
 * and the amount in tv_price behind a sign prefix. The first row gets no top margin and every
 * later row a 14dp gap, so spacing appears only between rows.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.melrevex.fxvip.utils.MyUtils;

import java.util.List;

public class RefundConfirmListAdapter extends BaseRecyclerAdapter<RefundDetailBean.DeductDetailDisplayBean> {

    /**
     * This is the same list handed to the base adapter, kept so rows can be read by position. It
     * must stay index-aligned with the base adapter's data.
     */
    private List<RefundDetailBean.DeductDetailDisplayBean> deductDetails;

    public RefundConfirmListAdapter(Context context, List<RefundDetailBean.DeductDetailDisplayBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.deductDetails = datas;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RefundDetailBean.DeductDetailDisplayBean bean = deductDetails.get(position);

        View view = (TextView) holder.getView(R.id.tv_name);

        // The cast requires tv_name to sit directly in a ConstraintLayout, or binding throws
        // ClassCastException. The margin is set on both branches because a holder that was row 0
        // may later be reused for row 3.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DisplayUtil.dip2px(14.0F);
        }
        view.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_name, bean.getLabel());
        // The int price is passed to MyUtils.formatFenAsYuanFloat as its decimal string. For
        // example, price 0 gives "¥" plus the formatted 0, and price 500 gives "- ¥" plus the
        // formatted 500.
        holder.setText(R.id.tv_price, getPriceSign(bean.getPrice()) + MyUtils.formatFenAsYuanFloat(bean.getPrice() + ""));
    }

    /**
     * Only exactly zero gets the bare "¥". Any other value, positive or negative, is shown with "-
     * ¥" as a deduction.
     */
    private String getPriceSign(int price) {

        if (price == 0) {
            return "¥";
        } else {
            return "- ¥";
        }
    }
}
