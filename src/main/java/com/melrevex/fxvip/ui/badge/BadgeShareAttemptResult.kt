/*
 * Final outcome of one attempt, with host attachment at termination.
 */
package com.melrevex.fxvip.ui.badge

internal data class BadgeShareAttemptResult<T>(
    val snapshot: BadgeShareAttemptSnapshot<T>,
    val success: Boolean,
    val hostAttached: Boolean
)
