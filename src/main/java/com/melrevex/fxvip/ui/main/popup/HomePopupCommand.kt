/*
 * Defines the home popup commands as a sealed hierarchy, so a when over them can be exhaustive;
 * each subclass redeclares slotId and hostAttemptId as constructor properties, which puts both ids
 * in its equals, hashCode and copy.
 */
package com.melrevex.fxvip.ui.main.popup

import com.melrevex.fxvip.ui.badge.BadgePresentationModel

/**
 * 首页弹窗展示命令，表示应显示的弹窗任务。
 */
sealed class HomePopupCommand(
    open val slotId: Long,
    open val hostAttemptId: Long
) {

    /**
     * Carries no payload beyond the two shared ids.
     */
    data class CheckUpdate(
        override val slotId: Long,
        override val hostAttemptId: Long
    ) : HomePopupCommand(slotId, hostAttemptId)

    data class ShowBadge(
        override val slotId: Long,
        override val hostAttemptId: Long,
        val candidateKey: String,
        val model: BadgePresentationModel,
        val phase: HomePopupBadgePhase
    ) : HomePopupCommand(slotId, hostAttemptId)

    /**
     * Holds the same fields as ShowBadge except the phase.
     */
    data class PrepareBadge(
        override val slotId: Long,
        override val hostAttemptId: Long,
        val candidateKey: String,
        val model: BadgePresentationModel
    ) : HomePopupCommand(slotId, hostAttemptId)

    data class ShowAd(
        override val slotId: Long,
        override val hostAttemptId: Long,
        val request: HomePopupAdRequest
    ) : HomePopupCommand(slotId, hostAttemptId)
}
