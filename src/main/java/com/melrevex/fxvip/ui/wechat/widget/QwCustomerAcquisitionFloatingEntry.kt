/*
 * Slides a floating view partly past its edge while the user scrolls, which is seen as drags on
 * touchView or offset changes of appBarLayout. It slides the view back once hideDelayMillis passes
 * with no such event. The shown flag holds the target state for the click, touch and offset paths
 * alike. attach must run first, and detach removes the listeners, the pending hide and any running
 * animation.
 */
package com.melrevex.fxvip.ui.wechat.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.google.android.material.appbar.AppBarLayout

@StabilityInferred(parameters = 0)
class QwCustomerAcquisitionFloatingEntry(
    private val floatView: View,
    private val touchView: View? = null,
    private val appBarLayout: AppBarLayout? = null,
    private val onNormalClick: () -> Unit
) {

    private var shown = false

    private var lastOffset: Int? = null

    private val hideRunnable = Runnable { hideImmediately() }

    @SuppressLint("ClickableViewAccessibility")
    fun attach() {
        ClickUtils.applySingleDebouncing(floatView, View.OnClickListener {
            // A tap while slid out only brings the view back, so onNormalClick runs only when
            // shown is false.
            if (shown) {
                animateShown(false)
                return@OnClickListener
            }
            onNormalClick()
        })
        touchView?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> showAndScheduleHide()

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> scheduleHide()
            }
            // Returning false leaves the event unconsumed, so touchView keeps handling its own
            // touches.
            false
        }
        appBarLayout?.addOnOffsetChangedListener(offsetListener)
    }

    fun detach() {
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
        touchView?.setOnTouchListener(null)
        floatView.removeCallbacks(hideRunnable)
        floatView.animate().cancel()
    }

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val previous = lastOffset
        lastOffset = verticalOffset
        // The first callback only records a baseline, and repeated identical offsets are ignored.
        if (previous != null && previous != verticalOffset) {
            showAndScheduleHide()
        }
    }

    private fun showAndScheduleHide() {
        animateShown(true)
        scheduleHide()
    }

    private fun hideImmediately() {
        animateShown(false)
    }

    private fun scheduleHide() {
        // Removing first restarts the countdown, so the hide fires 600 ms after the last event.
        floatView.removeCallbacks(hideRunnable)
        floatView.postDelayed(hideRunnable, hideDelayMillis)
    }

    // When true, the view slides half its width (plus its end margin) past the edge
    private fun animateShown(value: Boolean) {
        // This guard stops every ACTION_MOVE from restarting the animation.
        if (shown == value) return
        // Example: width 120 px and marginEnd 16 px give 60 + 16 = 76 px; before layout, width 0
        // falls back to the dp_34 size.
        val translationX = if (value) {
            (floatView.width.takeIf { it > 0 }?.toFloat()?.div(2f)
                ?: floatView.resources.getDimensionPixelSize(R.dimen.dp_34).toFloat()) + getViewMarginEnd(floatView)
        } else {
            0f
        }
        shown = value
        floatView.animate()
            .translationX(translationX)
            .setDuration(animDurationMillis)
            .start()
    }

    private fun getViewMarginEnd(view: View): Float {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return params?.marginEnd?.toFloat() ?: 0f
    }

    private companion object {
        const val hideDelayMillis = 600L
        const val animDurationMillis = 200L
    }
}
