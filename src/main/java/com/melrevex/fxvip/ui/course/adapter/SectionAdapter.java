/*
 * Binds the sections of a course chapter. Each row is titled by its own name, or by its question
 * number for politics question classes, and the row at selectedPosition is highlighted. Row taps
 * go to the item-click listener with the bound position.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class SectionAdapter extends BaseRecyclerAdapter {

    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sections;
    private int selectedPosition;
    private OnItemClickListener clickListener;
    /**
     * Affects only politics question classes: when true, their title is prefixed with the chapter
     * and section names.
     */
    private Boolean showPoliticsTitle;

    /**
     * Only stores the index; rows show the new highlight when they are next bound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public SectionAdapter(Context context, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> list, int resource, int position, boolean showPoliticsTitle) {
        super(context, list, resource);
        this.sections = list;
        this.selectedPosition = position;
        this.showPoliticsTitle = showPoliticsTitle;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean bean = sections.get(position);//小节

        TextView tvSpeed = holder.getView(R.id.tv_speed);//小节名称
        TextView tvType = holder.getView(R.id.tv_type);//播放状态
        String s = "";
        // With chapter "Ch1", section "S2" and order_idx 3, the title becomes "Ch1-S2-第3题";
        // without the prefix it is just "第3题", and ordinary sections show their own name.
        if (showPoliticsTitle && bean.isIs_politics_ques_class() && bean.getChaptersBean() != null && bean.getSectionsBean() != null) {
            try {
                s = bean.getChaptersBean().getName() + "-" + bean.getSectionsBean().getName() + "-";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvSpeed.setText(bean.isIs_politics_ques_class() ? (s + "第" + bean.getOrder_idx() + "题") : bean.getName());

        // The selected row uses color_forbidden text and shape_red_2, and every other row uses
        // white text and shape_white_2. Both branches set all three properties, so recycled rows
        // lose an old highlight.
        if (selectedPosition == position) {

            tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.color_forbidden));
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_forbidden));//播放状态
            tvType.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_2));

        } else {
            tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvType.setTextColor(ContextCompat.getColor(context, R.color.white));//播放状态
            tvType.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_2));
        }


        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set after binding still receives
                // the tap.
                if (getItemClickListener(SectionAdapter.this) != null) {
                    getItemClickListener(SectionAdapter.this).onItemClick(holder.getView(R.id.root), position);
                }
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

    //获取点击事件
    private static OnItemClickListener getItemClickListener(SectionAdapter orderAdapter) {
        return orderAdapter.clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

}
