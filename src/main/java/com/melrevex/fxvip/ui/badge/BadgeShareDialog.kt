/*
 * Shows a full-screen, transparent dialog that previews a badge share poster built from remote
 * images and a QR code, and lets the user pick a share channel. The companion's show keeps one
 * current dialog through a weak reference and returns it again when the activity, cache key and
 * owner key all match. The Compose preview reports load success or failure back into previewState.
 * Only a READY preview with no attempt in progress lets a channel click start a
 * BadgeShareCoordinator attempt, which renders the poster and completes with the bitmap.
 * isOwnerValid is checked again at start, on load, on click and around rendering, so an invalid
 * owner closes the dialog.
 */
package com.melrevex.fxvip.ui.badge

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsClock
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.course.share.ProductShareQrCode

/**
 * The constructor is private, so instances come only from the companion's show, which also tracks
 * the current dialog.
 */
class BadgeShareDialog private constructor(
    private val activity: AppCompatActivity,
    val model: BadgePresentationUiModel,
    private val ownerKey: String,
    private val isOwnerValid: () -> Boolean,
    private val onChannelClick: (BadgeShareChannel, BadgePresentationUiModel) -> Unit,
    private val onFinished: () -> Unit,
) : Dialog(activity, R.style.BottomDialogStyle) {

    /**
     * Starts as LOADING and changes only to READY, through onPosterLoaded. It is Compose state, so
     * composition reads of it recompose the screen when it changes.
     */
    private var previewState by mutableStateOf(BadgePosterPreviewState.LOADING)
    /**
     * True from the start of a channel attempt until the coordinator's onComplete runs. While it
     * is set, cancel, scrim taps and further channel clicks do nothing.
     */
    private var inProgressState by mutableStateOf(false)
    /**
     * closePreview checks isShowing so that a failure report arriving after the dialog has already
     * closed does not dismiss it a second time.
     */
    private val previewFailureHandler = BadgeSharePreviewFailureHandler(
        isOwnerValid = isOwnerValid,
        isPreviewShowing = { isShowing },
        closePreview = { if (isShowing) dismiss() },
        showMessage = { message -> ToastUtils.showToast(message) },
    )

    private val isTablet: Boolean = DeviceUtils.isTablet()
    private val shareCoordinator = BadgeShareCoordinator(activity, model)
    /**
     * Ensures onFinished runs at most once per instance, even if onDismissed is reached more than
     * once.
     */
    private val dismissNotified = AtomicBoolean(false)

    companion object {
        private const val TAG = "BadgeShareDialog"
        private const val previewLoadFailedMessage = "海报资源加载失败"
        private const val incompleteInfoMessage = "海报信息暂不完整"

        // Held weakly so the static field does not keep a closed dialog, or its activity, alive.
        private var currentDialogRef: WeakReference<BadgeShareDialog>? = null

        // Uses an identity check, so a replaced dialog whose dismiss callback runs after a newer
        // one was stored leaves the newer reference in place.
        private fun clearIfCurrent(dialog: BadgeShareDialog) {
            if (currentDialogRef?.get() === dialog) {
                currentDialogRef = null
            }
        }

        fun show(
            activity: AppCompatActivity,
            model: BadgePresentationUiModel,
            ownerKey: String,
            isOwnerValid: () -> Boolean,
            onChannelClick: (BadgeShareChannel, BadgePresentationUiModel) -> Unit = { _, _ -> },
            onFinished: () -> Unit = {},
        ): BadgeShareDialog? {
            // When the gate refuses, because the owner is invalid or the poster is not ready, show
            // returns null and the current dialog is left untouched.
            if (!BadgeSharePreviewOpenGate.canOpen(isOwnerValid(), model.isPosterReady) {
                    ToastUtils.showToast(incompleteInfoMessage)
                }
            ) {
                return null
            }

            val currentDialog = currentDialogRef?.get()
            if (currentDialog?.isShowing == true) {
                // Reuse requires all three values to match. For example, the same badge opened for
                // a different ownerKey replaces the showing dialog instead of returning it.
                val isSameTarget =
                    currentDialog.activity == activity &&
                        currentDialog.model.cacheKey == model.cacheKey &&
                        currentDialog.ownerKey == ownerKey
                if (isSameTarget) {
                    return currentDialog
                }
                // Failures while closing the old dialog are ignored so they cannot block opening
                // the new one.
                runCatching { currentDialog.dismiss() }
            }
            val dialog = BadgeShareDialog(activity, model, ownerKey, isOwnerValid, onChannelClick, onFinished)
            return try {
                // The reference is stored before show(), so if show throws, clearIfCurrent undoes
                // it and the caller receives null.
                currentDialogRef = WeakReference(dialog)
                dialog.show()
                dialog
            } catch (_: Throwable) {
                clearIfCurrent(dialog)
                null
            }
        }
    }

    /**
     * Makes the window edge to edge, fully transparent and undimmed. It is called from both
     * onCreate and onStart so the style is applied again each time the dialog starts.
     */
    private fun applyWindowStyle() {
        val dialogWindow = window ?: return
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow.setGravity(Gravity.FILL)
        dialogWindow.setDimAmount(0f)
        val params = dialogWindow.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = params
        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
        dialogWindow.statusBarColor = Color.TRANSPARENT
        dialogWindow.navigationBarColor = Color.TRANSPARENT
        // The contrast-enforcement properties exist only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialogWindow.isStatusBarContrastEnforced = false
            dialogWindow.isNavigationBarContrastEnforced = false
        }
        // Status bar icons are drawn for a dark background and navigation bar icons for a light
        // one.
        WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = true
        }
        dialogWindow.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    private fun isInProgress(): Boolean = inProgressState

    private fun setInProgress(value: Boolean) {
        inProgressState = value
    }

    // The delegated previewState property already owns the JVM name setPreviewState.
    @JvmName("updatePreviewState")
    private fun setPreviewState(newState: BadgePosterPreviewState) {
        previewState = newState
    }

    private fun handlePreviewFailure() {
        previewFailureHandler.handleFailure(previewLoadFailedMessage)
    }

    /**
     * Runs from the dismiss listener. It lets the coordinator clean up, clears the static
     * reference only if it still points here, and then notifies onFinished once.
     */
    private fun onDismissed() {
        shareCoordinator.onDismiss()
        clearIfCurrent(this)
        if (dismissNotified.compareAndSet(false, true)) {
            onFinished()
        }
    }

    private fun performChannelClick(channel: BadgeShareChannel) {
        // Repeats the guards from the Compose callback, so a direct call also cannot start a
        // second attempt or share before the preview is ready.
        if (isInProgress() || previewState != BadgePosterPreviewState.READY) return
        if (!isOwnerValid()) {
            dismiss()
            return
        }
        // Set before beginAttempt so that the sheet and cancel are already locked if the
        // coordinator calls back synchronously.
        setInProgress(true)
        // Errors from onChannelClick are logged and swallowed so the dialog still closes.
        // onComplete clears the busy flag whatever the share result was.
        val attemptId = shareCoordinator.beginAttempt(
            channel = channel,
            submitTime = AnalyticsClock.formatCurrentTime(),
            onShareStarted = {
                runCatching { onChannelClick(channel, model) }
                    .onFailure { throwable -> LogUtils.logError(throwable, TAG, "通知勋章分享发起失败") }
                if (isShowing) {
                    dismiss()
                }
            },
            onComplete = { _: Boolean ->
                setInProgress(false)
            },
        )
        // A null id means no attempt was started, so the busy flag is reset here because
        // onComplete will not be called for it.
        if (attemptId == null) {
            setInProgress(false)
            return
        }
        // UNDISPATCHED starts renderPoster immediately on the calling thread. Because the
        // activity's scope is used, rendering continues after the dialog is dismissed and stops
        // only when the activity's lifecycle ends.
        activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val bitmap = runCatching { renderPoster() }
                .onFailure { throwable -> LogUtils.logError(throwable, TAG, "生成勋章分享海报失败") }
                .getOrNull()
            // A render failure or an invalid owner passes a null bitmap, so the coordinator still
            // completes the attempt.
            shareCoordinator.completeAttempt(attemptId, bitmap)
        }
    }

    /**
     * Checks the owner before and after rendering, so a poster finished after the owner became
     * invalid is never returned.
     */
    suspend fun renderPoster(): Bitmap? {
        if (!isOwnerValid()) return null
        val poster = BadgePosterRenderer.render(activity, model)
            ?: return null
        if (isOwnerValid()) {
            return poster
        }
        // 渲染期间所属页面已失效：回收海报
        if (!poster.isRecycled) {
            poster.recycle()
        }
        return null
    }

    /**
     * Back presses reach cancel, so an attempt in progress cannot be interrupted this way.
     */
    override fun cancel() {
        if (isInProgress()) return
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain Dialog does not provide view tree owners, so the activity's lifecycle, ViewModel
        // store and saved-state registry are attached for Compose to use.
        val composeView = ComposeView(context)
        composeView.setViewTreeLifecycleOwner(activity)
        composeView.setViewTreeViewModelStoreOwner(activity)
        composeView.setViewTreeSavedStateRegistryOwner(activity)
        // The composition is disposed when the view leaves the window, which releases the
        // preview's remembered QR bitmap.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow,
        )
        composeView.setContent {
            FxwlAppTheme {
                // previewState and isInProgress() are read inside composition, so changing either
                // one recomposes the screen.
                BadgeShareScreen(
                    model = model,
                    isHorizontalPad = isTablet,
                    previewState = previewState,
                    isBusy = isInProgress(),
                    onPosterLoaded = {
                        if (isOwnerValid()) {
                            setPreviewState(BadgePosterPreviewState.READY)
                        } else {
                            dismiss()
                        }
                    },
                    onPosterFailed = this::handlePreviewFailure,
                    onDismissRequest = {
                        if (!isInProgress()) {
                            dismiss()
                        }
                    },
                    onChannelClick = { channel ->
                        if (previewState == BadgePosterPreviewState.READY && !isInProgress() && isOwnerValid()) {
                            performChannelClick(channel)
                        } else if (!isOwnerValid()) {
                            dismiss()
                        }
                    },
                )
            }
        }
        setContentView(composeView)
        // Outside taps are handled by the Compose scrim through onDismissRequest instead, which
        // respects the busy flag.
        setCanceledOnTouchOutside(false)
        setOnDismissListener { onDismissed() }
        applyWindowStyle()
    }

    override fun onStart() {
        super.onStart()
        // The owner may have become invalid between show and start, so the dialog closes before
        // the window is styled.
        if (!isOwnerValid()) {
            dismiss()
            return
        }
        applyWindowStyle()
    }

    override fun show() {
        super.show()
        // Registered only after super.show() succeeds. Both dismiss and cancel unregister the
        // dialog.
        AppGrayModeManager.registerDialog(this)
    }
}

