package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melrevex.common.utils.ComposeScreenUtil

/**
 * 购物车列表中高度为 12 的间隔条目。
 */
val shoppingCartSpacerLambda: @Composable (LazyStaggeredGridItemScope) -> Unit = {
    Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
}
