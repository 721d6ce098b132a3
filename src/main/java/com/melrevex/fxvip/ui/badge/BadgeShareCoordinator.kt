/*
 * Carries a badge share from a rendered bitmap to either an album save or a third-party share,
 * with one registry gate per attempt deciding which callbacks may still act. beginAttempt reserves
 * the attempt and completeAttempt attaches the bitmap and routes it by channel. Permission
 * callbacks move the gate forward, and background work ends with a complete call that fires
 * reportResultAndNotify at most once. Third-party payloads are either a PNG in an app cache
 * directory or a bitmap copy bounded by JPEG size. onDismiss marks the host as gone, so later
 * results skip callbacks and toasts.
 */
package com.melrevex.fxvip.ui.badge

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import java.io.File
import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.ui.share.ThirdPartyClientAvailability
import com.melrevex.fxvip.ui.share.ThirdPartyShareClient
import com.melrevex.fxvip.ui.share.ThirdPartyShareClientAvailability
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchResult
import com.melrevex.fxvip.utils.DeviceUtils
import com.melrevex.fxvip.utils.PermissionConstants
import com.melrevex.fxvip.utils.PermissionHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun BadgeShareChannel.channelName(): String {
    return when (this) {
        BadgeShareChannel.WECHAT -> Wechat.NAME
        BadgeShareChannel.MOMENTS -> WechatMoments.NAME
        BadgeShareChannel.QQ -> QQ.NAME
        // Throws IllegalStateException, so callers must pass only third-party channels.
        BadgeShareChannel.SAVE_IMAGE -> error("保存本地不是第三方分享渠道")
    }
}

/**
 * Matches the prefix and suffix that createShareImageFile passes to createTempFile, so cleanup
 * deletes only those files.
 */
internal fun File.isBadgeShareFile(): Boolean {
    return isFile && name.startsWith("badge_share_") && name.endsWith(".png")
}

/**
 * Returns every file modified at or before now minus maxAgeMillis, plus any newer files beyond the
 * first keepNewest when sorted newest first. Negative arguments are clamped to zero. Example: now
 * 100000, maxAge 10000, keepNewest 2, files at 95000, 93000, 91000 and 80000 give a cutoff of
 * 90000, so the result is the 80000 file and then the 91000 file.
 */
internal fun selectStaleFiles(
    files: List<File>,
    now: Long,
    maxAgeMillis: Long,
    keepNewest: Int
): List<File> {
    val safeKeepNewest = keepNewest.coerceAtLeast(0)
    val minimumModifiedMillis = now - maxAgeMillis.coerceAtLeast(0L)
    val sorted = files
        .map { file ->
            file to runCatching { file.lastModified() }.getOrDefault(0L)
        }
        .sortedWith(
            compareByDescending<Pair<File, Long>> { (_, modifiedAt) -> modifiedAt }
                .thenByDescending { (file, _) -> file.name }
        )
    val (freshFiles, expiredFiles) = sorted.partition { (_, modifiedAt) ->
        modifiedAt > minimumModifiedMillis
    }
    return buildList {
        addAll(expiredFiles.map { it.first })
        addAll(freshFiles.drop(safeKeepNewest).map { it.first })
    }
}

