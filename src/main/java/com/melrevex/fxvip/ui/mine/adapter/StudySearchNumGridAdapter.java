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
import com.melrevex.fxvip.bean.CourseSectionBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * Lays out course sections as fixed-size numbered cells, six per row, and styles each cell by
 * publish status, learning state and whether it is the selected section. Every bind recomputes the
 * square size from the cellSize field. Unpublished sections get a greyed style and never show the
 * studying indicator. A published section whose uuid equals selectedUuid gets an outlined
 * background and an animated indicator. Callers set the selection with setSelectedUuid and then
 * refresh the list for it to show.
 */
public class StudySearchNumGridAdapter extends BaseRecyclerAdapter {

    private List<CourseSectionBean> sections;

    private String selectedUuid = "";

    private ConstraintLayout.LayoutParams layoutParams;
    private OnItemClickListener itemClickListener;
    private int cellSize;

    public StudySearchNumGridAdapter(Context context, List<CourseSectionBean> sections, int layoutId) {
        super(context, sections, layoutId);
        this.sections = sections;
        // six cells per row after 90dp of horizontal spacing
        cellSize = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(this.context, 90.0F)) / 6;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CourseSectionBean section = sections.get(position);
        TextView tvBrushNum = (TextView) holder.getView(R.id.tv_brush_num);
        ImageView ivStudying = (ImageView) holder.getView(R.id.iv_studying);
        // The section is stored on the cell so click handlers receiving tvBrushNum can read it
        // back.
        tvBrushNum.setTag(section);
        tvBrushNum.setText("" + section.getOrder_idx());
        // Reset first so a recycled cell never keeps the indicator from an earlier section.
        ivStudying.setVisibility(View.GONE);
        layoutParams = (ConstraintLayout.LayoutParams) tvBrushNum.getLayoutParams();
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        tvBrushNum.setLayoutParams(layoutParams);
        if (section.getPublish_status() == AppConstant.PUBLISH_STATUS.publishStatus0) {
            tvBrushNum.setTextColor(ContextCompat.getColor(context, R.color.color_border));
            tvBrushNum.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ebebeb_r5));
        } else {
            int state = section.getLearning_state();
            // States 0 and 2 share the title color and state 1 uses the border color, all on a
            // white background; any other value leaves color and background as they were.
            switch (state) {
                case 2:
                    tvBrushNum.setTextColor(ContextCompat.getColor(context, R.color.color_title));
                    tvBrushNum.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_r4));
                    break;
                case 1:
                    tvBrushNum.setTextColor(ContextCompat.getColor(context, R.color.color_border));
                    tvBrushNum.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_r4));
                    break;
                case 0:
                    tvBrushNum.setTextColor(ContextCompat.getColor(context, R.color.color_title));
                    tvBrushNum.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_r4));
                    break;
            }
            // Comes after the state switch so the selection outline overrides the state
            // background; getUuid must not be null here.
            if (section.getUuid().equals(selectedUuid)) {
                ivStudying.setVisibility(View.VISIBLE);
                // Integer.valueOf makes Glide treat the value as a resource id, so the GIF
                // resource plays as an animation.
                Glide.with(context).load(Integer.valueOf(R.mipmap.ic_study_ing_gif)).into(ivStudying);
                tvBrushNum.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_4944f_stroke_r4));
            } else {
                ivStudying.setVisibility(View.GONE);
            }
        }
        holder.setOnClickListener(R.id.tv_brush_num, v -> {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(tvBrushNum, position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Affects only later binds; the caller must refresh the adapter to redraw the cells.
     */
    public void setSelectedUuid(String selectedUuid) {
        this.selectedUuid = selectedUuid;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
