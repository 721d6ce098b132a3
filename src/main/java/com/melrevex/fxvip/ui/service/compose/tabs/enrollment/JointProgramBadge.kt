/*
 * Holds a text label together with an integer icon resource id as one immutable value.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

internal data class JointProgramBadge(
    val label: String,
    val iconRes: Int
)
