package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

public class PoliticsBrushAdapter extends TreeRecyclerAdapter {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int viewTypeParent = 0;
    private final int viewTypeChild = 1;
    private final int viewTypeSubChild = 2;
    private OnItemClickListener itemClickListener;
    private Callback todoCallback;
    /**
     * Handed to each nested adapter when its row is bound.
     */
    private boolean selectAll;
    private boolean checkVisible = false;
    /**
     * Handed to each nested adapter when its row is bound; changing it does not redraw rows
     * already on screen.
     */
    private String keyword = "";

    public PoliticsBrushAdapter(RecyclerView mTree, Context context, List<Node> visibleNodes, int defaultImageExpand, int defaultImageNoExpand, int defaultImageNoChild) {
        super(mTree, context, visibleNodes, defaultImageExpand, defaultImageNoExpand, defaultImageNoChild);
    }

    public void setKeyword(String word) {
        // No redraw here, so the new keyword shows only after the next bind, such as after
        // setData.
        this.keyword = word;
    }

    public void setTodoCallback(Callback todoCallback) {
        this.todoCallback = todoCallback;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        // Redraws every row, which rebuilds each nested adapter with the new flag.
        notifyDataSetChanged();
    }

    /**
     * 功能描述：放在setData()里更新
     */
    public void setCheckVisible(boolean visible) {
        // Stores the flag only; rows already drawn keep their old check box state until they are
        // bound again.
        checkVisible = visible;
    }

