package com.melrevex.fxvip.utils.extensions

import android.view.View
import kotlinx.coroutines.Job

/**
 * Cancels the given coroutine job when the view detaches from its window, unregistering itself
 * first so it acts only once.
 */
class ViewLifeCycleListener(private val job : Job) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
