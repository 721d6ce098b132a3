/*
 * Shows a centered dialog with the customer-service WeChat QR code and a button that saves the
 * image to the photo album. The views are looked up lazily from the layout set at the start of
 * init. The save button gets an icon-and-text label, with its padding adjusted for the icon. show,
 * cancel and dismiss register or unregister the dialog with AppGrayModeManager.
 */
package com.melrevex.fxvip.widget.dialog

import android.Manifest
import android.content.Context
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.PermissionHelper
import com.melrevex.fxvip.utils.extensions.appendImage

/**
 * 客服微信二维码弹窗
 *
 */
class CustomerServiceWechatDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {

    /**
     * Each lazy lookup runs on first use, after setContentView in init; a missing id throws
     * through the !! operator.
     */
    private val backgroundImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_dialog_background)!!
    }
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)!!
    }
    private val saveButton: Button by lazy {
        findViewById<Button>(R.id.bt_save)!!
    }
    private val closeButton: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_close)!!
    }

    init {
        setContentView(R.layout.dialog_customer_service_wechat)
        val saveIcon = ContextCompat.getDrawable(context, R.drawable.white_download_icon)
        saveButton.text = SpannedString(SpannableStringBuilder().apply {
            appendImage(saveIcon)
            append("保存到手机")
        })
        if (saveIcon != null) {
            // lessSpace is how much taller the icon is than the text line. For example, a 48 px
            // icon and a 40 px font height give 8, so the top padding shrinks by 8 px.
            val lessSpace = (saveIcon.intrinsicHeight - (saveButton.paint.fontMetrics.descent - saveButton.paint.fontMetrics.ascent)).toInt()
            saveButton.setPadding(0, saveButton.paddingTop - lessSpace, 0, saveButton.paddingBottom)
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        saveButton.setOnClickListener {
            // The drawable is turned into a bitmap on each click. If it cannot be loaded, nothing
            // is saved and the dialog still closes.
            val saveBitmap = ContextCompat.getDrawable(context, R.drawable.customer_service_wechat_image)?.toBitmap()
            if (saveBitmap != null) {
                fun saveImage() {
                    // A non-null result from save2Album counts as a successful save.
                    if (ImageUtils.save2Album(saveBitmap, context.getString(R.string.app_name), Bitmap.CompressFormat.PNG) != null) {
                        ToastUtils.showShort("二维码已保存至相册")
                    } else {
                        ToastUtils.showLong("二维码保存失败，建议截屏咨询客服弹窗")
                    }
                }
                // Below Android Q, writing to the album needs WRITE_EXTERNAL_STORAGE, which is
                // requested through PermissionHelper when missing. From Q on, the save runs
                // directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionHelper.requestPermission(context, "STORAGE_WRITE", object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                saveImage()
                            }

                            override fun onDenied() {
                                ToastUtils.showShort("此功能需要内存写权限")
                            }
                        })
                    } else {
                        saveImage()
                    }
                } else {
                    saveImage()
                }
            }
            // Runs right after the save or the permission request starts, so the permission
            // callbacks run after the dialog has closed.
            dismiss()
        }
    }

    override fun show() {
        // The early return stops a dialog that is already showing from being registered with
        // AppGrayModeManager twice.
        if (isShowing) return
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        super.show()
        // Registration follows super.show, and cancel and dismiss both undo it before closing.
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }
}
