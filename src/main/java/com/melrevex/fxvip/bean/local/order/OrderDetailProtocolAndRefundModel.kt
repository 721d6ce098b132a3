/*
 * Carries refund and protocol visibility flags; the protocol URL and name default to null.
 */
package com.melrevex.fxvip.bean.local.order

data class OrderDetailProtocolAndRefundModel(
    var showRefund: Boolean,
    var showProtocol: Boolean,
    var protocolUrl: String? = null,
    var protocolName: String? = null
)
