/*
 * Uploads queued analytics records in batches of up to 50 and reports each result to the queue
 * store. flushNext either records a settlement left over from an earlier call or takes a new
 * batch, uploads its payloads and passes the returned ids to the store. The store's boolean answer
 * picks RETRY or ACKNOWLEDGED, and an empty queue gives EMPTY.
 */
package com.melrevex.fxvip.analytics.server

internal class ServerAnalyticsBatchDelivery(
    private val store: com.melrevex.fxvip.analytics.server.ServerAnalyticsQueueStore,
    private val upload: suspend (List<ServerAnalyticsEventRequest>) -> List<String>?
) {
    private class Settlement(
        val batch: List<com.melrevex.fxvip.analytics.server.ServerAnalyticsQueueRecord>,
        val responseIds: List<String>?
    )

    /**
     * Holds a batch and its upload response while the store records them. It stays set only when
     * markBatchResult throws, so the next flushNext records that same result without uploading
     * again.
     */
    private var settlement: Settlement? = null

    fun hasPendingSettlement(): Boolean = settlement != null

    suspend fun flushNext(): ServerAnalyticsBatchOutcome {
        // A settlement left by an earlier call is recorded before a new batch is taken.
        val current = settlement
        if (current != null) {
            val shouldRetry = store.markBatchResult(current.batch, current.responseIds)
            settlement = null
            return if (shouldRetry) {
                ServerAnalyticsBatchOutcome.RETRY
            } else {
                ServerAnalyticsBatchOutcome.ACKNOWLEDGED
            }
        }
        val batch = store.takeBatch(50)
        if (batch.isEmpty()) return ServerAnalyticsBatchOutcome.EMPTY

        // checkNotNull throws IllegalStateException for a record without a payload; the whole map
        // runs before upload, so nothing is sent in that case.
        val responseIds = upload(batch.map { checkNotNull(it.payload) })
        val pending = Settlement(batch, responseIds)
        settlement = pending
        val shouldRetry = store.markBatchResult(batch, responseIds)
        settlement = null
        return if (shouldRetry) {
            ServerAnalyticsBatchOutcome.RETRY
        } else {
            ServerAnalyticsBatchOutcome.ACKNOWLEDGED
        }
    }
}
