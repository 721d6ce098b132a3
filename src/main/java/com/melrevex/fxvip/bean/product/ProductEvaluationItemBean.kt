/*
 * Holds one product review parsed by Gson, with rating, purchase review, buying time and product
 * name mapped from snake_case JSON keys. It can pass between Android components as a Parcelable or
 * by Java serialization.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle a missing rating, image list or time.
 */
@Parcelize
class ProductEvaluationItemBean(
    var id: Int? = null,

    @SerializedName("product_rating")
    var rating: Int? = null,

    @SerializedName("purchase_review")
    var purchaseReview: String? = null,

    var nickname: String? = null,
    var content: String? = null,
    var face: String? = null,
    var images: List<String>? = null,

    @SerializedName("time_buying")
    var addTime: String? = null,//添加时间

    @SerializedName("product_name")
    var productName: String? = null
) : Parcelable, Serializable