@Composable
/**
 * 加载海报所需图片并渲染海报预览，加载结果通过回调通知。
 */
private fun BadgePosterPreview(
    model: BadgePresentationUiModel,
    onLoaded: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val backgroundPainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.posterBackgroundImageUrl.orEmpty()))
    val badgePainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.badgeImageUrl.orEmpty()))
    val logoPainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.posterLogoImageUrl.orEmpty()))
    // Without a QR image URL no painter is created, and its null state is later skipped by
    // allSuccess.
    val qrImagePainter = model.posterQrImageUrl?.let { qrUrl ->
        rememberAsyncImagePainter(model = buildImageRequest(context, model, qrUrl))
    }
    // Keyed only on posterQrContent, so a new bitmap is generated only when that content changes.
    val qrBitmap = remember(model.posterQrContent) {
        val qrContent = model.posterQrContent
        // 仅在没有二维码图片地址时，根据二维码内容在本地生成。
        if (model.posterQrImageUrl == null && qrContent != null) {
            ProductShareQrCode.renderBitmap(qrContent, 150, 150, 1)
        } else {
            null
        }
    }
    // When qrBitmap changes or leaves composition, the previous locally generated bitmap is
    // recycled.
    DisposableEffect(qrBitmap) {
        onDispose {
            // 本地生成的二维码 bitmap 在离开时回收。
            qrBitmap?.recycle()
        }
    }
    // A remote QR image takes priority. With neither a URL nor content, qrPainter is null.
    val qrPainter = qrImagePainter ?: qrBitmap?.let { BitmapPainter(it.asImageBitmap()) }
    val painterStates = listOf(
        backgroundPainter.state,
        badgePainter.state,
        logoPainter.state,
        qrImagePainter?.state
    )
    // Any errored image, or a missing QR source, counts as a failure. For example, a null QR URL
    // and null QR content report onFailed without any image finishing.
    val hasFailure = painterStates.any { it is AsyncImagePainter.State.Error } || qrPainter == null
    // While any painter is still loading, both flags are false and neither callback fires.
    val allSuccess = painterStates.filterNotNull().all { it is AsyncImagePainter.State.Success }
    // Keyed on the two flags, so each outcome is reported once per change instead of on every
    // recomposition.
    LaunchedEffect(hasFailure, allSuccess) {
        if (hasFailure) {
            onFailed()
        } else if (allSuccess && qrPainter != null) {
            onLoaded()
        }
    }
    // Nothing is drawn without a QR painter; the failure path above has already been triggered.
    if (qrPainter != null) {
        BadgePoster(
            model = model,
            backgroundPainter = backgroundPainter,
            badgePainter = badgePainter,
            logoPainter = logoPainter,
            qrPainter = qrPainter,
            modifier = modifier
        )
    }
}

