package com.melrevex.fxvip.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Generic current-page stay-time session.
 *
 * The session holds the current page and its stay tracker. Switching from A to B, pausing or
 * destroying reports the stay of A when it is longer than [minStayMillis]. The page and the optional
 * extra value are both compared, so a change of either one ends the previous stay.
 */
class PageStaySession<T> @JvmOverloads constructor(
    private val minStayMillis: Long,
    private val onStay: Reporter<T>,
    private val tracker: PageStayTracker = PageStayTracker()
) : DefaultLifecycleObserver {

    private var currentPage: T? = null
    private var currentExtra: Any? = null
    private var resumed = false

    /**
     * The extra defaults to the page, so passing only a page compares the page twice.
     */
    @JvmOverloads
    fun switchPage(page: T?, extra: Any? = page) {
        // Setting the same page and extra again keeps the running timer instead of splitting the
        // stay.
        if (currentPage == page && currentExtra == extra) {
            return
        }
        // The old page's stay is reported before it is replaced.
        reportStay()
        currentPage = page
        currentExtra = extra
        startTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        // A repeated resume must not restart the timer.
        if (resumed) return
        resumed = true
        startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        reportStay()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Reports first, then clears the page, so tracking does not start again until a new page
        // is set.
        onPause(owner)
        currentPage = null
        currentExtra = null
    }

    private fun reportStay() {
        // Stop always runs, so the timer is cleared even when there is no page.
        val elapsed = tracker.stop()
        val page = currentPage ?: return
        // Strictly longer than the minimum. Seconds are truncated: 1999 ms reports 1.
        if (elapsed > minStayMillis) {
            onStay.report(page, TimeUnit.MILLISECONDS.toSeconds(elapsed))
        }
    }

    private fun startTracking() {
        // The timer only runs while resumed with a page set.
        if (resumed && currentPage != null) {
            tracker.start()
        }
    }

    fun interface Reporter<T> {
        fun report(page: T, durationSeconds: Long)
    }
}
