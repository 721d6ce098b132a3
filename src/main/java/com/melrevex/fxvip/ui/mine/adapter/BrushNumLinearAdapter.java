/*
 * Shows the sections of a course as a list of numbered cells with the same state styling as
 * BrushNumGridAdapter, plus a learned-only filter. For a published section, onBindViewHolder
 * colours the cell by learning state and marks the section matching selectedUuid with an animated
 * indicator and a stroked background. When isLearnedOnly is set, it hides every published cell
 * whose learning state is not 2. Taps go to the OnItemClickListener with the cell's TextView,
 * whose tag carries the section bean.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class BrushNumLinearAdapter extends BaseRecyclerAdapter {

    private String selectedUuid = "";
    private Context context;
    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sections;
    private OnItemClickListener itemClickListener;
    /**
     * When true, a published section is shown only if its learning state is 2; unpublished
     * sections stay visible either way.
     */
    private boolean isLearnedOnly;

    public BrushNumLinearAdapter(Context context, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.sections = data;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean = sections.get(position);
        TextView brushNumTv = holder.getView(R.id.tv_brush_num);
        ImageView studyingIv = holder.getView(R.id.iv_studying);
        brushNumTv.setTag(sectionsBean);
        brushNumTv.setText(sectionsBean.getOrder_idx());
        // Reset first because holders are recycled; only the selected branch below turns the
        // indicator back on.
        studyingIv.setVisibility(View.GONE);

        // Set back to VISIBLE because a recycled cell may have been hidden earlier by the
        // learned-only filter.
        if (sectionsBean.getPublish_status() == AppConstant.PUBLISH_STATUS.publishStatus0) {
            brushNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_border));
            brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ebebeb_r5));
            brushNumTv.setVisibility(View.VISIBLE);
        } else {
            switch (sectionsBean.getLearning_state()) {
                case 0:
                case 2:
                    brushNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_title));
                    brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_r4));
                    break;
                case 1:
                    brushNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_border));
                    brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_r4));
                    break;
            }

            // selectedUuid is the receiver, so a null section uuid simply fails to match.
            if (selectedUuid.equals(sectionsBean.getUuid())) {
                studyingIv.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_study_ing_gif).into(studyingIv);
                brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4944f_stroke_r4));
            } else {
                studyingIv.setVisibility(View.GONE);
            }

            // Applied last so it overrides the selection: a selected cell whose state is not 2 is
            // hidden along with its indicator.
            if (isLearnedOnly) {
                if (2 == sectionsBean.getLearning_state()) {
                    brushNumTv.setVisibility(View.VISIBLE);
                } else {
                    brushNumTv.setVisibility(View.GONE);
                    studyingIv.setVisibility(View.GONE);
                }
            } else {
                brushNumTv.setVisibility(View.VISIBLE);
            }
        }

        // Bound through the holder by view id; the listener still gets brushNumTv and the position
        // captured at bind time.
        holder.setOnClickListener(R.id.tv_brush_num, v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(brushNumTv, position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setSelectedUuid(String uuid) {
        this.selectedUuid = uuid;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes effect on the next bind, so rows already on screen are filtered only after the adapter
     * is refreshed.
     */
    public void setLearnedOnly(boolean learnedOnly) {
        isLearnedOnly = learnedOnly;
    }
}
