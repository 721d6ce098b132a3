// Stand-in for Android-PickerView's OnOptionsSelectChangeListener: the indexes of the columns each
// time the user scrolls a column to a new option.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
