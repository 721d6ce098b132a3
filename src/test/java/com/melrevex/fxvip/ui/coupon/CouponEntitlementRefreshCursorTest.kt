/*
 * Checks the refresh cursor's handshake with CouponEntitlementChangeTracker: a fresh cursor gives
 * null, a markChanged revision is handed out once, handed out again after a failed completion, and
 * not after an applied one.
 */
package com.melrevex.fxvip.ui.coupon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CouponEntitlementRefreshCursorTest {

    @Test
    fun aReceivedCouponTriggersOneRefreshAndAFailedRefreshIsRetried() {
        val cursor = CouponEntitlementRefreshCursor()
        assertNull(cursor.beginRefresh())

        val revision = CouponEntitlementChangeTracker.markChanged()
        assertEquals(revision, cursor.beginRefresh())
        assertNull(cursor.beginRefresh())

        cursor.completeRefresh(revision, applied = false)
        assertEquals(revision, cursor.beginRefresh())
        cursor.completeRefresh(revision, applied = true)
        assertNull(cursor.beginRefresh())
    }
}
