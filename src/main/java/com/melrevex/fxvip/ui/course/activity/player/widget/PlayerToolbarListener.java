/*
 * Toolbar click callbacks; each method does nothing by default, so implementers override only what
 * they need.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

/**
 * 工具栏回调接口
 */

public interface PlayerToolbarListener {

    default void onCollectionClick() {
    }

    default void onSectionClick() {
    }

    default void onWrongQuestionClick() {
    }
}
