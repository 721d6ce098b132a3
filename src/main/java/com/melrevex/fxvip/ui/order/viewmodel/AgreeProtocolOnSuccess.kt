/*
 * Success callback that accepts any value, null included, and does nothing.
 */
package com.melrevex.fxvip.ui.order.viewmodel

private object AgreeProtocolOnSuccess : (Any?) -> Unit {
    override fun invoke(it: Any?) {}
}
