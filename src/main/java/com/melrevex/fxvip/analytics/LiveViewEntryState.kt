/*
 * Remembers the last reported entry id; markReported returns true only for a non-blank id that
 * differs from it, and then stores that id.
 */
package com.melrevex.fxvip.analytics

internal class LiveViewEntryState(
    initialReportedId: String? = null
) {
    var reportedId: String? = initialReportedId
        private set

    fun markReported(entryId: String): Boolean {
        if (entryId.isBlank() || entryId == reportedId) {
            return false
        }

        reportedId = entryId
        return true
    }
}
