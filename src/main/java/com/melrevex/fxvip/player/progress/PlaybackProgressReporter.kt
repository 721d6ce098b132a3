/*
 * Coordinates playback progress uploads per report key. report and recoverReport decide under the
 * object lock whether a snapshot is sent now, held as the latest pending report, or skipped, and
 * each returns a PlaybackProgressDecision. A ReportState per key holds the in-flight snapshot, at
 * most one pending report, the last sent snapshot and time, and two callback lists. When the
 * sender answers, completeReport checks the upload with the store, queues a copy for
 * onSuccessfulUpload, and may start the pending report. drainUploadQueue then hands the queued
 * copies to onSuccessfulUpload after the lock is released.
 */
package com.melrevex.fxvip.player.progress

import kotlin.math.abs

/**
 * 播放进度上传编排器，负责频控、去重、合并与上传队列。
 */
class PlaybackProgressReporter(
    private val store: PlaybackProgressSnapshotStore,
    private val sender: PlaybackProgressSender,
    private val clock: PlaybackProgressClock,
    private val onSuccessfulUpload: (PlaybackProgressSnapshotBean) -> Unit = {}
) {

    // Only removeIdleState drops an entry, and only once flushRequested is set. A key used only
    // through report therefore stays here until cancelReport is called.
    private val reportStates = LinkedHashMap<String, ReportState>()

    // 上传成功回调在锁外按入队顺序串行执行。
    private val pendingUploads = ArrayDeque<PlaybackProgressSnapshotBean>()
    // True while one thread is draining pendingUploads. Other callers of drainUploadQueue return
    // at once and leave the loop to that thread.
    private var isFlushing = false

    // The decision is made under the lock, and queued success callbacks are drained only after the
    // lock is released.
    fun report(
        snapshot: PlaybackProgressSnapshotBean,
        reason: PlaybackProgressTriggerReason,
        isPlaying: Boolean
    ): PlaybackProgressDecision {
        val decision = synchronized(this) {
            decideReport(snapshot, reason, isPlaying, null)
        }
        drainUploadQueue()
        return decision
    }

    // Recovery uses the snapshot the store currently holds under the prefetched snapshot's key,
    // not the prefetched object. The callback may be answered now or later from finishReport.
    fun recoverReport(
        prefetchedSnapshot: PlaybackProgressSnapshotBean,
        callback: (Boolean) -> Unit
    ): PlaybackProgressDecision {
        val decision = synchronized(this) {
            decideRecoveredReport(prefetchedSnapshot, callback)
        }
        drainUploadQueue()
        return decision
    }

    // Marks the key for removal. The state goes now if it is idle, or later through
    // removeIdleState once its send and pending report are finished.
    @Synchronized
    fun cancelReport(reportKey: String) {
        val state = reportStates[reportKey] ?: return
        state.flushRequested = true
        removeIdleState(reportKey, state)
    }

    @Synchronized
    fun hasPendingSnapshot(reportKey: String): Boolean {
        return reportStates[reportKey]?.snapshot != null
    }

    // Returns the Boolean from store.remove on snapshot.duplicate(), the same call whose result is
    // used as the persisted flag elsewhere.
    @Synchronized
    fun canPersistSnapshot(snapshot: PlaybackProgressSnapshotBean): Boolean {
        return store.remove(snapshot.duplicate())
    }

    // Counts every key still held, including idle ones whose flushRequested is not set.
    @Synchronized
    fun getActiveReportCount(): Int {
        return reportStates.size
    }

    private fun decideReport(
        snapshot: PlaybackProgressSnapshotBean,
        reason: PlaybackProgressTriggerReason,
        isPlaying: Boolean,
        explicitCallback: ((Boolean) -> Unit)?
    ): PlaybackProgressDecision {
        // All comparisons and all stored state use the result of duplicate(), not the caller's
        // object.
        val normalizedSnapshot = snapshot.duplicate()
        val reportKey = normalizedSnapshot.reportKey?.takeIf { it.isNotBlank() }
        // A missing or blank key, or a snapshot failing isValid, is rejected before any state is
        // created.
        if (reportKey == null || !normalizedSnapshot.isValid()) {
            explicitCallback?.invoke(false)
            return PlaybackProgressDecision.SKIPPED_INVALID
        }

        // Only recovery passes a callback here. It sets the removal mark when it creates a state,
        // while a plain report clears the mark on an existing state.
        val requestFlushCallbacks = explicitCallback != null
        val state = reportStates.getOrPut(reportKey) {
            ReportState().apply {
                flushRequested = requestFlushCallbacks
            }
        }
        if (requestFlushCallbacks.not()) {
            state.flushRequested = false
        }

        // Non-force reasons are dropped while paused. Force-flush reasons pass even when isPlaying
        // is false.
        if (reason.isForceFlush.not() && isPlaying.not()) {
            explicitCallback?.invoke(false)
            return PlaybackProgressDecision.SKIPPED_NOT_PLAYING
        }

        // The snapshot equals the one already in flight.
        if (state.snapshot == normalizedSnapshot) {
            val pendingReport = state.pendingReport
            // A deferrable reason replaces the pending report unless a deferrable report is
            // already waiting. Earlier deferred callbacks are answered false, and the new callback
            // takes their place.
            if (reason.isDeferrableReason() &&
                (pendingReport == null || isDeferrableReport(pendingReport).not())
            ) {
                val callbacks = state.deferredCallbacks.toList()
                state.deferredCallbacks.clear()
                // This is read before store.remove so the earlier stored snapshot can be kept as
                // the fallback when the persist call returns false.
                val fallbackSnapshot = store.get(reportKey)
                val persisted = store.remove(normalizedSnapshot)
                state.pendingReport = PendingReport(
                    snapshot = normalizedSnapshot,
                    reason = reason,
                    shouldFlush = isPlaying,
                    fallbackSnapshot = fallbackSnapshot?.takeIf { persisted.not() }
                )
                explicitCallback?.let { state.deferredCallbacks.add(it) }
                callbacks.forEach { it(false) }
                return if (persisted) {
                    PlaybackProgressDecision.QUEUED_LATEST
                } else {
                    PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
                }
            }
            // Otherwise the request duplicates the in-flight send. Its callback waits for that
            // send's result.
            if (pendingReport != null) {
                store.remove(pendingReport.snapshot)
            }
            explicitCallback?.let { state.pendingCallbacks.add(it) }
            return PlaybackProgressDecision.SKIPPED_DUPLICATE
        }

        val pendingReport = state.pendingReport
        // A non-deferrable reason arrives while a deferrable report waits. The waiting report is
        // kept, not replaced, and counts as persisted if the store already holds an equal
        // snapshot.
        if (reason.isDeferrableReason().not() && pendingReport != null && pendingReport.reason.isDeferrableReason()) {
            val previousStoredSnapshot = store.get(reportKey)
            val persisted = previousStoredSnapshot == pendingReport.snapshot ||
                store.remove(pendingReport.snapshot)
            val nextPendingReport = if (persisted) {
                pendingReport
            } else {
                PendingReport(
                    snapshot = pendingReport.snapshot,
                    reason = pendingReport.reason,
                    shouldFlush = pendingReport.shouldFlush,
                    fallbackSnapshot = previousStoredSnapshot
                )
            }
            state.pendingReport = nextPendingReport
            // With nothing in flight, the waiting report is sent now. The new callback joins that
            // send only if its snapshot equals the waiting one; otherwise it is answered false.
            if (state.snapshot == null) {
                val pendingCallback = if (explicitCallback != null &&
                    normalizedSnapshot == nextPendingReport.snapshot
                ) {
                    explicitCallback
                } else {
                    null
                }
                val pendingReportToSend = nextPendingReport
                state.pendingReport = null
                pendingCallback?.let { state.pendingCallbacks.add(it) }
                val sent = startSend(state, pendingReportToSend.snapshot, pendingReportToSend.reason)
                if (sent.not()) {
                    // If the send does not start, the waiting report is restored so a later call
                    // can retry it.
                    state.pendingReport = pendingReportToSend
                    pendingCallback?.let { callback ->
                        state.pendingCallbacks.remove(callback)
                        callback(false)
                    }
                }
                if (explicitCallback != null && pendingCallback == null) {
                    explicitCallback(false)
                }
                return if (sent) {
                    PlaybackProgressDecision.SENT
                } else {
                    PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
                }
            }
            // A send is in flight, so the waiting report stays queued behind it.
            if (explicitCallback != null) {
                if (normalizedSnapshot == nextPendingReport.snapshot) {
                    state.deferredCallbacks.add(explicitCallback)
                } else {
                    explicitCallback(false)
                }
            }
            return if (persisted) {
                PlaybackProgressDecision.QUEUED_LATEST
            } else {
                PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
            }
        }

        val activeSnapshot = state.snapshot
        val activeReason = state.reason
        // A non-deferrable reason never displaces an in-flight deferrable send. If persisting
        // fails, the in-flight snapshot becomes the pending report with shouldFlush false.
        if (reason.isDeferrableReason().not() &&
            activeSnapshot != null &&
            activeReason != null &&
            activeReason.isDeferrableReason()
        ) {
            val storedSnapshot = store.get(reportKey)
            val activeSnapshotPersisted = storedSnapshot == activeSnapshot ||
                store.remove(activeSnapshot)
            if (activeSnapshotPersisted.not() && state.pendingReport == null) {
                state.pendingReport = PendingReport(
                    snapshot = activeSnapshot,
                    reason = activeReason,
                    shouldFlush = false,
                    fallbackSnapshot = storedSnapshot
                )
            }
            explicitCallback?.invoke(false)
            return if (activeSnapshotPersisted) {
                PlaybackProgressDecision.SKIPPED_DUPLICATE
            } else {
                PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
            }
        }

        // The snapshot equals the last successful upload, so nothing is sent and the callback gets
        // true. If a different snapshot is pending or in flight, that one goes to store.remove
        // instead of saving this one.
        if (state.lastSentSnapshot == normalizedSnapshot) {
            val latestSnapshot = state.pendingReport?.snapshot ?: state.snapshot
            if (latestSnapshot == null || latestSnapshot == normalizedSnapshot) {
                store.save(normalizedSnapshot)
            } else {
                store.remove(latestSnapshot)
            }
            removeIdleState(reportKey, state)
            explicitCallback?.invoke(true)
            return PlaybackProgressDecision.SKIPPED_DUPLICATE
        }

        // A periodic report needs at least MIN_PROGRESS_DELTA_MS of change in time since the last
        // sent snapshot, and a null time counts as 0. For example, last 5_000 and new 5_600 gives
        // 600, so the report is skipped.
        if (reason == PlaybackProgressTriggerReason.PERIODIC) {
            state.lastSentSnapshot?.let { lastSentSnapshot ->
                val deltaMs = abs((normalizedSnapshot.time ?: 0L) - (lastSentSnapshot.time ?: 0L))
                if (deltaMs < MIN_PROGRESS_DELTA_MS) {
                    explicitCallback?.invoke(false)
                    return PlaybackProgressDecision.SKIPPED_MIN_PROGRESS
                }
            }
        }

        // While a send is in flight, the new snapshot replaces any pending report without a
        // fallback. For a plain report the replaced report's deferred callbacks get false; a
        // recovery callback is added to them instead.
        if (state.snapshot != null) {
            val persisted = store.remove(normalizedSnapshot)
            val pendingCallbacks = if (explicitCallback == null) {
                state.deferredCallbacks.toList().also { state.deferredCallbacks.clear() }
            } else {
                emptyList()
            }
            state.pendingReport = PendingReport(normalizedSnapshot, reason, isPlaying)
            if (explicitCallback == null) {
                pendingCallbacks.forEach { it(false) }
            } else {
                state.deferredCallbacks.add(explicitCallback)
            }
            return if (persisted) {
                PlaybackProgressDecision.QUEUED_LATEST
            } else {
                PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
            }
        }

        state.pendingReport = null
        // isThrottled is true when nothing has been sent yet or at least THROTTLE_INTERVAL_MS has
        // passed, and true allows a send. For example, last 10_000 and now 40_000 gives 30_000, so
        // it sends. Force-flush reasons skip the check.
        if (reason.isForceFlush || isThrottled(state)) {
            explicitCallback?.let { state.pendingCallbacks.add(it) }
            val sent = startSend(state, normalizedSnapshot, reason)
            if (sent.not()) {
                // A deferrable report that fails to start is kept as pending. Any other failed
                // start is dropped, and its callback gets false.
                if (reason.isDeferrableReason()) {
                    state.pendingReport = PendingReport(normalizedSnapshot, reason, isPlaying)
                }
                explicitCallback?.let {
                    state.pendingCallbacks.remove(it)
                    removeIdleState(reportKey, state)
                    it(false)
                }
            }
            return if (sent) {
                PlaybackProgressDecision.SENT
            } else {
                PlaybackProgressDecision.SKIPPED_PERSIST_FAILED
            }
        }

        // The report is throttled: the snapshot still goes to store.remove, but no send starts.
        store.remove(normalizedSnapshot)
        explicitCallback?.invoke(false)
        return PlaybackProgressDecision.SKIPPED_THROTTLED
    }

    // If the store holds nothing under the key, the report is treated as already uploaded and the
    // callback gets true. Otherwise the stored snapshot goes through decideReport as
    // STARTUP_RECOVERY with isPlaying false, so it proceeds only if that reason is force-flush.
    private fun decideRecoveredReport(
        prefetchedSnapshot: PlaybackProgressSnapshotBean,
        callback: (Boolean) -> Unit
    ): PlaybackProgressDecision {
        val normalizedReportKey = prefetchedSnapshot.reportKey?.takeIf { it.isNotBlank() }
        if (normalizedReportKey == null) {
            callback(false)
            return PlaybackProgressDecision.SKIPPED_INVALID
        }

        val snapshot = store.get(normalizedReportKey)
        if (snapshot == null) {
            callback(true)
            return PlaybackProgressDecision.SKIPPED_DUPLICATE
        }

        return decideReport(
            snapshot = snapshot,
            reason = PlaybackProgressTriggerReason.STARTUP_RECOVERY,
            isPlaying = false,
            explicitCallback = callback
        )
    }

    // For recovery, persisted means the store still holds an equal snapshot under its key; other
    // reasons use the store.remove result. On success it records the in-flight snapshot and
    // reason, sets lastSentTime except for force-flush reasons, and sends a duplicate. Completion
    // calls completeReport with the original.
    private fun startSend(
        state: ReportState,
        snapshot: PlaybackProgressSnapshotBean,
        reason: PlaybackProgressTriggerReason
    ): Boolean {
        val persisted = if (reason == PlaybackProgressTriggerReason.STARTUP_RECOVERY) {
            val snapshotKey = snapshot.reportKey ?: return false
            store.get(snapshotKey) == snapshot
        } else {
            store.remove(snapshot)
        }
        if (persisted.not()) {
            return false
        }
        if (reason.isForceFlush.not()) {
            state.lastSentTime = clock.nowMillis()
        }
        state.snapshot = snapshot
        state.reason = reason
        sender.send(snapshot.duplicate()) { success ->
            completeReport(snapshot, success)
        }
        return true
    }

    private fun isThrottled(state: ReportState): Boolean {
        val lastSentTime = state.lastSentTime ?: return true
        return clock.nowMillis() - lastSentTime >= THROTTLE_INTERVAL_MS
    }

    // Force-flush reasons other than STARTUP_RECOVERY. These may wait behind an in-flight send
    // instead of being dropped.
    private fun PlaybackProgressTriggerReason.isDeferrableReason(): Boolean {
        return isForceFlush && this != PlaybackProgressTriggerReason.STARTUP_RECOVERY
    }

    private fun isDeferrableReport(report: PendingReport): Boolean {
        return report.reason.isDeferrableReason()
    }

    // Completions whose snapshot is no longer in flight for its key are ignored. Success needs
    // both the sender's success and store.finalizeSuccessfulUpload, which is given the pending
    // fallback only when the pending report is for this same snapshot.
    private fun completeReport(
        snapshot: PlaybackProgressSnapshotBean,
        success: Boolean
    ) {
        synchronized(this) {
            val reportKey = snapshot.reportKey ?: return
            val state = reportStates[reportKey] ?: return
            if (state.snapshot != snapshot) {
                return
            }

            val pendingFallbackSnapshot = state.pendingReport
                ?.takeIf { it.snapshot == snapshot }
                ?.fallbackSnapshot
            // 持久化登记和补发入队必须处于同一临界区，保证队列顺序覆盖成功回调顺序。
            val finalizedSuccess = success && store.finalizeSuccessfulUpload(
                snapshot = snapshot,
                currentSnapshot = pendingFallbackSnapshot
            )
            if (finalizedSuccess) {
                pendingUploads.addLast(snapshot.duplicate())
            }
            finishReport(reportKey, state, snapshot, finalizedSuccess)
        }
        // Draining happens here, outside the lock. If this completion ran inside a locked caller,
        // the holdsLock check leaves draining to that caller.
        drainUploadQueue()
    }

    private fun drainUploadQueue() {
        // A completion that runs synchronously inside startSend still holds the lock. Draining
        // then waits for the outer caller's own drain.
        if (Thread.holdsLock(this)) {
            return
        }
        val shouldDrain = synchronized(this) {
            if (isFlushing || pendingUploads.isEmpty()) {
                false
            } else {
                isFlushing = true
                true
            }
        }
        if (shouldDrain) {
            while (true) {
                val snapshot = synchronized(this) {
                    if (pendingUploads.isEmpty()) {
                        isFlushing = false
                        return
                    }
                    pendingUploads.removeFirst()
                }
                // runCatching swallows failures, so an exception in onSuccessfulUpload neither
                // ends the loop nor leaves isFlushing set.
                runCatching { onSuccessfulUpload(snapshot) }
            }
        }
    }

    // Clears the in-flight slot, then takes one of four paths for the pending report: finish when
    // there is none or it equals the last sent snapshot; drop it when it is neither force-flush
    // nor shouldFlush; keep it while the throttle window is open; or start it now, moving the
    // deferred callbacks onto the new send.
    private fun finishReport(
        reportKey: String,
        state: ReportState,
        snapshot: PlaybackProgressSnapshotBean,
        success: Boolean
    ) {
        val completedCallbacks = state.pendingCallbacks.toList()
        state.pendingCallbacks.clear()
        if (success) {
            state.lastSentSnapshot = snapshot
        }
        state.snapshot = null
        state.reason = null

        val pendingReport = state.pendingReport
        val deferredCallbacks = state.deferredCallbacks.toList()
        state.pendingReport = null
        state.deferredCallbacks.clear()

        if (pendingReport == null || state.lastSentSnapshot == pendingReport.snapshot) {
            removeIdleState(reportKey, state)
            completedCallbacks.forEach { it(success) }
            deferredCallbacks.forEach {
                // When the pending report equals the last sent snapshot, deferred callbacks get
                // true.
                it(state.lastSentSnapshot == pendingReport?.snapshot || success)
            }
            return
        }

        if (pendingReport.reason.isForceFlush.not() && pendingReport.shouldFlush.not()) {
            removeIdleState(reportKey, state)
            completedCallbacks.forEach { it(success) }
            deferredCallbacks.forEach { it(false) }
            return
        }

        // The result of isThrottled is negated here. A non-force report keeps waiting, with its
        // callbacks, while less than THROTTLE_INTERVAL_MS has passed since lastSentTime.
        if (pendingReport.reason.isForceFlush.not() && isThrottled(state).not()) {
            state.pendingReport = pendingReport
            state.deferredCallbacks.addAll(deferredCallbacks)
            completedCallbacks.forEach { it(success) }
            return
        }

        state.pendingCallbacks.addAll(deferredCallbacks)
        val sent = startSend(state, pendingReport.snapshot, pendingReport.reason)
        if (sent.not()) {
            // When the start fails, deferred callbacks get false. Only a force-flush report is put
            // back as pending.
            state.pendingCallbacks.removeAll(deferredCallbacks)
            if (pendingReport.reason.isForceFlush) {
                state.pendingReport = pendingReport
            }
            deferredCallbacks.forEach { it(false) }
            removeIdleState(reportKey, state)
        }
        completedCallbacks.forEach { it(success) }
    }

    // The key goes only when flushRequested is set and there is neither an in-flight snapshot nor
    // a pending report.
    private fun removeIdleState(reportKey: String, state: ReportState) {
        if (state.flushRequested && state.snapshot == null && state.pendingReport == null) {
            reportStates.remove(reportKey)
        }
    }

    private class ReportState {
        /**
         * The snapshot whose send is in flight, or null when no send is in flight.
         */
        var snapshot: PlaybackProgressSnapshotBean? = null
        var reason: PlaybackProgressTriggerReason? = null
        /**
         * At most one queued report; a newer snapshot replaces it.
         */
        var pendingReport: PendingReport? = null
        var lastSentSnapshot: PlaybackProgressSnapshotBean? = null
        var lastSentTime: Long? = null
        var flushRequested: Boolean = false
        /**
         * Answered with the in-flight send's result in finishReport.
         */
        val pendingCallbacks: MutableList<(Boolean) -> Unit> = mutableListOf()
        /**
         * These wait on pendingReport and move to pendingCallbacks when it is started.
         */
        val deferredCallbacks: MutableList<(Boolean) -> Unit> = mutableListOf()
    }

    // fallbackSnapshot, when set, is the store's earlier snapshot. It goes to
    // finalizeSuccessfulUpload when this report's snapshot is the one completing.
    private class PendingReport(
        val snapshot: PlaybackProgressSnapshotBean,
        val reason: PlaybackProgressTriggerReason,
        val shouldFlush: Boolean,
        val fallbackSnapshot: PlaybackProgressSnapshotBean? = null
    )

    companion object {
        /**
         * Minimum gap between non-force sends per key, measured with clock.nowMillis.
         */
        const val THROTTLE_INTERVAL_MS = 30_000L
        /**
         * Minimum change in snapshot time between periodic sends.
         */
        const val MIN_PROGRESS_DELTA_MS = 1_000L
    }
}
