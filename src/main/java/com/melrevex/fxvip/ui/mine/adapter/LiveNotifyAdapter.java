/*
 * Binds live-notice messages (title, publish time and content) into list rows and passes taps on
 * each row's detail view to an optional OnItemClickListener along with that row's position.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MessageDetailBean;

import java.util.List;

public class LiveNotifyAdapter extends BaseRecyclerAdapter {

    /**
     * Keeps its own reference to the list given to the base class, and rows are read from it by
     * position.
     */
    private List<MessageDetailBean.ResultsBean> items;
    private OnItemClickListener listener;

    public LiveNotifyAdapter(Context context, List<MessageDetailBean.ResultsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.items = data;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        MessageDetailBean.ResultsBean bean = items.get(position);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_time, bean.getPublish_time());
        holder.setText(R.id.tv_sub_title, bean.getContent());
        // The position is captured at bind time, so the listener gets the index the row had when
        // it was bound.
        holder.setOnClickListener(R.id.tv_detail, view -> onDetailClick(holder, position, view));
    }

    private void onDetailClick(RecyclerViewHolder holder, int position, View view) {
        // With no listener set, taps are ignored.
        if (listener != null)
            listener.onItemClick(holder.getView(R.id.tv_detail), position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
