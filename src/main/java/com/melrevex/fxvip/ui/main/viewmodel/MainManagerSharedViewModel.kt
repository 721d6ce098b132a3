/*
 * Coordinates the home screen's shared user data: a my_home fetch that may claim one unclaimed
 * badge, the UI handshake that shows that badge, and the user's NCEE info load. Each badge fetch
 * runs in a BadgeRequestSlot. The slot's identity, the authVersion epoch and a fresh credential
 * snapshot together decide whether its results may still be published. A credential change bumps
 * authVersion, which makes older slots, leases and presentation models stale. Badge fields are
 * changed under stateLock and NCEE fields under nceeLock, in short synchronized blocks. LiveData
 * writes, job cancels and store calls happen after those blocks are left. Each published
 * BadgePresentationModel is answered through onBadgePresented, onBadgeReleased, onBadgeSkipped or
 * isResourceExhausted, which consume the pending candidate and settle its display lease.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.auth.AuthCredentialSnapshot
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.ui.badge.BadgeFlowPolicy
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.ExceptionHandler
import com.melrevex.fxvip.bean.MineInfoBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.badge.BadgeBean
import com.melrevex.fxvip.bean.badge.BadgeClaimRequest
import com.melrevex.fxvip.bean.badge.BadgePendingDisplayBean
import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeCheckPhase
import com.melrevex.fxvip.ui.badge.BadgeDisplayIntentCleanupResult
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import com.melrevex.fxvip.ui.badge.BadgePendingDisplayRestoreResult
import com.melrevex.fxvip.ui.badge.BadgePendingDisplayStore
import com.melrevex.fxvip.ui.badge.BadgePresentationModel
import com.melrevex.fxvip.ui.badge.BadgePresentationSource
import com.melrevex.fxvip.ui.badge.BadgePresentationUiModel
import com.melrevex.fxvip.ui.badge.BadgeResourceFailureResult
import com.melrevex.fxvip.ui.badge.MineInfoRequestOrigin
import com.melrevex.fxvip.ui.badge.BadgePresentationModelKt
import com.melrevex.fxvip.utils.extensions.handleServerError
import com.melrevex.fxvip.utils.extensions.unwrapData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Backs the default BadgeCredentialSnapshotProvider and forwards the tag unchanged to the session
 * manager.
 */
private fun fetchCredentialSnapshot(requestTag: String): AuthCredentialSnapshot {
    return AuthSessionManager.captureCredentialSnapshot(requestTag)
}

/**
 * Two snapshots count as the same account session only when session version and token are equal
 * and the user ids are equal after normalizeUuid.
 */
private fun isSameCredentialSnapshot(
    first: AuthCredentialSnapshot,
    second: AuthCredentialSnapshot
): Boolean {
    return first.sessionVersion == second.sessionVersion &&
        first.tokenSnapshot == second.tokenSnapshot &&
        BadgeFlowPolicy.normalizeUuid(first.userIdSnapshot) ==
        BadgeFlowPolicy.normalizeUuid(second.userIdSnapshot)
}

/**
 * Default NCEE source; it passes its single argument straight to apiService.getUserNCEEInfo.
 */
private fun createMainManagerUserNceeApi() = object : MainManagerUserNceeApi {
    override suspend fun fetchUserNceeInfo(requestTag: String) = apiService.getUserNCEEInfo(requestTag)
}

/**
 * Default cache writes the given value under the key user_ncee_info_cache in the shared
 * persistence store. Clearing the cache is done by passing null.
 */
private fun createMainManagerNceeCache() = MainManagerNceeCache {
    KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.persistance, "user_ncee_info_cache", it)
}

private fun createBadgeCredentialSnapshotProvider() = BadgeCredentialSnapshotProvider { requestTag ->
    fetchCredentialSnapshot(requestTag = requestTag)
}

/**
 * 首页业务共享状态：用户信息、勋章检查、勋章呈现协调和高考信息。
 */
