/*
 * Carries a mutable UI model for one product's SKU picker; every field is var, and only
 * productName has no default.
 */
package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * buttonState has the same key shape as SkuSelectorStateBean.attributeValuesState, and the second
 * half of the key may be null.
 */
@Parcelize
data class SkuSingleProductUIBean(
    var productName: String,
    var selectedSku: ProductSkuAttributeMapBean? = null,
    var attributeTypesForDisplay: List<ProductSkuTypeBean> = emptyList(),
    var buttonState: Map<Pair<String, String?>, SkuButtonUIStateBean> = emptyMap(),
    var availableSku: List<ProductSkuAttributeMapBean> = emptyList(),
    var defaultProductImage: String? = null,
    var unSelectSkuTypeList: List<String> = emptyList()
) : Parcelable, Serializable
