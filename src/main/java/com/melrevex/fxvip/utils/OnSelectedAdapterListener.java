/*
 * Callback for a change of the selected adapter position; the previous position may be null.
 */
package com.melrevex.fxvip.utils;

import org.jetbrains.annotations.Nullable;

public interface OnSelectedAdapterListener {
    void onSelected(@Nullable Integer oldPosition, int position);
}
