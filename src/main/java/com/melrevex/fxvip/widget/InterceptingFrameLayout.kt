/*
 * Lets children handle touches until a gesture clearly turns horizontal, then asks
 * shouldInterceptAction once per gesture whether to take it over.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class InterceptingFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Receives the signed horizontal distance from the down point, which is negative when moving
     * left. Returning true makes this layout take the rest of the gesture.
     */
    var shouldInterceptAction: ((dx: Float) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    // A move counts only once it passes the touch slop and its horizontal travel
                    // is more than twice the vertical travel. For example, dx 30 with dy 10 gives
                    // 15 > 10 and passes, while dy 20 fails. dragging is set before the callback,
                    // so a refusal is not asked again until the next down.
                    if (dx > touchSlop && dx * 0.5f > dy) {
                        dragging=true
                        if (shouldInterceptAction?.invoke(ev.x - downX) == true) {
                            return true
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
