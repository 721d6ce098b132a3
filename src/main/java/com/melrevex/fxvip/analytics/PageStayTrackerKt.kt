@file:JvmName("PageStayTrackerKt")

package com.melrevex.fxvip.analytics

import androidx.lifecycle.LifecycleOwner

/**
 * Tracks the owner's stay time: resuming starts the tracker, pausing or destroying stops it and passes
 * the stay in seconds to [onStop] when it is longer than [minStayMillis].
 */
fun LifecycleOwner.observeLifecycle(
    tracker: PageStayTracker = PageStayTracker(),
    minStayMillis: Long = 0L,
    onStop: (durationSeconds: Long) -> Unit
) {
    val session = PageStaySession<Unit>(
        minStayMillis = minStayMillis,
        onStay = { _, durationSeconds -> onStop(durationSeconds) },
        tracker = tracker
    )
    // The page is set before the observer is added. The added observer is replayed up to the
    // current state, so an owner that is already resumed starts timing at once.
    session.switchPage(Unit)
    lifecycle.addObserver(session)
}