    @Override
    public int getItemViewType(int position) {
        // Root nodes count as parents even before the extra type is checked, and
        // ParentViewHolder.bind casts their extra to ChaptersBean.
        if (visibleNodes.get(position).isRoot()) {
            return viewTypeParent;
        }
        if (visibleNodes.get(position).getExtra() instanceof CourseStepBean.ChaptersBean.SectionsBean) {
            return viewTypeChild;
        }
        // Any other node is a sub-child, whose bind reads its parent's extra as a SectionsBean.
        return viewTypeSubChild;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == viewTypeParent) {
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brush_parent, viewGroup, false));
        } else if (i == viewTypeChild) {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brush_child, viewGroup, false));
        } else {
            return new SubChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brush_sub_child, viewGroup, false));
        }
    }

    public void setData(List<Node> nodeList) {
        updateNodes(nodeList);
        // Rebinds every row, so check box visibility and keyword updates stored earlier take
        // effect here.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void bindNodeView(Node node, RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof ParentViewHolder) {
            ((ParentViewHolder) viewHolder).bind(node);
        } else if (viewHolder instanceof ChildViewHolder) {
            ((ChildViewHolder) viewHolder).bind(node);
        } else if (viewHolder instanceof SubChildViewHolder) {
            ((SubChildViewHolder) viewHolder).bind(node);
        }
    }

    /**
     * Hands over the node itself, not a position; the view passed in tells the listener which
     * control was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, Node node);
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View rootView;
        ImageView arrowView;
        ImageView checkView;
        TextView onlyStudyView;

        ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_parent_title);
            arrowView = itemView.findViewById(R.id.iv_up_down);
            checkView = itemView.findViewById(R.id.iv_parent_check);
            onlyStudyView = itemView.findViewById(R.id.tv_only_study);
        }

        private void onOnlyStudyClick(Node node, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(onlyStudyView, node);
            }
        }

        /**
         * Disabled boxes show a fixed image instead of the selector, so no selected state appears
         * in them.
         */
        private void setCheckEnabled(boolean isEnabled) {
            checkView.setClickable(isEnabled);
            checkView.setEnabled(isEnabled);
            if (isEnabled) {
                checkView.setImageResource(R.drawable.selector_blue_checked);
            } else {
                checkView.setImageResource(R.mipmap.ic_agree_clickable);
            }
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            onlyStudyView.setTag(node);
            CourseStepBean.ChaptersBean chaptersBean = (CourseStepBean.ChaptersBean) (node.getExtra());
            int i = node.getDisplayIcon();
            // Non-positive icons become 0, which ImageView treats as no image.
            arrowView.setImageResource(i > 0 ? i : 0);
            titleView.setText(node.getNodeName());
            // The only-study toggle appears only on the first row of visibleNodes.
            onlyStudyView.setVisibility(visibleNodes.indexOf(node) == 0 ? View.VISIBLE : View.GONE);
            Drawable studyDrawable;
            if (chaptersBean.isOnlyWatchNoStudy()) {
                studyDrawable = context.getResources().getDrawable(R.mipmap.ic_study_check);
                onlyStudyView.setCompoundDrawablesWithIntrinsicBounds(studyDrawable, null, null, null);
            } else {
                studyDrawable = context.getResources().getDrawable(R.mipmap.ic_study_uncheck);
                onlyStudyView.setCompoundDrawablesWithIntrinsicBounds(studyDrawable, null, null, null);
            }
            if (checkVisible) {
                checkView.setVisibility(View.VISIBLE);
                // The box is enabled only when the chapter has downloadable sections, and only
                // then does its selected state follow node.isChecked.
                if (chaptersBean.getCanDownloadSectionsList() != null && chaptersBean.getCanDownloadSectionsList().size() > 0) {
                    setCheckEnabled(true);
                    checkView.setSelected(node.isChecked());
                } else {
                    setCheckEnabled(false);
                }
            } else {
                checkView.setVisibility(View.GONE);
            }
            // Setting a listener makes the view clickable again, but a box disabled by
            // setCheckEnabled stays disabled, so its taps do not reach the listener.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(checkView, node);
                    }
                }
            });
            // The lambda captures this bind's node, replacing the listener from the holder's
            // previous use.
            onlyStudyView.setOnClickListener(v -> onOnlyStudyClick(node, v));
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View rootView;
        ImageView arrowView;
        ImageView checkView;
        View lineView;

        ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_child_title);
            arrowView = itemView.findViewById(R.id.iv_up_down);
            checkView = itemView.findViewById(R.id.iv_child_check);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * True only when the node ends visibleNodes and is also its parent's last child.
         */
        private boolean isLastNode(Node node) {
            boolean isLastPosition = false;
            boolean isLastChild = false;
            int indexPosition = visibleNodes.indexOf(node);
            if (indexPosition == visibleNodes.size() - 1) {
                isLastPosition = true;
            }
            int indexChildNode = node.getParent().getChildren().indexOf(node);
            List<Node> list = node.getParent().getChildren();
            if (indexChildNode == list.size() - 1) {
                isLastChild = true;
            }
            return isLastPosition && isLastChild;
        }

        private void setCheckEnabled(boolean isEnabled) {
            checkView.setClickable(isEnabled);
            checkView.setEnabled(isEnabled);
            if (isEnabled) {
                checkView.setImageResource(R.drawable.selector_blue_checked);
            } else {
                checkView.setImageResource(R.mipmap.ic_agree_clickable);
            }
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) (node.getExtra());
            int i = node.getDisplayIcon();
            arrowView.setImageResource(i > 0 ? i : 0);
            // Child rows always hide their divider.
            lineView.setVisibility(View.GONE);
            int indexSubChild = node.getParent().getChildren().indexOf(node);
            titleView.setText(node.getNodeName());
            if (checkVisible) {
                checkView.setVisibility(View.VISIBLE);
                // Same rule as the chapter row, using the section's downloadable course sections.
                if (sectionsBean.getCanDownloadCourseSectionsList() != null && sectionsBean.getCanDownloadCourseSectionsList().size() > 0) {
                    setCheckEnabled(true);
                    checkView.setSelected(node.isChecked());
                } else {
                    setCheckEnabled(false);
                }
            } else {
                checkView.setVisibility(View.GONE);
            }
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(checkView, node);
                    }
                }
            });
        }
    }

    /**
     * Holds a nested horizontal RecyclerView of the parent section's course sections, plus a right
     * arrow.
     */
    class SubChildViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView rightArrowView;
        RecyclerView recyclerView;
        View lineView;

        SubChildViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            lineView = itemView.findViewById(R.id.view_line);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            rightArrowView = itemView.findViewById(R.id.iv_brush_right);
        }

        /**
         * True only when the node ends visibleNodes and is also its parent's last child.
         */
        private boolean isLastNode(Node node) {
            boolean isLastPosition = false;
            boolean isLastChild = false;
            int indexPosition = visibleNodes.indexOf(node);
            if (indexPosition == visibleNodes.size() - 1) {
                isLastPosition = true;
            }
            int indexChildNode = node.getParent().getChildren().indexOf(node);
            List<Node> list = node.getParent().getChildren();
            if (indexChildNode == list.size() - 1) {
                isLastChild = true;
            }
            return isLastPosition && isLastChild;
        }

        /**
         * True when the node is the last of its parent's children.
         */
        private boolean isLastInGroup(Node node) {
            List<Node> list = node.getParent().getChildren();
            int indexChildNode = list.indexOf(node);
            return indexChildNode == list.size() - 1;
        }

        private void onSubItemClick(View v, int pos) {
            // The position is dropped; the callback receives only the tapped view.
            if (todoCallback != null) {
                todoCallback.todo(v);
            }
        }

        private void onRightArrowClick(Node node, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rightArrowView, node);
            }
        }

        /**
         * Sends taps on the given view to itemClickListener with the node.
         */
        private void setItemClick(View v, Node node) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, node);
                    }
                }
            });
        }

        protected void bind(Node node) {
            rootView.setTag(node);
            // The data comes from the parent node, so a sub-child must sit directly under a
            // SectionsBean node.
            CourseStepBean.ChaptersBean.SectionsBean sectionsBean = (CourseStepBean.ChaptersBean.SectionsBean) node.getParent().getExtra();
            List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections = sectionsBean.getCourse_sections();
            // A new layout manager and a new adapter are made on every bind, so the nested list
            // always reflects current keyword and selectAll.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // The holder is rebound on every refresh, so add the decoration only once
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getAdapter() == null) {
                            return;
                        }
                        // Only the last nested item gets a 58dp right margin. With five items,
                        // position 4 gets it and positions 0 to 3 get 0.
                        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                            outRect.right = DisplayUtil.dip2px(view.getContext(), 58.0f);
                        } else {
                            outRect.right = 0;
                        }
                    }
                });
            }
            BrushNumLinearAdapter adapter = new BrushNumLinearAdapter(context, courseSections, R.layout.item_num);
            adapter.setOnItemClickListener((v, pos) -> onSubItemClick(v, pos));
            adapter.setKeyword(keyword);
            adapter.setSelectAll(selectAll);
            recyclerView.setAdapter(adapter);
            // The arrow reports this row's node, not a nested item.
            rightArrowView.setOnClickListener(v -> onRightArrowClick(node, v));
        }
    }
}
