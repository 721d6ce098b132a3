/*
 * Provides an order handler that accepts an order and does nothing.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal object NoOpHandler {
    fun onNoOp(it: OrderBean?) = Unit
}
