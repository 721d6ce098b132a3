/*
 * Confirm dismisses the dialog that is passed in; cancel does nothing, so closing on cancel is
 * left to the dialog itself.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.app.Dialog

import com.melrevex.fxvip.widget.dialog.CommonDialog

/**
 * 对话框的简单监听，确认后自动关闭弹窗。
 */
class DismissOnConfirmListener : CommonDialog.OnListener {

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onCancel(dialog: Dialog) {
        // no-op
    }
}
