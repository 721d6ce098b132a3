/*
 * Shared helpers that derive view-level facts from a CartItemBean: which id identifies the
 * product, which SKU options to show for a plain item or for each product of a bundle, and how its
 * numeric ptype and bundleType codes map to product kinds. They read only the bean and keep no
 * state.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.product.ProductDetailBean

private const val DELAY_MILLIS = 300L
private const val SPEC_TEXT   = "规格"

// 规格列表为空时的默认占位
private const val DEFAULT_TEXT   = "默认"

/**
 * Prefers a non-blank productId, else a non-blank skuProductId; returns null when neither is
 * non-blank.
 */
internal fun getCartProductId(bean: CartItemBean): String? =
    bean.productId?.takeIf { it.isNotBlank() } ?: bean.skuProductId.takeIf { it.isNotBlank() }

/**
 * Bundles with a null productId are skipped, and a later bundle with the same id overwrites an
 * earlier one.
 */
internal fun getBundleSkuTypes(bean: CartItemBean): Map<Long, List<ProductSkuTypeBean>> {
    return buildMap {
        bean.bundleSkuColumns.orEmpty().forEach { bundle ->
            val productId = bundle?.productId ?: return@forEach
            val columns = bundle.skuColumns.orEmpty()
            val options = columns
                .filterNotNull()
                .map { ProductSkuTypeBean(it.name, it.options.orEmpty()) }
                .filter { it.options.isNotEmpty() }
            // A null skuColumns, or non-empty columns that all lack options, map to an empty list.
            val normalized = when {
                options.isNotEmpty() -> options
                // skuColumns 返回为空数组 [] 时用“默认”展示
                bundle.skuColumns?.isEmpty() == true ->
                    listOf(ProductSkuTypeBean(name = "", options = listOf(DEFAULT_TEXT)))
                else -> emptyList()
            }
            put(productId, normalized)
        }
    }
}

/**
 * True only for a non-null, non-blank id.
 */
internal fun CartItemBean.hasId() = id.isNullOrBlank().not()

/**
 * Both ptype and bundleType must match the Combination and Fixed codes.
 */
internal val CartItemBean.isFixedBundle: Boolean
    get() = ptype == ProductDetailBean.ProductType.Combination.typeInt.toInt() &&
        bundleType == ProductDetailBean.BundleType.Fixed.typeInt.toInt()

internal val CartItemBean.detailType: DetailType
    get() = when (ptype) {
        ProductDetailBean.ProductType.Combination.typeInt.toInt() -> DetailType.BUNDLE
        ProductDetailBean.ProductType.Goods.typeInt.toInt() -> DetailType.GOODS
        else -> DetailType.PRODUCT
    }

/**
 * 购物车项可结算选中且数量大于 0 时返回数量；
 * [com.melrevex.fxvip.bean.cart.CartItemBean.canCheckoutSelect] 为 false 或数量无效时返回 null。
 */
internal fun CartItemBean.getCheckoutQuantity(): Int? =
    quantity?.takeIf { canCheckoutSelect && it > 0 }

/**
 * Unlike getBundleSkuTypes, an empty column list gives an empty result with no default
 * placeholder.
 */
internal val CartItemBean.skuTypes: List<ProductSkuTypeBean>
    get() = skuColumns.orEmpty()
        .filterNotNull()
        .map { ProductSkuTypeBean(it.name, it.options) }
        .filter { it.options.isNotEmpty() }
