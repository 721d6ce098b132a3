/*
 * Renders a three-level course tree in a RecyclerView. It reuses the parent class's first- and
 * second-level holders and supplies its own third-level row for single course sections.
 * onCreateViewHolder picks a layout and holder by view type, and bindNodeView hands each node to
 * whichever holder it was given. The section row shows a label when nature is 1 and highlights the
 * title when its uuid matches selectedUuid. Its time label comes from the publish status: a lock
 * with 未发布, the planned publish time, or the video duration. Taps on the section's content view go
 * to onItemClickListener and then to the click tracker.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean;
import com.melrevex.fxvip.widget.treeview.Node;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * 课程列表数据适配器-不带课程状态
 */
public class CourseStepDetailWithoutStatusAdapter extends CourseStepDetailAdapter {

    public CourseStepDetailWithoutStatusAdapter(RecyclerView mRecyclerView, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mRecyclerView, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // View types 0 and 1 get the parent's holder classes with the new-style layouts. Every
        // other value falls through to the custom section row, so any type above 1 is bound as a
        // section.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_base_step_parent_new, parent, false);
            return new FirstHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_base_step_child_new, parent, false);
            return new SecondHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_base_step_sub_child_without_status, parent, false);
            return new CustomThirdHolder(view);
        }
    }

    @Override
    public void bindNodeView(Node node, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position, so each node is bound by the holder
        // created for its view type. A holder of any other class is left unbound.
        if (holder instanceof FirstHolder) {
            FirstHolder firstHolder = (FirstHolder) holder;
            firstHolder.bind(node);
        } else if (holder instanceof SecondHolder) {
            SecondHolder secondHolder = (SecondHolder) holder;
            secondHolder.bind(node);
        } else if (holder instanceof CustomThirdHolder) {
            CustomThirdHolder secondHolder = (CustomThirdHolder) holder;
            secondHolder.bind(node);
        }
    }


    /**
     * Row holder for a single course section. bind casts the node's extra to CourseSectionsBean
     * without a check.
     */
    class CustomThirdHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        View itemView;
        TextView titleView;
        TextView timeView;
        View subRoot; // 实际内容父控件
        TextView courseLabel; // 是否是网课或直播课 的标识

        CustomThirdHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            titleView = itemView.findViewById(R.id.tv_child_title);
            timeView = itemView.findViewById(R.id.tv_time);
            subRoot = itemView.findViewById(R.id.sub_root);
            courseLabel = itemView.findViewById(R.id.tv_sub_course);

        }

        @QtDataInstrumented
        private void onSubRootClick(View subRoot, Node node, View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(subRoot, node);
            }
            ClickTracker.trackViewOnClick(v);
        }

        private void setClickListeners(View subRoot, Node node) {
            // Rebinding replaces the listener, so a recycled row reports the node it was last
            // bound to.
            subRoot.setOnClickListener(v -> onSubRootClick(subRoot, node, v));
        }

        private void bindTitle(CourseSectionsBean courseSectionsBean) {
            titleView.setText(courseSectionsBean.getName());
            // The color is set in both branches on every bind, so a recycled row never keeps the
            // highlight of an earlier section.
            if (courseSectionsBean.getUuid().equals(selectedUuid)) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_title));
            }
        }

        protected void bind(Node node) {
            itemView.setTag(node);
            CourseSectionsBean sectionsBean = (CourseSectionsBean) node.getExtra();
            //课程是否是网课或直播课
            if (sectionsBean.getNature() == 1) {
                courseLabel.setVisibility(View.VISIBLE);
            } else {
                courseLabel.setVisibility(View.GONE);
            }

            bindTitle(sectionsBean);

            switch (sectionsBean.getPublish_status()) { //0 未发布 1已发布 2预计更新时间
                case AppConstant.PUBLISH_STATUS.publishStatus0://未发布:锁图标+未发布文案
                    setTimeLabel(R.mipmap.ic_course_lock, "未发布");
                    break;
                case AppConstant.PUBLISH_STATUS.publishStatus1: //已发布: 显示文件时间
                    bindPublishedTime(sectionsBean);

                    break;
                case AppConstant.PUBLISH_STATUS.publishStatus2://预计更新时间: 无图标+预计更新时间
                    // For a plan time T the label reads T发布. The -1 tells setTimeLabel to drop any
                    // icon and its padding.
                    String txt = sectionsBean.getPlan_time() + "发布";
                    setTimeLabel(-1, txt);
                    break;
            }
            setClickListeners(subRoot, node);
        }


        /**
         * Each call makes the label visible and zeroes its left margin, which undoes the GONE that
         * bindPublishedTime sets when no video exists. A resLeft of -1 means no icon and no
         * padding. Any other value is a drawable id drawn left of the text with 5dp padding.
         */
        public void setTimeLabel(int resLeft, String txt) {
            timeView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            params.leftMargin = 0;
            if (-1 == resLeft) {
                timeView.setCompoundDrawablePadding(0);
                timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                timeView.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                Drawable mipmap = context.getResources().getDrawable(resLeft);
                timeView.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
            }
            timeView.setText(txt);
        }

        public void bindPublishedTime(CourseSectionsBean courseSectionsBean) {
            // Only mold 1 counts as video. Any other mold shows 未发布 without the lock icon, even
            // though the section is published.
            if (courseSectionsBean.getMold() != 1) {
                //不是视频的资料统统是 未发布
                setTimeLabel(-1, "未发布");
                return;
            }
            // The dedicated video resource is used first; the resource list is scanned only when
            // it is null.
            CourseSectionsBean.ResourcesBean videoResource = courseSectionsBean.getVideoResource();
            if (videoResource == null) {
                if (null != courseSectionsBean.getResources()) {
                    // The loop has no break, so when several resources have type_id 0, the last
                    // one in the list is used.
                    for (CourseSectionsBean.ResourcesBean res : courseSectionsBean.getResources()) {
                        //type_id 为 0 表示视频
                        if (res.getType_id() == 0) {
                            videoResource = res;
                        }
                    }
                }
            }
            // With no video found there is no duration to show, so the label is hidden.
            if (null == videoResource) {
                timeView.setVisibility(View.GONE);
                return;
            }
            String timeLabel = TimeUtil.formatDuration(videoResource.getDuration());
            setTimeLabel(-1, timeLabel);
        }
    }
}
