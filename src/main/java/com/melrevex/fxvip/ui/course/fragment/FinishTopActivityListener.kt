/*
 * On confirm, finishes the activity that ActivityUtils reports as topmost, rather than dismissing
 * the dialog; cancel does nothing.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.app.Dialog

import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.fxvip.widget.dialog.CommonDialog

/**
 * 对话框监听，确认后关闭最上层 Activity。
 */
class FinishTopActivityListener : CommonDialog.OnListener {
    override fun onConfirm(dialog: Dialog) {
        ActivityUtils.getTopActivity().finish()
    }

    override fun onCancel(dialog: Dialog) {
    }
}
