/*
 * Shows a toast stating the purchase-count limit when a stepper reaches MIN or MAX; invoke just
 * delegates to showLimitToast.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.widget.compose.CartNumberStepperLimit

internal object CartNumberStepperLimitToast : (CartNumberStepperLimit, Int) -> Unit {
    fun showLimitToast(limit: CartNumberStepperLimit, count: Int) {
        // Limits other than MIN and MAX fall through without a toast.
        when (limit) {
            CartNumberStepperLimit.MIN -> ToastUtils.showToast("最少购买 $count 件")
            CartNumberStepperLimit.MAX -> ToastUtils.showToast("最多购买 $count 件")
            else -> Unit
        }
    }

    override fun invoke(limit: CartNumberStepperLimit, count: Int) {
        showLimitToast(limit, count)
    }
}
