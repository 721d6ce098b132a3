/*
 * Shows a centered, full-width dialog with a QR code image loaded from a URL, which the user can
 * save to the album or close. showQrCode clears the loaded flag, starts a rounded-corner load into
 * the image view through a Glide custom target, and shows the dialog if it is hidden. The target's
 * success callback sets the flag that the save button checks. Both buttons are wired once in init
 * with debouncing, and each also reports the click to ClickTracker.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.internal.StabilityInferred

import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogServiceProcessSaveTeacherWechatBinding
import com.melrevex.fxvip.utils.DownloadImageUtils
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.quick.qt.analytics.autotrack.ClickTracker

@StabilityInferred(parameters = 0)
class SaveTeacherWechatDialog(context: Context) :
    Dialog(context, R.style.BottomCheckDialog) {

    /**
     * Only the load success callback sets this, and each showQrCode call resets it. After a failed
     * load it stays false, so saving stays blocked.
     */
    private var imageLoaded = false

    private val binding by viewBindingInflate(DialogServiceProcessSaveTeacherWechatBinding::inflate)

    private var imageUrl: String = ""

    init {
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            cancel()
            ClickTracker.trackViewOnClick(it)
        }
        ClickUtils.applySingleDebouncing(binding.ivSaveButtonBg) {
            // The dialog closes only after a successful save call. Before the image arrives, the
            // toast shows and the dialog stays open.
            if (imageLoaded) {
                with(DownloadImageUtils) { binding.ivWechat.save2Album() }
                cancel()
            } else ToastUtils.show("二维码未加载完成，请稍后再试")
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun showQrCode(imageUrl: String = "") {
        // Cleared before the new load starts, so an image from an earlier URL cannot count as
        // loaded for this one.
        this.imageLoaded = false
        this.imageUrl = imageUrl
        ImageLoaderUtils.loadRoundCornersIntoTarget(
            context,
            this.imageUrl,
            DisplayUtil.dimenToPx(R.dimen.dp_8),
             object : CustomViewTarget<View, Drawable>(binding.ivWechat) {
                 override fun onResourceCleared(placeholder: Drawable?) = Unit

                 override fun onResourceReady(
                     resource: Drawable,
                     transition: Transition<in Drawable>?
                 ) {
                     imageLoaded = true
                     binding.ivWechat.setImageDrawable(resource)
                 }

                 override fun onLoadFailed(errorDrawable: Drawable?) {
                 }

             }
        )
        // Calling again while the dialog is visible only swaps the image and does not show it a
        // second time.
        if (!isShowing) show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.CENTER)
            setCancelable(true)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
