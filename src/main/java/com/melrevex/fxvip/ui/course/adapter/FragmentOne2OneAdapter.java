/*
 * Binds a flat list of outline children, one name per row, on top of the shared
 * BaseRecyclerAdapter, and it passes taps on the name to an optional listener. The same list given
 * to the superclass is kept here and used to read the names and to find the last row.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.OutlineBean;

import java.util.List;

public class FragmentOne2OneAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<OutlineBean.ChildrenBean> children;
    private OnItemClickListener itemClickListener;

    public FragmentOne2OneAdapter(Context context, List<OutlineBean.ChildrenBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.children = data;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_professional, children.get(position).getName());

        // The listener gets the name view and the position captured at this bind. If no listener
        // is set, the tap is ignored.
        holder.getView(R.id.tv_professional).setOnClickListener(v -> notifyItemClick(holder, position, v));

        // The last row hides its divider. The else branch shows it again because holders are
        // reused for other positions.
        if (position == children.size() - 1) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
    }

    private void notifyItemClick(RecyclerViewHolder holder, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getView(R.id.tv_professional), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
