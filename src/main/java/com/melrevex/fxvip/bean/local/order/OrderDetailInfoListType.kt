/*
 * Models the rows of an order detail info list as a closed set of variants, each with a
 * string-resource title, so a when over the sealed type can handle every row kind without an else
 * branch.
 */
package com.melrevex.fxvip.bean.local.order

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.melrevex.fxvip.bean.OrderDetailBean

sealed class OrderDetailInfoListType {

    /**
     * Declared as val here, but every variant overrides it with var, so a title can be reassigned
     * through the concrete type.
     */
    abstract val title: Int

    data class Basic(
        @StringRes override var title: Int,
        var content: String
    ) : OrderDetailInfoListType()

    data class BasicAction(
        @StringRes override var title: Int,
        var content: String,
        var action: InfoAction
    ) : OrderDetailInfoListType()

    data class Price(
        @StringRes override var title: Int,
        var value: CharSequence,
        var color: Color,
        var bold: Boolean = false
    ) : OrderDetailInfoListType()

    data class UpgradePrice(
        @StringRes override var title: Int,
        var value: CharSequence,
        var color: Color
    ) : OrderDetailInfoListType()

    data class Type(
        @StringRes override var title: Int,
        var value: String,
        @StringRes var sign: Int,
        var signColor: Color
    ) : OrderDetailInfoListType()

    /**
     * Holds what a BasicAction row triggers; ViewProtocol allows both url and name to be null.
     */
    sealed interface InfoAction {
        data class GoBundleProtocol(val items: List<OrderDetailBean.OrderDetailSubProductBean>) : InfoAction
        data class ViewProtocol(val url: String?, val name: String?) : InfoAction
    }
}
