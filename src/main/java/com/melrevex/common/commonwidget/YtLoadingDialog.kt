package com.melrevex.common.commonwidget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import com.melrevex.common.R
import com.melrevex.common.databinding.DialogYtLoadingBinding
import java.lang.ref.WeakReference

/**
 * The app's one loading dialog: showing a new one closes the one before, cancelLoading closes
 * whichever is showing.
 */
object YtLoadingDialog {

    private var current: WeakReference<Dialog>? = null

    /**
     * Handed back by showLoading so a caller can close its own dialog and no later one.
     */
    class LoadingSession internal constructor(private val dialog: Dialog) {
        fun dismiss() {
            if (current?.get() === dialog) {
                current = null
            }
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    @JvmStatic
    fun showLoading(context: Context?): LoadingSession? {
        return showLoading(context, null, true)
    }

    /**
     * Null when the context is missing or is an activity that is finishing.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoading(
        context: Context?,
        message: String?,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean = false
    ): LoadingSession? {
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
            return null
        }
        cancelLoading()
        val binding = DialogYtLoadingBinding.inflate(LayoutInflater.from(context))
        if (message.isNullOrEmpty()) {
            binding.descText.visibility = View.GONE
        } else {
            binding.descText.text = message
        }
        val dialog = Dialog(context, R.style.BaseDialogStyle)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        val animation = binding.animatorView.drawable as? AnimationDrawable
        dialog.setOnDismissListener { animation?.stop() }
        dialog.show()
        animation?.start()
        current = WeakReference(dialog)
        return LoadingSession(dialog)
    }

    @JvmStatic
    fun cancelLoading() {
        val dialog = current?.get()
        current = null
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
