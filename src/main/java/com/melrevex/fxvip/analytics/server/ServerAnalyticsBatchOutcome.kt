package com.melrevex.fxvip.analytics.server

/**
 * What one flushNext call did: a batch was settled (ACKNOWLEDGED), the batch must be retried after
 * a backoff (RETRY), or the queue held nothing (EMPTY).
 */
enum class ServerAnalyticsBatchOutcome {
    ACKNOWLEDGED,
    RETRY,
    EMPTY
}
