package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

/**
 * 购物车列表中空态条目的 lambda。
 */
val shoppingCartEmptyStateLambda: @Composable (LazyStaggeredGridItemScope) -> Unit = {
    emptyState()
}