class BadgeShareCoordinator(
    private val activity: AppCompatActivity,
    private val model: BadgePresentationUiModel,
    private val thirdPartyDispatcher: BadgeThirdPartyDispatcher = ShareSdkBadgeThirdPartyDispatcher(activity),
    private val albumWriter: BadgeAlbumWriter<Bitmap> = AndroidBadgeAlbumWriter(activity.applicationContext),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val operationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) {

    private val appContext = activity.applicationContext

    /**
     * Holds at most one attempt at a time; the gate payload is the rendered bitmap.
     */
    private val attemptRegistry = BadgeShareAttemptRegistry<Bitmap>()

    fun beginAttempt(
        channel: BadgeShareChannel,
        submitTime: String,
        onShareStarted: () -> Unit,
        onComplete: (Boolean) -> Unit
    ): Long? {
        // Returns null while another attempt is still active; a null model name is reported as an
        // empty reward name.
        return attemptRegistry.begin(channel, model.name ?: "", submitTime) { result ->
            reportResultAndNotify(result, onShareStarted, onComplete)
        }
    }

    fun completeAttempt(attemptId: Long, bitmap: Bitmap?) {
        // Looked up before the bitmap check so a failed render can still end the attempt, which
        // completeRendering does only while the gate is rendering.
        val gate = attemptRegistry.findGate(attemptId)
        if (bitmap == null || bitmap.isRecycled) {
            gate?.completeRendering()
            return
        }
        // A rejected payload belongs to no gate, for example after the attempt was dismissed or
        // the id is stale, so it is recycled here.
        if (!attemptRegistry.attachPayload(attemptId, bitmap)) {
            recycleBitmap(bitmap)
            return
        }
        runCatching {
            if (gate?.channel == BadgeShareChannel.SAVE_IMAGE) {
                requestSave(gate, bitmap)
            } else if (gate != null) {
                requestThirdParty(gate, bitmap)
            } else {
                recycleBitmap(bitmap)
            }
        }.onFailure {
            LogUtils.logError(it, LOG_TAG, "执行勋章分享渠道失败")
            gate?.completeAuthorization()
        }
    }

    fun onDismiss() {
        val gate = attemptRegistry.getCurrentGate ?: return
        // Only early stages are cancelled here; for other decisions the running work finishes, and
        // its result skips callbacks because the host is now detached.
        if (gate.decideDismiss() != BadgeShareDismissDecision.COMPLETE_FALSE) return
        gate.cancel()
    }

    private fun requestThirdParty(gate: BadgeShareAttemptGate<Bitmap>, bitmap: Bitmap) {
        val channel = gate.channel
        // UNAVAILABLE ends the attempt before any dialog. UNKNOWN goes ahead but is carried along
        // so a failed QQ share shows the environment message.
        val availability = checkThirdPartyAvailability(channel)
        if (availability == ThirdPartyClientAvailability.UNAVAILABLE) {
            ToastUtils.showToast("未识别到对应软件，请确认已安装")
            gate.completeAuthorization()
            return
        }
        val usePath = DeviceUtils.shouldShareByPath(activity)
        // Both WeChat channels share one label.
        val label = if (channel == BadgeShareChannel.QQ) "QQ" else "微信"
        runCatching {
            PermissionHelper.showFirstTimeDialog(
                activity,
                label,
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Returns false once dismissal has already ended the attempt, so a late
                        // grant starts nothing.
                        if (!gate.beginThirdPartyPreparation()) return
                        runCatching {
                            launchThirdPartyPreparation(gate, bitmap, usePath, availability == ThirdPartyClientAvailability.UNKNOWN)
                        }.onFailure { error ->
                            LogUtils.logError(error, LOG_TAG, "启动勋章分享图片准备失败")
                            gate.completeThirdPartyPreparation()
                        }
                    }

                    override fun onDenied() {
                        gate.completeAuthorization()
                    }
                }
            )
        }.onFailure { error ->
            LogUtils.logError(error, LOG_TAG, "展示勋章分享授权说明失败")
            gate.completeAuthorization()
        }
    }

    /**
     * UNDISPATCHED runs the coroutine on the calling thread until its first suspension, which is
     * the IO switch inside payload creation.
     */
    private fun launchThirdPartyPreparation(
        gate: BadgeShareAttemptGate<Bitmap>,
        bitmap: Bitmap,
        useFilePath: Boolean,
        unknownAvailability: Boolean
    ) {
        operationScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val payload = runCatching {
                createThirdPartySharePayload(
                    channel = gate.channel,
                    bitmap = bitmap,
                    useFilePath = useFilePath
                )
            }.onFailure { error ->
                LogUtils.logError(error, LOG_TAG, "生成勋章分享载荷失败")
            }.getOrNull()
            if (payload == null) {
                // Terminates from either preparation stage; the toast is shown only while the host
                // is attached.
                if (gate.completeThirdPartyPreparation()) {
                    showFailureIfVisible(gate, unknownAvailability)
                }
                return@launch
            }
            // Checked after the payload exists, so a dismissal during preparation is seen here and
            // not after dispatch.
            when (gate.decidePreparation()) {
                BadgeSharePreparationDecision.DISPATCH -> {
                    val dispatched = BadgeShareOperationBoundary.dispatch(
                        dispatcher = thirdPartyDispatcher,
                        channel = gate.channel,
                        payload = payload,
                        onResult = { result ->
                            activity.runOnUiThread {
                                handleLaunchResult(gate, result, unknownAvailability, payload)
                            }
                        },
                        onFailure = { error -> LogUtils.logError(error, LOG_TAG, "提交勋章分享失败") }
                    )
                    // A dispatch that was not accepted keeps no reference to the payload, so it is
                    // released here and the attempt fails.
                    if (!dispatched) {
                        releasePayload(payload)
                        if (gate.completeDispatch(false)) {
                            showShareFailureToast(unknownAvailability, gate.channel)
                        }
                    }
                }
                // Dismissed during preparation: the payload goes unused, and the attempt
                // terminates from the cancelled stage with a detached host.
                BadgeSharePreparationDecision.COMPLETE_FALSE -> {
                    releasePayload(payload)
                    gate.completeThirdPartyPreparation()
                }
                // The gate has already left preparation, so nothing will consume this payload.
                BadgeSharePreparationDecision.IGNORE -> releasePayload(payload)
                else -> Unit
            }
        }
    }

    private fun requestSave(gate: BadgeShareAttemptGate<Bitmap>, bitmap: Bitmap) {
        // Storage permission is requested only below Android Q and only when not yet granted.
        val needsPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!needsPermission) {
            startSaving(gate, bitmap)
            return
        }
        val permissionResult = object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                startSaving(gate, bitmap)
            }

            override fun onDenied() {
                gate.completeAuthorization()
            }
        }
        val constant = PermissionConstants.getPmsConstant("STORAGE_WRITE")
        runCatching {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explain(object : PermissionUtils.OnExplainListener {
                    override fun explain(
                        activity: UtilsTransActivity,
                        denied: MutableList<String>,
                        shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest
                    ) {
                        // The stage checks drop explain and result callbacks that arrive after
                        // dismissal has cancelled the waiting stage.
                        if (gate.stage != BadgeShareAttemptStage.WAITING_SAVE_PERMISSION) return
                        PermissionHelper.showExplainDialog(activity, denied, shouldRequest, constant, permissionResult)
                    }
                })
                .callback(object : PermissionUtils.SingleCallback {
                    override fun callback(
                        isAllGranted: Boolean,
                        granted: MutableList<String>,
                        deniedForever: MutableList<String>,
                        denied: MutableList<String>
                    ) {
                        if (gate.stage != BadgeShareAttemptStage.WAITING_SAVE_PERMISSION) return
                        if (isAllGranted) {
                            permissionResult.onGranted()
                        } else {
                            if (deniedForever.isNotEmpty()) {
                                // The settings dialog is only advice; the attempt still ends as
                                // denied.
                                PermissionHelper.showSettingsDialog(this@BadgeShareCoordinator.activity, deniedForever, constant)
                            }
                            permissionResult.onDenied()
                        }
                    }
                })
                .request()
        }.onFailure { error ->
            LogUtils.logError(error, LOG_TAG, "请求勋章海报保存权限失败")
            gate.completeAuthorization()
        }
    }

    private fun startSaving(gate: BadgeShareAttemptGate<Bitmap>, bitmap: Bitmap) {
        // beginSave accepts only the first call, so duplicate grant callbacks start a single save.
        if (!gate.beginSave()) return
        operationScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val saved = withContext(ioDispatcher) {
                BadgeShareOperationBoundary.write(
                    writer = albumWriter,
                    payload = bitmap,
                    onFailure = { error -> LogUtils.logError(error, LOG_TAG, "保存勋章海报失败") }
                )
            }
            // The written bitmap is the gate's payload and is recycled in reportResultAndNotify,
            // not here.
            gate.completeSave(saved)
        }
    }

    private fun handleLaunchResult(
        gate: BadgeShareAttemptGate<Bitmap>,
        result: ThirdPartyShareLaunchResult,
        unknownAvailability: Boolean,
        payload: BadgeThirdPartySharePayload
    ) {
        result.error?.let { LogUtils.logError(it, LOG_TAG, "勋章分享派发失败") }
        // Read before completeDispatch, which runs the terminal callback synchronously.
        val attached = gate.isHostAttached()
        // False means the attempt already ended, so duplicate or late results are dropped.
        if (!gate.completeDispatch(result.isLaunched())) return
        // A launched share keeps its file or bitmap; the payload is released only when the launch
        // is reported as failed.
        if (isLaunchFailed(result)) {
            releasePayload(payload)
        }
        // A failure toast takes precedence over the busy toast, and neither is shown to a detached
        // host.
        if (!result.isLaunched() && result.isFailure() && attached) {
            showShareFailureToast(unknownAvailability, gate.channel)
        } else if (result.isBusy() && attached) {
            ToastUtils.showToast("分享正在处理中，请稍后再试")
        }
    }

    /**
     * Called once per attempt from the gate's terminal callback. Analytics are skipped for
     * ephemeral preview sources. The finally block recycles the payload and notifies callers even
     * if reporting or the toast throws. onShareStarted fires only for successful third-party
     * shares.
     */
    private fun reportResultAndNotify(
        result: BadgeShareAttemptResult<Bitmap>,
        onShareStarted: () -> Unit,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            if (BadgePresentationModelKt.isNotEphemeralPreview(model.source)) {
                runCatching {
                    val snapshot = result.snapshot
                    AppAnalytics.trackRewardShare(
                        AnalyticsProperties.buildRewardShareProperties(
                            submitTime = snapshot.submitTime,
                            shareWay = snapshot.shareWay,
                            isSuccess = result.success,
                            rewardName = snapshot.rewardName
                        )
                    )
                }.onFailure { error ->
                    LogUtils.logError(error, LOG_TAG, "上报勋章分享结果失败")
                }
            }
            if (result.hostAttached && result.snapshot.channel == BadgeShareChannel.SAVE_IMAGE) {
                showSaveResultToast(result.success)
            }
        } finally {
            result.snapshot.payload?.let(::recycleBitmap)
            if (result.hostAttached) {
                runCatching { onComplete(result.success) }
                    .onFailure { LogUtils.logError(it, LOG_TAG, "通知勋章分享操作结束失败") }
                if (result.success && result.snapshot.channel != BadgeShareChannel.SAVE_IMAGE) {
                    runCatching { onShareStarted() }
                        .onFailure { LogUtils.logError(it, LOG_TAG, "通知勋章分享发起失败") }
                }
            }
        }
    }

    /**
     * Works on a copy so the source stays intact. Each round measures the JPEG size at quality 85
     * and, above the limit, scales to computeInlineImageSize's target, for up to four rounds
     * before a last check. Any failure recycles the working bitmap and returns null.
     */
    private suspend fun createInlineShareBitmap(source: Bitmap): Bitmap? = withContext(ioDispatcher) {
        var current = runCatching {
            source.copy(Bitmap.Config.ARGB_8888, false)
        }.getOrNull() ?: return@withContext null
        repeat(MAX_RESIZE_ATTEMPTS) {
            val byteCount = measureJpegSize(current)
            if (byteCount == null) {
                recycleBitmap(current)
                return@withContext null
            }
            if (byteCount <= MAX_SHARE_IMAGE_BYTES) return@withContext current
            val target = computeInlineImageSize(current.width, current.height, byteCount, MAX_SHARE_IMAGE_BYTES)
            val resized = runCatching {
                Bitmap.createScaledBitmap(current, target.widthValue, target.heightValue, true)
            }.getOrNull()
            // createScaledBitmap can hand back the same instance; recycling it would then destroy
            // the bitmap we keep.
            if (resized == null || resized === current) {
                recycleBitmap(current)
                return@withContext null
            }
            recycleBitmap(current)
            current = resized
        }
        val finalSize = measureJpegSize(current)
        if (finalSize == null || finalSize > MAX_SHARE_IMAGE_BYTES) {
            recycleBitmap(current)
            null
        } else {
            current
        }
    }

    private suspend fun createShareImageFile(bitmap: Bitmap): String? = withContext(ioDispatcher) {
        val directory = File(appContext.filesDir, CACHE_DIR_NAME).also { cacheDirectory ->
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) return@withContext null
        }
        // Cleaning before creating keeps at most seven fresh older files, so the directory holds
        // at most eight recent files including the new one.
        cleanCacheDir(directory)
        val target = File.createTempFile("badge_share_", ".png", directory)
        val saved = runCatching {
            target.outputStream().use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
        }.getOrDefault(false)
        if (saved) target.absolutePath else run {
            runCatching { target.delete() }
            null
        }
    }

    private suspend fun createThirdPartySharePayload(
        channel: BadgeShareChannel,
        bitmap: Bitmap,
        useFilePath: Boolean
    ): BadgeThirdPartySharePayload? {
        return when (
            choosePayloadKind(
                channel = channel,
                preferImageData = !useFilePath
            )
        ) {
            BadgeThirdPartyPayloadKind.IMAGE_PATH ->
                createShareImageFile(bitmap)?.let(BadgeThirdPartySharePayload::ImagePath)
            BadgeThirdPartyPayloadKind.IMAGE_DATA ->
                createInlineShareBitmap(bitmap)?.let(BadgeThirdPartySharePayload::ImageData)
        }
    }

    /**
     * Deletes the cache file or recycles the inline bitmap; delete errors are ignored.
     */
    private fun releasePayload(payload: BadgeThirdPartySharePayload) {
        when (payload) {
            is BadgeThirdPartySharePayload.ImagePath -> runCatching {
                File(payload.value).delete()
            }
            is BadgeThirdPartySharePayload.ImageData -> recycleBitmap(payload.value)
        }
    }

    /**
     * Compresses only to count bytes and keeps no output; returns null when compression fails.
     */
    private fun measureJpegSize(bitmap: Bitmap): Long? {
        val counter = CountingOutputStream()
        val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 85, counter)
        return counter.byteCount.takeIf { success }
    }

    private fun cleanCacheDir(directory: File) {
        runCatching {
            val files = directory.listFiles()?.filter { it.isBadgeShareFile() }.orEmpty()
            selectStaleFiles(
                files = files,
                now = System.currentTimeMillis(),
                maxAgeMillis = ONE_DAY_MILLIS,
                keepNewest = MAX_PREVIEW_COUNT - 1
            ).forEach { file -> runCatching { file.delete() } }
        }.onFailure { throwable ->
            LogUtils.logError(throwable, LOG_TAG, "清理勋章分享图片缓存失败")
        }
    }

    private fun checkThirdPartyAvailability(channel: BadgeShareChannel): ThirdPartyClientAvailability {
        val client = when (channel) {
            BadgeShareChannel.WECHAT,
            BadgeShareChannel.MOMENTS -> ThirdPartyShareClient.WECHAT
            BadgeShareChannel.QQ -> ThirdPartyShareClient.QQ
            // Saving needs no client, so only third-party channels are queried.
            BadgeShareChannel.SAVE_IMAGE -> return ThirdPartyClientAvailability.AVAILABLE
        }
        return ThirdPartyShareClientAvailability.availabilityOf(activity, client)
    }
    private fun showFailureIfVisible(gate: BadgeShareAttemptGate<Bitmap>, unknownAvailability: Boolean) {
        if (gate.isHostAttached()) {
            showShareFailureToast(unknownAvailability, gate.channel)
        }
    }

    private fun showShareFailureToast(
        unknownAvailability: Boolean,
        channel: BadgeShareChannel
    ) {
        // No toast while the activity is finishing, destroyed or changing configuration.
        if (activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) return
        ToastUtils.showToast(
            if (unknownAvailability && channel == BadgeShareChannel.QQ) {
                "当前环境暂不支持直接分享到QQ"
            } else {
                "分享失败，请稍后重试"
            }
        )
    }

    private fun showSaveResultToast(saved: Boolean) {
        if (activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) return
        ToastUtils.showToast(
            if (saved) "已保存至相册"
            else "保存失败，请检查您的权限"
        )
    }

    private fun recycleBitmap(bitmap: Bitmap) {
        if (!bitmap.isRecycled) bitmap.recycle()
    }

    private companion object {
        private const val LOG_TAG = "BadgeShare"
        /**
         * Relative to the app's filesDir.
         */
        private const val CACHE_DIR_NAME = "Mob/cache/images/badge_share"
        private const val MAX_PREVIEW_COUNT = 8
        /**
         * 86,400,000 ms, the age after which cached share files are always deleted.
         */
        private const val ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L
        /**
         * 716,800 bytes, the upper bound on the JPEG size of inline share images.
         */
        private const val MAX_SHARE_IMAGE_BYTES = 700L * 1024L
        private const val MAX_RESIZE_ATTEMPTS = 4
    }
}
