/*
 * Shows a full-screen badge achievement dialog in Compose, drawn over a blurred, downscaled
 * snapshot of the host activity. createAndShow checks the presentation and keeps at most one
 * recorded dialog in a weak companion reference, which it either reuses or replaces. onCreate
 * captures the backdrop, builds the ComposeView and installs a dismiss listener. The Compose
 * screen reports first-frame visibility, a user close and a share back into the dialog. Atomic
 * flags make onFirstFrame run at most once and send at most one close notification, and none at
 * all after a share handoff or a configuration-change dismissal.
 */
package com.melrevex.fxvip.ui.badge

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorSpace
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so instances come only from createAndShow, which validates the model
 * and the resources first.
 */
internal class BadgeAchievementDialog private constructor(
    private val activity: AppCompatActivity,
    private val presentation: BadgePresentationModel,
    private val uiModel: BadgePresentationUiModel,
    private val preparedResources: BadgeAchievementPreparedResources,
    private val isOwnerValid: () -> Boolean,
    private val onFirstFrame: (BadgePresentationModel) -> Unit,
    private val onPresentationCancelled: (BadgePresentationModel) -> Unit,
    private val onClosed: () -> Unit,
    private val onShare: (BadgePresentationUiModel) -> Unit
) : Dialog(activity, R.style.BottomDialogStyle) {
    /**
     * Held so that disposeContent can dispose the composition and drop the view.
     */
    private var composeView: ComposeView? = null
    /**
     * Blurred snapshot, or null when capture failed or the decor view had no size yet;
     * disposeContent recycles it.
     */
    private var backdrop: Bitmap? = null
    /**
     * Compose state read during composition, so setting it to true in markFirstFrame recomposes
     * the screen with sharing enabled.
     */
    private val firstFrameState = mutableStateOf(false)
    /**
     * Lets onFirstFrame run only once even if visibility is reported many times; it also picks
     * which close callback is sent.
     */
    private val firstFrameMarked = AtomicBoolean(false)
    /**
     * Set by handoffToShare so that the dismiss listener sends no close notification for the share
     * path.
     */
    private var handedOff = false
    /**
     * Shared by closeByUser and the dismiss listener: whichever sets it first sends the close
     * notification.
     */
    private val closeNotified = AtomicBoolean(false)

    /**
     * Both cancel and dismiss unregister from AppGrayModeManager, pairing with the registration in
     * show.
     */
    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // backdrop is a plain field, not Compose state, so it must be set before the content
        // composes for the screen to receive it.
        updateBackdrop()
        val view = ComposeView(context).apply {
            // 把宿主 Activity 作为各类 owner 接到 ComposeView 上，Compose 需要从视图树中取到它们。
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            // The composition is torn down when the view leaves the window; disposeContent also
            // disposes it explicitly.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                FxwlAppTheme {
                    // shareEnabled reads firstFrameState, so sharing stays off until
                    // markFirstFrame succeeds.
                    drawAchievementScreen(
                        model = uiModel,
                        resources = preparedResources,
                        renderedBackground = backdrop,
                        shareEnabled = isFirstFrameReady(),
                        isFirstFrameVisible = ::markFirstFrame,
                        onDismiss = ::closeByUser,
                        onShare = ::handoffToShare
                    )
                }
            }
        }
        composeView = view
        setContentView(view)
        // Back presses and outside touches don't close the dialog, so closing goes through
        // closeByUser, handoffToShare or an explicit dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener {
            // These two steps run on every dismissal, configuration changes included, so the
            // static record and the bitmap are always released.
            clearActiveDialog(this)
            disposeContent()
            // 配置变更导致的关闭不回调关闭通知
            if (activity.isChangingConfigurations) {
                return@setOnDismissListener
            }
            // 未转交分享时，关闭通知只发一次
            if (!handedOff && closeNotified.compareAndSet(false, true)) {
                // A dismissal before markFirstFrame succeeded reports the presentation as
                // cancelled; after it, a normal close is reported.
                if (firstFrameMarked.get()) onClosed() else onPresentationCancelled(presentation)
            }
        }
        configureWindow()
    }

    override fun onStart() {
        super.onStart()
        // Runs again on each start, so the full-screen transparent window setup is reapplied every
        // time the dialog starts.
        configureWindow()
    }

    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

    private fun updateBackdrop() {
        backdrop = captureBackdrop()
    }

    /**
     * Draws the host decor view into a smaller bitmap and blurs it in place; any failure frees the
     * bitmap and returns null, and the screen then gets no backdrop.
     */
    private fun captureBackdrop(): Bitmap? {
        val root = activity.window.decorView
        val w = root.width
        val h = root.height
        // A zero size means the host view hasn't been laid out yet, so no snapshot is taken.
        if (w <= 0 || h <= 0) {
            return null
        }
        val targetW = calculateBlurBlockCount(w)
        val targetH = calculateBlurBlockCount(h)
        // 按降采样后的尺寸创建位图，再在其上做模糊。
        val bitmap = createBackdropBitmap(targetW, targetH) ?: return null

        runCatching {
            Canvas(bitmap).apply {
                // 按目标尺寸缩放后再绘制，相当于截屏后再下采样到目标尺寸。
                val sx = targetW.toFloat() / w.toFloat()
                val sy = targetH.toFloat() / h.toFloat()
                scale(sx, sy)
                root.draw(this)
            }
        }.onFailure {
            logBackdropFailure("host_draw", it)
            bitmap.recycle()
            return null
        }

        val blurRadius = calculateBlurRadius(
            renderDensity = activity.resources.displayMetrics.density,
            bitmapWidth = targetW,
            maskBoundsWidth = w
        )
        // blurBitmap returns the same bitmap it was given; on failure that bitmap is recycled
        // unless it already is, and null is returned.
        return runCatching { blurBitmap(bitmap, blurRadius) }
            .onFailure { logBackdropFailure("local_blur", it) }
            .getOrElse {
                bitmap.takeUnless { it.isRecycled }?.recycle()
                null
            }
    }

    /**
     * The window covers the whole screen with a transparent background, no dim and no platform
     * blur, and it draws under transparent system bars with light-appearance icons turned off.
     */
    private fun configureWindow() {
        val win = window ?: return
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win.setGravity(Gravity.FILL)
        win.setDimAmount(0f)
        val attributes = win.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        win.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        win.attributes = attributes
        // 内容铺满到系统栏下方，系统栏保持透明。
        WindowCompat.setDecorFitsSystemWindows(win, false)
        win.statusBarColor = Color.TRANSPARENT
        win.navigationBarColor = Color.TRANSPARENT
        // The contrast-enforcement properties exist only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            win.isStatusBarContrastEnforced = false
            win.isNavigationBarContrastEnforced = false
        }
        val controller = WindowInsetsControllerCompat(win, win.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        win.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun recycleBackdrop() {
        backdrop?.takeUnless { it.isRecycled }?.recycle()
        backdrop = null
    }

    /**
     * Can be called more than once, or before onCreate, because each step tolerates a null view or
     * bitmap.
     */
    private fun disposeContent() {
        composeView?.disposeComposition()
        composeView = null
        recycleBackdrop()
    }

    private fun isFirstFrameReady(): Boolean = firstFrameState.value

    private fun setFirstFrameReady(value: Boolean) {
        firstFrameState.value = value
    }

    /**
     * Called from the Compose screen; it returns true once the dialog counts as visible and false
     * while it doesn't yet.
     */
    private fun markFirstFrame(): Boolean {
        // 弹窗真正显示在窗口里之后才标记首帧并回调。
        if (firstFrameMarked.get()) {
            return true
        }
        val win = window
        val decorView = win?.decorView
        // The host resumed state, the dialog and decor-view visibility and focus, and isOwnerValid
        // are passed in, and an isOwnerValid that throws counts as false.
        val readyByDialog = isFirstFrameVisible(
            BadgeAchievementFirstFrameVisibility(
                activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                isShowing,
                decorView?.isAttachedToWindow == true,
                decorView?.isShown == true,
                decorView?.windowVisibility == View.VISIBLE,
                decorView?.hasWindowFocus() == true,
                runCatching(isOwnerValid).getOrDefault(false)
            )
        )
        if (!readyByDialog) {
            return false
        }
        // compareAndSet lets only one caller past this point, so the state flip and onFirstFrame
        // happen once.
        if (!firstFrameMarked.compareAndSet(false, true)) {
            return true
        }
        setFirstFrameReady(true)
        onFirstFrame(presentation)
        return true
    }

    /**
     * The notification is sent before dismissing, so when the dismiss listener runs closeNotified
     * is already set and it sends nothing more.
     */
    private fun closeByUser() {
        if (closeNotified.compareAndSet(false, true)) {
            if (firstFrameMarked.get()) {
                onClosed()
            } else {
                onPresentationCancelled(presentation)
            }
        }
        // 忽略 dismiss 抛出的异常
        runCatching { dismiss() }
    }

    private fun handoffToShare() {
        // Sharing works only after the first frame and only once per dialog.
        if (isFirstFrameReady() && !handedOff) {
            // Set before dismiss so that the dismiss listener sees the handoff and skips the close
            // notification.
            handedOff = true
            // 先关闭成就弹窗，再交给分享回调。
            runCatching { dismiss() }
            onShare(uiModel)
        }
    }

    /**
     * Works in place: it reads every pixel into one int array (e.g. 270×600 = 162,000 entries),
     * blurs it with a kernel built from radius, writes it back and returns the same bitmap.
     */
    private fun blurBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // 拿到整张图每个像素的颜色值
        val pixels = IntArray(width * height)
        // 生成高斯权重矩阵
        val kernel = createGaussianKernel(radius)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // 对每个像素应用高斯模糊
        val blurred = gaussianBlurPixels(pixels, width, height, kernel)
        // 将模糊后的像素数据设置回图片
        bitmap.setPixels(blurred, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun createBackdropBitmap(targetW: Int, targetH: Int): Bitmap? {
        return try {
            // On API 26+ the bitmap is mutable with an alpha channel in sRGB; older versions use
            // the plain ARGB_8888 overload.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Bitmap.createBitmap(
                    targetW,
                    targetH,
                    Bitmap.Config.ARGB_8888,
                    true,
                    ColorSpace.get(ColorSpace.Named.SRGB)
                )
            } else {
                Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
            }
            bitmap.density = activity.resources.displayMetrics.densityDpi
            bitmap
        } catch (throwable: Throwable) {
            logBackdropFailure("bitmap_create", throwable)
            null
        }
    }

    private fun logBackdropFailure(stage: String, throwable: Throwable) {
        // Only the stage and the exception class name are logged, and runCatching keeps a logging
        // failure from escaping the capture path.
        runCatching {
            LogUtils.logDebugWithTag(LOG_TAG, "badge backdrop unavailable stage=$stage type=${throwable.javaClass.simpleName}")
        }
    }

    companion object {
        private const val LOG_TAG = "BadgeAchievement"
        /**
         * At most one dialog is recorded, and the weak reference doesn't keep a dismissed dialog
         * or its activity alive.
         */
        private var activeDialog: WeakReference<BadgeAchievementDialog>? = null

        // 只有当前记录的弹窗就是传入的弹窗时才清除记录
        private fun clearActiveDialog(dialog: BadgeAchievementDialog) {
            // The identity check means that a dismissal of an older dialog reaching here after a
            // newer one was recorded leaves the newer record in place.
            if (activeDialog?.get() == dialog) {
                activeDialog = null
            }
        }

        fun createAndShow(
            activity: AppCompatActivity,
            presentation: BadgePresentationModel,
            preparedResources: BadgeAchievementPreparedResources,
            isOwnerValid: () -> Boolean,
            onFirstFrame: (BadgePresentationModel) -> Unit,
            onPresentationCancelled: (BadgePresentationModel) -> Unit,
            onClosed: () -> Unit,
            onShare: (BadgePresentationUiModel) -> Unit
        ): BadgeAchievementDialog? {
            // Returns null without showing anything when the model can't be built, has no badge
            // image, or the resources' fingerprint doesn't match the key built from the badge
            // image URL.
            val model = BadgePresentationUiModel.fromModel(presentation) ?: return null
            if (!model.hasBadgeImage) {
                return null
            }
            if (preparedResources.fingerprint != buildCandidateKey(model.badgeImageUrl)) {
                return null
            }
            // Only a recorded dialog that is still showing counts.
            val current = activeDialog?.get()?.takeIf { it.isShowing }
            if (current != null) {
                // With the same activity instance and the same cacheKey, the showing dialog is
                // returned as is; otherwise it is dismissed, and its own dismiss listener sends
                // its callbacks.
                if (current.activity === activity && current.uiModel.cacheKey == model.cacheKey) {
                    return current
                }
                runCatching { current.dismiss() }
            }
            val dialog = BadgeAchievementDialog(
                activity = activity,
                presentation = presentation,
                uiModel = model,
                preparedResources = preparedResources,
                isOwnerValid = isOwnerValid,
                onFirstFrame = onFirstFrame,
                onPresentationCancelled = onPresentationCancelled,
                onClosed = onClosed,
                onShare = onShare
            )
            return try {
                // Recorded before show; if show throws, the record is cleared, the content is
                // disposed and the caller gets null.
                activeDialog = WeakReference(dialog)
                dialog.show()
                dialog
            } catch (throwable: Throwable) {
                clearActiveDialog(dialog)
                dialog.disposeContent()
                null
            }
        }
    }
}
