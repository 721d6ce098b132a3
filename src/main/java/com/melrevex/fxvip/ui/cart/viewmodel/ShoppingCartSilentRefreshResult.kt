/*
 * Private top-level suspend helper that passes a fetched cart page, its size, the selection and
 * pending selection keys unchanged to the view model's buildSilentRefreshResultFor and returns its
 * result.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean

private suspend fun silentRefreshResult(
    model: ShoppingCartViewModel,
    bean: PageBean<CartItemBean>,
    size: Int,
    selected: CartSelectedItemBean?,
    shouldKeepPreviousData: Boolean,
    pendingLoadedSelectionKeys: Set<String>?
) = model.buildSilentRefreshResultFor(
    bean,
    size,
    selected,
    shouldKeepPreviousData,
    pendingLoadedSelectionKeys
)
