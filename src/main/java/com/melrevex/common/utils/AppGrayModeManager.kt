/*
 * Renders activities, dialogs and registered views in grayscale by giving their root view a
 * hardware layer drawn through a zero-saturation color filter. Gray mode counts as on only when
 * both the persisted preference and the in-memory flag are true. setEnabled writes the preference,
 * while setEnabledAndRefresh and setEnabledSilently change only the flag. A refresh walks the open
 * activities, then registered dialogs, then registered views, and posts to the main thread when
 * called from another thread. Dialogs and views are held through weak references in lists guarded
 * by their own monitors.
 */
package com.melrevex.common.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.commonutils.SPUtils
import java.lang.ref.WeakReference

object AppGrayModeManager {

    private const val GRAY_MODE_PREF_KEY = "spkey_app_gray_mode_enabled"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Weak references mean registration never keeps a dialog or view alive. Cleared entries are
     * pruned on every register, unregister and refresh.
     */
    private val dialogs = mutableListOf<WeakReference<Dialog>>()
    private val views = mutableListOf<WeakReference<View>>()

    @JvmStatic
    fun isGrayModeEnabled(): Boolean {
        // Both values must be true. Right after process start the flag is false, so a stored true
        // preference still reads as disabled until setEnabledAndRefresh or setEnabledSilently sets
        // the flag.
        return SPUtils.getInstance().getBoolean(
            GRAY_MODE_PREF_KEY,
            false
        ) && grayModeEnabled
    }

    @Volatile
    private var grayModeEnabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        // Always refreshes, even when the value is unchanged, and leaves the in-memory flag as it
        // is.
        SPUtils.getInstance().put(GRAY_MODE_PREF_KEY, enabled)
        scheduleRefresh()
    }

    @JvmStatic
    fun setEnabledAndRefresh(enabled: Boolean) {
        updateEnabled(enabled, true)
    }

    @JvmStatic
    fun setEnabledSilently(enabled: Boolean) {
        updateEnabled(enabled, false)
    }

    // 状态有变化或关闭时才刷新
    private fun updateEnabled(enabled: Boolean, refresh: Boolean) {
        // Example: flag true, called with true, is unchanged and enabled, so no refresh. Flag
        // false, called with false, is unchanged but disabled, so the refresh still runs and
        // clears the layers.
        val changed = grayModeEnabled != enabled
        grayModeEnabled = enabled
        if (refresh && (changed || !enabled)) {
            scheduleRefresh()
        }
    }

    @JvmStatic
    fun applyToActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        val action = Runnable {
            applyToActivityWindow(activity)
        }
        // View calls must run on the main thread; off it, the activity's runOnUiThread queues the
        // work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            activity.runOnUiThread(action)
        }
    }

    private fun applyToActivityWindow(activity: Activity) {
        // Skips windows that are going away.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        applyToDecorView(activity.window)
    }

    @JvmStatic
    fun refreshAllActivities() {
        val action = Runnable {
            ActivityUtils.getActivityList().forEach { activity ->
                applyToActivityWindow(activity)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(action)
        }
    }

    @JvmStatic
    fun applyToDialog(dialog: Dialog?) {
        applyToWindow(dialog?.window)
    }

    @JvmStatic
    fun applyToView(view: View?) {
        if (view == null) {
            return
        }
        val action = Runnable {
            updateLayerType(view)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(action)
        }
    }

    // 灰度模式下用去饱和的画笔绘制图层，否则取消图层
    private fun updateLayerType(view: View) {
        if (isGrayModeEnabled()) {
            // A new Paint is built on every call. The hardware layer makes the filter apply to the
            // whole composited view tree.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, createGrayscalePaint())
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    @JvmStatic
    fun applyToWindow(window: Window?) {
        if (window == null) {
            return
        }
        // Routes through applyToView, so a dialog window applied from a background thread is
        // updated later on the main thread.
        applyToView(window.decorView)
    }

    private fun applyToDecorView(window: Window?) {
        window?.decorView?.let { updateLayerType(it) }
    }

    @JvmStatic
    fun registerDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        synchronized(dialogs) {
            cleanupDialogsLocked()
            // The identity check means each dialog is registered once, however often this is
            // called.
            if (dialogs.none { it.get() === dialog }) {
                dialogs.add(WeakReference(dialog))
            }
        }
        applyToDialog(dialog)
    }

    @JvmStatic
    fun unregisterDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        synchronized(dialogs) {
            // Also drops references whose dialog has been collected.
            dialogs.removeAll { it.get() == null || it.get() === dialog }
        }
    }

    @JvmStatic
    fun registerView(view: View?) {
        if (view == null) {
            return
        }
        synchronized(views) {
            cleanupViewsLocked()
            if (views.none { it.get() === view }) {
                views.add(WeakReference(view))
            }
        }
        applyToView(view)
    }

    @JvmStatic
    fun unregisterView(view: View?) {
        if (view == null) {
            return
        }
        synchronized(views) {
            views.removeAll { it.get() == null || it.get() === view }
        }
    }

    private fun cleanupDialogsLocked() {
        dialogs.removeAll { it.get() == null }
    }

    private fun cleanupViewsLocked() {
        views.removeAll { it.get() == null }
    }

    private fun createGrayscalePaint(): Paint {
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        return paint
    }

    private fun scheduleRefresh() {
        // Activities are refreshed first, then dialogs, then views.
        val action = Runnable {
            refreshAllActivities()
            refreshDialogs()
            refreshViews()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(action)
        }
    }

    private fun refreshDialogs() {
        // Live dialogs are copied under the lock and applied outside it, so no window call runs
        // while the lock is held.
        val targets = mutableListOf<Dialog>()
        synchronized(dialogs) {
            cleanupDialogsLocked()
            dialogs.forEach { ref ->
                ref.get()?.let { targets.add(it) }
            }
        }
        targets.forEach { dialog ->
            applyToDialog(dialog)
        }
    }

    private fun refreshViews() {
        // Same copy-then-apply pattern as refreshDialogs, using the views lock.
        val targets = mutableListOf<View>()
        synchronized(views) {
            cleanupViewsLocked()
            views.forEach { ref ->
                ref.get()?.let { targets.add(it) }
            }
        }
        targets.forEach { view ->
            applyToView(view)
        }
    }
}
