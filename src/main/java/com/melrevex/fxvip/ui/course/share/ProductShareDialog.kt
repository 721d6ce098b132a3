/*
 * Shows a full-screen Compose share sheet for a product and either passes the chosen channel to
 * ProductShareCoordinator or renders a poster and writes it to the gallery. One Compose state
 * flag, saving, drives the screen's loading flag and blocks clicks, cancel and the screen's own
 * dismiss while a save runs. A save runs from a storage-permission check, needed only below
 * Android Q, into a coroutine that renders, stores and recycles the bitmap, then hands the result
 * to a gate that resets the flag, closes the loading dialog, toasts and tracks. The companion
 * keeps a weak reference to the shown dialog so one activity does not stack two.
 */
package com.melrevex.fxvip.ui.course.share

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsClock
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class ProductShareDialog private constructor(
    private val activity: AppCompatActivity,
    private val model: ProductShareUiModel,
) : Dialog(activity, R.style.BottomDialogStyle) {

    private val coordinator = ProductShareCoordinator(activity, model)
    /**
     * Compose state rather than a plain field, so the screen recomposes when a save starts or
     * ends; it is the single busy flag every handler checks.
     */
    private val saving = mutableStateOf(false)
    /**
     * Non-null only while a loading dialog is up, so showLoading never opens a second one and
     * repeated dismissLoading calls do nothing.
     */
    private var loadingSession: YtLoadingDialog.LoadingSession? = null

    private val isSaving: Boolean
        get() = saving.value

    /**
     * Checked before toasts and the loading dialog, because save results can arrive after the
     * activity has started finishing.
     */
    private fun isActivityUsable(): Boolean =
        !activity.isFinishing && !activity.isDestroyed && !activity.isChangingConfigurations

    private fun applyWindowStyle() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.FILL)
            setDimAmount(0f)
            attributes = attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // Lets content draw under the status and navigation bars, which is why both bar colors
            // are made transparent.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // The contrast-enforcement properties exist only from Android Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
            WindowInsetsControllerCompat(this, decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(context).apply {
            // A ComposeView in a dialog window has no tree owners of its own, so the activity's
            // are attached; without a lifecycle owner composition fails when the view attaches.
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                FxwlAppTheme {
                    ProductShareScreen(
                        data = model,
                        isLoading = isSaving,
                        onDismiss = {
                            if (!isSaving) dismiss()
                        },
                        onChannelClick = ::onChannelClick
                    )
                }
            }
        }
        setContentView(composeView)
        setCanceledOnTouchOutside(false)
        applyWindowStyle()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start so the full-screen window layout is set again each time the
        // dialog becomes visible.
        applyWindowStyle()
    }

    override fun cancel() {
        // Back press and other cancels are ignored mid-save; dismiss() is not blocked, so code can
        // still close the dialog.
        if (isSaving) return
        dismissLoading()
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        dismissLoading()
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onStop() {
        // dismissLoading does nothing once the session is cleared, so repeating the cleanup after
        // dismiss() is fine.
        dismissLoading()
        AppGrayModeManager.unregisterDialog(this)
        super.onStop()
    }

    private fun onChannelClick(channel: ProductShareChannel) {
        if (isSaving) return
        if (channel == ProductShareChannel.SAVE_IMAGE) {
            requestSave()
        } else {
            // The coordinator's callback closes the dialog only if it is still showing.
            coordinator.share(channel) { if (isShowing) dismiss() }
        }
    }

    private fun requestSave() {
        if (isSaving) return
        // Set before any async work, so a second tap during the permission prompt returns early.
        saving.value = true
        // Captured once so success and failure tracking report the same prefix.
        val filePrefix = AnalyticsClock.formatCurrentTime()
        fun generateAndSave() {
            showLoading()
            val gate = ProductShareTerminalGate<Boolean> { success ->
                saving.value = false
                dismissLoading()
                if (isActivityUsable()) {
                    val message =
                        if (success) "已保存至相册" else "保存失败，请检查您的权限"
                    ToastUtils.show(message)
                }
                coordinator.trackSaveImage(filePrefix, success)
            }
            // UNDISPATCHED runs up to the first suspension immediately on the calling thread; the
            // job belongs to the activity's scope, not the dialog's.
            activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Any throw from rendering or saving becomes false; a null bitmap yields false
                // without touching IO.
                val saved = try {
                    val bitmap =
                        ProductSharePosterRenderer.render(activity, model)
                    try {
                        // Only the file write moves to the IO dispatcher; rendering stays on the
                        // launching dispatcher.
                        bitmap != null && withContext(Dispatchers.IO) {
                            saveBitmapToGallery(bitmap)
                        }
                    } finally {
                        // Runs whether the save succeeded, failed or threw, so the poster bitmap
                        // is always released here.
                        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
                    }
                } catch (e: Throwable) {
                    false
                }
                gate.tryDeliver(saved)
            }
        }
        fun onSaveFailed() {
            saving.value = false
            dismissLoading()
            if (isActivityUsable()) {
                ToastUtils.show("保存失败，请检查您的权限")
            }
            coordinator.trackSaveImage(filePrefix, false)
        }
        // From Q, a MediaStore insert needs no storage permission; below Q, the legacy write
        // permission is required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            generateAndSave()
            return
        }
        // Permission outcomes and a throwing request all go through this gate: granted starts the
        // save, anything else reports failure.
        val gate = ProductShareTerminalGate<Boolean> { ok ->
            if (ok) generateAndSave() else onSaveFailed()
        }
        try {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() { gate.tryDeliver(true) }
                    override fun onDenied() { gate.tryDeliver(false) }
                })
                .request()
        } catch (e: Throwable) {
            gate.tryDeliver(false)
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q, ImageUtils writes into the album folder; a non-null result counts as
            // success.
            return ImageUtils.save2Album(
                bitmap,
                "示例图库",
                Bitmap.CompressFormat.PNG
            ) != null
        }

        val resolver = activity.contentResolver
        val values = ContentValues().apply {
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "sample_goods_${System.currentTimeMillis()}.png"
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/示例图库")
            // IS_PENDING 1 hides the entry from other apps until it is cleared after a complete
            // write.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false
        // Any failure removes the pending entry so no broken image is left behind.
        try {
            // use closes the stream; a null stream gives false and the entry is deleted.
            val compressed = resolver.openOutputStream(uri, "w").use { output ->
                output != null &&
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
            if (compressed) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                // True only if clearing the pending flag updated a row; otherwise it falls through
                // to the delete.
                if (resolver.update(uri, values, null, null) > 0) return true
            }
            resolver.delete(uri, null, null)
            return false
        } catch (e: Throwable) {
            resolver.delete(uri, null, null)
            return false
        }
    }

    private fun showLoading() {
        // For example, a second showLoading while one is open, or any call once the activity is
        // finishing, does nothing.
        if (loadingSession != null || !isActivityUsable()) return
        // If showing fails, the session stays null and the save continues without a loading
        // dialog.
        runCatching {
            YtLoadingDialog.showLoading(activity, "加载中", false)
        }.onSuccess { loadingSession = it }
    }

    private fun dismissLoading() {
        val session = loadingSession ?: return
        // Cleared before dismissing, so re-entrant calls from dismiss and onStop find nothing to
        // close.
        loadingSession = null
        runCatching { session.dismiss() }
    }

    override fun show() {
        super.show()
        // Registered after the window is shown; cancel, dismiss and onStop each unregister.
        AppGrayModeManager.registerDialog(this)
    }

    companion object {
        /**
         * Weak, so this static field does not keep a dialog and its activity alive.
         */
        private var instance: WeakReference<ProductShareDialog>? = null

        @JvmStatic
        fun showProductShare(
            activity: AppCompatActivity,
            data: ProductShareUiModel,
        ) {
            // If the same activity already shows one, the call returns and the new data is
            // dropped; a dialog from another activity is dismissed first.
            val current = instance?.get()?.takeIf { it.isShowing }
            if (current != null) {
                if (current.activity === activity) return
                runCatching { current.dismiss() }
            }
            ProductShareDialog(activity, data).also { dialog ->
                instance = WeakReference(dialog)
                dialog.setOnDismissListener {
                    // Identity check: when dialog A is replaced by B, A's dismiss listener can run
                    // after instance already points at B, and must not clear it.
                    if (instance?.get() === dialog) instance = null
                }
            }.show()
        }
    }
}
