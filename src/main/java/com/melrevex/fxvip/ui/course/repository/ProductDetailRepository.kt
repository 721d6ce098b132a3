/*
 * Converts a product detail response into the UI bean and business bean that the course detail
 * screen uses. It also caches that response so later SKU, bundle, share and upgrade lookups can be
 * answered without another request. toProductCourseWrapper is the step that fills both the cached
 * productDetail and the per-product SKU map. Until it has accepted a ProductDetailBean, the
 * getters return null or empty. Subclasses can swap the cache through setProductDetail and rebuild
 * the map through updateSkuTypeMap.
 */
package com.melrevex.fxvip.ui.course.repository

import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean
import com.melrevex.fxvip.bean.local.product.ProductCourseBusinessBean
import com.melrevex.fxvip.bean.local.product.ProductCourseDetailUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper
import com.melrevex.fxvip.bean.local.product.ProductCoverUIBean
import com.melrevex.fxvip.bean.local.product.ProductDetailReviewUIBean
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductSkuBean
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel
import com.melrevex.fxvip.ui.course.share.toUiModel
import com.melrevex.fxvip.ui.course.utils.appendUserRightTags
import com.melrevex.fxvip.ui.course.utils.buildBundleAttributeList
import com.melrevex.fxvip.ui.course.utils.buildBundleOutlineList
import com.melrevex.fxvip.ui.course.utils.buildBundledRightsList
import com.melrevex.fxvip.ui.course.utils.buildProductButtonState
import com.melrevex.fxvip.ui.course.utils.buildPurchasePriceUI
import com.melrevex.fxvip.ui.course.utils.toDetailTeacherList
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.parseRatio

/**
 * 商品详情相关的 repository，实现商品特有逻辑
 */
open class ProductDetailRepository : CourseDetailBaseRepository() {
    /**
     * Last accepted response. toProductCourseWrapper and setProductDetail write it, and every
     * getter below reads it.
     */
    private var productDetail: ProductDetailBean? = null
    /**
     * Maps a bundle item's productId to its SKU columns. Only updateSkuTypeMap rebuilds it, so it
     * can drift from productDetail if setProductDetail is called on its own.
     */
    private var skuTypeMap: Map<Long, List<ProductSkuTypeBean>> = emptyMap()

    override fun toProductCourseWrapper(courseData: Any?): ProductCourseWrapper? {
        // Input of any other type returns null and leaves both caches untouched.
        val data = courseData as? ProductDetailBean ?: return null
        // When the base class flag saleOverride is set, the bean itself is mutated before caching.
        // The cached copy then also reads as on sale, and isReserve below becomes false.
        if (saleOverride) {
            data.isEnable = true
            data.isSale = true
        }
        // Caching comes before building the beans, so the getters reflect this response even if a
        // builder below throws.
        productDetail = data
        updateSkuTypeMap(data)

        // Picks the cover source: covers are built from imageSize URLs plus a minimum ratio, or
        // from the plain images list with a fixed ratio.
        val useImageSizeCover = data.coverLikeGoods()
        val covers = if (useImageSizeCover) {
            buildCoversFromImageSizes(data)
        } else {
            buildCoversFromImages(data)
        }
        val uiBean = ProductCourseDetailUIBean(
            covers = covers,
            title = data.name,
            features = data.tagNames,
            price = data.buildPurchasePriceUI(),
            teachers = data.teachers?.toDetailTeacherList(),
            isHasAuditions = data.isTrial,
            buttonUI = data.buildProductButtonState(),
            keyAttributes = data.appendUserRightTags(),
            outlines = data.buildBundleOutlineList(),
            subTitle = data.subTitle,
            reviews = if (data.hasReview()) {
                // Reviews and their count share the hasReview gate, so a product without reviews
                // gets null for both rather than an empty list.
                data.commodityEvaluation?.results?.map { ProductDetailReviewUIBean.convertFrom(it) }
            } else {
                null
            },
            reviewCounts = if (data.hasReview()) {
                data.commodityEvaluation?.count
            } else {
                null
            },
            bundledRights = data.buildBundledRightsList(),
            bundledNormalInfo = data.buildBundleAttributeList(),
            refundSingle = data.supportRefundSingle(),
            previewImage = data.previewImage,
            receivableCoupons = ReceivableCouponPolicy.normalize(data.receivableCoupons)
        )
        // isReserve is the inverse of isSale. deducted is a nullable Boolean flattened to 1 only
        // when exactly true; null and false both give 0.
        val business = ProductCourseBusinessBean(
            uuid = data.id.toString(),
            isReserve = !data.isSale,
            isReal = data.isReal,
            hasSku = data.hasSku(),
            isOwned = data.isOwned,
            pType = data.pType,
            courseType = CourseType.Commodity.value,
            number = data.number,
            stockType = data.stockType,
            deducted = if (data.deducted == true) 1 else 0,
            packageType = data.bundleType,
            canAddCart = data.isAddToShoppingTrolley,
            buyNumMin = data.buyNumMin,
            buyNumMax = data.buyNumMax,
            isSeniorCourseBrand = data.isSeniorCourseBrand()
        )
        return ProductCourseWrapper(
            uiData = uiBean,
            businessData = business
        )
    }

