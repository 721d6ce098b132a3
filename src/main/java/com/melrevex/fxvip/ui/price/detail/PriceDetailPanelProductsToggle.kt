/*
 * Invoking this function object negates the Boolean held in the given MutableState.
 */
package com.melrevex.fxvip.ui.price.detail

import androidx.compose.runtime.MutableState

private class PriceDetailPanelProductsToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
