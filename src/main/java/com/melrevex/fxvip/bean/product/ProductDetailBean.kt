/*
 * Holds one product's detail payload, mapped from JSON keys by Gson's SerializedName annotations,
 * and can be passed between Android components as a Parcelable or through Java serialization. Most
 * fields are read as they are, and the methods turn the raw codes pType and bundleType, the shop's
 * brand names, the refund flag, promotion info and cart state into yes/no display checks. The
 * @JvmField vars, such as the cart count, cart flag, purchase limits, shop, bundle and receivable
 * coupons, can be written directly after parsing. Checks that read the shop or the cart flag
 * change their answer after those fields are updated.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.melrevex.fxvip.app.CoursePlayType
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.melrevex.fxvip.bean.fywj.CoverImageSizeBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from every primary-constructor property, including the private
 * refundSingle, so each nested bean type must also be parcelable, and must be serializable for the
 * Serializable path.
 */
@Parcelize
data class ProductDetailBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("price")
    val price: Int? = null,
    /** 成本价 */
    @SerializedName("cost_price")
    val costPrice: Int? = null,
    @SerializedName("line_price")
    val linePrice: Int? = null,
    @SerializedName("ptype")
    val pType: Int,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("images")
    val images: List<String>? = null,
    /** 视频地址 */
    @SerializedName("video")
    val video: String? = null,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("is_enable")
    var isEnable: Boolean,
    @SerializedName("is_sale")
    var isSale: Boolean,
    @SerializedName("is_show")
    val isShow: Boolean,
    @SerializedName("is_real")
    val isReal: Boolean,
    // 标签
    @SerializedName("tag_names")
    val tagNames: List<String>? = null,
    // 预览图
    @SerializedName("preview_image")
    val previewImage: String? = null,
    // 0自定义相关库存 1库存系统中的库存 2第三方档口库存
    @SerializedName("stock_type")
    val stockType: Int,
    // 试学课程信息
    @SerializedName("trial_courses")
    val trialCourses: List<ProductDetailTrialCourseBean>? = null,
    @SerializedName("is_trial")
    val isTrial: Boolean,
    // 老师信息
    @SerializedName("teachers")
    val teachers: List<ProductDetailTeacherBean>? = null,
    // 多规格属性
    @SerializedName("sku_columns")
    val skuColumns: List<ProductDetailSkuBean>? = null,
    // 组合商品各个提分课多规格属性数据
    @SerializedName("bundle_sku_columns")
    val bundleSkuColumns: List<BundleDetailSkuBean>? = null,
    // 组合商品的sku
    @SerializedName("bundle")
    @JvmField
    var bundle: List<BundleProductSkuBean>? = null,
    // 1固定组合 2可选组合
    @SerializedName("bundle_type")
    val bundleType: Int? = null,
    // 商品大纲信息
    @SerializedName("outlines")
    val outlines: List<ProductDetailOutlineBean>? = null,
    // 组合商品提分大纲
    @SerializedName("bundle_outlines")
    val bundleOutlines: List<BundledOutlinesBean>? = null,
    // 课程key attribute：如：直播课、实物
    @SerializedName("attribute_labels")
    val attributeLabels: List<ProductDetailKeyAttributeBean>? = null,
    // 是否已拥有该商品 true：表示已拥有
    @SerializedName("is_owned")
    var isOwned: Boolean? = null,
    @SerializedName("cart_count")
    @JvmField
    var cartCount: Int? = null,
    // 在购物车内是否有此商品
    @SerializedName("is_add_to_shopping_trolley")
    @JvmField
    var isAddToShoppingTrolley: Boolean? = null,
    // 最小购买数
    @SerializedName("buy_num_min")
    @JvmField
    var buyNumMin: Int? = null,
    // 最大购买数
    @SerializedName("buy_num_max")
    @JvmField
    var buyNumMax: Int? = null,
    // sku最低价格
    @SerializedName("min_price")
    val minPrice: Long? = null,
    // 有不同的规格的价格，true：有不同的规格的价格
    @SerializedName("price_from")
    val priceFrom: Boolean? = null,
    // 最低价格升级
    @SerializedName("min_is_upgrade")
    val minIsUpgrade: Boolean? = null,
    // 是否有可领取的优惠券
    @SerializedName("is_coupon")
    val isCoupon: Boolean? = null,
    // 当前课程所属店铺信息
    @SerializedName("shop")
    @JvmField
    var shop: ProductDetailShopBean? = null,
    // 固定升级课程信息
    @SerializedName("fixed_upgrade")
    val upgradeSkuInfo: MaxUpgradationCourseBean? = null,
    // 优惠价格信息
    @SerializedName("promotion_price_info")
    var promotionPriceInfo: PromotionPriceInfoBean? = null,
    // 可领取优惠券信息
    @SerializedName("receivable_coupons")
    @JvmField
    var receivableCoupons: List<ProductReceivableCouponBean>? = null,
    // 是否抵扣升级后的课程款,true表示抵扣
    @SerializedName("is_deducted")
    var deducted: Boolean? = null,
    // 商品评价列表
    @SerializedName("commodity_evaluation")
    val commodityEvaluation: ProductEvaluationBean? = null,
    // 权益设置列表
    @SerializedName("user_rights")
    val userRights: List<ProductUserRightsBean>? = null,
    // 商品图片尺寸信息
    @SerializedName("images_info")
    val imageSize: List<CoverImageSizeBean>? = null,
    // 组合商品绑定的权益信息
    @SerializedName("combination_user_rights")
    val bundledRights: List<ProductNameWithUserRightsBean>? = null,
    @SerializedName("attribute_labels_info")
    val bundleAttributeLabels: List<ProductDetailKeyAttributeInBundleBean>? = null,
    //  true：支持单独退款、false：禁止单独退款，只支持整单退款
    @SerializedName("refund_single")
    private val refundSingle: Boolean? = true,
    // 我的课程中的播放的课程类型
    @SerializedName("my_course_type")
    val coursePlayType: String? = null,
) : Parcelable, Serializable {

    // Compares the raw my_course_type string with the audio play type's value, so any other
    // string, including a different letter case, does not count as audio.
    fun isAudio(): Boolean {
        return coursePlayType == CoursePlayType.Audio.value
    }

    fun isFxwl(): Boolean {
        // Matches by substring, not equality: a brand name that holds the constant inside longer
        // text still counts. A null shop, null brand list or null entry gives false.
        return shop?.brandNames?.any { it?.contains(FXWL_BRAND_NAME) == true } ?: false
    }

    // True when any brand name contains any entry of the senior brand list. Null entries are
    // skipped by the brandName != null guard, and a missing shop or brand list gives false.
    fun isSeniorCourseBrand(): Boolean {
        return shop?.brandNames?.any { brandName ->
            SENIOR_COURSE_BRAND_NAMES.any { brandName != null && it in brandName }
        } ?: false
    }

    // true 支持单独退款
    fun supportRefundSingle(): Boolean {
        // Only an explicit false blocks single-item refunds: true, a missing key (default true)
        // and a JSON null all return true.
        return refundSingle != false
    }

    // 是否有优惠价格信息
    fun hasPromotion(): Boolean {
        // Only checks that promotion info is present, not whether any of its prices are set.
        return promotionPriceInfo != null
    }

    // 评价：pType 为实物或组合时支持
    fun hasReview(): Boolean {
        // Same condition as coverLikeGoods: true for pType 3 (goods) or 2 (combination), false for
        // 0 and 1.
        return pType == ProductType.Goods.typeInt || pType == ProductType.Combination.typeInt
    }

    // 是否展示多规格
    fun hasSku(): Boolean {
        // pType 为 “多规格” 或者 “实物”，pType 为 “组合” && bundleType 为 “可选组合“，
        // 或 pType 为 “组合” && bundleType 为 “固定组合” && 已加入购物车的情况下展示
        return pType == ProductType.Sku.typeInt ||
                pType == ProductType.Goods.typeInt ||
                (pType == ProductType.Combination.typeInt && bundleType != null &&
                        bundleType == BundleType.Optional.typeInt) ||
                (pType == ProductType.Combination.typeInt && bundleType != null &&
                        bundleType == BundleType.Fixed.typeInt &&
                        isAddToShoppingTrolley == true)
    }

    // pType 为实物或组合
    fun coverLikeGoods(): Boolean {
        // Example: pType 2 with any bundleType returns true, and pType 1 (multi-spec) returns
        // false.
        return pType == ProductType.Goods.typeInt || pType == ProductType.Combination.typeInt
    }

    // 商品类型 0课程 1多规格 2组合 3实物
    enum class ProductType(val typeInt: Int) {
        /**
         * typeInt holds the pType wire value, which the checks compare instead of the ordinal, so
         * entries may be reordered without changing behaviour.
         */
        Normal(0), Sku(1), Combination(2), Goods(3)
    }

    // 库存类型 0自定义相关库存 1库存系统中的库存 2第三方档口库存
    enum class StockType(val typeInt: Int) {
        /**
         * Names the raw stockType codes 0, 1 and 2. The stockType field itself stays an Int.
         */
        Custom(0), StockSystem(1), ThirdParty(2)
    }

    // 组合类型 1固定组合 2可选组合
    enum class BundleType(val typeInt: Int) {
        /**
         * hasSku compares bundleType with these values. A combination with fixed bundling shows
         * specs only once it is in the cart, while optional bundling always shows them.
         */
        Fixed(1), Optional(2)
    }

    companion object {
        /**
         * Checked by substring in isFxwl. The same text is also in the senior list, so a brand
         * matching it makes both checks true.
         */
        private const val FXWL_BRAND_NAME = "示例品牌"
        /**
         * Each entry is matched as a substring of each brand name, so one match against any brand
         * is enough.
         */
        private val SENIOR_COURSE_BRAND_NAMES = listOf("示例品牌", "样例品牌")
    }
}
