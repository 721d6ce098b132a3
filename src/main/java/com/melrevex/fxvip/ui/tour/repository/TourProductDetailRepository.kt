/*
 * Adapts the generic product detail endpoint to the tour detail model. getProductDetail fetches by
 * id and hands the response to toTourDetailResponse, which maps it and caches the raw
 * ProductDetailBean. The deducted flag, share model and SKU type getters all read that cache, so
 * they give null or 0 until a successful response with data has been mapped. An error response
 * leaves the last cached detail in place.
 */
package com.melrevex.fxvip.ui.tour.repository

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeBean
import com.melrevex.fxvip.bean.tour.TourProductDetailBean
import com.melrevex.fxvip.bean.tour.TourProductFeatureBean
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel
import com.melrevex.fxvip.ui.course.share.toUiModel

class TourProductDetailRepository : TourDetailBaseRepository() {
    /**
     * Last successfully fetched raw detail; only toTourDetailResponse writes it.
     */
    private var productDetail: ProductDetailBean? = null

    override suspend fun getProductDetail(productId: String): BaseBean<TourProductDetailBean> {
        val resp = getApiService().getProductDetail(productId, null)
        return toTourDetailResponse(resp)
    }

    /**
     * Returns 1 only when the cached detail has deducted set to true; no cached detail, or false,
     * gives 0.
     */
    fun getDeductedFlag(): Int {
        return if (productDetail?.deducted == true) 1 else 0
    }

    fun getShareUiModel(): ProductShareUiModel? {
        return productDetail?.toUiModel()
    }

    /**
     * Turns every SKU column of the cached detail into a type holding its name and options; null
     * when nothing is cached or there are no columns.
     */
    fun getSkuTypes(): List<ProductSkuTypeBean>? {
        return productDetail?.skuColumns?.map {
            ProductSkuTypeBean(name = it.name, it.options)
        }
    }

    fun toTourDetailResponse(response: BaseBean<ProductDetailBean>): BaseBean<TourProductDetailBean> {
        // A success with null data also falls to the else branch, so the detail is cached and
        // mapped only when both checks hold.
        if (response.isSuccess && response.data != null) {
            productDetail = response.data
            return BaseBean<TourProductDetailBean>().apply {
                code = response.code
                msg = response.msg
                data = response.data?.let { d ->
                    return@let TourProductDetailBean(
                        backgroundImageURL = d.images?.getOrNull(0),
                        previewImage = d.previewImage,  // 列表卡片封面
                        backgroundVideoURL = d.video,  // 详情页视频
                        daysAndNights = d.attributeLabels?.firstOrNull { it.name == "几天几夜" }?.value as? String,
                        gatheringCity = d.attributeLabels?.firstOrNull { it.name == "集合城市" }?.value as? String,
                        targetPeople = d.attributeLabels?.firstOrNull { it.name == "适用人群" }?.value as? String,
                        graphicTheme = d.attributeLabels?.filter { it.inputType == ProductDetailKeyAttributeBean.InputType.FILE.value }
                            ?.map { c ->
                                TourProductFeatureBean(
                                    c.name,
                                    (c.value as? List<*>)?.filterIsInstance<String>()
                                )
                            },
                        subTitle = d.subTitle,  // 品牌名称
                        isReserve = !d.isSale,  // 是否可预约
                        name = d.name,
                        number = d.number,
                        tours = d.skuColumns?.getOrNull(0)?.options?.mapNotNull { option ->
                            // 例如："动车(601)" -> 名称: 动车, 价格: 601
                            val parsedOption = parseSkuOption(option)
                            // Options not shaped like name(price) are dropped from tours rather
                            // than failing the whole mapping.
                            if (parsedOption == null) {
                                return@mapNotNull null
                            }
                            val (name, price) = parsedOption
                            // Price "601" gives 601 as a Long, while a non-integer such as "601.5"
                            // gives a null price with priceText still "601.5"; the raw option
                            // string becomes the uuid.
                            TourProductSkuBean(
                                name = name,
                                price = price.toLongOrNull(),
                                priceText = price,
                                uuid = option
                            )
                        },
                        uuid = d.id.toString(),
                        isOwned = d.isOwned,
                        isEnable = d.isEnable,
                        receivableCoupons = ReceivableCouponPolicy.normalize(d.receivableCoupons),
                        isSeniorCourseBrand = d.isSeniorCourseBrand(),
                    )
                }
            }
        } else {
            // A failure keeps the server code and message but carries no data and leaves the cache
            // untouched.
            return BaseBean<TourProductDetailBean>().apply {
                code = response.code
                msg = response.msg
                data = null
            }
        }
    }
}
