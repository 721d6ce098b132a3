/*
 * Feeds an answer-sheet grid during practice, one cell per SheetBean. getView numbers each cell
 * from the item's zero-based position, fills the circle when the question is answered and outlines
 * it otherwise, shows the mark icon for flagged items, and forwards clicks to the listener set
 * through setOnItemClickListener. The list is stored as passed, not copied, so callers must call
 * notifyDataSetChanged after changing it.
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
 * Description:答题界面 练习答题卡
 */
public class AnswerGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<SheetBean> items;
    private OnItemClickListener itemClickListener;
    private boolean answerFlag;
    private View view;

    public AnswerGridViewAdapter(Context context, List<SheetBean> data) {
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
        // A new holder inflates its own row and stores itself as the row's tag; a recycled view
        // returns that tag, so convertView must be a row this adapter built.
        if (null == convertView) {
            holder = new AnswerItemHolder();
            holder.getRootView().setTag(holder);
        } else {
            holder = (AnswerItemHolder) convertView.getTag();
        }

        // Position is zero-based, so item 0 shows as 1; appending the empty string turns the int
        // into text instead of calling setText with an int, which would be read as a resource id.
        holder.numberView.setText((item.getPosition() + 1) + "");
        // Both branches set background and text color, so a recycled cell never keeps the previous
        // item's styling.
        if (item.isAnswer()) {
            holder.numberView.setBackgroundResource(R.drawable.shape_solid_blue_oval);
            holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.numberView.setBackgroundResource(R.drawable.shape_stroke_blue_oval);
            holder.numberView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        }
        // Visibility is set both ways so a recycled cell does not keep an earlier item's mark
        // icon.
        holder.markView.setVisibility(item.isMark() ? View.VISIBLE : View.GONE);

        // A fresh listener is set on each bind so it captures the current item; it reports the
        // item's own position rather than the adapter position, and the tracker is notified even
        // when no listener is set.
        holder.rootView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.rootView, item.getPosition());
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