class MainManagerSharedViewModel(
    private val mineBadgeApi: MineBadgeApi,
    private val pendingDisplayStore: BadgePendingDisplayStore,
    private val credentialSnapshotProvider: BadgeCredentialSnapshotProvider,
    private val userNceeApi: MainManagerUserNceeApi,
    private val nceeCache: MainManagerNceeCache
) : BaseViewModel() {

    /**
     * The no-argument constructor wires the production collaborators. The primary constructor lets
     * each collaborator be replaced.
     */
    constructor() : this(
        RetrofitMineBadgeApi.INSTANCE,
        BadgePendingDisplayStore(),
        createBadgeCredentialSnapshotProvider(),
        createMainManagerUserNceeApi(),
        createMainManagerNceeCache()
    )

    /**
     * Describes one in-flight NCEE request. Its generation must still equal nceeGeneration for the
     * result to count, so any reset or newer request invalidates it. forceRefresh records that
     * this request showed the loading dialog, which someone must later dismiss.
     */
    private class NceeRequestSlot(
        val generation: Long,
        val credential: AuthCredentialSnapshot,
        val forceRefresh: Boolean
    ) {
        // This field is assigned right after launch. Later requests and resets read it under
        // nceeLock to cancel the job.
        var job: Job? = null

        fun matchesCredential(other: AuthCredentialSnapshot): Boolean {
            return isSameCredentialSnapshot(credential, other)
        }
    }

    /**
     * Holds the state of one my_home badge check. generation is the eventSequence value that also
     * serves as the check's requestId, and authVersion is the account epoch the slot belongs to.
     * The once-only flags are guarded by lock. They ensure the STARTED event, the TERMINAL event,
     * the mine-info event and the refresh notification each go out at most once, even when
     * fetchMineInfo joins this slot from another origin.
     */
    private class BadgeRequestSlot(
        val generation: Long,
        val authVersion: Long,
        val credential: AuthCredentialSnapshot,
        origin: MineInfoRequestOrigin
    ) {
        var job: Job? = null
        /**
         * Wraps the claim call together with a currency recheck in executeMineBadgeFlow.
         */
        val mutex = Mutex()

        /**
         * Only joinRequest changes this value, and only ever to MINE_PAGE, so a background slot
         * can be upgraded but never downgraded.
         */
        private var origin = origin
        private var delivered = false
        private var mineInfoReturned = false
        private var startedSent = false
        private var terminalSent = false
        private var mineInfo: MineInfoBean? = null
        private val lock = Any()

        val currentOrigin: MineInfoRequestOrigin
            get() = synchronized(lock) { origin }

        private fun createCheckEvent(phase: BadgeCheckPhase): BadgeCheckEvent = BadgeCheckEvent(
            userId = BadgeFlowPolicy.normalizeUuid(credential.userIdSnapshot),
            generation = authVersion,
            requestId = generation,
            phase = phase
        )

        /**
         * Stores the newest my_home bean. For a MINE_PAGE slot it hands the bean out once as an
         * event and grants the refresh once. In a successful claim this is called twice. The
         * second call returns null and false because both once-flags were already spent by the
         * first call or by a join.
         */
        fun recordMineInfo(bean: MineInfoBean): BadgeMinePublishResult = synchronized(lock) {
            mineInfo = bean
            BadgeMinePublishResult(takeMineInfoOnce(), takeDeliveryOnce(true))
        }

        fun matchesCredential(other: AuthCredentialSnapshot): Boolean = isSameCredentialSnapshot(credential, other)

        fun startedCheckEvent(): BadgeCheckEvent? = synchronized(lock) {
            if (startedSent) {
                null
            } else {
                startedSent = true
                createCheckEvent(BadgeCheckPhase.STARTED)
            }
        }

        /**
         * Claims the refresh notification without requiring a recorded bean. finishBadgeSlot and
         * clearNCEEInfo use it so a MINE_PAGE caller still gets exactly one refresh when the check
         * ends with no data.
         */
        fun takeDelivery(): Boolean = synchronized(lock) {
            takeDeliveryOnce(false)
        }

        /**
         * The caller must hold lock. Only MINE_PAGE slots return the bean, and only the first time
         * after it is recorded.
         */
        private fun takeMineInfoOnce(): MineInfoBean? {
            if (origin != MineInfoRequestOrigin.MINE_PAGE || mineInfoReturned) return null
            val value = mineInfo ?: return null
            mineInfoReturned = true
            return value
        }

        /**
         * The caller must hold lock. With hasMineInfo true, delivery is refused until a bean
         * exists, so recordMineInfo never grants a refresh without data.
         */
        private fun takeDeliveryOnce(hasMineInfo: Boolean): Boolean {
            if (origin != MineInfoRequestOrigin.MINE_PAGE || delivered) return false
            if (hasMineInfo && mineInfo == null) return false
            delivered = true
            return true
        }

        fun terminalCheckEvent(): BadgeCheckEvent? = synchronized(lock) {
            if (terminalSent) {
                null
            } else {
                terminalSent = true
                createCheckEvent(BadgeCheckPhase.TERMINAL)
            }
        }

        /**
         * Lets a later fetchMineInfo with the same credentials reuse this slot instead of
         * launching another request. It returns null once the terminal event has been taken, which
         * tells the caller to start a fresh slot. Example: a background prefetch is in flight with
         * no bean yet and MINE_PAGE joins. The origin becomes MINE_PAGE and the result is (null,
         * false). The bean and the refresh then arrive later through recordMineInfo.
         */
        fun joinRequest(origin: MineInfoRequestOrigin): BadgeJoinResult? = synchronized(lock) {
            if (terminalSent) return null
            val hasMineInfo = mineInfo != null
            if (origin == MineInfoRequestOrigin.MINE_PAGE) {
                this.origin = origin
                if (hasMineInfo) {
                    // 已有 my_home 结果时由加入结果直接通知刷新。
                    delivered = true
                }
            }
            BadgeJoinResult(
                mineInfo = takeMineInfoOnce(),
                notifyRefresh = origin == MineInfoRequestOrigin.MINE_PAGE && hasMineInfo
            )
        }
    }

    /**
     * Tracks one badge presentation per store scope key, and while it exists it blocks new
     * candidates and previews for that scope. didFirstFrame means the UI showed the badge.
     * deletionConfirmed means the store confirmed the display intent was cleaned up.
     * presentationCompleted means the UI released or skipped the badge.
     */
    private data class DisplayPresentationLease(
        val scopeKey: String,
        val userId: String,
        val badgeUuid: String,
        val recordToken: String?,
        val source: BadgePresentationSource,
        val generation: Long,
        val sessionVersion: Long,
        var didFirstFrame: Boolean = false,
        var deletionConfirmed: Boolean = false,
        var presentationCompleted: Boolean = false
    )

    private class BadgeJoinResult(
        val mineInfo: MineInfoBean?,
        val notifyRefresh: Boolean
    )

    private class BadgeMinePublishResult(
        val mineInfo: MineInfoBean?,
        val notifyRefresh: Boolean
    )

    private companion object {
        const val LOG_TAG = "MainManagerBadge"
    }

    private val mineInfoEvent = EventLiveData<MineInfoBean>()
    private val badgePresentation = EventLiveData<BadgePresentationModel>()
    private val badgeCheckEvents = EventLiveData<BadgeCheckEvent>()
    /**
     * Guards authVersion, eventSequence, currentScope, currentCredential, badgeSlot, badgeJob,
     * presentationLeases and startedCheckEvents.
     */
    private val stateLock = Any()
    private val _mineInfoData = MutableLiveData<MineInfoBean?>()
    val mineInfoData: LiveData<MineInfoBean?> = _mineInfoData
    val mineInfoEventLive: EventLiveData<MineInfoBean> get() = mineInfoEvent
    private val _homeFlowState = MutableLiveData(BadgeHomeFlowState(emptyList()))
    val homeFlowState: LiveData<BadgeHomeFlowState> = _homeFlowState

    private val _userNceeData = MutableLiveData<UserNCEEInfoBean?>()
    val userNceeData: LiveData<UserNCEEInfoBean?> = _userNceeData
    // Null is an answer here (the load ended with no info), which an EventLiveData would not deliver.
    private val _userNceeEvent = UnPeekLiveData.Builder<UserNCEEInfoBean?>().setAllowNullValue(true).create()
    val userNceeEvent: UnPeekLiveData<UserNCEEInfoBean?> get() = _userNceeEvent

    private val _badgeRefreshEvent = EventLiveData<Boolean?>()
    val badgeRefreshEvent: EventLiveData<Boolean?> get() = _badgeRefreshEvent

    private val nceeLock = Any()

    /**
     * Keyed by the store's scope key, so each user scope holds at most one lease.
     */
    private val presentationLeases = linkedMapOf<String, DisplayPresentationLease>()
    /**
     * Maps requestId to each STARTED event whose TERMINAL has not been seen yet. Its values become
     * activeChecks in the home flow state.
     */
    private val startedCheckEvents = linkedMapOf<Long, BadgeCheckEvent>()
    /**
     * One counter feeds check requestIds, slot generations and preview requestIds, so no two of
     * them share a number.
     */
    private var eventSequence = 0L
    /**
     * Account epoch, bumped on a credential change and on every clearNCEEInfo. Models and leases
     * that carry an older value are treated as stale.
     */
    private var authVersion = 0L
    private var currentScope: String? = null
    private var currentCredential: AuthCredentialSnapshot? = null
    private var badgeSlot: BadgeRequestSlot? = null
    private var badgeJob: Job? = null
    private var nceeSlot: NceeRequestSlot? = null
    private var nceeGeneration = 0L
    private var nceeCredential: AuthCredentialSnapshot? = null
    private var homeFlowRevision = 0L

    private fun getHomeFlowState(): BadgeHomeFlowState = _homeFlowState.value ?: BadgeHomeFlowState(emptyList())

    /**
     * Stamps each new state with a higher revision, so two otherwise equal states remain
     * distinguishable, e.g. revision 4 then 5. It uses setValue, so it must run on the main
     * thread.
     */
    private fun updateHomeFlow(transform: (BadgeHomeFlowState) -> BadgeHomeFlowState) {
        homeFlowRevision += 1L
        _homeFlowState.setValue(transform(getHomeFlowState()).copy(revision = homeFlowRevision))
    }

    /**
     * Handles a snapshot without a usable user id or token. It ends the current slot without
     * starting a new one, clears NCEE data and the user LiveData, and emits a STARTED/TERMINAL
     * pair, so observers see a finished check for the new scope. authVersion is bumped only when
     * the credentials differ or none were set before.
     */
    private fun switchCredential(
        origin: MineInfoRequestOrigin,
        credential: AuthCredentialSnapshot,
        scope: String?
    ) {
        val oldCheck: BadgeCheckEvent?
        val staleJob: Job?
        val events: Pair<BadgeCheckEvent, BadgeCheckEvent>
        synchronized(stateLock) {
            oldCheck = badgeSlot?.terminalCheckEvent()
            staleJob = badgeJob
            val changed = currentCredential?.let { !isSameCredentialSnapshot(it, credential) } ?: true
            if (changed) {
                authVersion += 1L
                cleanupLeases()
            }
            currentScope = scope
            currentCredential = credential
            badgeSlot = null
            badgeJob = null
            eventSequence += 1L
            events = createCheckEvents(scope, authVersion, eventSequence)
        }
        clearNceeState()
        _mineInfoData.setValue(null)
        _userNceeData.setValue(null)
        // Passing true here always drops any pending candidate, even when the credentials were
        // unchanged.
        publishStartedBadgeCheckTransition(oldCheck, events.first, true)
        staleJob?.cancel()
        publishTerminalBadgeCheck(events.second)
        if (origin == MineInfoRequestOrigin.MINE_PAGE) emitRefreshEvent()
    }

    /**
     * Events without a requestId skip the home flow state and only reach badgeCheckEvents.
     */
    private fun publishStartedBadgeCheck(event: BadgeCheckEvent) {
        event.requestId?.let { id ->
            val activeChecks = synchronized(stateLock) {
                startedCheckEvents[id] = event
                startedCheckEvents.values.toList()
            }
            updateHomeFlow { it.copy(activeChecks = activeChecks, latestCheck = event) }
        }
        badgeCheckEvents.setValue(event)
    }

    /**
     * Removes the old check and adds the new one in a single locked step and a single state
     * update. The old TERMINAL event reaches badgeCheckEvents before the new STARTED one.
     */
    private fun publishStartedBadgeCheckTransition(
        oldTerminal: BadgeCheckEvent?,
        started: BadgeCheckEvent,
        credentialChanged: Boolean
    ) {
        val activeChecks = synchronized(stateLock) {
            oldTerminal?.requestId?.let { startedCheckEvents.remove(it) }
            started.requestId?.let { startedCheckEvents[it] = started }
            startedCheckEvents.values.toList()
        }
        updateHomeFlow {
            if (credentialChanged) {
                it.copy(activeChecks = activeChecks, latestCheck = started, pendingCandidate = null)
            } else {
                it.copy(activeChecks = activeChecks, latestCheck = started)
            }
        }
        oldTerminal?.let { badgeCheckEvents.setValue(it) }
        badgeCheckEvents.setValue(started)
    }

    private fun publishTerminalBadgeCheck(event: BadgeCheckEvent) {
        event.requestId?.let { id ->
            val activeChecks = synchronized(stateLock) {
                startedCheckEvents.remove(id)
                startedCheckEvents.values.toList()
            }
            updateHomeFlow { it.copy(activeChecks = activeChecks, latestCheck = event) }
        }
        badgeCheckEvents.setValue(event)
    }

    /**
     * The two events share scope, version and requestId and differ only in phase. As a result, the
     * terminal event removes exactly the startedCheckEvents entry that the started event added.
     */
    private fun createCheckEvents(
        scope: String?,
        version: Long,
        requestId: Long
    ): Pair<BadgeCheckEvent, BadgeCheckEvent> {
        val started = BadgeCheckEvent(scope, version, requestId, BadgeCheckPhase.STARTED)
        val terminal = started.copy(phase = BadgeCheckPhase.TERMINAL)
        return started to terminal
    }

    /**
     * Allows at most one candidate at a time. It drops the model if the slot is stale, a candidate
     * is already pending, or registerLease refuses. The lease is registered before the state
     * update, so the UI never sees a candidate without a lease.
     */
    private fun publishBadgeCandidate(
        slot: BadgeRequestSlot,
        badge: BadgeBean,
        source: BadgePresentationSource,
        recordToken: String?
    ) {
        if (!isBadgeSlotCurrent(slot)) return
        if (getHomeFlowState().pendingCandidate != null) return
        val model = BadgePresentationModel(
            userId = BadgeFlowPolicy.normalizeUuid(slot.credential.userIdSnapshot),
            badge = badge,
            source = source,
            requestId = slot.generation,
            generation = slot.authVersion,
            sessionVersion = slot.credential.sessionVersion,
            pendingRecordToken = recordToken
        )
        val leased = registerLease(slot, model)
        if (!leased) return
        try {
            updateHomeFlow { it.copy(pendingCandidate = model) }
            badgePresentation.setValue(model)
        } catch (error: Throwable) {
            // 下发失败时回滚候选与 lease。
            consumePendingBadgeCandidate(model)
            if (leased) {
                releaseBadgeLease(model)
            }
            throw error
        }
    }

    /**
     * mineInfoData always receives the newest bean. mineInfoEvent and the refresh only fire
     * through the slot's once-flags.
     */
    private fun publishMineInfo(slot: BadgeRequestSlot, bean: MineInfoBean) {
        if (!isBadgeSlotCurrent(slot)) return
        _mineInfoData.setValue(bean)
        val result = slot.recordMineInfo(bean)
        result.mineInfo?.let { mineInfoEvent.setValue(it) }
        if (result.notifyRefresh) emitRefreshEvent()
    }

    /**
     * With no snapshot at all, nothing is cancelled or cleared. The code only publishes an already
     * finished check pair with a null scope under the current authVersion.
     */
    private fun publishNoCredential(origin: MineInfoRequestOrigin) {
        val (started, terminal) = synchronized(stateLock) {
            eventSequence += 1L
            createCheckEvents(null, authVersion, eventSequence)
        }
        publishStartedBadgeCheck(started)
        publishTerminalBadgeCheck(terminal)
        if (origin == MineInfoRequestOrigin.MINE_PAGE) emitRefreshEvent()
    }

    /**
     * Replays a stored display intent only if the record carries a badge snapshot whose uuid
     * matches the record's badgeUuid after normalisation.
     */
    private fun restorePendingBadge(slot: BadgeRequestSlot, record: BadgePendingDisplayBean) {
        val badge = record.badge ?: return
        if (BadgeFlowPolicy.normalizeUuid(record.badgeUuid) != BadgeFlowPolicy.normalizeUuid(badge.uuid)) return
        publishBadgeCandidate(slot, badge, BadgePresentationSource.RESTORED_PENDING, record.recordToken)
    }

    /**
     * Resets all account-bound badge and NCEE state. It bumps authVersion unconditionally, ends
     * and cancels the badge slot, drops leases and every started check, and publishes one TERMINAL
     * event with a null user as the latest check. The old slot's refresh is claimed before the
     * slot is dropped, so a MINE_PAGE caller still gets its single refresh.
     */
    @MainThread
    fun clearNCEEInfo() {
        val staleJob: Job?
        val staleBadgeCheck: BadgeCheckEvent?
        val staleBadgeCheckTransition: Boolean
        // This event's requestId is never entered into startedCheckEvents. It only marks the
        // cleared state as the latest check.
        val clearedAuthority: BadgeCheckEvent
        synchronized(stateLock) {
            authVersion += 1L
            staleBadgeCheck = badgeSlot?.terminalCheckEvent()
            staleBadgeCheckTransition = badgeSlot?.takeDelivery() == true
            staleJob = badgeJob
            badgeJob = null
            badgeSlot = null
            currentScope = null
            currentCredential = null
            cleanupLeases()
            startedCheckEvents.clear()
            eventSequence += 1L
            clearedAuthority = BadgeCheckEvent(
                userId = null,
                generation = authVersion,
                requestId = eventSequence,
                phase = BadgeCheckPhase.TERMINAL
            )
        }
        updateHomeFlow { it.copy(activeChecks = emptyList(), latestCheck = clearedAuthority) }
        staleBadgeCheck?.let { badgeCheckEvents.setValue(it) }
        badgeCheckEvents.setValue(clearedAuthority)
        staleJob?.cancel()
        resetNceeRequest(true)
        _mineInfoData.setValue(null)
        _userNceeData.setValue(null)
        if (staleBadgeCheckTransition) emitRefreshEvent()
    }

    /**
     * Must be called under stateLock when the account changes. Preview leases are dropped
     * outright. Fresh or restored leases are marked completed and dropped unless they were shown
     * but their cleanup is not yet confirmed. A shown intent therefore stays tracked until its
     * deletion is confirmed.
     */
    private fun cleanupLeases() {
        val iterator = presentationLeases.values.iterator()
        while (iterator.hasNext()) {
            val lease = iterator.next()
            if (!BadgePresentationModelKt.isFreshOrRestored(lease.source)) {
                iterator.remove()
            } else {
                lease.presentationCompleted = true
                if (!lease.didFirstFrame || lease.deletionConfirmed) iterator.remove()
            }
        }
    }

    /**
     * Entry point for my_home badge checks. A failing provider yields a finished empty check. A
     * missing id or blank token switches to that credential. Matching credentials join the running
     * slot, and anything else replaces the slot with a lazily started job. The job starts only
     * after its STARTED event is published and the old job is cancelled, so it cannot finish
     * before its start is announced. MINE_PAGE callers also trigger a non-forced NCEE fetch.
     */
    @MainThread
    fun fetchMineInfo(
        origin: MineInfoRequestOrigin = MineInfoRequestOrigin.BACKGROUND_PREFETCH
    ) {
        val credential = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("mine_badge_flow")
        }.onFailure {
            LogUtils.logError(it, LOG_TAG, "冻结勋章请求凭证失败")
        }.getOrNull()
        if (credential == null) {
            publishNoCredential(origin)
            return
        }
        val scope = BadgeFlowPolicy.normalizeUuid(credential.userIdSnapshot)
        if (scope == null || credential.tokenSnapshot.isBlank()) {
            // 身份或令牌为空时按账号切换处理。
            switchCredential(origin, credential, scope)
            return
        }
        val join: BadgeJoinResult?
        val clearedBadgeCheck: BadgeCheckEvent?
        val staleJob: Job?
        val clearRequired: Boolean
        val scopeSwitched: Boolean
        val startedEvent: BadgeCheckEvent?
        val newJob: Job?
        synchronized(stateLock) {
            val activeSlot = badgeSlot
            // joinRequest returns null once the slot has ended, and in that case this call builds
            // a new slot.
            join = activeSlot?.takeIf { it.matchesCredential(credential) }?.joinRequest(origin)
            if (join != null) {
                clearedBadgeCheck = null
                staleJob = null
                clearRequired = false
                scopeSwitched = false
                startedEvent = null
                newJob = null
            } else {
                clearedBadgeCheck = activeSlot?.terminalCheckEvent()
                staleJob = badgeJob
                // scopeSwitched is true only when a different user replaces a known one.
                // clearRequired also covers a token or session change, and the first fetch.
                // Example: user A with token t1 followed by A with token t2 gives clearRequired
                // true and scopeSwitched false, so authVersion bumps but the shown mine info
                // stays.
                scopeSwitched = currentScope != null && currentScope != scope
                clearRequired = currentCredential?.let { !isSameCredentialSnapshot(it, credential) } ?: true
                if (clearRequired) {
                    authVersion += 1L
                    cleanupLeases()
                }
                currentScope = scope
                currentCredential = credential
                eventSequence += 1L
                val slot = BadgeRequestSlot(
                    generation = eventSequence,
                    authVersion = authVersion,
                    credential = credential,
                    origin = origin
                )
                newJob = viewModelScope.launch(start = CoroutineStart.LAZY) { executeMineBadgeFlow(slot) }
                slot.job = newJob
                badgeSlot = slot
                badgeJob = newJob
                startedEvent = slot.startedCheckEvent()
            }
        }
        if (join != null) {
            join.mineInfo?.let { mineInfoEvent.setValue(it) }
            if (join.notifyRefresh) emitRefreshEvent()
            if (origin == MineInfoRequestOrigin.MINE_PAGE) {
                fetchNCEEInfo(false)
            }
            return
        }
        // NCEE state is dropped only when the badge credentials changed and the NCEE side is bound
        // to other credentials. A first fetch therefore keeps a running NCEE load for the same
        // account.
        if (clearRequired && isNceeCredentialStale(credential)) {
            clearNceeState()
        }
        if (scopeSwitched) {
            _mineInfoData.setValue(null)
            _userNceeData.setValue(null)
        }
        if (startedEvent != null) {
            publishStartedBadgeCheckTransition(clearedBadgeCheck, startedEvent, clearRequired)
        } else {
            clearedBadgeCheck?.let { publishTerminalBadgeCheck(it) }
        }
        staleJob?.cancel()
        newJob?.start()
        if (origin == MineInfoRequestOrigin.MINE_PAGE) {
            fetchNCEEInfo(false)
        }
    }

    /**
     * Fetches my_home, then either replays a stored display intent or claims the first unclaimed
     * badge and offers it as a fresh candidate. Currency is rechecked after every suspending step,
     * and a stale slot returns silently. Once the scope resolves, finishBadgeSlot runs on every
     * exit, so the TERMINAL event is emitted.
     */
    private suspend fun executeMineBadgeFlow(slot: BadgeRequestSlot) {
        val scope = BadgeFlowPolicy.normalizeUuid(slot.credential.userIdSnapshot) ?: return
        // 失败时仍补弹已读出的展示快照。
        var pending: BadgePendingDisplayBean? = null
        try {
            if (!isBadgeSlotCurrent(slot)) return
            val info = mineBadgeApi.fetchMineInfo(slot.credential.tokenSnapshot).unwrapData()
                ?: throw IllegalStateException("app/my_home 返回空数据")
            if (!isBadgeSlotCurrent(slot)) return
            publishMineInfo(slot, info)
            // A candidate already waiting for the UI ends the flow once mine info is published.
            if (getHomeFlowState().pendingCandidate != null) return
            // True means a lease exists for this scope, or no scope key could be made. Either way,
            // no restore or claim happens.
            if (resolveLeaseForKey(scope)) return
            val storedRecord = runCatching {
                pendingDisplayStore.restoreDisplay(scope)
            }.onFailure {
                LogUtils.logError(it, LOG_TAG, "读取勋章展示意图失败")
            }.getOrDefault(BadgePendingDisplayRestoreResult.UnavailableOrInvalid)
            // Only Found and ConfirmedAbsent continue. An exhausted budget or an unreadable store
            // ends the check without claiming anything.
            pending = when (storedRecord) {
                is BadgePendingDisplayRestoreResult.Found -> storedRecord.record
                BadgePendingDisplayRestoreResult.ConfirmedAbsent -> null
                BadgePendingDisplayRestoreResult.ExhaustedCleanupOnly -> {
                    LogUtils.logWarn(LOG_TAG, "勋章资源失败预算已耗尽，本次只清理展示意图")
                    return
                }
                BadgePendingDisplayRestoreResult.UnavailableOrInvalid -> {
                    LogUtils.logWarn(LOG_TAG, "展示意图存储不可判别，本次勋章检查停止")
                    return
                }
            }
            if (!isBadgeSlotCurrent(slot)) return
            val restoring = pending
            if (restoring != null) {
                // 用 my_home 中已领取的勋章刷新待补弹快照后再补弹。
                val confirmed = BadgeFlowPolicy.findClaimedBadge(info, restoring.badgeUuid)
                // If the store cannot refresh the snapshot, the record is patched in memory with
                // the confirmed badge and keeps its original token.
                val record = if (confirmed != null) {
                    runCatching {
                        pendingDisplayStore.updateResourceFingerprint(scope, confirmed)
                    }
                        .onFailure {
                            LogUtils.logError(it, LOG_TAG, "刷新勋章待补弹快照失败")
                        }
                        .getOrNull()
                        ?: restoring.copy(
                            badgeUuid = BadgeFlowPolicy.normalizeUuid(confirmed.uuid),
                            badge = confirmed
                        )
                } else {
                    restoring
                }
                restorePendingBadge(slot, record)
                return
            }
            // With no unclaimed badge, the flow ends quietly and finishBadgeSlot still emits the
            // terminal event.
            val pendingUuid = BadgeFlowPolicy.firstUnclaimedUuid(info) ?: return
            val claimedBadge = slot.mutex.withLock {
                if (!isBadgeSlotCurrent(slot)) {
                    null
                } else {
                    mineBadgeApi.claimBadge(BadgeClaimRequest(pendingUuid), slot.credential.tokenSnapshot)
                        .unwrapData()
                }
            }
            if (!isBadgeSlotCurrent(slot)) return
            // The claim must return the requested uuid. A mismatch is raised as an error, which
            // sends it through handleBadgeError.
            if (!BadgeFlowPolicy.matchesBadge(pendingUuid, claimedBadge)) {
                throw IllegalStateException("badge/claim 返回了无效勋章数据")
            }
            val confirmedBadge = claimedBadge ?: throw IllegalArgumentException("Required value was null.")
            val confirmedInfo = BadgeFlowPolicy.withClaimedBadge(info, pendingUuid, confirmedBadge)
            // The display intent is written before the candidate is published, so a failed
            // presentation can be replayed on a later check.
            val stored = pendingDisplayStore.writeIntent(scope, confirmedBadge)
                ?: throw IllegalStateException("无法创建勋章展示意图")
            // An unpersisted write still returns a record, and the flow goes on with it.
            if (!stored.persisted) {
                LogUtils.logWarn(LOG_TAG, "勋章展示意图写盘失败，使用进程内 write-ahead")
            }
            val pendingBadge = stored.record.badge?.takeIf {
                BadgeFlowPolicy.normalizeUuid(it.uuid) ==
                    BadgeFlowPolicy.normalizeUuid(stored.record.badgeUuid)
            } ?: throw IllegalStateException("勋章展示意图快照无效")
            // This second publish only updates mineInfoData with the claimed badge merged in. Any
            // event and refresh were already taken by the first publish or by a MINE_PAGE join.
            publishMineInfo(slot, confirmedInfo)
            publishBadgeCandidate(slot, pendingBadge, BadgePresentationSource.FRESH_SUCCESS, stored.record.recordToken)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // A stale slot swallows the error. Otherwise an intent that was already read is still
            // replayed before the error is reported.
            if (!isBadgeSlotCurrent(slot)) return
            pending?.let { restorePendingBadge(slot, it) }
            handleBadgeError(slot, error)
        } finally {
            finishBadgeSlot(slot)
        }
    }

    /**
     * badgeJob is cleared only if this slot and its job are still current, so a newer request's
     * job is never lost. The terminal event goes out unless replacement or clearing already took
     * it. The refresh is sent only for the current slot.
     */
    private fun finishBadgeSlot(slot: BadgeRequestSlot) {
        val sendRefresh: Boolean
        synchronized(stateLock) {
            val current = badgeSlot === slot
            if (current && badgeJob === slot.job) badgeJob = null
            sendRefresh = current && slot.takeDelivery()
        }
        slot.terminalCheckEvent()?.let { publishTerminalBadgeCheck(it) }
        if (sendRefresh) emitRefreshEvent()
    }

    /**
     * The model must still be the pending candidate, and consuming it clears the candidate. The
     * lease is then marked shown. For fresh or restored badges, the store is asked to clean up the
     * display intent, and deletion is flagged only on a CONFIRMED result.
     */
    @MainThread
    fun onBadgePresented(model: BadgePresentationModel) {
        if (!isPresentationCurrent(model)) return
        if (!consumePendingBadgeCandidate(model)) return
        val lease = markFirstFrameLease(model) ?: return
        if (!BadgePresentationModelKt.isFreshOrRestored(model.source)) return
        updateLeaseFlags(lease, confirmDisplayCleanup(lease))
    }

    /**
     * Marks the lease completed. Preview leases are removed at once. A fresh or restored lease
     * retries cleanup only if it was shown, and is removed once deletion is confirmed. A fresh
     * lease released without a first frame stays registered.
     */
    @MainThread
    fun onBadgeReleased(model: BadgePresentationModel) {
        if (!isPresentationCurrent(model)) return
        val lease = markCompletedLease(model) ?: return
        if (!BadgePresentationModelKt.isFreshOrRestored(model.source)) {
            removeMatchingLease(lease)
            return
        }
        val deleted = lease.deletionConfirmed || (lease.didFirstFrame && confirmDisplayCleanup(lease))
        updateLeaseFlags(lease, deleted)
    }

    /**
     * Consumes the candidate and releases the lease. The lease is removed if it was never shown or
     * its deletion was already confirmed.
     */
    @MainThread
    fun onBadgeSkipped(model: BadgePresentationModel) {
        if (!isPresentationCurrent(model)) return
        if (!consumePendingBadgeCandidate(model)) return
        releaseBadgeLease(model)
    }

    /**
     * Called when the badge resource cannot load. It returns true only when the store reports
     * EXHAUSTED for this fingerprint, and store errors are logged and yield false. The finally
     * block releases the lease even if recording throws.
     */
    @MainThread
    fun isResourceExhausted(model: BadgePresentationModel, fingerprint: String): Boolean {
        if (!isPresentationCurrent(model)) return false
        if (!consumePendingBadgeCandidate(model)) return false
        if (!BadgePresentationModelKt.isFreshOrRestored(model.source)) {
            releaseBadgeLease(model)
            return false
        }
        try {
            return runCatching {
                pendingDisplayStore.recordResourceFailure(
                    model.userId,
                    model.badge?.uuid,
                    model.pendingRecordToken,
                    fingerprint
                )
            }
                .onFailure {
                    LogUtils.logError(it, LOG_TAG, "记录勋章资源加载失败次数失败")
                }
                .getOrNull() == BadgeResourceFailureResult.EXHAUSTED
        } finally {
            releaseBadgeLease(model)
        }
    }

    /**
     * Does not consume the candidate, but requires it to be the pending one. Preview candidates
     * return true without touching the store. Fresh or restored ones return the store's answer, or
     * false if the call throws.
     */
    @MainThread
    fun resetResourceBudget(model: BadgePresentationModel, fingerprint: String): Boolean {
        if (!isPresentationCurrent(model)) return false
        val pending = getHomeFlowState().pendingCandidate ?: return false
        if (!isSameBadgeModel(pending, model)) return false
        if (!BadgePresentationModelKt.isFreshOrRestored(model.source)) return true
        return runCatching {
            pendingDisplayStore.ensureDisplayIntent(
                model.userId,
                model.badge?.uuid,
                model.badge,
                model.pendingRecordToken,
                fingerprint
            )
        }
            .onFailure {
                LogUtils.logError(it, LOG_TAG, "重置勋章资源失败预算失败")
            }
            .getOrDefault(false)
    }

    /**
     * Resets the NCEE request, also forgetting its credentials, then clears the cache and
     * userNceeData. A cache failure is logged and does not stop the reset.
     */
    private fun clearNceeState() {
        resetNceeRequest(clearCredential = true)
        runCatching { nceeCache.cacheUserNceeInfo(null) }
            .onFailure { LogUtils.logError(it, LOG_TAG, "切换账号时清理高考信息缓存失败") }
        _userNceeData.setValue(null)
    }

    /**
     * Loads NCEE info for the current credentials, keeping at most one request per credential set.
     * A null snapshot just answers null on userNceeEvent, while an unusable one also resets the
     * request and clears the cache. A request already running for the same credentials is kept,
     * and this call returns early even if forceRefresh differs, so no dialog is shown.
     */
    @MainThread
    fun fetchNCEEInfo(forceRefresh: Boolean) {
        val credential = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("mine_ncee_flow")
        }.onFailure {
            LogUtils.logError(it, LOG_TAG, "冻结高考信息请求凭证失败")
        }.getOrNull()

        if (credential == null) {
            _userNceeEvent.postValue(null)
            return
        }

        val userId = BadgeFlowPolicy.normalizeUuid(credential.userIdSnapshot)
        if (userId == null || credential.tokenSnapshot.isBlank()) {
            resetNceeRequest(true)
            runCatching {
                nceeCache.cacheUserNceeInfo(null)
            }.onFailure {
                LogUtils.logError(it, LOG_TAG, "清理高考信息缓存失败")
            }
            _userNceeData.setValue(null)
            _userNceeEvent.postValue(null)
            return
        }

        val previousRequestJob: Job?
        val hadLoading: Boolean
        val accountChanged: Boolean
        val slot: NceeRequestSlot
        synchronized(nceeLock) {
            val activeSlot = nceeSlot
            if (activeSlot != null && activeSlot.matchesCredential(credential)) {
                LogUtils.logDebugMessage("resumeJumpFxwl fetching returned true")
                return
            }
            hadLoading = activeSlot?.forceRefresh ?: false
            previousRequestJob = activeSlot?.job
            // accountChanged is false on the first request, because nceeCredential is still null
            // then.
            accountChanged = nceeCredential?.let { !isSameCredentialSnapshot(it, credential) } ?: false
            nceeCredential = credential
            nceeGeneration += 1L
            slot = NceeRequestSlot(
                generation = nceeGeneration,
                credential = credential,
                forceRefresh = forceRefresh
            )
            nceeSlot = slot
        }
        previousRequestJob?.cancel()
        if (hadLoading) {
            loadingChange.getDismissDialog().postValue(false)
        }
        if (accountChanged) {
            runCatching {
                nceeCache.cacheUserNceeInfo(null)
            }.onFailure {
                LogUtils.logError(it, LOG_TAG, "切换账号时清理高考信息缓存失败")
            }
            _userNceeData.setValue(null)
        }
        if (forceRefresh) {
            loadingChange.getShowDialog().postValue("加载中...")
        }
        slot.job = viewModelScope.launch {
            try {
                val result = userNceeApi.fetchUserNceeInfo(slot.credential.tokenSnapshot).unwrapData()
                // The credentials and slot are rechecked after the network call. A replaced or
                // reset slot discards its result.
                if (!isNceeSlotValid(slot)) {
                    abandonNceeSlot(slot)
                    return@launch
                }
                finishNceeSlot(slot)
                _userNceeEvent.postValue(result)
                // Cache and data are written only when the result differs from the current value.
                // The event is posted even for an unchanged result.
                if (result != _userNceeData.value) {
                    runCatching {
                        nceeCache.cacheUserNceeInfo(result)
                    }.onFailure {
                        LogUtils.logError(it, LOG_TAG, "保存高考信息缓存失败")
                    }
                    _userNceeData.setValue(result)
                }
                LogUtils.logDebugMessage("resumeJumpFxwl fetching success false")
                if (forceRefresh) loadingChange.getDismissDialog().postValue(false)
            } catch (error: CancellationException) {
                if (isNceeSlotValid(slot)) {
                    finishNceeSlot(slot)
                    if (forceRefresh) loadingChange.getDismissDialog().postValue(false)
                } else {
                    abandonNceeSlot(slot)
                }
                throw error
            } catch (error: Throwable) {
                if (!isNceeSlotValid(slot)) {
                    abandonNceeSlot(slot)
                    return@launch
                }
                finishNceeSlot(slot)
                runCatching {
                    nceeCache.cacheUserNceeInfo(null)
                }.onFailure {
                    LogUtils.logError(it, LOG_TAG, "清理高考信息缓存失败")
                }
                _userNceeEvent.postValue(null)
                if (forceRefresh) loadingChange.getDismissDialog().postValue(false)
                val serverException = ExceptionHandler.toServerException(error)
                this@MainManagerSharedViewModel.handleServerError(
                    serverException,
                    AuthRequestSnapshot(
                        slot.credential.sessionVersion,
                        slot.credential.tokenSnapshot,
                        "mine_ncee_flow:${slot.generation}"
                    )
                )
            }
        }
    }

    /**
     * Bumping nceeGeneration makes any running request fail isNceeSlotValid. The running job is
     * cancelled, and the dialog is dismissed only if that request had shown one.
     */
    private fun resetNceeRequest(clearCredential: Boolean = false) {
        val (hadSlot, requestJob) = synchronized(nceeLock) {
            nceeGeneration += 1L
            val wasActive = nceeSlot?.forceRefresh ?: false
            val job = nceeSlot?.job
            nceeSlot = null
            if (clearCredential) nceeCredential = null
            wasActive to job
        }
        requestJob?.cancel()
        if (hadSlot) loadingChange.getDismissDialog().postValue(false)
    }

    /**
     * Clears the slot only if it is still the current one. It does not touch the dialog.
     */
    private fun finishNceeSlot(slot: NceeRequestSlot) {
        synchronized(nceeLock) {
            if (nceeSlot === slot) nceeSlot = null
        }
    }

    /**
     * Dismisses the dialog only when this slot still owned the request and had shown the dialog.
     */
    private fun abandonNceeSlot(slot: NceeRequestSlot) {
        val hadLoading = synchronized(nceeLock) {
            if (nceeSlot !== slot) {
                false
            } else {
                nceeSlot = null
                slot.forceRefresh
            }
        }
        if (hadLoading) loadingChange.getDismissDialog().postValue(false)
    }

    /**
     * True when the NCEE side is bound to different credentials, either through its last
     * credential or through a running slot.
     */
    private fun isNceeCredentialStale(credential: AuthCredentialSnapshot): Boolean = synchronized(nceeLock) {
        val previous = nceeCredential
        if (previous != null && !isSameCredentialSnapshot(previous, credential)) return@synchronized true
        val activeSlot = nceeSlot
        activeSlot != null && !activeSlot.matchesCredential(credential)
    }

    /**
     * A provider failure counts as invalid. Otherwise the fresh snapshot must match and no reset
     * or newer request may have replaced the slot.
     */
    private fun isNceeSlotValid(slot: NceeRequestSlot): Boolean {
        val current = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("mine_ncee_validate")
        }.getOrNull() ?: return false
        if (!slot.matchesCredential(current)) return false
        return synchronized(nceeLock) {
            nceeSlot === slot && nceeGeneration == slot.generation
        }
    }

    val badgePresentationEvent: EventLiveData<BadgePresentationModel>
        get() = badgePresentation

    val badgeCheckEvent: EventLiveData<BadgeCheckEvent>
        get() = badgeCheckEvents

    /**
     * Clears the candidate only if it is the same model by isSameBadgeModel. For a different or
     * absent candidate it returns false, which turns the UI callbacks into no-ops for outdated
     * models.
     */
    private fun consumePendingBadgeCandidate(model: BadgePresentationModel): Boolean {
        val pending = getHomeFlowState().pendingCandidate ?: return false
        val sameModel = isSameBadgeModel(pending, model)
        if (sameModel) {
            updateHomeFlow { it.copy(pendingCandidate = null) }
        }
        return sameModel
    }

    /**
     * Accepts only fresh or restored models with a non-blank token. The lease is keyed by the
     * store's scope key and stamped with the slot's epoch and session. It is refused if the slot
     * is no longer current or the epoch has moved.
     */
    private fun registerLease(slot: BadgeRequestSlot, model: BadgePresentationModel): Boolean {
        val userId = BadgeFlowPolicy.normalizeUuid(model.userId) ?: return false
        val uuid = BadgeFlowPolicy.normalizeUuid(model.badge?.uuid) ?: return false
        val token = model.pendingRecordToken?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        val source = model.source?.takeIf { BadgePresentationModelKt.isFreshOrRestored(it) } ?: return false
        val key = pendingDisplayStore.getScopeKey(userId) ?: return false
        return synchronized(stateLock) {
            // 同一作用域已有 lease 时不覆盖。
            if (badgeSlot !== slot || authVersion != slot.authVersion || presentationLeases.containsKey(key)) {
                return@synchronized false
            }
            presentationLeases[key] = DisplayPresentationLease(
                scopeKey = key,
                userId = userId,
                badgeUuid = uuid,
                recordToken = token,
                source = source,
                generation = slot.authVersion,
                sessionVersion = slot.credential.sessionVersion
            )
            true
        }
    }

    /**
     * Returns a copy so the caller can work outside the lock. Later writes go to the stored lease,
     * which is matched again by isSameLease.
     */
    private fun markFirstFrameLease(model: BadgePresentationModel): DisplayPresentationLease? {
        val key = pendingDisplayStore.getScopeKey(model.userId) ?: return null
        return synchronized(stateLock) {
            presentationLeases[key]?.takeIf { it.matchesLease(model) }?.let {
                it.didFirstFrame = true
                it.copy()
            }
        }
    }

    private fun markCompletedLease(model: BadgePresentationModel): DisplayPresentationLease? {
        val key = pendingDisplayStore.getScopeKey(model.userId) ?: return null
        return synchronized(stateLock) {
            presentationLeases[key]?.takeIf { it.matchesLease(model) }?.let {
                it.presentationCompleted = true
                it.copy()
            }
        }
    }

    /**
     * Writes only to a stored lease identical to the given copy. The lease is removed once it is
     * both completed and confirmed deleted.
     */
    private fun updateLeaseFlags(lease: DisplayPresentationLease, deleted: Boolean) {
        synchronized(stateLock) {
            val stored = presentationLeases[lease.scopeKey] ?: return
            if (!isSameLease(stored, lease)) return
            if (deleted) stored.deletionConfirmed = true
            if (stored.presentationCompleted && stored.deletionConfirmed) {
                presentationLeases.remove(lease.scopeKey)
            }
        }
    }

    /**
     * Removes only a completed preview lease that still matches the copy.
     */
    private fun removeMatchingLease(lease: DisplayPresentationLease) {
        synchronized(stateLock) {
            val stored = presentationLeases[lease.scopeKey] ?: return
            if (isSameLease(stored, lease) && !BadgePresentationModelKt.isFreshOrRestored(stored.source) && stored.presentationCompleted) {
                presentationLeases.remove(lease.scopeKey)
            }
        }
    }

    /**
     * Marks the lease completed and removes it when it was never shown or its deletion is already
     * confirmed, the same rule cleanupLeases applies.
     */
    private fun releaseBadgeLease(model: BadgePresentationModel) {
        val key = pendingDisplayStore.getScopeKey(model.userId) ?: return
        synchronized(stateLock) {
            val lease = presentationLeases[key] ?: return
            if (!lease.matchesLease(model)) return
            lease.presentationCompleted = true
            if (!lease.didFirstFrame || lease.deletionConfirmed) presentationLeases.remove(key)
        }
    }

    /**
     * Compares every identity field. User id and badge uuid are normalised, but the record token
     * is compared exactly.
     */
    private fun isSameBadgeModel(left: BadgePresentationModel, right: BadgePresentationModel): Boolean {
        return left.requestId == right.requestId &&
            left.generation == right.generation &&
            left.sessionVersion == right.sessionVersion &&
            left.source == right.source &&
            BadgeFlowPolicy.normalizeUuid(left.userId) == BadgeFlowPolicy.normalizeUuid(right.userId) &&
            BadgeFlowPolicy.normalizeUuid(left.badge?.uuid) ==
                BadgeFlowPolicy.normalizeUuid(right.badge?.uuid) &&
            left.pendingRecordToken == right.pendingRecordToken
    }

    /**
     * Fresh or restored models must carry a non-blank token and previews must carry none. The
     * token is trimmed before comparing, the same way registerLease stored it.
     */
    private fun DisplayPresentationLease.matchesLease(model: BadgePresentationModel): Boolean {
        val modelUserId = BadgeFlowPolicy.normalizeUuid(model.userId)
            ?: return false
        val uuid = BadgeFlowPolicy.normalizeUuid(model.badge?.uuid)
            ?: return false
        val modelSource = model.source ?: return false
        val token = model.pendingRecordToken?.trim()?.takeIf { it.isNotEmpty() }
        if (BadgePresentationModelKt.isFreshOrRestored(modelSource) && token == null) return false
        if (!BadgePresentationModelKt.isFreshOrRestored(modelSource) && token != null) return false
        return userId == modelUserId &&
            badgeUuid == uuid &&
            recordToken == token &&
            source == modelSource &&
            generation == model.generation &&
            sessionVersion == model.sessionVersion
    }

    /**
     * Compares identity only; the three progress flags are ignored.
     */
    private fun isSameLease(
        left: DisplayPresentationLease,
        right: DisplayPresentationLease
    ): Boolean = left.scopeKey == right.scopeKey &&
        left.userId == right.userId &&
        left.badgeUuid == right.badgeUuid &&
        left.recordToken == right.recordToken &&
        left.source == right.source &&
        left.generation == right.generation &&
        left.sessionVersion == right.sessionVersion

    /**
     * Checks the model against the stored epoch, session and user under the lock. It then takes a
     * fresh snapshot outside the lock for BadgeFlowPolicy.matchesCredential to compare. A missing
     * current credential or a failing provider means the model is not current.
     */
    private fun isPresentationCurrent(model: BadgePresentationModel): Boolean {
        val (credential, version) = synchronized(stateLock) {
            val current = currentCredential ?: return false
            if (model.generation != authVersion ||
                model.sessionVersion != current.sessionVersion ||
                BadgeFlowPolicy.normalizeUuid(current.userIdSnapshot) !=
                BadgeFlowPolicy.normalizeUuid(model.userId)
            ) return false
            current to authVersion
        }
        val latest = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("badge_presentation_validate")
        }.getOrNull() ?: return false
        return BadgeFlowPolicy.matchesCredential(credential, latest, version, version)
    }

    /**
     * A failing provider makes the slot count as stale. The authVersion read in the first locked
     * step is passed alongside the slot's own epoch.
     */
    private fun isBadgeSlotCurrent(slot: BadgeRequestSlot): Boolean {
        val version = synchronized(stateLock) {
            if (badgeSlot !== slot) return false
            authVersion
        }
        // 凭证在锁外读取，之后再复核槽位。
        val latest = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("mine_badge_validate")
        }.getOrNull() ?: return false
        return synchronized(stateLock) {
            badgeSlot === slot &&
                BadgeFlowPolicy.matchesCredential(slot.credential, latest, slot.authVersion, version)
        }
    }

    /**
     * Returns true when the badge flow must stop here: there is no scope key, a preview lease
     * exists, a fresh lease has not been shown yet, or a shown lease exists, in which case cleanup
     * is retried first. Returns false only when the scope has no lease.
     */
    private fun resolveLeaseForKey(userId: String): Boolean {
        val key = pendingDisplayStore.getScopeKey(userId) ?: return true
        val lease = synchronized(stateLock) { presentationLeases[key]?.copy() } ?: return false
        if (!BadgePresentationModelKt.isFreshOrRestored(lease.source)) return true
        if (!lease.didFirstFrame) return true
        val deleted = lease.deletionConfirmed || confirmDisplayCleanup(lease)
        synchronized(stateLock) {
            val stored = presentationLeases[key] ?: return@synchronized
            if (!isSameLease(stored, lease)) return@synchronized
            if (deleted) stored.deletionConfirmed = true
            if (stored.presentationCompleted && stored.deletionConfirmed) presentationLeases.remove(key)
        }
        return true
    }

    /**
     * Only a CONFIRMED result counts. Errors and any other result leave deletion unconfirmed, so a
     * later call retries.
     */
    private fun confirmDisplayCleanup(lease: DisplayPresentationLease): Boolean {
        if (!BadgePresentationModelKt.isFreshOrRestored(lease.source)) return false
        return runCatching {
            pendingDisplayStore.cleanupDisplayIntent(
                lease.userId,
                lease.badgeUuid,
                lease.recordToken
            )
        }.onFailure {
            LogUtils.logError(it, LOG_TAG, "确认勋章 DisplayIntent 清理状态失败")
        }.getOrNull() == BadgeDisplayIntentCleanupResult.CONFIRMED
    }

    /**
     * Shows a badge outside the my_home flow, only for the same account while its home flow is
     * idle. The preview gets a lease with a null token that blocks other candidates until it is
     * released. Returns false on any refusal, and also when publishing throws, after rolling back
     * the candidate and the lease.
     */
    @MainThread
    fun tryPublishEphemeralBadgePreview(badge: BadgeBean): Boolean {
        val credential = runCatching {
            credentialSnapshotProvider.getCredentialSnapshot("badge_ephemeral_preview")
        }.getOrNull() ?: return false
        val userId = BadgeFlowPolicy.normalizeUuid(credential.userIdSnapshot) ?: return false
        if (credential.tokenSnapshot.isBlank()) return false
        val presentation = BadgePresentationUiModel.fromBadge(userId, badge) ?: return false
        if (!presentation.hasBadgeImage) return false
        val scopeKey = pendingDisplayStore.getScopeKey(userId) ?: return false
        val model = synchronized(stateLock) {
            val flowState = getHomeFlowState()
            val terminalCheck = flowState.latestCheck
            val current = currentCredential
            // 仅在无进行中检查、最近一次检查已终结且没有 lease 时发布预览。
            if (current == null ||
                !isSameCredentialSnapshot(current, credential) ||
                currentScope != userId ||
                flowState.pendingCandidate != null ||
                (flowState.activeChecks ?: emptyList()).any { it != null } ||
                terminalCheck == null ||
                terminalCheck.phase != BadgeCheckPhase.TERMINAL ||
                terminalCheck.generation != authVersion ||
                BadgeFlowPolicy.normalizeUuid(terminalCheck.userId) != userId ||
                startedCheckEvents.isNotEmpty() ||
                presentationLeases.containsKey(scopeKey)
            ) return false
            // Drawing from the shared counter keeps the preview's requestId distinct from every
            // check and slot.
            eventSequence += 1L
            val source = BadgePresentationSource.EPHEMERAL_PREVIEW
            BadgePresentationModel(
                userId = userId,
                badge = badge,
                source = source,
                requestId = eventSequence,
                generation = authVersion,
                sessionVersion = credential.sessionVersion,
                pendingRecordToken = null
            ).also {
                presentationLeases[scopeKey] = DisplayPresentationLease(
                    scopeKey = scopeKey,
                    userId = userId,
                    badgeUuid = presentation.badgeUuid,
                    recordToken = null,
                    source = source,
                    generation = authVersion,
                    sessionVersion = credential.sessionVersion
                )
            }
        }
        return runCatching {
            updateHomeFlow { it.copy(pendingCandidate = model) }
            badgePresentation.setValue(model)
            true
        }.getOrElse {
            consumePendingBadgeCandidate(model)
            releaseBadgeLease(model)
            false
        }
    }

    /**
     * Must run on the main thread because it uses setValue.
     */
    @MainThread
    private fun emitRefreshEvent() {
        _badgeRefreshEvent.setValue(true)
    }

    /**
     * Ignores stale slots. currentOrigin is read at error time, so a slot that was upgraded by a
     * MINE_PAGE join after launch is handled as a MINE_PAGE failure. Such failures, and the three
     * listed codes, go to handleServerError with the slot's frozen credentials, tagged by flow
     * name and generation.
     */
    private fun handleBadgeError(slot: BadgeRequestSlot, error: Throwable) {
        if (!isBadgeSlotCurrent(slot)) return

        val serverError = ExceptionHandler.toServerException(error)
        val authorityMissing = serverError.code == 50015 ||
            serverError.code == 50021 ||
            serverError.code == 50022
        // 后台预取的普通失败不改动现有状态，仅记录日志。
        if (slot.currentOrigin != MineInfoRequestOrigin.MINE_PAGE && !authorityMissing) {
            LogUtils.logWarn(
                LOG_TAG,
                "后台预取勋章失败，保持现有业务状态，code=${serverError.code}"
            )
            return
        }
        handleServerError(
            serverError,
            AuthRequestSnapshot(
                slot.credential.sessionVersion,
                slot.credential.tokenSnapshot,
                "mine_badge_flow:${slot.generation}"
            )
        )
    }
}
