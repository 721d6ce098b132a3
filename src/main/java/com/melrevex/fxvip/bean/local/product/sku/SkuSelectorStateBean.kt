/*
 * Holds an immutable snapshot of SKU selection: the chosen SKU, the attribute types to display,
 * and a state for each attribute button.
 */
package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * attributeValuesState has no default, so every construction must pass it; the other two fields
 * may be omitted.
 */
@Parcelize
data class SkuSelectorStateBean(
    val selectedSku: ProductSkuAttributeMapBean? = null,
    val attributeTypesForDisplay: List<ProductSkuTypeBean> = emptyList(),
    val attributeValuesState: Map<
            Pair<String, String?>,
            SkuButtonUIStateBean,
            > // (属性名, 属性值对应的sku skuId) -> 按钮状态
) : Parcelable, Serializable
