/*
 * Binds LivingBean entries into live-schedule rows. Each row gets a tip badge from its living type
 * and status, a start-end time cut from its timestamps, a title, a teacher or subtitle line, and a
 * status label. Taps on root_id go to the listener set through setOnItemClickListener and are also
 * reported to ClickTracker.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LivingBean;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * 直播日历适配器
 */

public class LiveCalendarAdapter extends BaseRecyclerAdapter<LivingBean> {

    /**
     * Optional. While null, row taps are still tracked but not forwarded.
     */
    private OnItemClickListener onItemClickListener;

    public LiveCalendarAdapter(Context context, List<LivingBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final LivingBean item = dataSource.get(position);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        TextView tvTip = (TextView) holder.getView(R.id.tv_tip);
        // Type 1 shows the text from getStatusText, with a grey stroke for status 3 and the theme
        // stroke otherwise. Type 2 shows a fixed label in red. Any other type leaves the tip as
        // the recycled row had it.
        if (item.getLiving_tp() == 1) {
            //直播
            holder.setText(R.id.tv_tip, getStatusText(item.getStatus()));
            if (item.getStatus() == 3) {
                tvTip.setBackgroundResource(R.drawable.shape_stroke_ffb9bdc4_r2);
                tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_text));
            } else {
                tvTip.setBackgroundResource(R.drawable.shape_stroke_color_theme_r2);
                tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            }
        } else if (item.getLiving_tp() == 2) {
            //公开课
            holder.setText(R.id.tv_tip, "公开直播");
            tvTip.setBackgroundResource(R.drawable.shape_red_2);
            tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_forbidden));
        }

        // If either timestamp is empty, tv_time is not set and keeps its recycled text.
        if (!TextUtils.isEmpty(item.getStart_time()) && !TextUtils.isEmpty(item.getEnd_time())) {
            // A string shorter than eight characters makes substring throw. The catch swallows it
            // and tv_time keeps its previous text.
            try {
                String start_time = item.getStart_time();
                String end_time = item.getEnd_time();
                // Keeps the hour and minute of a timestamp that ends in seconds, so a value ending
                // in 19:30:00 gives 19:30.
                String start = start_time.substring(start_time.length() - 8, start_time.length() - 3);
                String end = end_time.substring(end_time.length() - 8, end_time.length() - 3);
                holder.setText(R.id.tv_time, start + "-" + end);
            } catch (Exception e) {

            }
        }

        holder.setText(R.id.tv_content, item.getName());
        // Type 1 shows a prefixed teacher name and type 2 shows the subtitle. Other types leave
        // this line unchanged.
        if (item.getLiving_tp() == 1) {
            //直播
            holder.setText(R.id.tv_teacher, "主讲：  " + item.getTeacher_name());
        } else if (item.getLiving_tp() == 2) {
            //公开课
            holder.setText(R.id.tv_teacher, "" + item.getSub_title());
        }

        // Statuses 1, 2 and 4 each get their own label, color and icon. Every other status,
        // including 3, gets empty text. The icon is cleared in every case but 2 so recycled rows
        // don't keep it.
        if (1 == item.getStatus()) {
            tvType.setText("未开始");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_subtitle));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (2 == item.getStatus()) {
            tvType.setText("直播中");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            tvType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_blue_live), null, null, null);
        } else if (4 == item.getStatus()) {
            tvType.setText("已取消");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_text));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvType.setText("");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_subtitle));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The listener captures the position passed to this bind and reports that index when
        // tapped.
        holder.setOnClickListener(R.id.root_id, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getView(R.id.root_id), position);
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

    /**
     * Statuses 1, 2 and 4 give the same live label and 3 gives the replay label. Any other value
     * gives an empty string.
     */
    private String getStatusText(int status) {
        String text = "";
        if (status == 1 || status == 2) {
            text = "直播";
        } else if (status == 4) {
            text = "直播";
        } else if (status == 3) {
            text = "回放";
        }
        return text;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
