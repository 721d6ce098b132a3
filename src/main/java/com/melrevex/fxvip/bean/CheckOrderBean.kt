/*
 * Holds a checkout response parsed by Gson and derives the amounts, identifiers and flags the
 * checkout screen reads from it. The top-level bean owns a nullable list of per-shop DetailBean
 * entries and an optional TotalDataBean summary, and most helpers first drop null entries through
 * validDetails. Follow-up responses for address and coupon changes are folded in by the merge
 * methods. These update the totals field by field, then patch matching detail entries by shop_id
 * in place. Amount helpers prefer the summary totals for cart checkouts and the first detail for
 * single-item checkouts.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.melrevex.fxvip.bean.cart.CartBestCouponBean
import com.melrevex.fxvip.bean.cart.FinalPriceIntAdapter
import com.melrevex.fxvip.bean.checkout.CheckoutProductSkuBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeBean
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeInBundleBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.melrevex.fxvip.bean.tour.TourProductCheckBean
import com.melrevex.fxvip.bean.tour.TourProductSkuCheckBean
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Fields are mutable because the merge and clear methods rewrite totals and details after parsing;
 * a null isShop or isSelectCoupon counts as false in the derived flags.
 */
data class CheckOrderBean(
    @SerializedName("checkout_id") @JvmField var checkout_id: String? = null,//生成的结算id
    @SerializedName("is_shop") @JvmField var isShop: Boolean? = null,//是否是购物车结算
    @SerializedName("is_select_coupon") @JvmField var isSelectCoupon: Boolean? = null,//是否是选中优惠券结算
    @SerializedName("total_data") @JvmField var totalData: TotalDataBean? = null,//商品费用概览
    @JsonAdapter(CheckOrderDetailListAdapter::class)
    @SerializedName("detail") @JvmField var detail: List<DetailBean?>? = null,
    @SerializedName("need_order_information") @JvmField var needOrderInformation: Boolean? = null,
) : Serializable {
    /**
     * First non-null detail, or null when the list is null, empty or holds only nulls.
     */
    val primaryDetail: DetailBean?
        get() = validDetails().firstOrNull()


    /**
     * Null unless exactly one non-null detail exists, so a checkout with two shops gives null here
     * even though primaryDetail still returns the first.
     */
    fun singleDetailOrNull(): DetailBean? = validDetails().singleOrNull()

    val isShoppingCartCheckout: Boolean
        get() = isShop == true


    /**
     * Null entries are not counted, so a cart list of [A, null] is not treated as multi-cart.
     */
    val isMultiCartCheckout: Boolean
        get() = isShoppingCartCheckout && validDetails().size > 1

    /**
     * 合并费用概览，并按店铺 id 回填地址接口返回的运费和是否受限。
     */
    fun mergeShoppingTrolleyAddressResult(result: CheckOrderBean?) {
        // A missing local summary is created first so the incoming totals always have a target;
        // incoming null fields leave existing values alone.
        result?.totalData?.let { incomingTotal ->
            val currentTotal = totalData ?: TotalDataBean().also { totalData = it }
            currentTotal.mergeShoppingTrolleyAddressTotalData(incomingTotal)
        }

        // Entries with a null or blank shop_id cannot be matched and are dropped; when shop_ids
        // repeat, associateBy keeps the last entry.
        val incomingDetailsByShopId = result?.validDetails().orEmpty()
            .filter { !it.shop_id.isNullOrBlank() }
            .associateBy { it.shop_id }

        // Returning here leaves detail untouched, but the totals above have already been merged.
        if (incomingDetailsByShopId.isEmpty()) {
            return
        }

        // The list is rebuilt with the same elements in the same order, null slots included, and
        // matched items are mutated in place. A local item with a null shop_id never matches,
        // because blank keys were filtered out above.
        detail = detail.orEmpty().map { item ->
            val incomingItem = incomingDetailsByShopId[item?.shop_id]
            if (item != null && incomingItem != null) {
                // Shipping cost and limit are copied as they are, so a null in the response
                // overwrites a local value, unlike the null-preserving totals merge.
                item.shippingCost = incomingItem.shippingCost
                item.limit = incomingItem.limit
            }
            item
        }
    }

    /**
     * 合并费用概览，并按店铺 id 回填选券接口返回的优惠券信息。
     */
    fun mergeShoppingTrolleySelectCouponResult(result: CheckOrderBean?) {
        // The coupon result reuses the same null-preserving totals merge as the address flow.
        result?.totalData?.let { incomingTotal ->
            val currentTotal = totalData ?: TotalDataBean().also { totalData = it }
            currentTotal.mergeShoppingTrolleyAddressTotalData(incomingTotal)
        }

        val incomingDetailsByShopId = result?.validDetails().orEmpty()
            .filter { !it.shop_id.isNullOrBlank() }
            .associateBy { it.shop_id }

        if (incomingDetailsByShopId.isEmpty()) {
            return
        }

        // Only coupon_info is replaced, even with null; item prices and concessions are left as
        // they were.
        detail = detail.orEmpty().map { item ->
            incomingDetailsByShopId[item?.shop_id]?.let { incomingItem ->
                item?.coupon_info = incomingItem.coupon_info
            }
            item
        }
    }

    /**
     * Base of most helpers: a null list gives an empty list and null slots are skipped.
     */
    fun validDetails(): List<DetailBean> = detail.orEmpty().filterNotNull()

    /**
     * Single-item checkouts can always change coupons; cart checkouts only when isSelectCoupon is
     * true.
     */
    fun canChangeCoupon(): Boolean = !isShoppingCartCheckout || isSelectCoupon == true

    /**
     * Example: a cart with items priced 100 and 250 and no total_origin_price gives 350; when the
     * summary value is present it wins even if it differs from the sum.
     */
    fun aggregateOriginalPrice(): Int {
        val details = validDetails()
        return if (isShoppingCartCheckout) {
            totalData?.totalOriginalPrice ?: details.sumOf { item -> item.price }
        } else {
            // Non-cart checkouts read only the first detail and fall back to 0 when there is none.
            details.firstOrNull()?.price ?: 0
        }
    }

    /**
     * Uses the same selection as aggregateOriginalPrice, with total_price and price_need_pay
     * instead.
     */
    fun aggregatePayableAmount(): Int {
        val details = validDetails()
        return if (isShoppingCartCheckout) {
            totalData?.totalPrice ?: details.sumOf { item -> item.price_need_pay }
        } else {
            details.firstOrNull()?.price_need_pay ?: 0
        }
    }

    /**
     * Collects agreements across all details, where each detail's getter may substitute its single
     * legacy agreement. Duplicates are removed by uuid, name and link with null read as empty, and
     * the first occurrence is kept.
     */
    fun allAgreements(): List<DetailBean.AgreementBean> =
        validDetails()
            .flatMap { item -> item.agreements.orEmpty().filterNotNull() }
            .distinctBy { item ->
                "${item.uuid.orEmpty()}|${item.name.orEmpty()}|${item.link.orEmpty()}"
            }

    /**
     * Blank ids count as absent. Cart checkouts prefer checkout_id and fall back to the order
     * uuid, while other checkouts do the reverse. The uuid comes only from a single detail, so a
     * two-shop cart without checkout_id yields null.
     */
    fun checkoutDisplayId(): String? {
        val checkoutId = checkout_id?.takeUnless { it.isBlank() }
        val orderNo = singleDetailOrNull()?.uuid?.takeUnless { it.isBlank() }
        return when {
            isShoppingCartCheckout -> checkoutId ?: orderNo
            else -> orderNo ?: checkoutId
        }
    }

    /**
     * Only an explicit true counts; null limits are treated as not limited.
     */
    fun hasAnyAddressLimit(): Boolean = validDetails().any { item -> item.limit == true }

    /**
     * The getters first fall back to the sku list. An empty value on the item is never a mismatch,
     * while a non-empty value is compared with the expected one and mismatches when the expected
     * value is null.
     */
    fun hasSkuYearOrProvinceMismatch(expectedSkuYear: String?, expectedSkuProvince: String?): Boolean =
        validDetails().any { item ->
            (!item.sku_year.isNullOrEmpty() && item.sku_year != expectedSkuYear) ||
                (!item.sku_province.isNullOrEmpty() && item.sku_province != expectedSkuProvince)
        }

    /**
     * 收货地址缺失时，清掉总运费和每个商家的运费/限制状态。
     */
    fun clearAddressDependentShippingForMissingAddress() {
        // Runs only when a summary exists, and sets shippingIsLimit to false rather than null;
        // every non-null detail is reset the same way below.
        totalData?.apply {
            shippingFee = null
            shippingIsLimit = false
        }
        validDetails().forEach { item ->
            item.shippingCost = null
            item.limit = false
        }
    }

    /**
     * Returns the single detail's agreement_pro unless its type is 1; null when there is not
     * exactly one detail.
     */
    fun legacyAgreementPro(): DetailBean.AgreementProBean? =
        singleDetailOrNull()?.agreement_pro?.takeUnless { it.type == 1 }


    /**
     * Summary totals. The alternate names let Gson read either spelling of a key, while
     * serialization writes the primary name.
     */
    @Parcelize
    data class TotalDataBean(
        @SerializedName("total_price")
        @JvmField var totalPrice: Int? = null,//最终支付金额
        @SerializedName(value = "total_origin_price", alternate = ["total_original_price"])
        @JvmField var totalOriginalPrice: Int? = null,//原价总计
        @SerializedName(value = "total_coupon_concession", alternate = ["coupon_concession"])
        @JvmField var couponConcession: Int? = null,//优惠券优惠金额
        @SerializedName(value = "total_other_concession", alternate = ["other_concession"])
        @JvmField var otherConcession: Int? = null,//其他优惠总计
        @SerializedName(value = "total_discount", alternate = ["concession"])
        @JvmField var concession: Int? = null,//优惠合计
        @SerializedName("total_weight")
        @JvmField var totalWeight: Int? = null,//商品总重量
        @SerializedName("shipping_fee")
        @JvmField var shippingFee: Long? = null,//运费总计
        @SerializedName("shipping_is_limit")
        @JvmField var shippingIsLimit: Boolean? = null,//是否受限制
        @SerializedName("best_coupon")
        @JvmField var bestCoupon: List<CartBestCouponBean>? = null,//最佳优惠券
    ) : Parcelable, Serializable {
        /**
         * 用接口返回的费用概览覆盖本地字段，返回值为空的字段保留原值。
         */
        fun mergeShoppingTrolleyAddressTotalData(incoming: TotalDataBean) {
            // Each field keeps its old value when the incoming one is null, so this merge can set
            // a field but never clear it; clearing shipping is left to
            // clearAddressDependentShippingForMissingAddress.
            totalPrice = incoming.totalPrice ?: totalPrice
            totalOriginalPrice = incoming.totalOriginalPrice ?: totalOriginalPrice
            couponConcession = incoming.couponConcession ?: couponConcession
            otherConcession = incoming.otherConcession ?: otherConcession
            concession = incoming.concession ?: concession
            totalWeight = incoming.totalWeight ?: totalWeight
            shippingFee = incoming.shippingFee ?: shippingFee
            shippingIsLimit = incoming.shippingIsLimit ?: shippingIsLimit
            bestCoupon = incoming.bestCoupon ?: bestCoupon
        }
    }

    /**
     * One checkout line; several getters below derive values from other fields instead of
     * returning what was stored.
     */
    class DetailBean : CourseTimeBean(), Serializable {
        @SerializedName("final_price")
        @JsonAdapter(FinalPriceIntAdapter::class)
        @JvmField
        var finalPrice: Int? = null//支付金额，别名 final_price
        var price_need_pay: Int = 0//最终支付金额
        var quantity: Int = 1//商品个数
        var id: Long? = null//下单结算id
        /**
         * A non-null numeric id always wins, so the stored string is returned only when id is
         * null.
         */
        var uuid: String? = null
            get() = if (id != null) id.toString() else field

        //product
        var app_img: String? = null
        var name: String? = null
        var agreement: AgreementBean? = null
        var agreement_pro: AgreementProBean? = null//协议

        @SerializedName("yanxue_tour")
        var yanxueTour: TourProductSkuCheckBean? = null//研学
        var join_info: JoinInfoBean? = null//联报
        var deadline: String? = null

        //退货/换货说明
        var top_notice: String? = null

        //coupon相关字段
        var shop_id: String? = null
        var price: Int = 0//商品原价
        var coupon_info: CouponInfoBean? = null
        var coupon_concession: Int = 0//优惠券优惠金额
        var other_concession: Int = 0//其他优惠金额
        var concession: Int = 0//合计优惠

        var can_dxm_pay: Boolean = false
        var dxm_loan_available: Boolean? = null

        var is_free: Boolean = false

        /**
         * type：0--->不需要展示
         * type：1--->系列商品优惠
         * type：2--->拼课优惠
         * type：3--->直播课优惠
         * type：4--->直接减免
         */
        var activity_type: Int = 0
        var activity_type_display: String? = null
        var number: String? = null
        var activity: Int = 0//等于阶梯购优惠的数量，或者组合商品的数量，等于几就显示第几组
        @SerializedName("open_inventory")
        var open_inventory: Boolean? = null//是否开启库存

        // 订单升级专用字段
        @SerializedName("order_data")
        var orderData: OrderUpgradationCourseBean? = null


        //---------------------------------------------

        //组合商品note
        @SerializedName("combination_user_rights")
        var bundledRights: List<ProductNameWithUserRightsBean>? = null //赠送信息

        @SerializedName("attribute_labels")
        @JvmField
        var attributeLabels: List<ProductDetailKeyAttributeBean>? = null //套餐组合信息
        @SerializedName("attribute_labels_info")
        var bundleAttributeLabels: List<ProductDetailKeyAttributeInBundleBean>? = null //套餐组合信息

        /**
         * Source for the sku_year and sku_province fallbacks below; null entries in it are
         * skipped.
         */
        @SerializedName("sku_list")
        var skuList: List<CheckoutProductSkuBean>? = null

        // 自身为空时取 sku 列表中第一个非空的年份
        var sku_year: String? = null
            get() = if (!field.isNullOrEmpty()) field else skuList.orEmpty().filterNotNull()
                .firstOrNull { !it.skuYear.isNullOrEmpty() }?.skuYear

        // 自身为空时取 sku 列表中第一个非空的省份
        var sku_province: String? = null
            get() = if (!field.isNullOrEmpty()) field else skuList.orEmpty().filterNotNull()
                .firstOrNull { !it.skuProvince.isNullOrEmpty() }?.skuProvince


        //单品必须
        @SerializedName("feature_list")
        var feature_list: List<String>? = null //亮点
        @SerializedName("user_rights")
        var userRights: List<ProductUserRightsBean>? = null //赠送信息

        @SerializedName("is_new_yanxue")
        var isNewTour: Boolean? = null

        @SerializedName("yanxue_goods")
        var yanxueGoods: TourProductCheckBean? = null//研学单品

        @SerializedName("ptype")
        var ptype: Int? = null//商品类型

        var has_express: Boolean = false //是否有快递
        var my_address: AddressBean.ResultsBean? = null//我的快递地址
        /**
         * Either key fills this field when parsing, and the alternate matches the summary's
         * shipping_fee name.
         */
        @SerializedName(value = "shipping_cost", alternate = ["shipping_fee"])
        var shippingCost: Long? = null//运费
        @SerializedName(value = "is_limit", alternate = ["shipping_is_limit"])
        var limit: Boolean? = null//是否受限制

        @SerializedName("promotion_price_concession")
        var promotionPriceConcession: Int? = null

        @SerializedName("promotion_price_info")
        var promotionPriceInfo: PromotionPriceInfoBean? = null

        @SerializedName("strikethrough_price")
        @JvmField
        var strikethroughPrice: String? = null // 需要划掉的价格

        @SerializedName("pay_way")
        var payWay: List<PayTypeBean>? = null//支付方式


        /**
         * Copies the coupon-dependent pricing from a recalculated bean; price, shop_id, shipping
         * and product fields are not touched.
         */
        fun changeCoupon(
            bean: DetailBean,
        ) {
            coupon_info = bean.coupon_info
            coupon_concession = bean.coupon_concession
            other_concession = bean.other_concession
            concession = bean.concession
            price_need_pay = bean.price_need_pay
            finalPrice = bean.finalPrice
            is_free = bean.is_free
            dxm_loan_available = bean.dxm_loan_available
        }

        /**
         * When the legacy single agreement is set, it replaces this list entirely and is returned
         * as a one-element list; otherwise the parsed list is returned.
         */
        @SerializedName("agreements")
        var agreements: List<AgreementBean>? = null
            get() {
                val legacyAgreement = agreement
                return if (legacyAgreement != null) listOf(legacyAgreement) else field
            }

        val agreementsSafe: List<AgreementBean>?
            get() = agreements

        data class AgreementBean(
            var uuid: String? = null,
            var name: String? = null,
            var link: String? = null
        ) : Serializable

        data class AgreementProBean(
            var type: Int = 0,// 1. pdf 2.网页
            var content: String? = null,// pdf history_link
            var r_link: String? = null,// 网页
        ) : Serializable

        data class CouponInfoBean(
            @SerializedName("selected_coupon")
            @JsonAdapter(SelectedCouponAdapter::class)
            var selected_coupon: DiscountBean? = null,
            @SerializedName("usable_coupons")
            var usable_coupons: List<DiscountBean>? = null,
            @SerializedName("not_usable_coupons")
            var not_usable_coupons: List<DiscountBean>? = null,
            @SerializedName("recommend_coupon")
            var recommend_coupon: RecommendBean? = null,
        ) : Serializable

        data class RecommendBean(
            @SerializedName("uuid")
            var uuid: String? = null,
            @SerializedName("concession")
            var concession: Int? = null
        ) : Serializable

        data class JoinInfoBean(
            @SerializedName("join_uuid")
            var join_uuid: String? = null,
            @SerializedName("join_course_uuid")
            var join_course_uuid: String? = null,
            @SerializedName("join_discount_info")
            var join_discount_info: JointDiscountBean? = null,
            @SerializedName("join_related_groups")
            var join_related_groups: List<JoinRelatedGroupsBean>? = null,
            @SerializedName("join_comb_info")
            var join_comb_info: List<JoinCombInfoBean>? = null,
            @SerializedName("join_context_type")
            var join_context_type: Int? = null,
            @SerializedName("join_comb_total")
            var join_comb_total: Int? = null,
        ) : Serializable {

            data class JoinRelatedGroupsBean(
                @SerializedName("group_uuid")
                var group_uuid: String? = null,
                @SerializedName("group_name")
                var group_name: String? = null,
                @SerializedName("courses")
                var courses: List<CoursesBean>? = null,
                @SerializedName("group_min_discount")
                var group_min_discount: JointDiscountBean? = null,
                @SerializedName("group_max_discount")
                var group_max_discount: JointDiscountBean? = null,
            ) : Serializable {
                data class CoursesBean(
                    @SerializedName("uuid")
                    var uuidX: String? = null,
                    @SerializedName("product_uuid")
                    var product_uuid: String? = null,
                    @SerializedName("product_name")
                    var product_name: String? = null,
                    @SerializedName("price")
                    var priceX: Int? = null,
                    var isSelect: Boolean = false,
                ) : Serializable
            }

            data class JoinCombInfoBean(
                @SerializedName("uuid")
                var uuidX: String? = null,
                @SerializedName("product_uuid")
                var product_uuid: String? = null,
                @SerializedName("product_name")
                var product_name: String? = null,
                @SerializedName("price")
                var priceX: Int? = null,
            ) : Serializable
        }

        /**
         * class_hours is declared in CourseTimeBean and may be null; null reads as 0.
         */
        fun getClass_hours(): Int {
            return class_hours ?: 0
        }

        fun setClass_hours(classHours: Int) {
            class_hours = classHours
        }

        /**
         * A null valid_type reads as 0.
         */
        fun getValid_type(): Int {
            return valid_type ?: 0
        }

        fun getValid_days(): String? {
            return valid_days
        }

        fun getValid_end_time(): String? {
            return valid_end_time
        }

        /**
         * A null, zero or negative concession all count as no promotion.
         */
        fun hasPromotion(): Boolean {
            return (promotionPriceConcession ?: 0) > 0
        }

        // 判断当前商品的类型
        fun isGoods() =
            ptype != null && ptype == ProductDetailBean.ProductType.Goods.typeInt

        // 是否为套餐类型
        fun isBundle(): Boolean {
            // Both type checks compare ptype with ProductDetailBean.ProductType codes, so a null
            // ptype is neither goods nor bundle.
            return ptype != null && ptype == ProductDetailBean.ProductType.Combination.typeInt
        }
        /**
         * True when the tour goods have a non-empty name or isNewTour is explicitly true.
         */
        fun isTourProduct() = yanxueGoods?.name?.let {
            it.isNotEmpty() && it.length > 0
        }==true || isNewTour== true

        // 是否显示类似商品
        fun showLikeGoods() = isGoods() || isBundle()
    }

}
