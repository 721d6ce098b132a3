/*
 * Tracks the highest applied revision from revisionProvider and allows only one refresh claim at a
 * time. beginRefresh claims a newer revision, and completeRefresh or markApplied releases that
 * claim.
 */
package com.melrevex.fxvip.ui.coupon

internal class CouponEntitlementRefreshCursor(
    private val revisionProvider: () -> Long = CouponEntitlementChangeTracker::currentRevision,
    initialRevision: Long? = null,
) {
    private var appliedRevision = (initialRevision ?: revisionProvider()).coerceAtLeast(0L)
    private var pendingRevision: Long? = null

    @Synchronized
    fun beginRefresh(): Long? {
        if (pendingRevision != null) return null
        val currentRevision = revisionProvider()
        // Returns null when nothing is newer; for example, a provider value of 3 against an
        // applied 3 gives null.
        if (currentRevision <= appliedRevision) return null
        pendingRevision = currentRevision
        return currentRevision
    }

    @Synchronized
    fun markApplied(revision: Long) {
        appliedRevision = maxOf(appliedRevision, revision)
        // Clears the pending claim only when this revision covers it, so marking 4 applied
        // releases a pending 3.
        if (pendingRevision?.let { it <= revision } == true) {
            pendingRevision = null
        }
    }

    @Synchronized
    fun completeRefresh(
        revision: Long,
        applied: Boolean,
    ) {
        // A completion for any revision other than the pending one is ignored.
        if (pendingRevision != revision) return
        if (applied) {
            appliedRevision = maxOf(appliedRevision, revision)
        }
        pendingRevision = null
    }

    @Synchronized
    fun isRefreshPending(): Boolean = pendingRevision != null
}
