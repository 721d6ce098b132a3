/*
 * Stateless callback that does nothing when invoked, shared as one instance.
 */
package com.melrevex.fxvip.ui.price.detail

private object PriceDetailPanelNoOp : () -> Unit {
    override fun invoke() = Unit
}
