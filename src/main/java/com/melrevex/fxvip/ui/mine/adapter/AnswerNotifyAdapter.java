/*
 * Binds message-detail results into a recycler list, showing each item's publish time and title,
 * and forwards taps on the item's detail view to an optional OnItemClickListener. The adapter
 * keeps a reference to the same list it hands to the base class, so each row reads whatever that
 * list holds at bind time.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MessageDetailBean;

import java.util.List;

public class AnswerNotifyAdapter extends BaseRecyclerAdapter {
    private List<MessageDetailBean.ResultsBean> beans;
    private OnItemClickListener itemClickListener;

    public AnswerNotifyAdapter(Context context, List<MessageDetailBean.ResultsBean> list, int layoutResId) {
        super(context, list, layoutResId);
        this.beans = list;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        MessageDetailBean.ResultsBean resultsBean = beans.get(position);
        holder.setText(R.id.tv_time, resultsBean.getPublish_time());
        holder.setText(R.id.tv_title, resultsBean.getTitle());
        holder.setOnClickListener(R.id.tv_detail, (v) -> onDetailClick(holder, position, v));
    }

    private void onDetailClick(RecyclerViewHolder holder, int position, View v) {

        // The listener is read at click time, so one set after rows were bound still receives
        // taps, and taps made before any is set do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getView(R.id.tv_detail), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
