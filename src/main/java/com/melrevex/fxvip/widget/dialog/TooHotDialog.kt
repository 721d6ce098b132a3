/*
 * Shows a dialog inflated from DialogTooHotBinding that the user cannot close with back or an
 * outside tap. It closes through the ivConfirm click, which cancels it and then reports the click
 * to ClickTracker. show registers the dialog with AppGrayModeManager after the base show, and both
 * cancel and dismiss unregister it before calling the base method. onCreate centers the window and
 * chooses its width from the screen width.
 */
package com.melrevex.fxvip.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogTooHotBinding
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.quick.qt.analytics.autotrack.ClickTracker

class TooHotDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
    private val binding by viewBindingInflate(DialogTooHotBinding::inflate)

    init {
        // Turning off cancel-on-back and cancel-on-outside-touch leaves the confirm button as the
        // only way to close the dialog.
        setCancelable(false)
        binding.ivConfirm.setOnClickListener { view ->
            cancel()
            ClickTracker.trackViewOnClick(view)
        }
    }

    override fun cancel() {
        // Unregistering before super.cancel removes the dialog from AppGrayModeManager before the
        // base class starts closing the window.
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()

    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.CENTER)
            setCancelable(false)
            attributes.apply {
                // A screen wider than dp_345 gets a fixed dp_375 width, and a narrower screen gets
                // a full-width window, so the dialog is never wider than dp_375.
                width = if (DisplayUtil.getScreenWidth(context) > DisplayUtil.getDimensionPixelSize(R.dimen.dp_345)) {
                    DisplayUtil.getDimensionPixelSize(R.dimen.dp_375)
                } else {
                    WindowManager.LayoutParams.MATCH_PARENT
                }
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun show() {
        super.show()
        // Registration runs only after super.show returns, so a dialog that fails to show is never
        // registered.
        AppGrayModeManager.registerDialog(this)
    }

}
