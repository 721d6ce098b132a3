/*
 * Shows a centered, full-width confirmation popup whose tip text, background image and image ratio
 * all depend on lessonStorage. Its image button runs onKnow through ClickUtils' global debouncing,
 * and the dialog does not dismiss itself on that click. It registers with AppGrayModeManager when
 * shown and unregisters on dismiss or cancel. showIfNotShowing lets callers ask for it repeatedly
 * without calling show on a dialog that is already visible.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogReservationSuccessBinding
import com.melrevex.fxvip.utils.extensions.DialogViewBindingProperty

/**
 * 预约成功弹窗
 */
class ReservationSuccessDialog(context: Context, lessonStorage: Boolean, onKnow: () -> Unit) :
    Dialog(context, R.style.BaseDialogStyle) {
    private val binding by DialogViewBindingProperty(DialogReservationSuccessBinding::class.java)

    init {
        // Global debouncing drops rapid repeat taps, so onKnow runs once per burst of clicks.
        ClickUtils.applyGlobalDebouncing(binding.ivBtBg) {
            onKnow.invoke()
        }
        // Each branch pairs a tip text and a background with its own width:height ratio; at the
        // same width, 315:386 is taller than 315:334.
        if (lessonStorage) {
            binding.tvInfo.text = context.getString(R.string.reservation_tip)
            binding.ivBg.setImageResource(R.drawable.icon_reservation_success_background)
            try {
                val layoutParams = binding.ivBg.layoutParams
                // Existing params are changed in place and then assigned back, so the view
                // requests a new layout with the new ratio.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "315:386"
                    binding.ivBg.layoutParams = layoutParams
                } else {
                    // Otherwise it builds new ConstraintLayout params through reflection, with
                    // only the ratio set.
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newLayoutParams = constructor.newInstance().apply {
                        dimensionRatio = "315:386"
                    }
                    binding.ivBg.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                // A failure is only logged, and the image keeps its previous params and ratio.
                LogUtils.logDebugMessage(e.message)
            }
        } else {
            binding.tvInfo.text = context.getString(R.string.reservation_tip_inventory)
            binding.ivBg.setImageResource(R.drawable.icon_reservation_no_storage_success_background)
            try {
                val layoutParams = binding.ivBg.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.dimensionRatio = "315:334"
                    binding.ivBg.layoutParams = layoutParams
                } else {
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newLayoutParams = constructor.newInstance().apply {
                        dimensionRatio = "315:334"
                    }
                    binding.ivBg.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setGravity(Gravity.CENTER)
            // Resolves to the dialog's own setCancelable, since Window has no such method, so the
            // back key can close the dialog.
            setCancelable(true)
            (attributes as WindowManager.LayoutParams).also {
                // Full width and content height; together with the center gravity, the card sits
                // in the middle of the screen.
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun show() {
        super.show()
        // 注册到灰色模式管理器
        AppGrayModeManager.registerDialog(this)
    }

    override fun dismiss() {
        // 从灰色模式管理器中注销
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun cancel() {
        // 从灰色模式管理器中注销
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    /**
     * Guards against calling show, and registering with AppGrayModeManager, a second time while
     * the dialog is already visible.
     */
    fun showIfNotShowing() {
        if (!this.isShowing) {
            show()
        }
    }
}
