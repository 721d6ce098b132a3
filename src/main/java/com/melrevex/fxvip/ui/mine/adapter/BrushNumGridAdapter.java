/*
 * Lays out the sections of a course as a grid of square, numbered cells. The constructor sizes
 * every cell once from the screen width. onBindViewHolder styles each cell by publish status and
 * learning state, and marks the section whose uuid equals selectedUuid with an animated indicator
 * and a stroked background. Taps go to the OnItemClickListener with the cell's TextView, whose tag
 * holds the section bean.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class BrushNumGridAdapter extends BaseRecyclerAdapter {

    /**
     * Reused on every bind and holds only the params of the last bound cell; no row relies on it
     * later.
     */
    private ConstraintLayout.LayoutParams layoutParams;

    private int itemSize;
    private String selectedUuid = "";
    private Context context;
    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sections;
    private OnItemClickListener itemClickListener;

    /**
     * For example, if 90dp comes to 270px on a 1080px-wide screen, each cell is (1080 - 270) / 6 =
     * 135px; integer division drops any remainder.
     */
    public BrushNumGridAdapter(Context context, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.sections = data;
        // six square items per row, 90dp of horizontal spacing in total
        itemSize = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(this.context, 90.0F)) / 6;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean = sections.get(position);
        TextView brushNumTv = holder.getView(R.id.tv_brush_num);
        ImageView studyingIv = holder.getView(R.id.iv_studying);
        // The tag lets a click listener read the bound section from the view it receives.
        brushNumTv.setTag(sectionsBean);
        brushNumTv.setText(sectionsBean.getOrder_idx());
        studyingIv.setVisibility(View.GONE);

        // Width and height both get itemSize, so cells stay square. The cast requires the
        // TextView's parent to be a ConstraintLayout.
        layoutParams = (ConstraintLayout.LayoutParams) brushNumTv.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        brushNumTv.setLayoutParams(layoutParams);

        // Unpublished sections are greyed out and never show the studying indicator, even when
        // their uuid matches selectedUuid.
        if (sectionsBean.getPublish_status() == AppConstant.PUBLISH_STATUS.publishStatus0) {
            brushNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_border));
            brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ebebeb_r5));
        } else {
            // Learning states 0 and 2 share the title colour, and state 1 gets the muted border
            // colour; all of them use the white background.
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

            // This runs after the state styling so the stroked background replaces it on the
            // selected cell. getUuid() is the receiver here, so a section's uuid must not be null.
            if (sectionsBean.getUuid().equals(selectedUuid)) {
                studyingIv.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_study_ing_gif).into(studyingIv);
                brushNumTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4944f_stroke_r4));
            } else {
                studyingIv.setVisibility(View.GONE);
            }
        }

        // The listener gets the cell view and the position captured at bind time.
        brushNumTv.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(brushNumTv, position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Only affects rows bound afterwards; the adapter does not redraw by itself.
     */
    public void setSelectedUuid(String uuid) {
        this.selectedUuid = uuid;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
