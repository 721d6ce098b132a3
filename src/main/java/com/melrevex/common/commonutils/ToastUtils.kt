/*
 * Shows plain and custom-view toasts with the application context. Each entry point drops null or
 * empty text, then passes the work to runOnMain. runOnMain runs it at once on the main thread or
 * posts it there. The custom layouts are inflated inside that block, so view work happens on the
 * main thread. Resource-id variants load their text first, on the caller's thread.
 */
package com.melrevex.common.commonutils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.databinding.DialogToastLayoutBinding
import com.melrevex.common.databinding.ToastCustomBinding

/**
 * Toasts on the application context. Callable from any thread; empty text shows nothing.
 */
object ToastUtils {

    /**
     * The handler is bound to the main looper, so posted actions run on the UI thread whichever
     * thread called.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: CharSequence?) {
        show(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        runOnMain { Toast.makeText(BaseApplication.getAppContext(), text, duration).show() }
    }

    @JvmStatic
    fun showShort(text: CharSequence?) {
        show(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        // getText keeps any styling in the resource string.
        show(BaseApplication.getAppContext().getText(resId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(text: CharSequence?) {
        show(text, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLong(@StringRes resId: Int) {
        show(BaseApplication.getAppContext().getText(resId), Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showToast(text: CharSequence?) {
        show(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        showShort(resId)
    }

    /**
     * A centred toast with the icon above the text (layout toast_custom).
     */
    @JvmStatic
    fun showIconToast(text: CharSequence?, @DrawableRes iconResId: Int) {
        if (text.isNullOrEmpty()) return
        runOnMain {
            val context = BaseApplication.getAppContext()
            val binding = ToastCustomBinding.inflate(LayoutInflater.from(context))
            binding.iconView.setImageResource(iconResId)
            binding.textView.text = text
            // showView sets the duration and position, so custom toasts take no duration argument.
            showView(Toast(context).apply { view = binding.root })
        }
    }

    /**
     * A centred text-only toast (layout dialog_toast_layout).
     */
    @JvmStatic
    fun showInfoToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        runOnMain {
            val context = BaseApplication.getAppContext()
            val binding = DialogToastLayoutBinding.inflate(LayoutInflater.from(context))
            binding.messageText.text = text
            showView(Toast(context).apply { view = binding.root })
        }
    }

    @JvmStatic
    fun showInfoToast(@StringRes resId: Int) {
        showInfoToast(BaseApplication.getAppContext().getText(resId))
    }

    private fun showView(toast: Toast) {
        // Custom toasts are always short and centred, with no offset.
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private fun runOnMain(action: () -> Unit) {
        // Comparing loopers tells whether the caller is on the main thread. A thread with no
        // looper gets null, so its action is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }
}
