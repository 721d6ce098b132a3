/*
 * An abstract ListView adapter that shows a tree of Node objects as an indented list. allNodes
 * holds every node in preorder from TreeHelper.flattenTree, and visibleNodes holds the subset
 * being shown. Each insert, removal or replacement clears all child links, rebuilds them from ids,
 * recomputes the visible rows and notifies the list. Subclasses build each row; the adapter
 * indents it by depth and toggles expansion when a row is clicked. Checking a node spreads down
 * its subtree and up through its ancestors.
 */
package com.melrevex.fxvip.widget.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TreeListViewAdapter extends BaseAdapter {
    protected Context context;
    /**
     * List positions index this list, so it must be recomputed after any change to allNodes or to
     * expanded flags.
     */
    protected List<Node> visibleNodes = new ArrayList<Node>();
    protected List<Node> allNodes = new ArrayList<Node>();
    protected LayoutInflater inflater;
    private OnTreeNodeClickListener nodeClickListener;
    private int defaultExpandLevel = 0;
    private int expandedIconRes;
    private int collapsedIconRes;

    public TreeListViewAdapter(ListView listView, Context context, List<Node> nodes, int defaultExpandLevel) {
        this(listView, context, nodes, defaultExpandLevel, -1, -1);
    }

    public TreeListViewAdapter(ListView listView, Context context, List<Node> nodes, int defaultExpandLevel, int expandedIconRes, int collapsedIconRes) {
        this.expandedIconRes = expandedIconRes;
        this.collapsedIconRes = collapsedIconRes;

        // Child lists are cleared because buildTree appends to them, and stale entries would
        // appear twice.
        for (Node node : nodes) {
            node.getChildren().clear();
            node.expandedIcon = expandedIconRes;
            node.collapsedIcon = collapsedIconRes;
        }

        this.defaultExpandLevel = defaultExpandLevel;
        this.context = context;
        this.allNodes = TreeHelper.flattenTree(nodes, defaultExpandLevel);
        this.visibleNodes = TreeHelper.getVisibleNodes(this.allNodes);
        this.inflater = LayoutInflater.from(context);
        // A click toggles first, then reports the node at the same position; expanding or
        // collapsing only changes rows after it, so that node is unchanged.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @QtDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleNode(position);
                if (nodeClickListener != null) {
                    nodeClickListener.onTreeNodeClick(visibleNodes.get(position), position);
                }
                // Reports the click to the analytics click tracker.
                ClickTracker.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 在指定位置插入结点并重建树，位置为 -1 时追加到末尾
     *
     * @param position
     * @param nodes
     */
    private void insertAndRefresh(int position, List<Node> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            node.getChildren().clear();
            node.expandedIcon = expandedIconRes;
            node.collapsedIcon = collapsedIconRes;
        }

        // Existing nodes lose their links, which are rebuilt from ids, and lose autoExpand, so
        // only the new nodes can be auto-expanded; existing nodes keep their expanded flags.
        for (int i = 0; i < this.allNodes.size(); i++) {
            Node node = this.allNodes.get(i);
            node.getChildren().clear();
            node.autoExpand = false;
        }

        // -1 appends. Any other position is an index into allNodes, not into the visible rows, and
        // List.addAll throws IndexOutOfBoundsException if it is out of range.
        if (position != -1) {
            this.allNodes.addAll(position, nodes);
        } else {
            this.allNodes.addAll(nodes);
        }

        this.allNodes = TreeHelper.flattenTree(this.allNodes, this.defaultExpandLevel);
        this.visibleNodes = TreeHelper.getVisibleNodes(this.allNodes);
        notifyDataSetChanged();
    }

    /**
     * 递归删除当前节点及其子节点（防止存在孙子节点或儿子节点）
     *
     * @param node
     */
    private void removeNodeRecursive(Node node) {
        // Removes descendants before the node itself, following the current child links. Node does
        // not override equals, so remove drops that exact instance.
        if (node == null) return;
        List<Node> children = node.getChildren();
        if (children != null && !children.isEmpty()) {
            Iterator<Node> it = children.iterator();
            while (it.hasNext()) {
                Node child = it.next();
                removeNodeRecursive(child);
            }
        }
        this.allNodes.remove(node);
    }

    /**
     * 递归更新当前点击节点的parent的选中状态
     *
     * @param node
     * @param checked
     */
    private void updateParentsChecked(Node node, boolean checked) {
        // Checking marks this node and every ancestor. Unchecking clears a node only when none of
        // its children is checked, but the walk still goes on to the root. For example, unchecking
        // one of two checked children leaves the parent checked.
        boolean anyChildChecked = false;
        if (checked) {
            node.setChecked(checked);
            if (node.getParent() != null) {
                updateParentsChecked(node.getParent(), checked);
            }
        } else {
            Iterator it = node.getChildren().iterator();
            while (it.hasNext()) {
                Node child = (Node) it.next();
                if (child.isChecked()) {
                    anyChildChecked = true;
                }
            }
            if (!anyChildChecked) {
                node.setChecked(checked);
            }
            if (node.getParent() != null) {
                updateParentsChecked(node.getParent(), checked);
            }
        }
    }

    /**
     * 在指定位置，插入结点
     *
     * @param position
     * @param nodes
     */
    public void insertNodes(int position, List<Node> nodes) {
        insertAndRefresh(position, nodes);
    }

    /**
     * 在指定位置，指定默认展开级别的情况下，插入结点
     *
     * @param position
     * @param nodes
     * @param expandLevel
     */
    public void insertNodesWithLevel(int position, List<Node> nodes, int expandLevel) {
        // The new level is stored and reused by later rebuilds, including removals.
        this.defaultExpandLevel = expandLevel;
        insertAndRefresh(position, nodes);
    }

    /**
     * 添加结点，到最后
     *
     * @param node
     */
    public void addNode(Node node) {
        addNodeWithLevel(node, this.defaultExpandLevel);
    }

    /**
     * 指定展开级别，添加结点
     *
     * @param node
     * @param expandLevel
     */
    public void addNodeWithLevel(Node node, int expandLevel) {
        ArrayList nodes = new ArrayList();
        nodes.add(node);
        // Wraps the single node in a list and appends it with the given level stored.
        this.defaultExpandLevel = expandLevel;
        insertAndRefresh(-1, nodes);
    }

    /**
     * 添加多个新节点到最后
     *
     * @param nodes
     */
    public void setNodes(List<Node> nodes) {
        // Appends to the existing nodes rather than replacing them; replaceNodes clears them
        // first.
        setNodesWithLevel(nodes, defaultExpandLevel);
    }

    /**
     * 指定展开级别，添加多个新节点到最后
     *
     * @param nodes
     * @param expandLevel
     */
    public void setNodesWithLevel(List<Node> nodes, int expandLevel) {
        // Stores the level, then appends.
        this.defaultExpandLevel = expandLevel;
        insertAndRefresh(-1, nodes);
    }

    @Override
    public int getCount() {
        return this.visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are added or hidden.
        return position;
    }

    public abstract View getNodeView(Node node, int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = visibleNodes.get(position);
        View nodeView = getNodeView(node, position, convertView, parent);
        // Indents 30 px per level, so level 2 gets 60 px; this overwrites any padding getNodeView
        // set.
        nodeView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return nodeView;
    }

    /**
     * 根据新的节点列表刷新树视图
     *
     * @param newList
     * @param expandLevel
     */
    public void replaceNodes(List<Node> newList, int expandLevel) {
        // 清空所有节点
        this.allNodes.clear();
        // 插入新的节点列表并重新构建树结构
        this.insertNodesWithLevel(-1, newList, expandLevel);
    }

    /**
     * 切换目录的展开辅助
     *
     * @param position
     */
    public void toggleNode(int position) {
        Node node = this.visibleNodes.get(position);
        // Leaves do not toggle; collapsing also collapses every descendant, so its rows disappear
        // too.
        if ((node == null) || (node.isLeaf()))
            return;
        node.setExpanded(!node.isExpanded());
        this.visibleNodes = TreeHelper.getVisibleNodes(this.allNodes);
        notifyDataSetChanged();
    }

    /**
     * 获取所有节点
     *
     * @return
     */
    public List<Node> getAllNodes() {
        // Creates an empty list if none exists, so callers never get null.
        if (allNodes == null) {
            allNodes = new ArrayList<>();
        }
        return allNodes;
    }

    /**
     * 删除某节点
     *
     * @param node
     */
    public void removeNode(Node node) {
        if (node == null) return;
        removeNodeRecursive(node);

        //由于移除了整棵子树，所以需要重新关联父子关系
        // Remaining links may still point to removed nodes, so every node's children are cleared
        // and rebuilt from the ids.
        for (Node tempNode : this.allNodes) {
            tempNode.getChildren().clear();
            tempNode.autoExpand = false;
        }

        //重新关联父子关系后，还需要刷新一遍
        this.allNodes = TreeHelper.flattenTree(this.allNodes, this.defaultExpandLevel);
        // Rows are recomputed from the rebuilt preorder and the list is notified.
        this.visibleNodes = TreeHelper.getVisibleNodes(this.allNodes);
        notifyDataSetChanged();
    }

    /**
     * 删除多个节点
     *
     * @param nodes
     */
    public void removeNodes(List<Node> nodes) {
        // Null or an empty list does nothing; every listed subtree is removed before a single
        // rebuild.
        if (nodes == null || nodes.isEmpty()) return;
        Iterator<Node> it = nodes.iterator();
        while (it.hasNext()) {
            Node node = it.next();
            removeNodeRecursive(node);
        }

        Iterator<Node> allNodesIterator = this.allNodes.iterator();
        while (allNodesIterator.hasNext()) {
            Node node = allNodesIterator.next();
            node.getChildren().clear();
            node.autoExpand = false;
        }

        this.allNodes = TreeHelper.flattenTree(this.allNodes, this.defaultExpandLevel);
        this.visibleNodes = TreeHelper.getVisibleNodes(this.allNodes);
        notifyDataSetChanged();
    }

    /**
     * 设置当前点击的结点及其子结点、父结点的选中状态
     *
     * @param node
     * @param checked
     */
    protected void setNodeChecked(Node node, boolean checked) {
        // Sets the node, then its whole subtree, then its ancestors. Only the checked flags
        // change, so the visible list is not recomputed before notifying.
        node.setChecked(checked);
        setChildrenChecked(node, checked);
        if (node.getParent() != null) {
            updateParentsChecked(node.getParent(), checked);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置当前点击的结点的子结点的选中状态，有子结点递归调用
     *
     * @param node
     * @param checked
     * @param <T>
     */
    public <T, B> void setChildrenChecked(Node<T, B> node, boolean checked) {
        // Leaves and inner nodes are set alike; the recursion reaches every descendant through the
        // current child links.
        if (!node.isLeaf()) {
            node.setChecked(checked);
            Iterator<Node> it = node.getChildren().iterator();
            while (it.hasNext()) {
                Node child = it.next();
                setChildrenChecked(child, checked);
            }
        } else {
            node.setChecked(checked);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.nodeClickListener = listener;
    }
}
