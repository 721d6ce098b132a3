/*
 * Events an order list row reports; ButtonClick names the tapped OrderButtonType, and the other
 * two carry no data.
 */
package com.melrevex.fxvip.ui.order.adapter.list

sealed class OrderInteraction {
    object OrderCountDown : OrderInteraction()
    object OrderCardClick : OrderInteraction()
    data class ButtonClick(val buttonType: OrderButtonType) : OrderInteraction()
}
