/*
 * Callback receiving a long-pressed item's view and its position.
 */
package com.melrevex.common.adapter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
