package com.melrevex.fxvip.widget.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.GridLayout
import androidx.core.view.children
import com.melrevex.fxvip.widget.ImageRadioButton

/**
 * Grid layout that keeps at most one checked Checkable child; ImageRadioButton children report
 * their changes through checkedStateTracker.
 */
class GridRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : GridLayout(context, attrs, defStyleAttr, defStyleRes) {
    // holds the checked id; the selection is empty by default
    private var checkedId = View.NO_ID

    // tracks children radio buttons checked state
    private val checkedStateTracker = CheckedStateTracker()

    // this listener will be called when the selection of checkbutton changes
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    // when true, checkedStateTracker discards events
    private var updatingChecked = false

    init {
        // set an on-hierarchy-change listener
        // so we can add the checkedTracker to all the children we add to this view.
        setOnHierarchyChangeListener(PassThroughHierarchyChangeListener())
    }

    /**
     * Sets the state of a child from its id.
     *
     * @param id      the child radiobutton id
     * @param checked the new radiobutton state
     */
    private fun setViewChecked(id: Int, checked: Boolean) {
        // An id that matches no view, or a view that is not Checkable, is ignored.
        val checkable = findViewById<View>(id) as? Checkable
        if (checkable != null) {
            checkable.setChecked(checked)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A child that arrives already checked takes over the selection. The previous child is
        // unchecked while tracker events are muted. The child gets a generated id if it has none,
        // so checkedId can refer to it.
        if (child is Checkable && child.isChecked()) {
            updatingChecked = true
            if (checkedId != View.NO_ID) {
                setViewChecked(checkedId, false)
            }
            updatingChecked = false
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
            checkedId = child.id
            mOnCheckedChangeListener?.onCheckedChanged(this, checkedId)
        }
        // The listener fires before the child is attached, so findViewById cannot yet reach this
        // child from inside the callback.
        super.addView(child, index, params)
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Passing -1 resets the checked id.
     *
     * @param id the unique id of the radio button to select in this group
     */
    public fun check(id: Int) {
        // don't even bother
        if (id != View.NO_ID && id == checkedId) {
            return
        }


        if (checkedId != View.NO_ID) {
            setViewChecked(checkedId, false)
        }

        if (id != View.NO_ID) {
            setViewChecked(id, true)
        }
        checkedId = id
        mOnCheckedChangeListener?.onCheckedChanged(this, checkedId)
    }

    /**
     *
     * If child checked
     *
     * @return index of checked child, or -1
     */
    public fun getCheckedIndex(): Int {
        children.forEachIndexed { index, child ->
            if (checkedId != View.NO_ID && child.id == checkedId) {
                return index
            }
        }
        // Also returned when nothing is checked.
        return -1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Re-applies the selection that addView recorded during inflation. The tracker is muted so
        // this is not handled as a new user change.
        if (checkedId != View.NO_ID) {
            updatingChecked = true
            setViewChecked(checkedId, true)
            updatingChecked = false
            mOnCheckedChangeListener?.onCheckedChanged(this, checkedId)
        }
    }

    interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a child changes.
         *
         * @param group     the group in which the checked state of a child has changed.
         * @param checkedId the unique identifier of the newly checked child.
         */
        fun onCheckedChanged(group: GridRadioGroup, checkedId: Int)
    }

    /**
     * Receives check changes from ImageRadioButton children, unchecks the previously selected one
     * and records the button as the new selection.
     */
    private inner class CheckedStateTracker : ImageRadioButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: ImageRadioButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (updatingChecked) {
                return
            }
            updatingChecked = true
            if (checkedId != View.NO_ID) {
                setViewChecked(checkedId, false)
            }
            updatingChecked = false
            checkedId = button.id
            mOnCheckedChangeListener?.onCheckedChanged(this@GridRadioGroup, button.id)
        }
    }

    private inner class PassThroughHierarchyChangeListener :
        OnHierarchyChangeListener {
        private var onHierarchyChangeListener: OnHierarchyChangeListener? = null
        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct ImageRadioButton children get a generated id, so checkedId can name
            // them, and get the tracker.
            if (parent === this@GridRadioGroup && child is ImageRadioButton) {
                var id = child.getId()
                if (id == View.NO_ID) {
                    id = View.generateViewId()
                    child.id = id
                }
                child.mOnCheckedChangeListener = checkedStateTracker
            }
            // pass to the hierarchy change listener, if set
            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@GridRadioGroup && child is ImageRadioButton) {
                // Detaches the tracker so a removed button no longer changes this group's
                // selection.
                child.mOnCheckedChangeListener = null
            }
            // pass to the hierarchy change listener, if set
            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
