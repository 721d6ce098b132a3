package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 课程/产品Bean
 */
@Parcelize
@Deprecated("后台改字段，直接用 ProductDetailBean")
data class GoodsDetailBean(
    @SerializedName("commodity_evaluation") val commodityEvaluation: List<ProductEvaluationBean>? = null,
    @SerializedName("course_type") val courseType: String? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("imags") val imags: List<String>? = null,
    @SerializedName("is_enable") val isEnable: Boolean? = null,
    @SerializedName("is_vendibility") val isVendibility: Boolean? = null,
    @SerializedName("min_price") val minPrice: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("price_rise") val priceRise: Boolean? = null,
    @SerializedName("sku_prices") val skuPrices: List<ProductSkuBean>? = null,
    @SerializedName("strikethrough_price") val strikethroughPrice: String? = null,
    @SerializedName("user_rights") val userRights: List<String>? = null,
    @SerializedName("uuid") val uuid: Int? = null
) : Parcelable
