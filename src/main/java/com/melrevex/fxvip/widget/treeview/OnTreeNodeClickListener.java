/*
 * Callback given the clicked node and its row among visible nodes.
 */
package com.melrevex.fxvip.widget.treeview;

public interface OnTreeNodeClickListener {
    void onTreeNodeClick(Node node, int position);
}
