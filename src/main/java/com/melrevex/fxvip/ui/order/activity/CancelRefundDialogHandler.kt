/*
 * Shows a confirm dialog asking whether to cancel the return application, and on confirm asks the
 * view model to cancel the return.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Dialog
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.widget.dialog.CommonDialog

internal class CancelRefundDialogHandler(
    private val activity: OrderDetailActivity
) {
    fun showCancelRefundDialog(order: OrderBean?) {
        CommonDialog.Builder(activity)
            .setMessage("您确定要取消本次退货申请吗")
            .setCancelText("我再想想")
            .setConfirmText("取消退货")
            .setListener(object : CommonDialog.OnListener {
                override fun onCancel(dialog: Dialog?) = Unit

                override fun onConfirm(dialog: Dialog?) {
                    // The passed order's number only decides whether to call cancelReturn, which
                    // takes no argument; without a number, a toast asks the user to refresh and
                    // retry.
                    if (order?.number != null) {
                        activity.viewModel.cancelReturn()
                    } else {
                        activity.showToast("信息异常，请刷新重试")
                    }
                }
            })
            .show()
    }
}