/**
 * Requests software bitmaps rather than hardware ones and turns disk caching off. Because the
 * memory key includes the model's cacheKey, models that share a URL still get separate memory
 * entries.
 */
private fun buildImageRequest(
    context: Context,
    model: BadgePresentationUiModel,
    url: String
): ImageRequest {
    // 缓存键由模型缓存键与图片地址组成。
    return ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .memoryCacheKey("badge-preview|${model.cacheKey}|$url")
        .diskCacheKey("badge-preview|${model.cacheKey}|$url")
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
}

@Composable
/**
 * 渲染分享海报与渠道面板。
 */
private fun BadgeShareScreen(
    model: BadgePresentationUiModel,
    isHorizontalPad: Boolean,
    previewState: BadgePosterPreviewState,
    isBusy: Boolean,
    onPosterLoaded: () -> Unit,
    onPosterFailed: () -> Unit,
    onDismissRequest: () -> Unit,
    onChannelClick: (BadgeShareChannel) -> Unit
) {
    val extendedColors = localExtendedColors.current
    // indication is null, so taps on the scrim show no ripple.
    val previewTapSource = remember { MutableInteractionSource() }
    // 点击空白区域关闭分享页。
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(extendedColors.badgeShareScrim)
            .clickable(
                interactionSource = previewTapSource,
                indication = null,
                onClick = onDismissRequest
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the preview all the height left above the share sheet.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            ScaledBadgePosterPreview(
                model = model,
                onLoaded = onPosterLoaded,
                onFailed = onPosterFailed,
                modifier = Modifier.fillMaxSize()
            )
            // The preview content is already composed under the spinner, so it loads while the
            // spinner is shown.
            if (previewState == BadgePosterPreviewState.LOADING) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = extendedColors.badgeLoadingIndicator
                )
            }
        }
        // hasBadge is true only when the poster is READY and no attempt is running. isRarityS
        // receives the tablet flag.
        BadgeShareSheet(
            hasBadge = previewState == BadgePosterPreviewState.READY && !isBusy,
            isRarityS = isHorizontalPad,
            onDismiss = onDismissRequest,
            onChannelClick = onChannelClick
        )
    }
}

