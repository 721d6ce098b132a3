package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

/**
 * 购物车列表中加载占位条目的 lambda。
 */
internal val ShoppingCartLoadingPlaceholderLambda: @Composable (LazyStaggeredGridItemScope) -> Unit = {
    loadingPlaceholder()
}
