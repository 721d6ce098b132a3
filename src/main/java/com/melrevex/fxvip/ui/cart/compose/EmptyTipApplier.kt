/*
 * Sets the same tip text that EmptyViewFactory uses on an existing EmptyView; invoke just
 * delegates to applyEmptyTip.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.widget.EmptyView

internal object EmptyTipApplier : (EmptyView) -> Unit {
    fun applyEmptyTip(emptyView: EmptyView) {
        emptyView.setEmptyTip("暂无商品内容")
    }

    override fun invoke(emptyView: EmptyView) {
        applyEmptyTip(emptyView)
    }
}
