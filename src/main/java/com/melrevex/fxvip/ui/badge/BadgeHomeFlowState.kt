package com.melrevex.fxvip.ui.badge

/**
 * 首页勋章流程的状态：进行中的检查、最近一次检查事件，以及等待首页弹出的勋章。
 */
data class BadgeHomeFlowState(
    val activeChecks: List<BadgeCheckEvent>,
    val latestCheck: BadgeCheckEvent? = null,
    val pendingCandidate: BadgePresentationModel? = null,
    /** Raised on every update, so two otherwise equal states can be told apart and ordered. */
    val revision: Long = 0L,
)
