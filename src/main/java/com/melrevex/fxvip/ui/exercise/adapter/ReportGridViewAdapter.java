/*
 * Feeds the answer-sheet grid on a practice report, one cell per SheetBean. getView colors each
 * cell by outcome: an answerable item that was answered turns solid green when its result is 1 and
 * solid red for any other result, while unanswered or non-answerable items get the blue outline.
 * Marked items show a mark icon, and clicks pass the item's index to the listener set through
 * setOnItemClickListener. The list is stored as passed, so callers must notify the adapter after
 * changing it.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SheetBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * @description:报告界面 练习答题卡
 */
public class ReportGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<SheetBean> items;
    private OnItemClickListener itemClickListener;

    public ReportGridViewAdapter(Context context, List<SheetBean> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SheetBean item = items.get(position);
        AnswerItemHolder holder;
        // A new holder inflates its row and tags the row with itself; a recycled view returns that
        // tag, so convertView must be a row this adapter built.
        if (null == convertView) {
            holder = new AnswerItemHolder();
            holder.getRootView().setTag(holder);
        } else {
            holder = (AnswerItemHolder) convertView.getTag();
        }

        // Position is zero-based, so item 0 shows as 1; the empty string turns the int into text
        // so setText does not treat it as a resource id.
        holder.numberView.setText((item.getPosition() + 1) + "");
        // Worked cases: answerable, answered and result 1 gives green; answerable, answered and
        // result 0 or 2 gives red; answerable but unanswered, or not answerable at all, gives the
        // blue outline with theme-colored text. Every path sets both background and text color, so
        // recycled cells lose old styling.
        if (item.isCanAnswer()) {
            if (item.isAnswer()) {
                if (1 == item.getResult()) {
                    holder.numberView.setBackgroundResource(R.drawable.shape_solid_green_oval);
                    holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.shape_solid_red_oval);
                    holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            } else {
                holder.numberView.setBackgroundResource(R.drawable.shape_stroke_blue_oval);
                holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            }
        } else {
            holder.numberView.setBackgroundResource(R.drawable.shape_stroke_blue_oval);
            holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        }

        // Visibility is set both ways so a recycled cell does not keep an earlier item's mark
        // icon.
        holder.markView.setVisibility(item.isMark() ? View.VISIBLE : View.GONE);

        // The listener is rebound on each bind to capture the current item and reports
        // item.getIndex() rather than the item's position; the tracker is notified even with no
        // listener set.
        holder.rootView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.rootView, item.getIndex());
            }
            ClickTracker.trackViewOnClick(v);
        });
        return holder.getRootView();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class AnswerItemHolder {
        View rootView;
        TextView numberView;
        ImageView markView;

        public View getRootView() {
            return rootView;
        }

        public AnswerItemHolder() {
            // Inflating with a null parent means the row gets no layout params from the grid until
            // it is added.
            rootView = View.inflate(context, R.layout.item_sheet, null);
            numberView = rootView.findViewById(R.id.tv_num);
            markView = rootView.findViewById(R.id.iv_mark);
        }
    }

}
