/*
 * Attempt data captured at termination, including the payload for cleanup.
 */
package com.melrevex.fxvip.ui.badge

internal data class BadgeShareAttemptSnapshot<T>(
    val attemptId: Long,
    val channel: BadgeShareChannel,
    val payload: T?,
    val rewardName: String,
    val submitTime: String,
    val shareWay: Int
)
