/*
 * A CommonDialog listener whose confirm and cancel handlers both do nothing.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Dialog
import com.melrevex.fxvip.widget.dialog.CommonDialog

internal class AddressLimitDialogListener : CommonDialog.OnListener {
    override fun onConfirm(dialog: Dialog) = Unit

    override fun onCancel(dialog: Dialog) = Unit
}
