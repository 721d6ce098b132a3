/*
 * Handles the SKU dialog's two outcomes. Add to cart builds a request from the selected SKUs and
 * quantity; if a request was built, it records a cart snapshot and then asks the view model to add
 * the items. Buy first checks whether the loaded course is reservable and, if so, reserves using
 * the SKU codes. Otherwise it branches on the fragment's detail type: it checks out through the
 * cart when the fragment allows cart adds, and otherwise checks for an unpaid order.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.ui.course.dialog.SkuSelectDialog

/**
 * 串联 SKU 弹窗、购物车以及预约逻辑的监听器。
 */
class SkuConfirmListener(private val fragment: SingleCourseDetailFragment) : SkuSelectDialog.OnConfirmSkuListener {

    override fun onAddToCart(selectedSkus: List<ProductSkuAttributeMapBean>, quantity: Int) {
        // A null builder means no request could be made, so nothing is cached and nothing is sent.
        val builder = fragment.buildAddCartRequest(selectedSkus, quantity)
        if (builder != null) {
            fragment.cacheCartSnapshot(selectedSkus, quantity)
            fragment.viewModel.addShoppingTrolley(builder, quantity)
        }
    }

    override fun onBuy(selectedSkus: List<ProductSkuAttributeMapBean>, quantity: Int) {
        val skuCodes = fragment.collectSkuCodes(selectedSkus)
        val courseResponse = fragment.viewModel.courseWrapper.value
        // A reservable course ends the flow here whatever the detail type; for example, codes A1
        // and B2 are sent as "A1,B2".
        if (courseResponse?.businessData?.isReserve == true) {
            fragment.viewModel.reservation(skuCodes.joinToString(","))
            return
        }
        when (fragment.detailType) {
            DetailType.PRODUCT -> {
                // Both cart paths cache a consult snapshot, not a cart snapshot, before checkout.
                if (fragment.canAddCart()) {
                    val builder = fragment.buildAddCartRequest(selectedSkus, quantity)
                    if (builder != null) {
                        fragment.cacheConsultSnapshot(selectedSkus)
                        fragment.viewModel.checkoutShoppingTrolleyProduct(builder)
                    }
                } else {
                    // productUuid must be non-null and numeric here; otherwise !! or toInt throws.
                    val productId = fragment.viewModel.productUuid!!.toInt()
                    fragment.viewModel.checkWaitPayOrder(CheckProductBody(productId, skuCodes))
                }
            }

            DetailType.GOODS, DetailType.BUNDLE -> {
                if (fragment.canAddCart()) {
                    val builder = fragment.buildAddCartRequest(selectedSkus, quantity)
                    if (builder != null) {
                        fragment.cacheConsultSnapshot(selectedSkus)
                        fragment.viewModel.checkoutShoppingTrolleyProduct(builder)
                    }
                } else {
                    val productId = fragment.viewModel.productUuid!!.toInt()
                    val body = CheckProductBody(productId, skuCodes)
                    // Unlike the product path, goods and bundles hand the check body to the
                    // fragment instead of calling checkWaitPayOrder directly.
                    fragment.dispatchCheckResult(body)
                }
            }

            else -> Unit
        }
    }

}
