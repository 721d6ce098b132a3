/*
 * Takes playback progress snapshots from the player and hands them to a shared reporter.
 * Player-side calls copy the snapshot and run on a single-lane IO scope, so reports keep the order
 * they were submitted in. Bulk recovery reads every stored snapshot on a wider IO scope and feeds
 * each one back through the same reporter via a coordinator. Each network upload goes through a
 * sender chain that supplies the current user id and a credential captured from the auth session,
 * then calls the API with that token. Successful uploads post course refresh events, and every
 * collaborator is built lazily on first use.
 */
package com.melrevex.fxvip.player.progress

import android.os.SystemClock
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.launchRequestInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PlaybackProgressUploadManager {

    private const val LOG_TAG = "PlaybackProgress"

    /**
     * A SupervisorJob keeps one failed child from cancelling the others; this scope carries both
     * bulk recovery and the actual network requests.
     */
    private val uploadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Single-lane scope so snapshot reports for the player run one after another
    private val serialUploadScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO.limitedParallelism(1)
    )

    /**
     * A single instance backs the reporter, the direct lookups in getSnapshot and findSnapshot,
     * and the full read in uploadAllPending.
     */
    private val store: PlaybackProgressV2Store by lazy {
        PlaybackProgressV2Store()
    }

    /**
     * The credential-bound wrapper receives a user id from the store's static loader and a
     * credential from createCredential; the delegate forwards the token it is given to
     * uploadWithCredential.
     */
    private val sender: PlaybackProgressSender by lazy {
        CredentialBoundPlaybackProgressSender(
            currentUserIdProvider = { PlaybackProgressV2Store.loadCurrentUserId() },
            credentialProvider = PlaybackProgressCredentialProvider { createCredential() },
            delegate = AuthenticatedPlaybackProgressSender { bean, token, onComplete ->
                uploadWithCredential(bean, token) { success -> onComplete(success) }
            }
        )
    }

    private val reporter: PlaybackProgressReporter by lazy {
        PlaybackProgressReporter(
            store = store,
            sender = sender,
            clock = PlaybackProgressClock { SystemClock.elapsedRealtime() },
            onSuccessfulUpload = ::postSuccessfulUploadEvents,
        )
    }

    /**
     * Recovered snapshots go through the reporter, so they share its throttling and queue with
     * the player's own reports.
     */
    private val recoveryCoordinator: PlaybackProgressRecoveryCoordinator by lazy {
        // Each recovered snapshot goes to reporter.recoverReport, whose result becomes the
        // coordinator's completion flag; maxConcurrency is passed as 2.
        PlaybackProgressRecoveryCoordinator(
            sender = PlaybackProgressSender { snapshot, onFinished ->
                reporter.recoverReport(snapshot) { success -> onFinished(success) }
            },
            maxConcurrency = 2,
        )
    }

    @JvmStatic
    fun cacheAudioProgress(bean: PlaybackProgressSnapshotBean?) {
        // A null bean returns without launching anything, and the launched work uses the duplicate
        // rather than the caller's object.
        val frozen = bean?.duplicate() ?: return
        // The serial scope orders this check with reports queued by reportAudioProgress and
        // reportAndReleaseAudioProgress.
        serialUploadScope.launch {
            reporter.canPersistSnapshot(frozen)
        }
    }

    @JvmStatic
    fun getSnapshot(reportKey: String): PlaybackProgressSnapshotBean? {
        return store.get(reportKey)
    }

    @JvmStatic
    fun findSnapshot(userId: String?, reportKey: String): PlaybackProgressSnapshotBean? {
        return store.getForUser(userId, reportKey)
    }

    @JvmStatic
    fun releaseAudioProgress(bean: PlaybackProgressSnapshotBean?) {
        // Does nothing when the bean or its reportKey is null; otherwise it cancels by key.
        bean?.reportKey?.let { reporter.cancelReport(it) }
    }

    @JvmStatic
    fun shouldUpload(snapshot: PlaybackProgressSnapshotBean): Boolean {
        // Runs on the caller's thread, unlike cacheAudioProgress, which queues the same check on
        // the serial scope.
        return reporter.canPersistSnapshot(snapshot)
    }

    @JvmStatic
    fun reportAudioProgressNow(
        snapshot: PlaybackProgressSnapshotBean,
        reason: PlaybackProgressTriggerReason,
        reportable: Boolean,
    ): PlaybackProgressDecision {
        // Runs synchronously on the calling thread; the two async wrappers call this on the serial
        // scope.
        val decision = reporter.report(snapshot, reason, reportable)
        notifyDecision(snapshot, reason, reportable, decision)
        return decision
    }

    @JvmStatic
    fun reportAndReleaseAudioProgress(
        bean: PlaybackProgressSnapshotBean?,
        reason: PlaybackProgressTriggerReason,
        reportable: Boolean,
    ) {
        val frozen = bean?.duplicate() ?: return
        serialUploadScope.launch {
            // The finally block releases the key even when the report throws, and always after the
            // report attempt.
            try {
                reportAudioProgressNow(frozen, reason, reportable)
            } finally {
                releaseAudioProgress(frozen)
            }
        }
    }

    @JvmStatic
    fun reportAudioProgress(
        bean: PlaybackProgressSnapshotBean?,
        reason: PlaybackProgressTriggerReason,
        reportable: Boolean,
    ) {
        val frozen = bean?.duplicate() ?: return
        serialUploadScope.launch {
            reportAudioProgressNow(frozen, reason, reportable)
        }
    }

    @JvmStatic
    fun uploadAllPending() {
        uploadScope.launch {
            // The store is read when the coroutine runs, so it sees snapshots cached up to that
            // moment.
            recoveryCoordinator.enqueueSnapshots(store.getAll())
        }
    }

    private fun notifyDecision(
        bean: PlaybackProgressSnapshotBean,
        reason: PlaybackProgressTriggerReason,
        reportable: Boolean,
        decision: PlaybackProgressDecision,
    ) = Unit

    private fun postSuccessfulUploadEvents(bean: PlaybackProgressSnapshotBean) {
        // A failure while posting is logged here instead of propagating into the reporter's
        // success callback; a null courseSectionId is sent as an empty string.
        runCatching {
            RxManager().postEvent(AppConstant.eventRefreshCourseProgressOnResume, bean.courseSectionId ?: "")
            RxManager().postEvent(AppConstant.eventReloadMyCourse, "")
        }.onFailure { throwable ->
            LogUtils.logError(throwable, LOG_TAG, "播放进度刷新事件发布失败")
        }
    }

    private fun createCredential(): PlaybackProgressCredential? {
        val snapshot = AuthSessionManager.captureCredentialSnapshot("playback-progress")
        // A blank token or user id returns null instead of a partially filled credential.
        if (snapshot.tokenSnapshot.isBlank() || snapshot.userIdSnapshot.isBlank()) {
            return null
        }
        return PlaybackProgressCredential(
            userId = snapshot.userIdSnapshot,
            token = snapshot.tokenSnapshot,
            sessionVersion = snapshot.sessionVersion
        )
    }

    private fun uploadWithCredential(
        bean: PlaybackProgressSnapshotBean,
        token: String,
        onComplete: (Boolean) -> Unit
    ) {
        // onComplete is passed as onFinalize, so the Boolean given to the sender's completion
        // callback comes from that helper's final outcome, not from the empty success lambda.
        uploadScope.launchRequestInScope<Any?>(
            block = {
                val attrData = runCatching {
                    // If reading the analytics properties throws, the value becomes null and the
                    // upload still goes ahead.
                    SensorsDataUtil.getPresetPropertiesJson()
                }.getOrNull()
                val commonData = runCatching {
                    SensorsDataUtil.getCommonProperties()
                }.getOrNull()
                // Sensors preset and common properties travel in the dbp headers; the token is the
                // one the sender checked, not a fresh read.
                @Suppress("UNCHECKED_CAST")
                apiService.uploadVideoTime(
                    bean.courseId,
                    bean.subjectId,
                    bean.courseSectionId,
                    bean.toVideoBody(),
                    attrData,
                    commonData,
                    "",
                    token
                ) as BaseBean<Any?>
            },
            success = {},
            error = { exception ->
                LogUtils.logError(
                    exception,
                    LOG_TAG,
                    "播放进度上传失败 code=${exception.code}"
                )
            },
            onFinalize = onComplete
        )
    }
}
