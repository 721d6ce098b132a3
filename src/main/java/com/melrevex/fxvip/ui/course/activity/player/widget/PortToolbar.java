/*
 * Portrait toolbar bound to rl_toolbar_port, with only a collection icon and a back button. Two
 * flags decide visibility in updateViews: hidden turns shown buttons INVISIBLE so they keep their
 * space, and collected makes the icon GONE when it is false. For example, collected true with
 * hidden true gives INVISIBLE, and collected false gives GONE whatever hidden is. A collection tap
 * goes to the listener, and back finishes the activity.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class PortToolbar extends AbsPlayerToolbar {

    private ImageView collectionIcon;
    /** 是否隐藏返回和收藏按钮（隐藏时保留占位）*/
    private boolean hidden;
    private boolean collected;

    public PortToolbar(Activity activity, PlayerToolbarListener listener) {
        this.listener = listener;
        rootView = activity.findViewById(R.id.rl_toolbar_port);
        collectionIcon = rootView.findViewById(R.id.iv_collection);
        collectionIcon.setOnClickListener(v -> onCollectionClick(v));
        backButton = rootView.findViewById(R.id.tv_back);
        backButton.setOnClickListener(v -> onBackClick(activity, v));
    }

    @QtDataInstrumented
    private void onCollectionClick(View view) {
        listener.onCollectionClick();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private static void onBackClick(Activity activity, View view) {
        activity.finish();
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * 更新视图的显示状态
     */
    private void updateViews() {
        if (backButton != null)
            backButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        if (collectionIcon != null) {
            // collected false gives GONE; otherwise hidden picks INVISIBLE or VISIBLE.
            collectionIcon.setVisibility(!collected ?
                    View.GONE : hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * @param isShowCollection 是否显示收藏按钮
     * @param isChecked        是否选中
     */
    @Override
    public void setCollectionState(boolean isShowCollection, boolean isChecked) {
        if (collectionIcon == null) return;
        // Stores whether the icon may show, not whether it is checked; the checked state only
        // picks the icon below.
        collected = isShowCollection;
        updateViews();
        collectionIcon.setImageResource(isChecked ?
                R.mipmap.ic_player_port_collect_select : R.mipmap.ic_player_port_collect);
    }

    @Override
    public void setTitle(String title) {
        // 竖屏无标题，空实现
    }

    public void setHidden(boolean hidden) {
        // An unchanged value returns early so the views are not refreshed.
        if (this.hidden == hidden)
            return;
        else
            this.hidden = hidden;
        updateViews();
    }
}
