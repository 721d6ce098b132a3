/*
 * Lists payment methods with an icon, a name and a check mark. The adapter keeps one selected
 * position, starting at 0, so the first method is checked until the caller changes it. Tapping a
 * check icon reports the row's dxm_view and position to the listener. The adapter does not move
 * the selection itself, so the caller must call setSelectedPosition and refresh the list.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.PayBean;

import java.util.List;

public class PayAdapter extends BaseRecyclerAdapter {

    private int selectedPosition = 0;
    private OnItemClickListener itemChildClickListener;
    private Context context;

    public PayAdapter(Context context, List<PayBean> list, int layoutId) {
        super(context, list, layoutId);
        setDataSource(list);
        this.context = context;
    }

    private void onCheckClick(RecyclerViewHolder holder, int position, View view) {
        OnItemClickListener listener = this.itemChildClickListener;
        if (listener != null) {
            // The row's dxm_view is passed along with the bind-time position, not the tapped check
            // icon.
            listener.onItemClick(holder.getView(R.id.dxm_view), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PayBean item = (PayBean) dataSource.get(position);
        holder.setImageResource(R.id.ic_pay, item.getIconRes());
        holder.setText(R.id.tv_name, item.getName());
        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_agree_select_red);
            // dxm_view shows only on the selected row, and only when its name equals the
            // R.string.dxm_pay text. Unselected rows always hide it because holders are reused.
            holder.setVisible(R.id.dxm_view, context.getResources().getString(R.string.dxm_pay).equals(item.getName()));
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.ic_agree_unselect);
            holder.setVisible(R.id.dxm_view, false);
        }
        holder.setOnClickListener(R.id.iv_check, (View v) -> onCheckClick(holder, position, v));
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the index without notifying the adapter, so rows show the new check only after
        // they are rebound.
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemChildClickListener = itemClickListener;
    }
}
