/*
 * A Parcelable bundle of checkout template settings. Every field has a default, so an empty
 * instance has no modules and both flags false.
 */
package com.melrevex.fxvip.ui.order.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutTemplatePayload(
    val modules: List<ConfirmOrderModule> = emptyList(),
    val checkoutId: String? = null,
    val courseId: String? = null,
    val needIdentify: Boolean = false,
    val useTemplate: Boolean = false
) : Parcelable
