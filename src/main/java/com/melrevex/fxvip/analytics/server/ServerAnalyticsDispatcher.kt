/*
 * Buffers analytics events in memory, moves them into a file-backed queue store, and uploads them
 * in batches with growing retry delays. enqueue adds to a bounded deque and starts a persist job
 * and a delayed flush. The persist job drains the deque into the store and starts a flush early
 * once the store holds a full batch. The flush loop persists, then asks the batch delivery for the
 * next batch until it reports EMPTY. Three atomic flags stop a second persist, delayed-flush or
 * flush job from starting while one is pending, and nothing reaches disk until init has run.
 */
package com.melrevex.fxvip.analytics.server

import android.content.Context
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.apiService
import java.io.File
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ServerAnalyticsDispatcher {
    private const val MAX_BATCH_SIZE = 50
    private const val MAX_QUEUE_SIZE = 500
    private const val FLUSH_DELAY_MS = 5_000L
    /**
     * The delay is chosen by consecutive RETRY outcomes: 5s, then 30s, then 120s, then 600s for
     * every later retry until a batch is acknowledged or the store is empty.
     */
    private val RETRY_DELAYS_MS = longArrayOf(5_000L, 30_000L, 120_000L, 600_000L)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queueLock = Any()
    private val persistLock = Any()
    private val queue = ArrayDeque<ServerAnalyticsQueueRecord>()
    private val flushScheduled = AtomicBoolean(false)
    private val delayedFlushScheduled = AtomicBoolean(false)
    private val persistScheduled = AtomicBoolean(false)
    @Volatile private var queueStore: ServerAnalyticsQueueStore? = null
    @Volatile private var queueFile: File? = null
    @Volatile private var batchDelivery: ServerAnalyticsBatchDelivery? = null
    /**
     * Only runFlushLoop reads or writes this, and flushScheduled stops a second flush loop from
     * starting while one is running.
     */
    private var retryIndex = 0

    fun enqueue(event: ServerAnalyticsEventRequest) {
        synchronized(queueLock) {
            // At 500 records the oldest is dropped first, so the deque never holds more than 500
            // unsaved events.
            if (queue.size >= MAX_QUEUE_SIZE) {
                queue.removeFirst()
                LogUtils.logWarnFormat("[ServerAnalytics] 内存队列已满，丢弃最旧待写事件")
            }
            queue.addLast(ServerAnalyticsQueueRecord(UUID.randomUUID().toString(), 0, event))
        }
        schedulePersist()
        scheduleDelayedFlush()
    }

    @Synchronized
    fun init(context: Context) {
        // Only the first call builds the store. Later calls just re-trigger the persist and flush
        // jobs.
        if (queueStore == null) {
            val directory = File(context.applicationContext.cacheDir, "server_analytics")
            val file = File(directory, "events-v2.jsonl")
            queueFile = file
            queueStore = ServerAnalyticsQueueStore(file)
            batchDelivery = ServerAnalyticsBatchDelivery(checkNotNull(queueStore), ::upload)
        }
        schedulePersist()
        scheduleDelayedFlush()
    }

    private fun schedulePersist() {
        // Before init, events stay in the deque. The delayed flush keeps rescheduling itself until
        // init gives them a store.
        if (queueStore == null || !persistScheduled.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            try {
                val store = queueStore ?: return@launch
                try {
                    persistBatch(store)
                    if (store.size() >= MAX_BATCH_SIZE) {
                        launchFlush()
                    }
                } catch (e: Exception) {
                    LogUtils.logWarnFormat(
                        "[ServerAnalytics] 队列落盘失败，保留待写事件: %s",
                        e.javaClass.simpleName,
                    )
                    // Waits after a failed write so the reschedule in finally does not retry the
                    // disk in a tight loop.
                    delay(FLUSH_DELAY_MS)
                }
            } finally {
                persistScheduled.set(false)
                // Events enqueued during this run found the flag set and returned without starting
                // a job, so they are picked up here.
                if (queueSize() > 0) {
                    schedulePersist()
                }
            }
        }
    }

    private fun scheduleDelayedFlush() {
        if (!delayedFlushScheduled.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            delay(FLUSH_DELAY_MS)
            // The flag is cleared before flushing, so an enqueue during the flush can arm another
            // 5s delay.
            delayedFlushScheduled.set(false)
            launchFlush()
        }
    }

    private fun launchFlush() {
        if (!flushScheduled.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            try {
                runFlushLoop()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtils.logWarnFormat(
                    "[ServerAnalytics] 队列暂不可用，稍后重试: %s",
                    e.javaClass.simpleName,
                )
            } finally {
                flushScheduled.set(false)
                // Polling continues every 5s while a batch is unsettled, events wait in memory, or
                // the queue file is not empty.
                if (batchDelivery?.hasPendingSettlement() == true || queueSize() > 0 || (queueFile?.length() ?: 0L) > 0L) {
                    scheduleDelayedFlush()
                }
            }
        }
    }

    private suspend fun runFlushLoop() {
        val store = queueStore ?: return
        val delivery = batchDelivery ?: return
        while (true) {
            persistBatch(store)
            when (delivery.flushNext()) {
                ServerAnalyticsBatchOutcome.ACKNOWLEDGED -> retryIndex = 0
                ServerAnalyticsBatchOutcome.EMPTY -> {
                    retryIndex = 0
                    return
                }
                ServerAnalyticsBatchOutcome.RETRY -> {
                    // For example, three RETRY results in a row sleep 5s, 30s and 120s, leaving
                    // retryIndex at 3.
                    val delay = RETRY_DELAYS_MS[retryIndex]
                    retryIndex = (retryIndex + 1).coerceAtMost(RETRY_DELAYS_MS.lastIndex)
                    delay(delay)
                }
            }
        }
    }

    private suspend fun upload(events: List<ServerAnalyticsEventRequest>): List<String>? {
        return try {
            val response = apiService.uploadAnalyticsEvents(ServerAnalyticsUploadRequest(events))
            // A failed response or exception returns null. Cancellation is rethrown so the
            // coroutine can stop.
            if (response.isSuccess()) response.data?.eventIds else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.logWarnFormat(
                "[ServerAnalytics] 上报失败: %s",
                e.javaClass.simpleName,
            )
            null
        }
    }

    private fun queueSize(): Int = synchronized(queueLock) { queue.size }

    /**
     * persistLock stops two callers from writing the same snapshot twice. queueLock is held only
     * to copy and to remove, so enqueue is not blocked during disk I/O. If store.enqueue throws,
     * the records stay in memory.
     */
    private fun persistBatch(store: ServerAnalyticsQueueStore) {
        synchronized(persistLock) {
            val pending = synchronized(queueLock) { queue.toList() }
            if (pending.isEmpty()) {
                return
            }

            store.enqueue(pending)

            // Records are removed by localId, not by clearing the deque, because events added
            // during the write must stay queued.
            val pendingIds = pending.mapTo(mutableSetOf()) { it.localId }
            synchronized(queueLock) {
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    if (pendingIds.contains(iterator.next().localId)) {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
