/*
 * Shows a non-cancelable bottom sheet at half the screen height where the user draws a signature,
 * which can be cleared or confirmed. Confirming renders the pad to a PNG in the external cache
 * directory and hands that file's Uri to UploadImageUtils.uploadImages. The first non-blank URL it
 * returns goes to uploadListener, and then the sheet closes. A loading indicator is shown for the
 * whole save-and-upload path. Every exit from that path hides it. Upload subscriptions live in one
 * CompositeSubscription that is cleared with the view.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogSignaturePadBinding
import com.melrevex.fxvip.utils.UploadImageUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.dismissLoading
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.showLoading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.io.FileOutputStream

/**
 * 签名弹窗
 */
class SignaturePadDialog(
    private val title: String? = null,
    private val uploadListener: onUploadSignatureListener? = null
) : BottomSheetDialogFragment(R.layout.dialog_signature_pad) {
    private val binding by FragmentViewBindingDelegate(DialogSignaturePadBinding::class.java)
    private val subscriptions = CompositeSubscription()
    /**
     * Half of ScreenUtils.getScreenHeight(), truncated to Int; for example 1920 gives 960. Used for both the
     * root height and the sheet's peek height.
     */
    private val dialogHeight by lazy {
        (ScreenUtils.getScreenHeight() * 0.5f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
        // Back presses and outside taps are ignored, so the sheet closes through the close icon or
        // after a successful upload.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes any upload still in flight, so its callbacks do not reach the binding after
        // the view is gone.
        subscriptions.clear()
    }

    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(R.id.design_bottom_sheet))?.let {
            // design_bottom_sheet is the Material container that wraps this layout; its peek
            // height is set so the sheet opens fully showing the half-screen root.
            val behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = dialogHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutParams.height = dialogHeight
        binding.buttonClear.setBackgroundColor(getColor(R.color.white))
        binding.buttonConfirm.setBackgroundColor(getColor(R.color.color_theme))
        binding.tvTitle.text = title
        ClickUtils.applySingleDebouncing(binding.buttonConfirm) {
            if (binding.signaturePad.isEmpty) {
                ToastUtils.showShort("请先完成签名")
            } else {
                // Each branch below ends in dismissLoading: the exception handler, the failure
                // callback and the result callback.
                showLoading("")
                // 获取外部存储应用专属缓存目录
                val storageDir = requireContext().externalCacheDir?.absolutePath
                    ?: Environment.getExternalStorageDirectory().absolutePath
                // 文件名
                val fileName = System.currentTimeMillis().toString() + ".png"
                // The name is the current time in milliseconds plus .png, so repeated
                // confirmations write separate files.
                val file = File(storageDir, fileName)
                try {
                    // use closes the stream even if compress throws; the exception then reaches
                    // the catch block below.
                    FileOutputStream(file).use { out ->
                        binding.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    UploadImageUtils.uploadImages(requireContext(), listOf(Uri.fromFile(file)), subscriptions, null, {
                        // Only the first entry is read. If it is missing or blank, the listener is
                        // not called and the sheet stays open, but the loading still stops.
                        it.getOrNull(0)?.ifBlank { null }?.let { url ->
                            LogUtils.logDebugMessage("发送手势成功，地址是：$url")
                            uploadListener?.onSuccess(url)
                            dismiss()
                        }
                        dismissLoading()
                    }, {
                        ToastUtils.showShort("发送手势失败，请稍后重试")
                        dismissLoading()
                    })
                } catch (e: Exception) {
                    ToastUtils.showShort("签名保存失败")
                    dismissLoading()
                }
            }
        }

        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.buttonClear) {
            binding.signaturePad.clear()
        }
    }

    /**
     * Receives the uploaded signature URL, called just before the dialog dismisses itself.
     */
    interface onUploadSignatureListener {
        fun onSuccess(url: String)
    }
}
