/*
 * Shows a bottom sheet with a remote QR code image that the user can save to the album.
 * showWithUrl stores the URL and shows the sheet, and each onResume loads that URL into the image
 * view. A successful load sets imageLoaded, which the download button checks. The URL survives
 * recreation through saved state.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogAddTeacherWechatBinding
import com.melrevex.fxvip.utils.DownloadImageUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.blankj.utilcode.util.ScreenUtils

class AddTeacherWechatDialog : BottomSheetDialogFragment(R.layout.dialog_add_teacher_wechat) {

    private val binding: DialogAddTeacherWechatBinding by FragmentViewBindingDelegate(
        DialogAddTeacherWechatBinding::class.java
    )

    /**
     * 弹窗高度
     */
    private val dialogHeight: Int by lazy {
        (ScreenUtils.getScreenHeight() * 0.85f).toInt()
    }

    /**
     * Set true only in onResourceReady and reset in showWithUrl.
     */
    private var imageLoaded = false

    private var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
        // A recreated fragment gets no showWithUrl call, so the URL comes back from saved state
        // here.
        savedInstanceState?.getString(KEY_IMAGE_URL)?.let { imageUrl = it }
        // Back press and outside taps cannot close the sheet, leaving the close icon's dismiss as
        // the way out.
        isCancelable = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_URL, imageUrl)
    }

    override fun onResume() {
        super.onResume()

        // Built on every resume, so returning to the screen reloads the current URL.
        val target = object : CustomViewTarget<View, Drawable>(binding.ivWechat) {
            override fun onResourceCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageLoaded = true
                // The target's own view: the sheet may be closed, its binding gone, before the code arrives.
                (this.view as ImageView).setImageDrawable(resource)
            }

            // A failed load leaves imageLoaded false, so the download button only shows the toast.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

        }
        ImageLoaderUtils.loadIntoTarget(requireContext(), imageUrl, target)
    }

    override fun onStart() {
        super.onStart()
        // Peek height equal to the root's fixed height lets the sheet open at its full 85% height
        // rather than a partial peek.
        dialog?.findViewById<View?>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).peekHeight = dialogHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutParams.height = dialogHeight
        val ivClose = binding.ivClose
        ViewTouchDelegateUtils.setViewDelegate(ivClose)
        // Debouncing drops quick repeated taps so dismiss runs once.
        ClickUtils.applySingleDebouncing(ivClose) {
            dismiss()
        }

        binding.buttonDownload.setBackgroundColor(getColor(R.color.white))
        binding.tvSecondTitle.text = buildSpannedString {
            append(getString(R.string.wechat_scan_image_tip))
            bold {
                append("刚刚下载的二维码")
            }
        }

        ClickUtils.applySingleDebouncing(binding.buttonDownload) {
            if (imageLoaded) {
                // with brings DownloadImageUtils into scope so its save2Album extension can be
                // called on the image view.
                with(DownloadImageUtils) { binding.ivWechat.save2Album() }
            } else {
                ToastUtils.show("二维码未加载完成，请稍后再试")
            }
        }
    }

    /**
     * If the sheet is already added, show is skipped and the new URL only loads at the next
     * onResume.
     */
    fun showWithUrl(fm: FragmentManager, url: String) {
        imageLoaded = false
        imageUrl = url
        // FragmentManager rejects adding the same fragment instance twice, so show runs only when
        // not yet added.
        if (!isAdded) {
            show(fm, TAG)
        }
    }

    companion object {
        private const val TAG = "AddTeacherWechatDialog"
        private const val KEY_IMAGE_URL = "image_url"
    }
}
