/*
 * Turns a flat list of nodes into a linked tree by matching ids, then orders it depth-first from
 * each root, expanding nodes down to a default level. It also filters that order to the rows
 * currently shown. flattenTree must run before getVisibleNodes, because visibility reads the
 * parent links and expanded flags that flattenTree sets.
 */
package com.melrevex.fxvip.widget.treeview;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TreeHelper {

    /**
     * 将所有的节点遍历一边，排序成为一个列表，展开的节点都显示出来
     *
     * @param expandNodes
     * @param node
     * @param defaultExpandLevel
     * @param level
     * @param <T>
     */
    private static <T, B> void addVisibleNodes(List<Node> expandNodes, Node<T, B> node, int defaultExpandLevel, int level) {
        // Every node is added whatever its expanded state, so the result holds the whole tree in
        // preorder; visibility is decided later.
        expandNodes.add(node);

        // Roots start at level 1, so a defaultExpandLevel of 0 expands nothing, 1 expands roots,
        // and 2 expands roots and their children. A parent is visited before its children, so this
        // check sees the parent's updated flag.
        if (node.autoExpand && (defaultExpandLevel >= level) && (node.isRoot() || node.isParentExpanded())) {
            node.setExpanded(true);
        }
        if (node.isLeaf())
            return;
        for (int i = 0; i < node.getChildren().size(); i++) {
            addVisibleNodes(expandNodes, node.getChildren().get(i), defaultExpandLevel, level + 1);
        }
    }

    /**
     * 将所有节点的父、子节点关系建立好
     *
     * @param allNodes
     * @return
     */
    private static List<Node> buildTree(List<Node> allNodes) {
        // Each pair is compared once, so the work is O(n²). A match in either direction links the
        // two nodes, so a parent may sit before or after its child in the list. continue skips the
        // reverse test for a pair already linked. A duplicate id attaches a node to several child
        // lists, and the last setParent wins.
        for (int i = 0; i < allNodes.size(); i++) {
            Node currentNode = allNodes.get(i);
            for (int j = i + 1; j < allNodes.size(); j++) {
                Node node = allNodes.get(j);
                // Both branches link nodes the same way; the second uses Objects.equals, so a null
                // id matches only null.
                if (node.getParentId() instanceof String) {
                    if (node.getParentId().equals(currentNode.getNodeId())) {
                        currentNode.getChildren().add(node);
                        node.setParent(currentNode);
                        continue;
                    }
                    if (node.getNodeId().equals(currentNode.getParentId())) {
                        node.getChildren().add(currentNode);
                        currentNode.setParent(node);
                    }
                } else {
                    if (Objects.equals(node.getParentId(), currentNode.getNodeId())) {
                        currentNode.getChildren().add(node);
                        node.setParent(currentNode);
                        continue;
                    }
                    if (Objects.equals(node.getNodeId(), currentNode.getParentId())) {
                        node.getChildren().add(currentNode);
                        currentNode.setParent(node);
                    }
                }
            }
        }
        // Returns the same list, in the same order, now with its links filled in.
        return allNodes;
    }

    /**
     * 过滤出所有可见的Node
     *
     * @param nodes
     * @return
     */
    public static List<Node> getVisibleNodes(List<Node> nodes) {
        ArrayList<Node> visibleNodes = new ArrayList<Node>();
        // Keeps the input order. Only the immediate parent is checked, which is enough because
        // collapsing a node also collapses its descendants. Display icons are refreshed as a side
        // effect.
        for (Node node : nodes) {
            // 如果为根节点，或者上层目录为展开状态
            if (node.isRoot() || node.isParentExpanded()) {
                updateIcon(node);
                visibleNodes.add(node);
            }
        }
        return visibleNodes;
    }

    /**
     * 获取根节点
     *
     * @param nodes
     * @return
     */
    private static List<Node> getRootNodes(List<Node> nodes) {
        List<Node> rootNodes = new ArrayList<Node>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    /**
     * 把一个节点上的所有的内容都挂上去
     */
    public static List<Node> flattenTree(List<Node> nodes, int defaultExpandLevel) {
        ArrayList<Node> expandNodes = new ArrayList<Node>();

        // A node becomes a root if no node in the list matched its parentId.
        List<Node> rootNodes = getRootNodes(buildTree(nodes));

        for (Node node : rootNodes) {
            addVisibleNodes(expandNodes, node, defaultExpandLevel, 1);
        }
        return expandNodes;
    }

    /**
     * An expanded node with children gets expandedIcon, a collapsed one gets collapsedIcon, and a
     * leaf gets -1.
     */
    private static void updateIcon(Node node){
        if (node.getChildren().size() > 0 && node.isExpanded()) {
            node.setDisplayIcon(node.expandedIcon);
        } else if (node.getChildren().size() > 0 && !node.isExpanded()) {
            node.setDisplayIcon(node.collapsedIcon);
        }else{
            node.setDisplayIcon(-1);
        }
    }
}
