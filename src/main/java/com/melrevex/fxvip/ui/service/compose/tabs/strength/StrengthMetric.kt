/*
 * Pairs a value string with its label, plus arrow and placeholder flags.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

internal data class StrengthMetric(
    val value: String,
    val label: String,
    val showArrow: Boolean = false,
    val isPlaceholder: Boolean = false
)
