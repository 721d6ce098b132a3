/*
 * Callback receiving a view, a sub-click event id and an item position.
 */
package com.melrevex.common.adapter;

import android.view.View;

public interface OnItemSubClickListener {
    void onItemSubClick(View view, int subClickEventId, int position);
}
