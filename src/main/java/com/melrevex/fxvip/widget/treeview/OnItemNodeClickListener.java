/*
 * Callback for a click on a view that belongs to a tree node.
 */
package com.melrevex.fxvip.widget.treeview;

import android.view.View;

public interface OnItemNodeClickListener {
    void onItemNodeClick(View view, Node node);
}
