/*
 * Binds a list of days, each with a date header and a nested vertical list of that day's live
 * sessions. Each bind builds a new MyLiveListSubAdapter from the day's sessions and the outer
 * position, and passes it the sub-click listener stored here. The listener is copied into each sub
 * adapter at bind time, so setting it later reaches only rows bound afterwards.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemSubClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LiveCalendarBean;

import java.util.List;

public class MyLiveListAdapter extends BaseRecyclerAdapter {

    private List<LiveCalendarBean> calendars;
    private OnItemSubClickListener itemSubClickListener;

    public MyLiveListAdapter(Context context, List<LiveCalendarBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        calendars = datas;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The same list passed to the base adapter, so position indexes days directly.
        LiveCalendarBean data = calendars.get(position);

        holder.setText(R.id.tv_time,data.getDate());

        RecyclerView rcContent = (RecyclerView) holder.getView(R.id.recyclerView_content);
        // Days with no sessions hide the nested list, and getLivings must not return null here.
        if(data.getLivings().size() > 0) {
            rcContent.setVisibility(View.VISIBLE);
            // A new layout manager and a new sub adapter are made on every bind, so a recycled row
            // never shows the previous day's sessions.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcContent.setLayoutManager(layoutManager);
            MyLiveListSubAdapter subAdapter = new MyLiveListSubAdapter(this.context, data.getLivings(), R.layout.item_live_list, position);
            subAdapter.setOnItemSubClickListener(this.itemSubClickListener);
            rcContent.setAdapter(subAdapter);
        }else {
            rcContent.setVisibility(View.GONE);
        }
    }


    public void setOnItemSubClickListener(OnItemSubClickListener itemSubClickListener){
        this.itemSubClickListener = itemSubClickListener;
    }
}