    override suspend fun loadCourseDetail(id: String, usageRecordId: String?): BaseBean<*> =
        getApiService().getProductDetail(id, usageRecordId)

    /**
     * Makes no network call. It wraps the cached upgradeSkuInfo in a success-shaped BaseBean with
     * code 20000. data is null when nothing is cached or the product has no upgrade info.
     */
    override suspend fun fetchMaxUpgradationCourse(): BaseBean<MaxUpgradationCourseBean> {
        return BaseBean<MaxUpgradationCourseBean>().apply {
            code = 20000
            data = productDetail?.upgradeSkuInfo
        }
    }

    fun getSkuTypes(): List<ProductSkuTypeBean>? {
        // Rebuilt from the top-level skuColumns on each call. Unlike the bundle map, columns with
        // empty options are kept here.
        return productDetail?.skuColumns?.map { ProductSkuTypeBean(it.name, it.options) }
    }

    fun getSkuTypesByProductId(productId: Long?): List<ProductSkuTypeBean>? {
        // A null id and an id absent from the map both return null.
        if (productId == null) return null
        return skuTypeMap[productId]
    }

    fun getBundleSkus(): List<ProductSkuBean> {
        // Null bundle entries and null SKU lists are skipped. The result is an empty list, never
        // null, even when nothing is cached.
        return productDetail?.bundle.orEmpty()
            .filterNotNull()
            .flatMap { it.skuList.orEmpty() }
    }

    protected fun getProductDetailInternal(): ProductDetailBean? = productDetail

    fun getProductDetail(): ProductDetailBean? = productDetail

    /**
     * This does not refresh skuTypeMap; call updateSkuTypeMap as well to keep the two consistent.
     */
    protected fun setProductDetail(value: ProductDetailBean?) {
        productDetail = value
    }

    fun getShareUiModel(): ProductShareUiModel? {
        return productDetail?.toUiModel()
    }

    private fun buildCoversFromImageSizes(data: ProductDetailBean): List<ProductCoverUIBean> {
        // URLs come from the imageSize entries themselves, with null entries and null URLs
        // dropped.
        return ProductCoverUIBean.createProductCovers(
            data.video,
            data.imageSize?.mapNotNull { it?.url },
            data.imageSize?.filterNotNull(),
            getString(R.string.goods_cover_ratio),
            getString(R.string.product_cover_min_ratio).parseRatio()
        )
    }

    private fun buildCoversFromImages(data: ProductDetailBean): List<ProductCoverUIBean> {
        return ProductCoverUIBean.createProductCovers(
            data.video,
            data.images,
            data.imageSize?.filterNotNull(),
            getString(R.string.product_cover_ration)
        )
    }

    /**
     * Null data clears the map.
     */
    protected fun updateSkuTypeMap(data: ProductDetailBean?) {
        skuTypeMap = if (data != null) {
            // The default-column fallback below applies only to a Combination product with an
            // Optional bundle type.
            val isOptionalBundle = data.pType == ProductDetailBean.ProductType.Combination.typeInt &&
                data.bundleType == ProductDetailBean.BundleType.Optional.typeInt
            data.bundleSkuColumns
                .orEmpty()
                .filterNotNull()
                .mapNotNull { item ->
                    val productId = item.productId ?: return@mapNotNull null
                    val columns = item.skuColumns
                        .orEmpty()
                        .mapNotNull { column ->
                            column ?: return@mapNotNull null
                            // Unnamed columns are skipped. The filter after this step also drops
                            // columns whose options list is empty.
                            val name = column.name ?: return@mapNotNull null
                            ProductSkuTypeBean(name, column.options)
                        }
                        .filter { it.options.isNotEmpty() }

                    // 可选套餐下规格列为空时，补一个默认规格
                    val fallback = if (columns.isEmpty() && isOptionalBundle) {
                        // Trace in an optional bundle: skuColumns = [] gives one column with an
                        // empty name and the single option "默认". skuColumns = null, or [{name
                        // "Color", options []}] filtered down to nothing, gives an empty list
                        // instead.
                        val hasEmptyColumns = item.skuColumns != null &&
                            item.skuColumns?.isEmpty() == true
                        if (hasEmptyColumns) {
                            listOf(
                                ProductSkuTypeBean(
                                    "",
                                    listOf("默认")
                                )
                            )
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }

                    // Every item with a productId gets an entry, even an empty one, so
                    // getSkuTypesByProductId returns an empty list rather than null for it.
                    productId to (if (columns.isNotEmpty()) columns else fallback)
                }
                .toMap()
        } else {
            emptyMap()
        }
    }
}
