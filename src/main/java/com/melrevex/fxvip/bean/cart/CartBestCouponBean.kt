package com.melrevex.fxvip.bean.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The best coupon the cart or checkout applies: its terms (mold, threshold, discount or amount in
 * fen, scope) and the products it covers, by shop commodity id or by scope id.
 */
data class CartBestCouponBean(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("mold")
    val mold: Int? = null,
    @SerializedName("mini_amount")
    val miniAmount: Int? = null,
    @SerializedName("discount")
    val discount: Int? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("scope_tp")
    val scopeTp: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("usage_end_time")
    val usageEndTime: String? = null,
    @SerializedName("use_coupon_shop_ids")
    val useCouponShopIds: List<String?>? = null,
    @SerializedName("scope_products_all")
    val scopeProductsAll: List<String?>? = null,
) : Serializable
