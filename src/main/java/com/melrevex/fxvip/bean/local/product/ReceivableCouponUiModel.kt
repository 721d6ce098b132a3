/*
 * Holds one validated coupon for display, passable as Parcelable or Serializable; amount and
 * discount are null when out of range.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class ReceivableCouponUiModel(
    val uuid: String,
    val mold: Int,
    val amount: Int?,
    val discount: Int?,
    val miniAmountDisplay: String,
    val receiveTimeDisplay: String,
    val isReceived: Boolean,
) : Parcelable, Serializable
