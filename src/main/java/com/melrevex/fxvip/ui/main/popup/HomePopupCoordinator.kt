/*
 * Runs home-screen popups one at a time for whichever host is attached: first an update check,
 * then a badge presentation (preparation, achievement, share), then an ad. Inputs arrive through
 * the host, visibility, update, badge-flow and ad-offer methods; each change publishes a fresh
 * state snapshot and calls dispatchNext, which posts at most one pending command. The host acts on
 * that command and reports back through the advance and complete methods, and each report must
 * match the command's slotId and the current sessionId, so callbacks from an earlier host
 * attachment are rejected. Finished badge keys and ad ids go into bounded sets so they are not
 * offered again.
 */
package com.melrevex.fxvip.ui.main.popup

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.ui.badge.BadgeCheckPhase
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import com.melrevex.fxvip.ui.badge.BadgePresentationModel

@StabilityInferred(parameters = 0)
class HomePopupCoordinator : BaseViewModel() {
    private companion object {
        /**
         * Upper bound for each remembered-key set; rememberKey evicts the oldest entries past this
         * size.
         */
        const val MAX_SHOWN_KEYS = 32
    }

    /**
     * Written only by publishState, which replaces the whole value with a new snapshot on each
     * call.
     */
    private val mutableState = MutableLiveData(HomePopupCoordinatorState())
    val state: LiveData<HomePopupCoordinatorState> = mutableState

    /**
     * A host id can stay recorded while inactive; sessionId changes only when a different id
     * becomes active or the host detaches, and it is stamped on commands as hostAttemptId.
     */
    private var hostActive: Boolean = false
    private var activeHostId: String? = null
    private var sessionId: Long? = null
    private var sessionCounter: Long = 0L

    private var visible: Boolean = false
    /**
     * updateDone gates badge and ad dispatch until a CheckUpdate completes; updateRequested marks
     * a check that is queued but not posted, including one withdrawn when the host went inactive.
     */
    private var updateDone: Boolean = false
    private var updateRequested: Boolean = false
    /**
     * Used only for the throttle in requestUpdateCheck.
     */
    private var lastTriggerTime: Long? = null

    /**
     * At most one command is outstanding; dispatchNext posts nothing while this is set.
     */
    private var pendingCommand: HomePopupCommand? = null
    /**
     * Holds a single ad request; further offers are dropped rather than queued until this one is
     * shown.
     */
    private var pendingAdRequest: HomePopupAdRequest? = null
    private var commandSeq: Long = 0L
    private var stateVersion: Long = 0L

    private var lastCompletedId: Long? = null
    private var terminal: HomePopupTerminal? = null

    private var badgeFlow: BadgeHomeFlowState = BadgeHomeFlowState(emptyList())

    private val shownBadgeKeys = linkedSetOf<String>()
    private val shownAdIds = linkedSetOf<String>()

    /**
     * Compares the model with the latest check, or else the first non-null active check. It is
     * stale when both generations are known and differ, for example model 3 against latest 4. It
     * is also stale when the generations are equal (both null counts as equal) and both trimmed,
     * non-empty user ids differ. With no check to compare, it is never stale.
     */
    private fun isStaleBadge(
        model: BadgePresentationModel,
        flow: BadgeHomeFlowState,
    ): Boolean {
        val latest = flow.latestCheck
            ?: flow.activeChecks.orEmpty().firstOrNull { it != null }
            ?: return false
        val modelGen = model.generation
        val latestGen = latest.generation
        if (modelGen != null && latestGen != null && modelGen != latestGen) {
            return true
        }
        val modelUser = model.userId?.trim()?.takeIf { it.isNotEmpty() }
        val latestUser = latest.userId?.trim()?.takeIf { it.isNotEmpty() }
        return modelGen == latestGen &&
            modelUser != null &&
            latestUser != null &&
            modelUser != latestUser
    }

    @MainThread
    fun onHostDetached(hostId: String) {
        val id = hostId.trim()
        if (id.isEmpty() || id != activeHostId) {
            return
        }
        hostActive = false
        sessionId = null
        activeHostId = null
        if (pendingCommand is HomePopupCommand.CheckUpdate) {
            pendingCommand = null
            updateRequested = true
        }
        publishState()
    }

