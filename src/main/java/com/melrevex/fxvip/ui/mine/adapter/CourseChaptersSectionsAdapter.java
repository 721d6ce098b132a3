/*
 * Shows a three-level tree of chapters, sections and course-section rows, using the visible nodes
 * kept by TreeRecyclerAdapter. Each row's node decides its view type, and the type decides both
 * the layout and which holder binds it. A course-section row reads the SectionsBean of its parent
 * node and shows it as a horizontal number list through BrushNumLinearAdapter, marking
 * selectedUuid and, if asked, scrolling to it. A tap on a number sends that CourseSectionsBean to
 * sectionCallBack, and a tap on the right-hand image sends the node to onItemClickListener.
 * setSelectedUuid and setScrollToSelected only take effect when rows are bound again, so call them
 * before setData or a notify.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class CourseChaptersSectionsAdapter extends TreeRecyclerAdapter {
    /**
     * 章
     */
    protected static final int ITEM_TYPE_PARENT = 0;
    /**
     * 节
     */
    protected static final int ITEM_TYPE_SECTION = 1;
    /**
     * 课
     */
    protected static final int ITEM_TYPE_COURSE_SECTION = 2;

    /**
     * 纵滚动列表中的横向刷号数字滚动列表是否需要滚动到选中位置
     */
    private boolean scrollToSelected;

    /**
     * An empty string means nothing is selected: bind then skips the scroll search, and the empty
     * value is still handed to each new number adapter.
     */
    private String selectedUuid = "";

    /**
     * Gets the CourseSectionsBean of a tapped number; while it is null, taps on numbers do
     * nothing.
     */
    private ICallBack1 sectionCallBack;

    /**
     * Read only inside ThirdHolder.bind, so a change is seen by course-section rows the next time
     * they are bound.
     */
    public void setScrollToSelected(boolean scrollToSelected) {
        this.scrollToSelected = scrollToSelected;
    }

    public void setSelectedUuid(String selectedUuid) {
        this.selectedUuid = selectedUuid;
    }

    /**
     * 构造函数
     */
    public CourseChaptersSectionsAdapter(RecyclerView tree, Context context, List<Node> datas,
                                         int defaultExpandLevel, int level, int layoutId) {
        super(tree, context, datas, defaultExpandLevel, level, layoutId);
    }

    public void setSectionCallBack(ICallBack1 sectionCallBack) {
        this.sectionCallBack = sectionCallBack;
    }

    @Override
    public int getItemViewType(int position) {
        // The root test runs first, so a root node counts as a chapter even if its extra is a
        // SectionsBean.
        if (visibleNodes.get(position).isRoot()) {
            return ITEM_TYPE_PARENT;
        }
        if (visibleNodes.get(position).getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
            return ITEM_TYPE_SECTION;
        }
        // Any other non-root node becomes a course-section row, even one with a null extra; its
        // holder then reads the SectionsBean from the node's parent.
        return ITEM_TYPE_COURSE_SECTION;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PARENT) {
            // Each view type has its own layout and holder, and bindNodeView must be able to tell
            // these holders apart.
            return new FirstHolder(LayoutInflater.from(context).inflate(R.layout.item_player_chapter_parent, parent, false));
        }
        //设置不同ViewHolder 数据
        else if (viewType == ITEM_TYPE_SECTION) {
            return new SecondHolder(LayoutInflater.from(context).inflate(R.layout.item_player_section_child, parent, false));
        }
        return new ThirdHolder(LayoutInflater.from(context).inflate(R.layout.item_player_course_section_a_child, parent, false));
    }


    public void setData(List<Node> mNodes) {
        // Swaps in the new node list through setNodes, then redraws every row.
        setNodes(mNodes);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Node node);
    }

    @Override
    public void bindNodeView(Node node, RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks also accept holder subclasses, so a subclass adapter can return
        // its own holders and still be bound here.
        if (holder instanceof FirstHolder) {
            ((FirstHolder) holder).bind(node);
        } else if (holder instanceof SecondHolder) {
            ((SecondHolder) holder).bind(node);
        } else if (holder instanceof ThirdHolder) {
            ((ThirdHolder) holder).bind(node);
        }
    }

    class FirstHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView arrowView;
        View rootView;

        FirstHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_parent_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_up_down);
        }

        protected void bind(Node node) {
            // Tagging the row view with its node lets code that holds only the view find the node.
            rootView.setTag(node);
            // A non-positive icon id becomes 0, which leaves the arrow with no image.
            arrowView.setImageResource(node.getDisplayIcon() > 0 ? node.getDisplayIcon() : 0);
            titleView.setText(node.getNodeName());
        }
    }

    class SecondHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView arrowView;
        View rootView;
        View lineView;

        SecondHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_child_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_up_down);
            lineView = itemView.findViewById(R.id.view_line);
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) node.getExtra();
            arrowView.setImageResource(node.getDisplayIcon() > 0 ? node.getDisplayIcon() : 0);
            // The divider is hidden on every section row, wherever the row sits in the list.
            lineView.setVisibility(View.GONE);
            titleView.setText(node.getNodeName());
        }
    }

    protected class ThirdHolder extends RecyclerView.ViewHolder {

        RecyclerView sectionsRecycler;
        View rootView;
        View lineView;
        ImageView brushRightView;

        ThirdHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            lineView = itemView.findViewById(R.id.view_line);
            sectionsRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            brushRightView = (ImageView) itemView.findViewById(R.id.iv_brush_right);
        }

        /**
         * 是否为最后一个（所有章里的所有节）
         */
        private boolean isLastOverall(Node node) {
            boolean isLast = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            List<Node> chapterSections = node.getParent().getChildren();
            boolean isLastInLocal = chapterSections.indexOf(node) == chapterSections.size() - 1;
            return isLast && isLastInLocal;
        }

        /**
         * 是在当前章下最后一个
         */
        private boolean isLastChild(Node node) {
            List<Node> chapterSections = node.getParent().getChildren();
            boolean isLastInLocal = chapterSections.indexOf(node) == chapterSections.size() - 1;
            return isLastInLocal;
        }

        private void notifySectionClicked(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections, View v, int pos) {
            if (sectionCallBack != null) {
                // pos is a position in the number adapter built from this same courseSections
                // list, so it indexes the bean that was tapped.
                sectionCallBack.todo(courseSections.get(pos));
            }
        }

        /**
         * Hands brushRightView rather than v to the listener, and records the click for analytics
         * after the listener runs.
         */
        @QtDataInstrumented
        private void onBrushRightClick(Node node, View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(brushRightView, node);
            }
            ClickTracker.trackViewOnClick(v);
        }

        private void bindClickListener(final View clickedView, final Node node) {
            clickedView.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(clickedView, node);
                    }
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            // Course-section rows sit under a section node, so the parent must carry a
            // SectionsBean, or this cast fails.
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
            List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections = sectionsBean.getCourse_sections();
            //刷号数字列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            sectionsRecycler.setLayoutManager(linearLayoutManager);
            BrushNumLinearAdapter sectionsAdapter = new BrushNumLinearAdapter(context, courseSections, R.layout.item_num);
            // The lambda holds on to this bind's courseSections, so a tap maps into the list now
            // on screen.
            sectionsAdapter.setOnItemClickListener((v, pos) -> notifySectionClicked(courseSections, v, pos));
            sectionsAdapter.setSelectedUuid(selectedUuid);
            sectionsRecycler.setAdapter(sectionsAdapter);
            // The loop does not stop at the first match. For example, if the uuid matches items 1
            // and 4, it scrolls to 1 and then to 4, so the last match wins.
            if (!TextUtils.isEmpty(selectedUuid) && scrollToSelected) {
                for (int i = 0; i < courseSections.size(); i++) {
                    if (TextUtils.equals(selectedUuid, courseSections.get(i).getUuid())) {
                        sectionsRecycler.scrollToPosition(i);
                    }
                }
            }
            // Set again on each bind so that a tap reports the node bound now, not one from an
            // earlier use of this holder.
            brushRightView.setOnClickListener(v -> onBrushRightClick(node, v));
        }
    }
}
