/*
 * Shows one row per payment option with its icon, its name and a trailing arrow. A tap on a row
 * goes to an optional listener and is then recorded with ClickTracker. A divider separates rows,
 * and the last row has none.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.PayBean;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class OrderPayAdapter extends BaseRecyclerAdapter {

    /**
     * May stay null; taps are then only tracked.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    public OrderPayAdapter(Context context, List<PayBean> dataSource, int layoutResId) {
        super(context, dataSource, layoutResId);
        // dataSource is read back as PayBean by position in onBindViewHolder.
        setDataSource(dataSource);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView textView = (TextView) holder.getView(R.id.tv_alipay);
        PayBean payBean = (PayBean) dataSource.get(position);
        // Left drawable is the option's own icon, right is the shared arrow; top and bottom are
        // left empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, payBean.getIconRes()), null,
                ContextCompat.getDrawable(context, R.mipmap.ic_mine_right), null);
        holder.setText(R.id.tv_alipay, payBean.getName());
        // With three options, rows 0 and 1 show the divider and row 2 hides it.
        holder.setVisible(R.id.view_line, position != dataSource.size() - 1);
        // The lambda captures the position at bind time, and that is what the listener receives.
        holder.setOnClickListener(R.id.tv_alipay, view -> onPayItemClick(holder, position, view));
    }

    @QtDataInstrumented
    private void onPayItemClick(RecyclerViewHolder holder, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getView(R.id.tv_alipay), position);
        }
        ClickTracker.trackViewOnClick(view);
    }
}
