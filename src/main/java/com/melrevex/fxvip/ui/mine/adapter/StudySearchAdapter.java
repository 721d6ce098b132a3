/*
 * Renders a two-level tree as a RecyclerView list. Root nodes become bold chapter headers, and
 * every other node becomes a section row with a nested six-column grid of that section's course
 * sections. The row type comes from Node.isRoot on the visibleNodes list that TreeRecyclerAdapter
 * keeps, and bindNodeView sends each holder to its own bind. The keyword and click listener stored
 * here are handed to each nested grid adapter at bind time. Changing them therefore affects only
 * rows bound afterwards, or every row after setData redraws the list.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.ChapterBean;
import com.melrevex.fxvip.bean.SectionBean;
import com.melrevex.fxvip.widget.treeview.Node;
import com.melrevex.fxvip.widget.treeview.TreeRecyclerAdapter;

import java.util.List;

public class StudySearchAdapter extends TreeRecyclerAdapter {
    private final int TYPE_PARENT = 0;
    private final int TYPE_CHILD = 1;
    private final int TYPE_LAST = 2;
    private OnItemClickListener onItemClickListener;
    private boolean selectable = false;
    private RecyclerView recyclerView;
    /**
     * Passed unchanged to every nested grid adapter. Setting it does not rebind rows already on
     * screen.
     */
    private String keyword="";

    public StudySearchAdapter(RecyclerView treeView, Context context, List<Node> datas, int defaultExpandLevel, int dataLayoutId, int imgResId) {
        super(treeView, context, datas, defaultExpandLevel, dataLayoutId, imgResId);
        this.recyclerView = treeView;
    }

    /**
     * No notify call here, so the new keyword reaches only rows that are bound later.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Roots map to TYPE_PARENT and every non-root node maps to TYPE_CHILD, matching the two
     * holders that onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        if (visibleNodes.get(position).isRoot()) {
            return TYPE_PARENT;
        } else {
            return TYPE_CHILD;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_PARENT falls through to the child layout.
        if (viewType == TYPE_PARENT)
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_search_parent, parent, false));
        else {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_search_child, parent, false));
        }
    }

    /**
     * Assigns the caller's list itself as visibleNodes and redraws every row. Later changes the
     * caller makes to that list show up on the next rebind.
     */
    public void setData(List<Node> data) {
        visibleNodes = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    /**
     * Picks the bind by holder class. A holder of any other class is left untouched.
     */
    @Override
    public void bindNodeView(Node node, RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ParentViewHolder) {
            ((ParentViewHolder) holder).bind(node);
        } else if (holder instanceof ChildViewHolder) {
            ((ChildViewHolder) holder).bind(node);
        }
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleView;

        ParentViewHolder(View view) {
            super(view);
            rootView = view;
            titleView = view.findViewById(R.id.tv_title);
        }

        /**
         * Stores the node as the row's tag. A root node's extra must be a ChapterBean, otherwise
         * the cast throws ClassCastException.
         */
        protected void bind(Node node) {
            rootView.setTag(node);
            ChapterBean data = (ChapterBean) node.getExtra();
            titleView.setText(data.getChapter_name());
            titleView.getPaint().setFakeBoldText(true);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        RecyclerView numberRecycler;

        ChildViewHolder(View view) {
            super(view);
            rootView = view;
            titleView = view.findViewById(R.id.tv_child_title);
            numberRecycler = view.findViewById(R.id.recyclerView);
        }

        /**
         * True only when the node is both the last entry of visibleNodes and the last child of its
         * parent. It needs a non-null parent, so it suits non-root nodes only.
         */
        private boolean isLastNode(Node node) {
            boolean isLastInRoot = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            List grandNodes = node.getParent().getChildren();
            boolean isLastInParent = grandNodes.indexOf(node) == grandNodes.size() - 1;
            return isLastInRoot && isLastInParent;
        }

        /**
         * A non-root node's extra must be a SectionBean. A fresh layout manager and grid adapter
         * are built on every bind, so a recycled row shows only the current node's course
         * sections, with the keyword and listener current at that moment.
         */
        protected void bind(Node node) {
            rootView.setTag(node);
            SectionBean data = (SectionBean) node.getExtra();
            titleView.setText(data.getSection_name());
            titleView.getPaint().setFakeBoldText(true);

            // Six cells per grid row: for example, 14 course sections fill three rows of 6, 6 and
            // 2.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            numberRecycler.setLayoutManager(layoutManager);

            StudySearchNumGridAdapter adapter = new StudySearchNumGridAdapter(context, data.getCourse_sections(), R.layout.item_num);
            adapter.setKeyword(keyword);
            adapter.setOnItemClickListener(onItemClickListener);
            numberRecycler.setAdapter(adapter);
        }
    }

    class TailViewHolder extends RecyclerView.ViewHolder {
        View rootView, view;

        TailViewHolder(View view) {
            super(view);
            rootView = view;
        }

        private boolean isLastNode(Node node) {
            boolean isLastInRoot = visibleNodes.indexOf(node) == visibleNodes.size() - 1;
            List grandNodes = node.getParent().getChildren();
            boolean isLastInParent = grandNodes.indexOf(node) == grandNodes.size() - 1;
            return isLastInRoot && isLastInParent;
        }

        /**
         * Looks only at the position among the parent's children and ignores visibleNodes. For
         * example, a node at index 2 of three siblings gives true.
         */
        private boolean isLastInParent(Node node) {
            List grandNodes = node.getParent().getChildren();
            return grandNodes.indexOf(node) == grandNodes.size() - 1;
        }

        protected void bind(Node node) {
            rootView.setTag(node);
        }
    }


}