@Composable
private fun ScaledBadgePosterPreview(
    model: BadgePresentationUiModel,
    onLoaded: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning here never calls onLoaded or onFailed, so previewState would stay LOADING. show's
    // gate opens the dialog only when isPosterReady is true.
    if (!model.isPosterReady) return
    val posterTapSource = remember { MutableInteractionSource() }
    // 按可用宽高等比缩放海报预览，最大不放大，最小缩放到 0.1。
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // Example: with maxWidth 300.dp and maxHeight 600.dp, the candidates are 0.952, 1.29 and
        // 1, so the scale is 0.952.
        val scale = minOf(
            maxWidth / 315.dp,
            maxHeight / 464.dp,
            1f
        ).coerceAtLeast(0.1f)
        // requiredSize keeps the poster laid out at 315×464 dp whatever the constraints, and
        // graphicsLayer scales only its drawing. The empty clickable consumes taps so they do not
        // reach the scrim's dismiss handler.
        BadgePosterPreview(
            model = model,
            onLoaded = onLoaded,
            onFailed = onFailed,
            modifier = Modifier
                .requiredSize(
                    width = 315.dp,
                    height = 464.dp
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale
                )
                .clickable(
                    interactionSource = posterTapSource,
                    indication = null,
                    onClick = {}
                )
        )
    }
}
