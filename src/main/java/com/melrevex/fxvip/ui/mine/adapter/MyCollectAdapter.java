/*
 * Shows a user's collected course sections as a three-level tree in a RecyclerView. The levels are
 * a course header, a chapter-and-section row, and a leaf row for each collected video with its
 * cover, duration and study percentage. getItemViewType sorts each visible node by whether it is a
 * root and by the class of its extra; onCreateViewHolder inflates the matching layout;
 * bindNodeView passes the node to the holder. Every bind marks its node expanded. Leaf rows report
 * taps and long presses to an OnItemClickListener with a flag telling them apart, and the header
 * row only reports taps to the click tracker.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.CollectBean.ChaptersBean.SectionsBean.CourseSectionsBean;
import com.melrevex.fxvip.widget.aliplayer.ScreenUtils;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class MyCollectAdapter extends TreeRecyclerAdapter {
    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder maps them back to
     * layouts, so the two must agree.
     */
    private final int parentType = 0;
    private final int childType = 1;
    private final int subChildType = 2;
    private OnItemClickListener itemClickListener;
    private boolean checkable = false;
    private String selectedUuid = "";

    public MyCollectAdapter(RecyclerView mRecyclerView, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mRecyclerView, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public void setSelectedUuid(String selectedUuid) {
        this.selectedUuid = selectedUuid;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setData(List<Node> datas){
        // Replaces the visible rows with the given list as is and redraws them all. The list must
        // already be in display order, and each node's extra must be of a type its holder can
        // cast.
        this.visibleNodes = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Roots are course headers, and a non-root whose extra is a SectionsBean is a middle row.
        // Every other node, including one with a null extra, is a leaf and will be cast to
        // CourseSectionsBean.
        if (visibleNodes.get(position).isRoot()) {
            return parentType;
        } else if (visibleNodes.get(position).getExtra() instanceof CollectBean.ChaptersBean.SectionsBean) {
            return childType;
        } else {
            return subChildType;
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        if (viewType == parentType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collect_parent, parent, false);
            return new FirstHolder(view);
        } else if (viewType == childType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collect_child, parent, false);
            return new SecondHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collect_sub_child, parent, false);
            return new ThirdHolder(view);
        }
    }

    @Override
    public void bindNodeView(Node node, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the type chosen in onCreateViewHolder.
        if (holder instanceof FirstHolder) {
            FirstHolder firstHolder = (FirstHolder) holder;
            firstHolder.bind(node);
        } else if (holder instanceof SecondHolder) {
            SecondHolder secondHolder = (SecondHolder) holder;
            secondHolder.bind(node);
        } else if (holder instanceof ThirdHolder) {
            ThirdHolder thirdHolder = (ThirdHolder) holder;
            thirdHolder.bind(node);
        }
    }

    class FirstHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        View root;
        TextView titleView;

        FirstHolder(View root) {
            super(root);
            this.root = root;
            root.setClickable(false);
            titleView = root.findViewById(R.id.tv_parent_title);
            // The header only reports taps to the tracker; nothing reaches itemClickListener from
            // it.
            this.root.setOnClickListener(this::trackClick);
        }

        @QtDataInstrumented
        private void trackClick(View v) {
            ClickTracker.trackViewOnClick(v);
        }

        protected void bind(Node node) {
            // The second and third holders also mark their nodes expanded, so every bound node is
            // flagged as open.
            node.setExpanded(true);
            root.setTag(node);
            // A root's extra must be a CollectBean; the cast is not checked.
            CollectBean collectBean = (CollectBean) node.getExtra();
            titleView.setText(collectBean.getCourse_name());
        }
    }


    class SecondHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        View root;
        TextView chapterTitle; //章名
        TextView sectionTitle; //节名

        SecondHolder(View itemView) {
            super(itemView);
            root = itemView;
            chapterTitle = itemView.findViewById(R.id.tv_child_title);
            sectionTitle = itemView.findViewById(R.id.tv_child_title1);
            root.setClickable(false);
        }

        private boolean isLastNode(Node node) {
            // True only when the node is both the last visible row and the last of its parent's
            // children. The node must have a non-null parent.
            boolean isLastNode = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            Node parent = node.getParent();
            List<Node> brotherList = parent.getChildren();
            boolean isLastChild = brotherList.indexOf(node) == brotherList.size() - 1;
            return isLastNode && isLastChild;
        }

        protected void bind(Node node) {
            node.setExpanded(true);
            root.setTag(node);

            CollectBean.ChaptersBean.SectionsBean sectionsBean = (CollectBean.ChaptersBean.SectionsBean) node.getExtra();
            CollectBean.ChaptersBean chaptersBean = sectionsBean.getChaptersBean();
            // Both titles are drawn in fake bold through their paint, which is set again on every
            // bind.
            chapterTitle.getPaint().setFakeBoldText(true);
            sectionTitle.getPaint().setFakeBoldText(true);
            // A section without a chapter gets an empty chapter title rather than keeping the
            // recycled row's text.
            if (chaptersBean == null) {
                chapterTitle.setText("");
            } else {
                chapterTitle.setText(chaptersBean.getChapter_name());
            }
            //章名最大宽度
            int chapterMaxW = ScreenUtils.getScreenWidth(context) - DisplayUtil.dp2px(110);
            chapterTitle.setMaxWidth(chapterMaxW);
            sectionTitle.setText(sectionsBean.getSection_name());

        }
    }


    class ThirdHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        View root;
        TextView titleView;
        TextView timeView;
        TextView progressView; //已学百分比
        ImageView coverView;

        ThirdHolder(View view) {
            super(view);
            root = view;
            root.setClickable(false);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
            progressView = view.findViewById(R.id.tv_progress);
            coverView = view.findViewById(R.id.iv_cover);
        }

        private boolean isLastNode(Node node) {
            boolean isLastNode = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            Node parent = node.getParent();
            List<Node> brotherList = parent.getChildren();
            boolean isLastChild = brotherList.indexOf(node) == brotherList.size() - 1;
            return isLastNode && isLastChild;
        }

        /**
         * True when the node is its parent's last child, whatever its visible position.
         */
        private boolean isLastChild(Node node) {
            Node parent = node.getParent();
            List<Node> brotherList = parent.getChildren();
            return brotherList.indexOf(node) == brotherList.size() - 1;
        }

        /**
         * A leftIconRes of -1 removes the left icon. Any other value is loaded as a drawable and
         * drawn left of the text. Each call also makes the label visible.
         */
        public void setLabel(int leftIconRes, String txt) {
            timeView.setVisibility(View.VISIBLE);
            if (-1 == leftIconRes) {
                timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable mipmap = context.getResources().getDrawable(leftIconRes);
                timeView.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
            }
            timeView.setText(txt);
        }

        private boolean onLongClick(View rootView, Node node, View v) {
            // A long press reaches the same listener with isLongClick true. Returning true
            // consumes the event, so no tap is fired after it.
            if (null != itemClickListener) {
                itemClickListener.onItemClick(rootView, node, true);
            }
            return true;
        }

        private void setClickListeners(View rootView, Node node) {
            rootView.setOnClickListener(new View.OnClickListener() {

                @QtDataInstrumented
                @Override
                public void onClick(View v) {
                    // A tap reports isLongClick false. The tracker is called even when no listener
                    // is set.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(rootView, node, false);
                    }
                    ClickTracker.trackViewOnClick(v);
                }
            });

            rootView.setOnLongClickListener(v -> onLongClick(rootView, node, v));
        }

        protected void bind(Node node) {
            node.setExpanded(true);
            root.setTag(node);
            titleView.getPaint().setFakeBoldText(true);
            CourseSectionsBean courseSectionsBean = (CourseSectionsBean) node.getExtra();
            // Political-question sections are titled by their order, so an order_idx of 3 reads
            // 第3题. Other sections show their section name.
            if (courseSectionsBean.isIs_politics_ques_class()) {
                titleView.setText("第" + courseSectionsBean.getOrder_idx() + "题");
            } else {
                titleView.setText(courseSectionsBean.getCourse_section_name());
            }
            timeView.setText(TimeUtil.formatDuration(courseSectionsBean.getVideo_time()));
            // A learning_percent of 40 reads 已学40%.
            String studyNum = "已学" + courseSectionsBean.getLearning_percent() + "%";
            progressView.setText(studyNum);
            ImageLoaderUtils.displayUrl(context, coverView, courseSectionsBean.getCover());
            // Listeners are attached again on each bind, so a recycled row reports the node it now
            // shows.
            setClickListeners(root, node);
        }
    }

    public interface OnItemClickListener {
        /**
         * isLongClick is true for a long press and false for a tap on a leaf row.
         */
        void onItemClick(View rootView, Node node, boolean isLongClick);
    }
}
