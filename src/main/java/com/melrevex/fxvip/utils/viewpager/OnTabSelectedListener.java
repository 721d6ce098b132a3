/*
 * Receives tab selection, reselection and unselection events, each carrying an int position.
 */
package com.melrevex.fxvip.utils.viewpager;

/**
 * @desc: 切换监听器
 */
public interface OnTabSelectedListener {
    void onTabSelected(int currentPosition);

    void onTabReselected(int oldPosition);

    void onTabUnselected(int currentPosition);
}
