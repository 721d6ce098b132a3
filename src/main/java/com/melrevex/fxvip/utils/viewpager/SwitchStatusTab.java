/*
 * Exposes a single boolean switched flag through a setter and a getter.
 */
package com.melrevex.fxvip.utils.viewpager;

/**
 * @desc: viewpager 切换时的回调
 */
public interface SwitchStatusTab {
    void setSwitched(boolean switched);

    boolean isSwitched();
}
