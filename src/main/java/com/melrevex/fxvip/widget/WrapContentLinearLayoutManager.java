/*
 * A vertical LinearLayoutManager whose layout pass survives an adapter position that no longer
 * exists, logging a warning instead of throwing.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下载列表的布局管理器：列表数据被下载线程改动、尚未通知时，布局不因位置越界而崩溃，
 * 等下一次通知后再重新布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("WrapContentLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
