/*
 * Function object that inverts the held Boolean state on every invoke, usable as a callback.
 */
package com.melrevex.fxvip.ui.price.detail

import androidx.compose.runtime.MutableState

private class PriceDetailPanelDiscountToggle(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
