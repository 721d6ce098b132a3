/*
 * Holds a product's status tag and display text, with extensions on a nullable receiver that test
 * whether the status allows action and route it to one of four callbacks.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourProductStatusBean(
    var tag: Int? = null,
    var text: String? = null
) : Parcelable, Serializable

// tag 为 0 或 2 时不可操作；为 null 时同样视为不可用
fun TourProductStatusBean?.isEnableStatus() =
    this != null && !(this.tag == 0
            || this.tag == 2)

/**
 * A null receiver invokes no callback; a tag matching none of the three listed statuses, including
 * a null tag, falls through to onBuy.
 */
fun TourProductStatusBean?.switchTagFunction(
    onSoldOut: () -> Unit,
    onStopSale: () -> Unit,
    onReserve: () -> Unit,
    onBuy: () -> Unit,
) {
    if (this == null) return
    when (this.tag) {
        TourProductStatus.STOP_SALE.value -> onStopSale.invoke()
        TourProductStatus.SOLD_OUT.value -> onSoldOut.invoke()
        TourProductStatus.RESERVE_NOW.value -> onReserve.invoke()
        else -> onBuy.invoke()
    }
}