    @MainThread
    fun isBadgePhaseActive(
        slotId: Long,
        hostAttemptId: Long,
        phase: HomePopupBadgePhase,
    ): Boolean {
        val command = pendingCommand ?: return false
        val currentPhase = when (command) {
            is HomePopupCommand.PrepareBadge -> HomePopupBadgePhase.PREPARATION
            is HomePopupCommand.ShowBadge -> command.phase
            else -> return false
        }
        return sessionId == hostAttemptId &&
            command.slotId == slotId &&
            command.hostAttemptId == hostAttemptId &&
            currentPhase == phase
    }

    @MainThread
    fun isPresenting(slotId: Long, hostAttemptId: Long): Boolean {
        val command = pendingCommand ?: return false
        return sessionId == hostAttemptId &&
            command.slotId == slotId &&
            command.hostAttemptId == hostAttemptId
    }

    @MainThread
    fun isCommandActive(slotId: Long, hostAttemptId: Long): Boolean {
        val command = pendingCommand ?: return false
        return hostActive &&
            sessionId == hostAttemptId &&
            command.slotId == slotId &&
            command.hostAttemptId == hostAttemptId
    }

    @MainThread
    fun requestUpdateCheck(now: Long, minInterval: Long): Boolean {
        if (updateRequested || pendingCommand is HomePopupCommand.CheckUpdate) {
            return false
        }
        val interval = minInterval.coerceAtLeast(0L)
        lastTriggerTime?.let { last ->
            if (now >= last && now - last < interval) {
                return false
            }
        }
        lastTriggerTime = now
        updateRequested = true
        updateDone = false
        publishState()
        dispatchNext()
        return true
    }

    @MainThread
    fun setVisible(value: Boolean) {
        if (visible == value) {
            return
        }
        visible = value
        publishState()
        dispatchNext()
    }

    @MainThread
    fun setHostActive(hostId: String, active: Boolean) {
        val id = hostId.trim()
        if (id.isEmpty()) {
            return
        }
        if (!active) {
            if (activeHostId == id && hostActive) {
                hostActive = false
                if (pendingCommand is HomePopupCommand.CheckUpdate) {
                    pendingCommand = null
                    updateRequested = true
                }
                publishState()
            }
            return
        }
        val sameHost = activeHostId == id
        if (!sameHost) {
            activeHostId = id
            sessionCounter += 1L
            sessionId = sessionCounter
            // Re-stamps the outstanding command so the new host can advance or complete it under
            // the new session.
            pendingCommand = pendingCommand?.withSessionId(sessionCounter)
        }
        if (hostActive && sameHost) {
            return
        }
        hostActive = true
        publishState()
        dispatchNext()
    }

    @MainThread
    fun offerAdRequest(request: HomePopupAdRequest) {
        val requestId = request.requestId.trim()
        if (requestId.isEmpty() || shownAdIds.contains(requestId)) {
            return
        }
        val normalized = if (requestId == request.requestId) {
            request
        } else {
            request.copy(requestId = requestId)
        }
        val pendingShowId = (pendingCommand as? HomePopupCommand.ShowAd)
            ?.request
            ?.requestId
        if (pendingShowId == requestId) {
            return
        }
        if (pendingAdRequest?.requestId == requestId) {
            return
        }
        if (pendingAdRequest != null) {
            return
        }
        pendingAdRequest = normalized
        publishState()
        dispatchNext()
    }

    @MainThread
    fun updateBadgeFlow(flowState: BadgeHomeFlowState) {
        // An older revision is ignored when both revisions are known; an equal revision with
        // different content is still accepted. A pending badge command made stale by the new flow
        // is dropped without recording its key, so it can be offered again.
        val oldRevision = badgeFlow.revision
        val newRevision = flowState.revision
        if (oldRevision != null && newRevision != null && newRevision < oldRevision) {
            return
        }
        if (badgeFlow == flowState) {
            return
        }
        val model = when (val command = pendingCommand) {
            is HomePopupCommand.PrepareBadge -> command.model
            is HomePopupCommand.ShowBadge -> command.model
            else -> null
        }
        if (model != null && isStaleBadge(model, flowState)) {
            pendingCommand = null
        }
        badgeFlow = flowState
        publishState()
        dispatchNext()
    }

