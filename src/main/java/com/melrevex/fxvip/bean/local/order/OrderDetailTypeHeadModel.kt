/*
 * Wraps an optional type header bean that is null by default.
 */
package com.melrevex.fxvip.bean.local.order

data class OrderDetailTypeHeadModel(
    var typeHeaderInfo: OrderDetailTypeHeadBean? = null
)
