/*
 * Shows a full-width advertisement image in a dialog, and tapping the image sends the user to the
 * ad's redirect target. The constructor sizes and loads the image and wires the clicks, and the
 * close icon cancels the dialog. show registers the dialog with AppGrayModeManager, while cancel
 * and dismiss unregister it and then fire the optional onDismiss callback. The callbackInvoked
 * flag makes sure that callback runs once, because Android's Dialog.cancel also calls dismiss.
 */
package com.melrevex.fxvip.ui.main.dialog

import android.app.Dialog
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.baseapp.AppManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.databinding.DialogHomePopupAdBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class HomePopuoAdDialog(context: Context,adsBean: AdsBean,private val onDismiss : (()->Unit)? = null) : Dialog(context, R.style.BaseDialogStyle) {
    private val binding by viewBindingInflate(DialogHomePopupAdBinding::inflate)
    private val imageRadius = DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    /**
     * Set by the first cancel or dismiss, so the nested dismiss inside super.cancel does not fire
     * onDismiss a second time.
     */
    private var callbackInvoked = false

    init {

        binding.ivAd.run {
            try {
                // The image width is the screen width minus dp_60, so on a 1080px screen where
                // dp_60 is 180px the image is 900px wide.
                if (this.layoutParams is ConstraintLayout.LayoutParams) {
                    (this.layoutParams as ConstraintLayout.LayoutParams).width =
                        DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_60)
                    // Assigning the params back makes the view lay itself out again with the new
                    // width.
                    layoutParams = this.layoutParams
                } else {
                    // No ConstraintLayout params yet: create them reflectively
                    ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                        .run {
                            isAccessible = true
                            newInstance().run {
                                this.width =
                                    DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_60)
                                layoutParams = this
                            }
                        }
                }
            } catch (e: Exception) {
                // Any failure while sizing is only logged, and the image keeps the size its layout
                // gave it.
                LogUtils.logDebugMessage(e.message)
            }
        }

        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)
        // Debouncing ignores taps that come in quick succession, so one tap closes the dialog only
        // once.
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            cancel()
        }
        ClickUtils.applySingleDebouncing(binding.ivAd) {
            try {
                // The redirect starts from the current top activity, not the dialog's context, and
                // a null redirect_args is passed as an empty string.
                AppManager.getInstance().topActivity.run {
                    MyUtils.dispatchRedirect(
                        this,
                        RedirectBean.generate(
                            adsBean.redirect_tp,
                            adsBean.redirect_args ?: ""
                        )
                    )
                }
            
            } finally {
                // The finally block closes the dialog even if the redirect throws.
                cancel()
            }
        }

        binding.ivAd.displayRoundCorners(adsBean.image, imageRadius)
    }

    /**
     * The finally block runs the callback even if unregistering or super.cancel throws.
     */
    override fun cancel() {
        try {
            AppGrayModeManager.unregisterDialog(this)
            super.cancel()
        } finally {
            runDismissCallback()
        }
    }

    override fun dismiss() {
        try {
            AppGrayModeManager.unregisterDialog(this)
            super.dismiss()
        } finally {
            runDismissCallback()
        }
    }

    /**
     * Registration happens only after the window is shown, and cancel and dismiss undo it.
     */
    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

    // Runs the callback only once, whether closed by cancel or dismiss
    private fun runDismissCallback() {
        if (callbackInvoked) {
            return
        }
        callbackInvoked = true
        onDismiss?.invoke()
    }

}
