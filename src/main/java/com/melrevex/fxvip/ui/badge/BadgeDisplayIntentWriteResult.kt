/*
 * Pairs a pending badge display record with whether it was persisted.
 */
package com.melrevex.fxvip.ui.badge

import com.melrevex.fxvip.bean.badge.BadgePendingDisplayBean

data class BadgeDisplayIntentWriteResult(
    val record: BadgePendingDisplayBean,
    val persisted: Boolean,
)
