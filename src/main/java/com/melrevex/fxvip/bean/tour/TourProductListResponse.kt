/*
 * Models a product-list reply; Gson reads products from the JSON "results" key, and Parcelize
 * makes it parcelable.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TourProductListResponse(
    val name: String? = null,
    @SerializedName("results")
    val products: List<TourProductBean>? = null
) : Parcelable
