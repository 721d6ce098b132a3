/*
 * Gets up to three chosen items, with unused columns null, or a cancel.
 */
package com.melrevex.fxvip.widget.pickerview.utils;

/**
 * 选择器回调
 */
public interface PickerCallBack<T> {
    void onSelect(T first, T second, T third);

    void onCancel();
}
