package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.runtime.Composable
import com.king.ultraswiperefresh.UltraSwipeRefreshState

/**
 * 购物车下拉刷新的 content lambda。
 */
internal val ShoppingCartSwipeRefreshLambda: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
    swipeRefresh(state)
}
