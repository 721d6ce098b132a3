/*
 * EditText that turns down touch events while disabled so they can reach its parent views, and
 * handles touches normally while enabled.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

/**
 * 针对 禁用状态下不处理 触摸事件的EditText ，保证触摸事件能够响应
 */
class DisabledNoTouchEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // disable状态不接收事件，不让输入框消耗事件，
        if (!isEnabled) {
            // Returning false leaves the event unconsumed.
            return false
        }
        return super.onTouchEvent(event)
    }
}
