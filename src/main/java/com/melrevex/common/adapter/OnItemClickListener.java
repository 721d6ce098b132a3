/*
 * Callback receiving a clicked item's view and its position.
 */
package com.melrevex.common.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
