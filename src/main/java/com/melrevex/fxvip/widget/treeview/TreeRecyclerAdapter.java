/*
 * Shows a tree of Node objects as a flat RecyclerView list and leaves row drawing to subclasses
 * through bindNodeView. Two lists are kept: allNodes, built by TreeHelper.flattenTree using
 * expandLevel, and visibleNodes, derived from it by TreeHelper.getVisibleNodes. Setting, inserting
 * and removing nodes clear child lists, rebuild allNodes and then visibleNodes, and all but
 * setNodes call notifyDataSetChanged. Expanding or collapsing only flips a node's flag and
 * recomputes visibleNodes. A row click toggles the row first and then calls the optional
 * OnTreeNodeClickListener.
 */
package com.melrevex.fxvip.widget.treeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder index into this list, so every adapter position refers to
     * it and not to allNodes.
     */
    protected List<Node> visibleNodes = new ArrayList();   //显示节点
    /**
     * Insert positions and removals act on this list, which is replaced by each
     * TreeHelper.flattenTree call.
     */
    protected List<Node> allNodes = new ArrayList();   //所有节点
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Passed to every TreeHelper.flattenTree call; the WithLevel methods overwrite it, so a later
     * plain addNode or addNodes reuses the last level given.
     */
    private int expandLevel;
    /**
     * Copied onto each incoming node's expandedIcon and collapsedIcon respectively; the
     * four-argument constructor passes -1 for both.
     */
    private int defaultPid, defaultLevel;
    private OnTreeNodeClickListener clickListener;
    private boolean clickDisabled = false;


    public TreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<Node> datas, int defaultExpandLevel, int defaultPid, int defaultLevel) {
        this.defaultPid = defaultPid;
        this.defaultLevel = defaultLevel;
        this.expandLevel = defaultExpandLevel;
        this.context = context;
        // setNodes reads defaultPid, defaultLevel and expandLevel, which is why they are assigned
        // before this call.
        setNodes(datas);
        inflater = LayoutInflater.from(context);
    }

    public TreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<Node> datas, int defaultExpandLevel) {
        this(recyclerView, context, datas, defaultExpandLevel, -1, -1);
    }

    /**
     * 删除节点
     *
     * @param node
     */
    private void removeWithChildren(Node node) {
        if (node == null) {
            return;
        }
        // Depth-first: descendants leave allNodes before the node itself, but only those reachable
        // through the child lists present at this moment.
        List<Node> children = node.getChildren();
        if (children != null && !children.isEmpty()) {
            for (Node deleteNode : children) {
                removeWithChildren(deleteNode);
            }
        }
        this.allNodes.remove(node);
    }

    /**
     * 选中刷新父选中状态
     *
     * @param node
     * @param isChecked
     */
    private void refreshParentSelection(Node node, boolean isChecked) {
        // Checking marks this node and every ancestor up to the root. Unchecking clears a node
        // only when none of its children is checked, then moves up; e.g. unchecking leaf C under B
        // while sibling D is checked leaves B checked, and B's parent then keeps its flag because
        // B is checked.
        if (isChecked) {
            node.setChecked(isChecked);
            if (node.getParent() != null) {
                refreshParentSelection(node.getParent(), isChecked);
            }
        } else {
            boolean isNo = false;
            List<Node> children = node.getChildren();
            for (Node child : children) {
                if (child.isChecked()) {
                    isNo = true;
                }
            }
            if (!isNo) {
                node.setChecked(isChecked);
            }

            if (node.getParent() != null) {
                refreshParentSelection(node.getParent(), isChecked);
            }
        }
    }

    /**
     * 添加节点数据
     *
     * @param position
     * @param nodes
     */
    private void insertNodes(int position, List<Node> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            Node rootNode = nodes.get(i);
            // Incoming nodes lose any child list they carried and take the adapter's default
            // values before joining allNodes.
            rootNode.getChildren().clear();
            rootNode.expandedIcon = defaultPid;
            rootNode.collapsedIcon = defaultLevel;
        }
        // Every existing node is also emptied of children and collapsed, so any insert discards
        // the expansion state the user had set.
        for (int i = 0; i < allNodes.size(); i++) {
            Node rootNode = allNodes.get(i);
            rootNode.getChildren().clear();
            rootNode.setExpanded(false);
        }
        // -1 appends; any other value is an index into the flattened allNodes, and a value below 0
        // or above its size makes addAll throw IndexOutOfBoundsException.
        if (position != -1) {
            this.allNodes.addAll(position, nodes);
        } else {
            this.allNodes.addAll(nodes);
        }
        this.allNodes = TreeHelper.flattenTree(allNodes, expandLevel);
        visibleNodes = TreeHelper.getVisibleNodes(allNodes);
        notifyDataSetChanged();
    }

    /**
     * 删除单独一个节点
     *
     * @param node
     */
    public void removeNode(Node node) {
        if (node == null) {
            return;
        }
        removeWithChildren(node);
        // Clearing every remaining child list means a removed node no longer hangs from a
        // surviving parent's list when TreeHelper runs again.
        for (Node remaining : this.allNodes) {
            remaining.getChildren().clear();
        }
        this.allNodes = TreeHelper.flattenTree(allNodes, expandLevel);
        visibleNodes = TreeHelper.getVisibleNodes(allNodes);

        notifyDataSetChanged();
    }

    /**
     * 删除一组节点
     *
     * @param nodes
     */
    public void removeNodes(List<Node> nodes) {
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        for (Node node : nodes) {
            removeWithChildren(node);
        }
        for (Node remaining : this.allNodes) {
            remaining.getChildren().clear();
        }
        this.allNodes = TreeHelper.flattenTree(allNodes, expandLevel);
        visibleNodes = TreeHelper.getVisibleNodes(allNodes);

        notifyDataSetChanged();
    }


    /**
     * 选中某个节点
     *
     * @param node
     */
    public void selectNode(Node node, boolean isChecked) {
        // Sets the flag on the node and, through selectChildren, on each descendant; ancestors are
        // not updated here.
        node.setChecked(isChecked);
        selectChildren(node, isChecked);
        node.getParent();
        notifyDataSetChanged();
    }


    /**
     * 选中/取消选中节点的所有子节点
     *
     * @param rootNode
     * @param isChecked
     * @param <T>
     * @param <B>
     */
    public <T, B> void selectChildren(Node<T, B> rootNode, boolean isChecked) {
        // Both branches set the flag and only non-leaf nodes recurse, so the whole subtree ends
        // with the same checked value.
        if (!rootNode.isLeaf()) {
            rootNode.setChecked(isChecked);
            for (Node node : rootNode.getChildren()) {
                selectChildren(node, isChecked);
            }
        } else {
            rootNode.setChecked(isChecked);
        }
    }


    /**
     * 设置是否可以点击
     *
     * @param clickDisabled
     */
    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }


    /**
     * 设置数据源
     *
     * @param nodes
     */
    public void setNodes(List<Node> nodes) {
        // Unlike the insert and remove paths, this sends no notifyDataSetChanged.
        for (Node rootNode : nodes) {
            rootNode.getChildren().clear();
            rootNode.expandedIcon = defaultPid;
            rootNode.collapsedIcon = defaultLevel;
        }
        this.allNodes = TreeHelper.flattenTree(nodes, expandLevel);
        visibleNodes = TreeHelper.getVisibleNodes(allNodes);
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    /**
     * 在指定位置添加一组节点
     *
     * @param position
     */
    public void addNodes(int position, List<Node> nodes) {
        insertNodes(position, nodes);
    }

    /**
     * 在指定位置添加一组节点，并设置展开层级
     *
     * @param position
     */
    public void addNodesWithLevel(int position, List<Node> nodes, int expandLevel) {
        this.expandLevel = expandLevel;
        insertNodes(position, nodes);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Node n = visibleNodes.get(position);

        // Holders are recycled, so with clicks disabled the listener is cleared explicitly;
        // otherwise a holder bound earlier would keep its old toggle listener.
        if (!clickDisabled)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View view) {
                    // Toggling comes first, so the listener receives the node read from the
                    // recomputed visibleNodes at the position captured when the row was bound.
                    toggleNode(position);
                    if (clickListener != null) {
                        clickListener.onTreeNodeClick(visibleNodes.get(position), position);
                    }
                    ClickTracker.trackViewOnClick(view);
                }
            });
        else
            holder.itemView.setOnClickListener(null);
        // Runs after the listener is set, so a subclass can replace or clear that listener in
        // bindNodeView.
        bindNodeView(n, holder, position);
    }

    /**
     * 设置需要显示的view的方法
     *
     * @param node
     * @param holder
     * @param position
     */
    public abstract void bindNodeView(Node node, RecyclerView.ViewHolder holder, int position);

    /**
     * 添加一个节点
     *
     * @param node
     */
    public void addNode(Node node) {
        addNodeWithLevel(node, expandLevel);
    }

    /**
     * 添加一个节点
     */
    public void addNodeWithLevel(Node node, int expandLevel) {
        List<Node> addNodes = new ArrayList<>();
        addNodes.add(node);
        this.expandLevel = expandLevel;
        // -1 makes insertNodes append after all current nodes.
        insertNodes(-1, addNodes);
    }

    /**
     * 添加一组节点
     *
     * @param nodes
     */
    public void addNodes(List<Node> nodes) {
        addNodesWithLevel(nodes, expandLevel);
    }

    /**
     * 添加一组节点
     *
     * @param nodes
     */
    public void addNodesWithLevel(List<Node> nodes, int expandLevel) {
        this.expandLevel = expandLevel;
        insertNodes(-1, nodes);
    }

    /**
     * 删除数据源（上一次数据）全部一级节点
     *
     * @param rootNodes
     */
    public void replaceNodes(List<Node> rootNodes, int expandLevel) {
        // Clearing first means the -1 insert appends into an empty list, so only rootNodes and
        // what TreeHelper builds from them remain.
        this.allNodes.clear();
        addNodesWithLevel(-1, rootNodes, expandLevel);
    }


    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * 切换展开关闭节点
     *
     * @param position
     */
    public void toggleNode(int position) {
        // Out-of-range positions and leaf rows are ignored; only the expanded flag flips, and
        // visibleNodes is recomputed while allNodes stays as it is.
        if (position < 0 || position >= visibleNodes.size()) {
            return;
        }
        Node node = visibleNodes.get(position);
        if (node == null || node.isLeaf()) {
            return;
        }
        node.setExpanded(!node.isExpanded());

        this.visibleNodes = TreeHelper.getVisibleNodes(allNodes);
        notifyDataSetChanged();
    }


    /**
     * 展开第几个类目
     *
     * @param position
     */
    public void selectPosition(int position, int checkPosition) {
        // Each collapse among the first checkPosition rows recomputes visibleNodes before the next
        // index is read, so index i is taken from the list as already shrunk by earlier collapses.
        for (int i = 0; i < checkPosition; i++) {

            Node checkNode = visibleNodes.get(i);
            if (checkNode == null || checkNode.isLeaf()) {
                continue;
            }
            checkNode.setExpanded(false);

            this.visibleNodes = TreeHelper.getVisibleNodes(allNodes);
            notifyDataSetChanged();
        }

        // position is looked up in the list left after those collapses and is not range-checked
        // here, unlike in toggleNode.
        Node node = visibleNodes.get(position);
        if (node == null || node.isLeaf()) {
            return;
        }
        node.setExpanded(true);

        this.visibleNodes = TreeHelper.getVisibleNodes(allNodes);
        notifyDataSetChanged();
    }


    public List<Node> getNodes() {
        // Returns the field itself, so callers can change allNodes directly without any
        // notification to the RecyclerView.
        if (allNodes == null) {
            allNodes = new ArrayList<>();
        }
        return allNodes;
    }

    public boolean isClickDisabled() {
        return clickDisabled;
    }
}
