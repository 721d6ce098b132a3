/*
 * Callback that reports a single boolean add-state result.
 */
package com.melrevex.fxvip.ui.course.contract;

public interface OnGetAddStateCallBack {
    void onAddStateResult(boolean state);
}
