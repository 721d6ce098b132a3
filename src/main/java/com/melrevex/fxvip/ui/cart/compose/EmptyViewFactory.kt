/*
 * Creates an EmptyView with the empty-cart tip already set and its content margins reset.
 */
package com.melrevex.fxvip.ui.cart.compose

import android.content.Context
import com.melrevex.fxvip.widget.EmptyView

internal object EmptyViewFactory : (Context) -> EmptyView {
    override fun invoke(context: Context): EmptyView =
        EmptyView(context).apply {
            setEmptyTip("暂无商品内容")
            resetContentMargins()
        }
}
