/*
 * Parcelable and serializable holder pairing an optional name with a list of user-rights labels,
 * which Gson reads from the attribute_labels key.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ProductDetailKeyAttributeInBundleUIBean(
    val name: String? = null,
    @SerializedName("attribute_labels") val attributeLabels: List<ProductUserRightsBean>? = null,
) : Parcelable, Serializable