    @MainThread
    fun advanceToAchievement(slotId: Long, hostAttemptId: Long): Boolean {
        val command = pendingCommand as? HomePopupCommand.PrepareBadge ?: return false
        if (
            sessionId != hostAttemptId ||
            !hostActive ||
            command.slotId != slotId ||
            command.hostAttemptId != hostAttemptId
        ) {
            return false
        }
        pendingCommand = HomePopupCommand.ShowBadge(
            slotId = command.slotId,
            hostAttemptId = command.hostAttemptId,
            candidateKey = command.candidateKey,
            model = command.model,
            phase = HomePopupBadgePhase.ACHIEVEMENT,
        )
        publishState()
        return true
    }

    @MainThread
    fun advanceToShare(slotId: Long, hostAttemptId: Long): Boolean {
        val command = pendingCommand as? HomePopupCommand.ShowBadge ?: return false
        if (
            sessionId != hostAttemptId ||
            command.slotId != slotId ||
            command.hostAttemptId != hostAttemptId ||
            command.phase != HomePopupBadgePhase.ACHIEVEMENT
        ) {
            return false
        }
        pendingCommand = command.copy(phase = HomePopupBadgePhase.SHARE)
        publishState()
        return true
    }

    @MainThread
    fun completeBadgePhase(
        slotId: Long,
        hostAttemptId: Long,
        phase: HomePopupBadgePhase,
        terminal: HomePopupTerminal,
    ): Boolean = completeCommand(
        slotId = slotId,
        hostAttemptId = hostAttemptId,
        phase = phase,
        outcome = terminal,
    )

    @MainThread
    fun completeTerminal(
        slotId: Long,
        hostAttemptId: Long,
        terminal: HomePopupTerminal,
    ): Boolean = completeCommand(
        slotId = slotId,
        hostAttemptId = hostAttemptId,
        phase = null,
        outcome = terminal,
    )

    /**
     * The phase must fit the command: PrepareBadge needs PREPARATION, ShowBadge needs its current
     * phase, and other commands need null. So completeTerminal can finish only CheckUpdate or
     * ShowAd.
     */
    private fun completeCommand(
        slotId: Long,
        hostAttemptId: Long,
        phase: HomePopupBadgePhase?,
        outcome: HomePopupTerminal?,
    ): Boolean {
        val command = pendingCommand ?: return false
        if (sessionId != hostAttemptId) {
            return false
        }
        if (command.slotId != slotId || command.hostAttemptId != hostAttemptId) {
            return false
        }
        when (command) {
            is HomePopupCommand.PrepareBadge -> {
                if (phase != HomePopupBadgePhase.PREPARATION) return false
            }
            is HomePopupCommand.ShowBadge -> {
                if (command.phase != phase) return false
            }
            else -> {
                if (phase != null) return false
            }
        }

        when (command) {
            is HomePopupCommand.CheckUpdate -> {
                // Releases the gate that badge and ad dispatch wait on.
                updateRequested = false
                updateDone = true
            }
            is HomePopupCommand.PrepareBadge -> rememberKey(shownBadgeKeys, command.candidateKey)
            is HomePopupCommand.ShowBadge -> rememberKey(shownBadgeKeys, command.candidateKey)
            is HomePopupCommand.ShowAd -> {
                rememberKey(shownAdIds, command.request.requestId)
                // Frees the single ad slot so offerAdRequest accepts the next request.
                if (pendingAdRequest?.requestId == command.request.requestId) {
                    pendingAdRequest = null
                }
            }
        }

        pendingCommand = null
        lastCompletedId = slotId
        terminal = outcome
        publishState()
        dispatchNext()
        return true
    }

