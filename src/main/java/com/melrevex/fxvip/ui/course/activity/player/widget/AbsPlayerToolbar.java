/*
 * Base class for the player toolbars. Subclasses assign rootView, backButton and listener. The
 * three state hooks do nothing unless overridden, while the visibility and title methods act on
 * the shared views.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import android.view.View;
import android.widget.TextView;

public abstract class AbsPlayerToolbar {

    protected TextView backButton;
    protected View rootView;
    public PlayerToolbarListener listener;

    /**
     * 设置收藏状态
     *
     * @param visible   是否可见
     * @param isChecked 是否选中
     */
    public void setCollectionState(boolean visible, boolean isChecked) {
    }

    public void setSectionVisible(boolean visible) {
    }

    /**
     * 设置错题按钮可见性及状态
     *
     * @param isVisible 是否可见
     * @param isAdded   是否已加入错题本
     */
    public void setWrongQuestionState(boolean isVisible, boolean isAdded) {
    }

    /**
     * Needs rootView assigned by the subclass constructor.
     */
    public void setToolbarVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        backButton.setText(title);
    }
}
