/*
 * Binds subject entries to RecyclerView rows, each with the subject name and a check icon that is
 * checked only for the selected index. Nothing is selected at first, and setSelectedPosition only
 * stores the new index without redrawing rows. Row clicks are wired only when the adapter was
 * built with clickable true; they go to the optional item listener and to the analytics click
 * tracker.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.HasStageBean;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class SubjectAdapter extends BaseRecyclerAdapter<HasStageBean.AllSubjectBean> {
    private List<HasStageBean.AllSubjectBean> subjects;
    /**
     * -1 matches no row position, so every icon starts unchecked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; when false, binding never attaches a click listener to a row.
     */
    private boolean clickable;

    public SubjectAdapter(Context context, List<HasStageBean.AllSubjectBean> list, int layoutId, boolean clickable) {
        super(context, list, layoutId);
        this.subjects = list;
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder helper, final int position) {
        super.onBindViewHolder(helper, position);
        HasStageBean.AllSubjectBean bean = subjects.get(position);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches set an icon because a recycled row would otherwise keep the previous row's
        // image.
        if (selectedPosition == position) ivCheck.setImageResource(R.mipmap.ic_checked_w30);
        else ivCheck.setImageResource(R.mipmap.ic_uncheck_w30);
        helper.setText(R.id.tv_subject, bean.getName());

        if (clickable) {
            helper.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    // Reports the position captured at bind time; a missing listener skips the
                    // callback but not the tracking call.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(helper.getView(R.id.root), position);
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
