/*
 * Lays out check boxes through WordWrapView and makes them act as a single-choice group. addBox
 * resets each box to unchecked, hooks it to the shared click listener and records it in checkBoxes
 * as well as adding it as a child view. On a click the listener clears every recorded box and then
 * puts back the clicked box's new state, so after a click at most that one box is checked.
 * getSelectedBox reads the choice back by scanning the same list.
 */
package com.melrevex.fxvip.widget.aliplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import java.util.LinkedList;
import java.util.List;

public class WrapCheckGroup extends WordWrapView {

    /**
     * Only boxes added through addBox are tracked; removeAllBoxes clears this list together with
     * the child views so the two stay in step.
     */
    List<CheckBox> checkBoxes = new LinkedList<>();

    private void uncheckAll() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked())
                checkBox.setChecked(false);
        }
    }

    public void addBox(CheckBox checkBox) {
        checkBox.setChecked(false);
        checkBox.setOnClickListener(clickListener);
        checkBoxes.add(checkBox);

        addView(checkBox);
    }

    public void removeAllBoxes() {
        checkBoxes.clear();
        removeAllViews();
    }

    /**
     * Returns the first checked box in insertion order, or null when none is checked or the group
     * is empty.
     */
    public CheckBox getSelectedBox() {
        for (CheckBox checkbox : checkBoxes) {
            if (checkbox.isChecked())
                return checkbox;
        }
        return null;
    }

    // Single choice: clear the whole group, then restore the clicked box's own state
    public OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            CheckBox checkBox = (CheckBox) v;
            // The CheckBox has already toggled itself before onClick runs, so this is the state
            // just chosen; clicking the checked box therefore leaves the whole group unchecked.
            boolean tempState = checkBox.isChecked();
            uncheckGroup(WrapCheckGroup.this);
            checkBox.setChecked(tempState);
        }
    };

    public WrapCheckGroup(Context context) {
        super(context);
    }

    public WrapCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapCheckGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static void uncheckGroup(WrapCheckGroup viewGroup) {
        viewGroup.uncheckAll();
    }

}