    /**
     * Priority order runs: a queued update check first, then an unseen badge candidate (once the
     * update is done and the badge flow is terminal), then an ad while visible. It returns early
     * with no session, so a detached host gets nothing.
     */
    private fun dispatchNext() {
        if (pendingCommand != null || !hostActive) {
            return
        }
        val currentSession = sessionId ?: return
        if (updateRequested) {
            postCommand(HomePopupCommand.CheckUpdate(nextCommandId(), currentSession))
            return
        }
        // Ads also wait here, so no ad is shown until the badge checks have settled.
        if (!updateDone || !isBadgeFlowTerminal()) {
            return
        }
        val candidate = badgeFlow.pendingCandidate
        if (candidate != null) {
            val browseKey = buildCandidateKey(candidate)
            // An already-shown candidate falls through to the ad branch instead of blocking it.
            if (!shownBadgeKeys.contains(browseKey)) {
                postCommand(
                    HomePopupCommand.PrepareBadge(
                        slotId = nextCommandId(),
                        hostAttemptId = currentSession,
                        candidateKey = browseKey,
                        model = candidate,
                    ),
                )
                return
            }
        }
        if (!visible) {
            return
        }
        val ad = pendingAdRequest ?: return
        if (!shownAdIds.contains(ad.requestId)) {
            postCommand(
                HomePopupCommand.ShowAd(
                    slotId = nextCommandId(),
                    hostAttemptId = currentSession,
                    request = ad,
                ),
            )
        }
    }

    private fun isBadgeFlowTerminal(): Boolean {
        // Any non-null active check means not terminal; with none, it needs a latest check in
        // TERMINAL phase, and a missing latest check counts as false.
        if (badgeFlow.activeChecks.orEmpty().any { it != null }) {
            return false
        }
        val latest = badgeFlow.latestCheck
        return latest?.phase == BadgeCheckPhase.TERMINAL
    }

    private fun postCommand(command: HomePopupCommand) {
        pendingCommand = command
        publishState()
    }

    private fun nextCommandId(): Long {
        commandSeq += 1L
        return commandSeq
    }

    private fun publishState() {
        // The revision rises on every publish, so each snapshot is distinct even when nothing else
        // changed.
        stateVersion += 1L
        mutableState.value = HomePopupCoordinatorState(
            hostReady = hostActive,
            hostAttemptId = sessionId,
            homeVisible = visible,
            updateGateReleased = updateDone,
            updateCheckPending = updateRequested,
            badgeFlowRevision = badgeFlow.revision,
            badgeCheckTerminal = isBadgeFlowTerminal(),
            activeCommand = pendingCommand,
            lastCompletedSlotId = lastCompletedId,
            lastTerminal = terminal,
            revision = stateVersion,
        )
    }

    // Keeps only the most recent keys, dropping the oldest first.
    private fun rememberKey(set: LinkedHashSet<String>, key: String) {
        set.add(key)
        // For example, adding a 33rd key removes the earliest inserted key. Re-adding an existing
        // key does not move it in a LinkedHashSet.
        while (set.size > MAX_SHOWN_KEYS) {
            set.remove(set.first())
        }
    }

    /**
     * Joins the identifying fields with "|" and writes nulls as "<null>". For example, userId " u1
     * " with generation 2 and the rest null gives "u1|2|<null>|<null>|<null>|<null>|<null>".
     */
    private fun buildCandidateKey(model: BadgePresentationModel): String = listOf(
        model.userId?.trim(),
        model.generation?.toString(),
        model.sessionVersion?.toString(),
        model.requestId?.toString(),
        model.badge?.uuid?.trim(),
        model.source?.name,
        model.pendingRecordToken?.trim(),
    ).joinToString("|") { it?.toString() ?: "<null>" }

    /**
     * Copies the command with only hostAttemptId replaced, keeping its slotId and payload.
     */
    private fun HomePopupCommand.withSessionId(sessionId: Long): HomePopupCommand = when (this) {
        is HomePopupCommand.CheckUpdate -> copy(hostAttemptId = sessionId)
        is HomePopupCommand.PrepareBadge -> copy(hostAttemptId = sessionId)
        is HomePopupCommand.ShowBadge -> copy(hostAttemptId = sessionId)
        is HomePopupCommand.ShowAd -> copy(hostAttemptId = sessionId)
    }
}
