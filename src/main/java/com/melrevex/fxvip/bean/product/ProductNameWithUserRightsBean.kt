/*
 * Pairs a product name with its rights list, read from the JSON key user_rights, and is parcelable
 * and serializable.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Both the list and each of its entries may be null.
 */
@Parcelize
data class ProductNameWithUserRightsBean(
    var name: String? = null,

    @SerializedName("user_rights")
    var userRights: List<ProductUserRightsBean?>? = null
) : Parcelable, Serializable
