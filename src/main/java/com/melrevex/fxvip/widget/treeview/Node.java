/*
 * A generic tree node: T is the id type that links nodes through nodeId and parentId, and B is a
 * free extra payload. The parent and children references are filled in from those ids by
 * TreeHelper. Level is derived from the parent chain, and collapsing a node collapses its whole
 * subtree.
 */
package com.melrevex.fxvip.widget.treeview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Node<T, B> {
    private Node parent;
    private List<Node> children = new ArrayList<>();
    /**
     * Icon resource ids, with -1 meaning none; the adapter copies them in, and
     * TreeHelper.updateIcon picks one into displayIcon.
     */
    public int expandedIcon = -1;
    public int collapsedIcon = -1;
    private boolean expanded = false;
    /**
     * When true, flattenTree may expand this node up to the default level; the adapter sets it
     * false on rebuilds, so those nodes keep their current expanded flag.
     */
    public boolean autoExpand = true;

    private int displayIcon = -1;
    /**
     * Only written through setIconId; nothing shown reads it.
     */
    private int iconId;
    private boolean checked;
    private String nodeName;
    private T nodeId;
    private T parentId;
    public B extra;

    public Node() {}

    public Node(T nodeId, T parentId, String nodeName) {

        this.nodeId = nodeId;
        this.parentId = parentId;
        this.nodeName = nodeName;
    }

    public Node(T nodeId, T parentId, String nodeName, B extra) {

        this.nodeId = nodeId;
        this.parentId = parentId;
        this.nodeName = nodeName;
        this.extra = extra;
    }

    public B getExtra() {
        return extra;
    }

    public void setExtra(B extra) {
        this.extra = extra;
    }

    public List<Node> getChildren() {
        return children;
    }

    public int getDisplayIcon() {
        return displayIcon;
    }

    public T getNodeId() {
        return nodeId;
    }

    /**
     * Walks up the parent chain on every call: a root gives 0, its child 1, a grandchild 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public String getNodeName() {
        return nodeName;
    }

    public Node getParent() {
        return parent;
    }

    public T getParentId() {
        return parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A node counts as a leaf until its children have been linked, so this depends on the tree
     * having been built.
     */
    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * Checks only the immediate parent; roots return false, so callers must test isRoot
     * separately.
     */
    public boolean isParentExpanded() {
        if (parent == null) return false;
        return parent.isExpanded();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the given list itself, so later changes to it show up in this node.
     */
    public void setChildren(List<Node> children) {
        this.children = children;
    }

    /**
     * Collapsing cascades to every descendant, so reopening a node shows its children collapsed;
     * expanding changes only this node.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                Node node = (Node) it.next();
                node.setExpanded(expanded);
            }
        }
    }

    public void setDisplayIcon(int displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setNodeId(T nodeId) {
        this.nodeId = nodeId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public void setParentId(T parentId) {
        this.parentId = parentId;
    }
}
