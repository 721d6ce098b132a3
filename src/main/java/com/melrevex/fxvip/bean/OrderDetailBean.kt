/*
 * Models one order-detail response as Gson binds it: each property maps to the JSON key named in
 * its @SerializedName. Nested types hold the carryover amounts, the joint-marketing combination
 * and discount data, and the sub-products of a bundle order. The member functions read only fields
 * already filled in, so they can be called in any order once the object is deserialized. They
 * classify the order by product type, order type, tour data, upgrade link and single-refund flag.
 * All declared types implement Serializable, so instances can be handed on through Java
 * serialization.
 */
package com.melrevex.fxvip.bean

import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderProductType
import com.melrevex.fxvip.bean.checkout.CheckoutProductSkuBean
import com.melrevex.fxvip.bean.order.OrderDetailExpressBean
import com.melrevex.fxvip.bean.order.TourOrderInfo
import com.melrevex.fxvip.bean.product.ProductDetailKeyAttributeBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode, copy and toString cover only the constructor
 * properties, so refundSingle, which is declared in the body, takes no part in them. The
 * evaluate_button, questionnaire_url and questionnaire_prompt overrides fulfil
 * CourseEvaluationInterface.
 */
data class OrderDetailBean(
    /**订单编号*/
    @SerializedName("number")
    val number: String?,
    /**商品名称*/
    @SerializedName("name")
    val name: String?,
    /**订单状态*/
    @SerializedName("status")
    val status: Int = 0,
    /**订单类型*/
    @SerializedName("order_type")
    val orderType: Int = 0,
    /**下单时间*/
    @SerializedName("add_time")
    val addTime: String?,
    /**支付时间*/
    @SerializedName("pay_time")
    val payTime: String?,
    /**支付方式*/
    @SerializedName("pay_type")
    val payType: String?,
    /**支付方式*/
    @SerializedName("pay_type_display")
    val payTypeDisplay: String?,
    /**有效期*/
    @SerializedName("expiry")
    val expiry: Long? = 0,
    @SerializedName("deadline")
    val deadline: String?,
    /**订单来源*/
    @SerializedName("source")
    val source: String? = null,
    /**订单金额*/
    @SerializedName("price")
    val price: Int? = 0,
    /**应付金额*/
    @SerializedName("price_need_pay")
    val priceNeedPay: Int? = 0,
    /**优惠金额*/
    @SerializedName("concession")
    val concession: Int? = 0,
    /**优惠金额(优惠券)*/
    @SerializedName("coupon_concession")
    val couponConcession: Int? = 0,
    /**优惠金额(活动优惠)*/
    @SerializedName("promotion_price_concession")
    val promotionPriceConcession: Int? = null,
    /**优惠活动名称*/
    @SerializedName("promotion_price_name")
    val promotionPriceName: String? = null,
    /**纯优惠金额*/
    @SerializedName("pure_concession")
    val pureConcession: Int? = null,
    /**转入结转金额*/
    @SerializedName("carryover_in")
    val carryoverIn: OrderCarryoverBean? = null,
    /**结转金额*/
    @SerializedName("carryover_out")
    val carryoverOut: OrderCarryoverBean? = null,
    @SerializedName("income")
    val income: Int? = null,
    /** 商品编号*/
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("course_number")
    val courseNumber: String?,
    @SerializedName("teachers")
    val teachers: String? = null,
    @SerializedName("my_course_type")
    val coursePlayType: String? = null,
    /**课程uuid*/
    @SerializedName("mycourse_uuid")
    val courseUUID: String?,
    /**课程是否过期*/
    @SerializedName("mycourse_expired")
    val isCourseExpired: Boolean = false,
    /**课程图片*/
    @SerializedName("app_img")
    val appImg: String?,
    /**商品数量*/
    @SerializedName("quantity")
    val quantity: Int = 1,
    /**商品code*/
    @SerializedName("new_product_number")
    var productNumber: String? = null,
    /**商品类型*/
    @SerializedName("new_product_type")
    val productType: Int = 0,
    /**商品使用权益*/
    @SerializedName("user_rights")
    val userRights: List<ProductUserRightsBean>? = null,
    /**商品详情页标签*/
    @SerializedName("attribute_labels")
    val attributeLabels: List<ProductDetailKeyAttributeBean>? = null,
    /**商品详情页属性列表*/
    @SerializedName("feature_list")
    val featureList: List<String>? = null,
    /**
     * 子商品
     * */
    @SerializedName("sub_products")
    val subProducts: List<OrderDetailSubProductBean>? = null,
    /**
     * 科目名称列表
     */
    @SerializedName("sku_names")
    val skuList: List<String>? = null,
    /**
     * 年度
     */
    @SerializedName("sku_year")
    val skuYear: String?,
    /**
     * 地区
     */
    @SerializedName("sku_province")
    val skuProvince: String?,
    /**课程sku*/
    @SerializedName("new_product_sku")
    val productSku: CheckoutProductSkuBean? = null,
    /**合同预览链接*/
    @SerializedName("contract_url")
    val contractUrl: String?,
    /**合同签署状态*/
    @SerializedName("contract_status")
    val contractStatus: Int? = null,
    /**合同(协议)名称*/
    @SerializedName("contract_name")
    val contractName: String?,
    /**是否分期*/
    @SerializedName("is_installment")
    val isInstallment: Boolean = false,
    /**还款计划*/
    @SerializedName("installment_set")
    val installmentSet: List<InstallmentSetBean>? = null,
    /**贷款链接*/
    @SerializedName("dxm_loan_url")
    val dxmLoanUrl: String? = null,
    @SerializedName("pgb_item_uuid")
    val pgbItemUuid: String?,

    @SerializedName("is_pgb_fail")
    val isPgbFail: Boolean = false,
    /**是否有退款*/
    @SerializedName("has_refund")
    val hasRefund: Boolean = false,
    /**退款项目*/
    @SerializedName("refund_source_type")
    val refundSourceType: String?,
    /**换课数据*/
    @SerializedName("course_exchange")
    val courseExchange: OrderBean.CourseChangeBean? = null,
    /** 升级结转关联旧订单 */
    @SerializedName("order_data")
    val orderData: OrderUpgradationCourseBean? = null,
    /** 升级结转关联新订单 */
    @SerializedName("change_data")
    val changeData: OrderUpgradationCourseBean? = null,
    @SerializedName("service_data")
    val serviceData: OrderServiceData? = null,
    @SerializedName("has_express")
    val hasExpress: Int = 0, // 是否有物流信息
    @SerializedName("orderaddress")
    val orderAddress: AddressBean.ResultsBean? = null,    // 商品类订单地址
    @SerializedName("orderaddress_update")
    val showModifyAddress: Boolean? = null,    // 订单收货地址是否可修改
    @SerializedName("express")
    val express: List<OrderDetailExpressBean>? = null,    // 商品发货物流列表
    @SerializedName("latest_ship_text")
    var latestShipText: String? = null,    // 最新商品发货提示
    @SerializedName("is_new_yanxue")
    val isNewTour: Boolean = false,
    @SerializedName("new_yanxue_info")
    val tourOrderInfo: TourOrderInfo? = null,
    /**联合营销订单*/
    @SerializedName("join_info")
    val joinInfo: JoinInfoBean? = null,
    @SerializedName("is_deposit_order")
    val isDepositOrder: Boolean = false,//是否是定金订单
    @SerializedName("course_code")
    val courseCode: String?,
    @SerializedName("student_name")
    val studentName: String?,    // 学生姓名
    @SerializedName("student_id_card")
    val studentIdCard: String?,    // 学生身份证
    @SerializedName("evaluate_button")
    override var evaluate_button: Boolean? = null,
    @SerializedName("questionnaire_url")
    override var questionnaire_url: String? = null,
    @SerializedName("questionnaire_prompt")
    override var questionnaire_prompt: String? = null,
    @SerializedName("goods_actions")
    var goodsActions: List<Int>? = null,
    @SerializedName("sub_number")
    var subNumber: String? = null,// 子订单编号
    /** 购买课程产品名称 */
    @SerializedName("combination_user_rights")
    val bundledRights: List<ProductNameWithUserRightsBean>? = null,
    /** 运费 */
    @SerializedName("post_fee")
    var postFee: Long? = null,
    /** 商品物流状态 */
    @SerializedName("status_text")
    var statusText: String? = null,
    @SerializedName("is_real")
    val isReal: Boolean? = null
) : CourseTimeBean(), CourseEvaluationInterface, Serializable {

    // This flag lives outside the constructor and is private, so the only way to read it is
    // supportRefundSingle. Gson still fills it from "refund_single" by reflection on the field.
    @SerializedName("refund_single")
    private val refundSingle: Boolean? = true

    // One carryover record, used both for the amount carried into this order (carryoverIn) and the
    // amount carried out of it (carryoverOut). Both fields are nullable, so a missing amount or
    // time stays null.
    data class OrderCarryoverBean(
        /**结转金额*/
        @SerializedName("amount")
        val amount: Int? = null,
        /**结转时间*/
        @SerializedName("create_time")
        val createTime: String? = null,
    ) : Serializable

    // Computed on every read from productType, with no stored state. It is true when the order is
    // either a combination or a goods product, for example a productType equal to
    // OrderProductType.PRODUCT_GOODS.code.
    val showLikeGoods: Boolean
        get() = isBundle() || isGoods()

    fun isGoods(): Boolean {
        // Compares against the code of OrderProductType.PRODUCT_GOODS. Because productType
        // defaults to 0, an absent "new_product_type" yields true only if that code is 0.
        return productType == OrderProductType.PRODUCT_GOODS.code
    }

    fun isBundle(): Boolean {
        // The same comparison as isGoods, against the code of
        // OrderProductType.PRODUCT_COMBINATION, so at most one of the two can be true for a given
        // productType.
        return productType == OrderProductType.PRODUCT_COMBINATION.code
    }

    fun isChangeCourse(): Boolean {
        // Checks orderType, not productType, so a course-exchange order can still be classified as
        // goods or bundle by the other two checks.
        return orderType == AppConstant.OrderType.ORDER_TYPE_COURSE_EXCHANGE.code
    }

    fun isTourProduct(): Boolean {
        // Either signal is enough. A non-null tourOrderInfo counts even when isNewTour is false,
        // and isNewTour counts even when tourOrderInfo is null.
        return tourOrderInfo != null || isNewTour
    }

    fun isUpgrade(): Boolean {
        // The safe call turns a null orderData into a null orderNumber, and isNullOrEmpty treats
        // null and "" alike. So this is true only when the linked old order carries a non-empty
        // number.
        return orderData?.orderNumber.isNullOrEmpty().not()
    }

    // 是否支持单独退款(默认支持)
    fun supportRefundSingle(): Boolean {
        // Comparing against false rather than testing for true makes null count as supported. Only
        // an explicit false from the response disables single refunds, and null or true both
        // return true.
        return refundSingle != false
    }

    /**联合营销订单*/
    class JoinInfoBean : Serializable {
        /**支撑组合或套餐的具体信息*/
        var join_comb_info: List<JoinCombInfoBean>? = null

        /**折扣标识*/
        var join_discount_info: JoinDiscountInfoBean? = null


        /**
         * One entry of the combination or bundle behind a joint-marketing order. Its fields are
         * nullable vars, so any key missing from the JSON leaves that field null.
         */
        class JoinCombInfoBean : Serializable {
            var uuid: String? = null

            /** 商品uuid */
            var product_uuid: String? = null
            /** 商品名称 */
            @JvmField
            var product_name: String? = null

            /** 价格 */
            @SerializedName("price")
            @JvmField
            var priceX: Int? = null
        }

        /**
         * Holds the joint-marketing discount. Both properties have private setters, so outside
         * this class only setDiscount can change discount, and only Gson's reflection writes
         * amount.
         */
        class JoinDiscountInfoBean : Serializable {
            //优惠的金额
            var amount = 0
                /**
                 * The private setter keeps amount writable only from inside the class. It stays 0
                 * unless the response supplies "amount".
                 */
                private set

            //优惠的折扣
            var discount = 0f
                /**
                 * Stored as a Float but set from an Int, so any value passed to setDiscount lands
                 * here as a whole number, for example 85 becomes 85.0f.
                 */
                private set

            /**
             * The public setter accepts only an Int and widens it with toFloat(), since the
             * property's own setter is private.
             */
            fun setDiscount(discount: Int) {
                this.discount = discount.toFloat()
            }
        }
    }

    // Describes one child product of a bundle order. It repeats many top-level keys, but every
    // field is nullable with a null default, unlike quantity (1) and productType (0) on the
    // parent. It has its own goodsActions ("sub_goods_actions") and subNumber, so actions and
    // numbers belong to each sub-product.
    data class OrderDetailSubProductBean(
        /** 商品编号*/
        @SerializedName("new_product_id")
        val productId: String? = null,
        /**商品名称*/
        @SerializedName("name")
        val name: String? = null,
        /**商品图片*/
        @SerializedName("app_img")
        val appImg: String? = null,
        /**商品code*/
        @SerializedName("new_product_number")
        val productNumber: String? = null,
        /**商品类型*/
        @SerializedName("new_product_type")
        val productType: Int? = null,
        /**课程sku*/
        @SerializedName("new_product_sku")
        val productSku: CheckoutProductSkuBean? = null,
        /**
         * 科目名称列表
         */
        @SerializedName("sku_names")
        val skuList: List<String>? = null,
        /**
         * 年度
         */
        @SerializedName("sku_year")
        val skuYear: String? = null,
        /**
         * 地区
         */
        @SerializedName("sku_province")
        val skuProvince: String? = null,
        /** 老师*/
        @SerializedName("teachers")
        val teachers: String? = null,
        /** 课程编号*/
        @SerializedName("course_number")
        val courseNumber: String? = null,
        /**商品数量*/
        @SerializedName("quantity")
        val quantity: Int? = null,
        /**商品金额*/
        @SerializedName("price")
        val price: Int? = null,
        /**应付金额*/
        @SerializedName("price_need_pay")
        val priceNeedPay: Int? = null,
        /**合同签署状态*/
        @SerializedName("contract_status")
        val contractStatus: Int? = null,
        /**合同(协议)链接*/
        @SerializedName("contract_url")
        val contractUrl: String? = null,
        /**合同(协议)名称*/
        @SerializedName("contract_name")
        val contractName: String? = null,
        /**课程uuid*/
        @SerializedName("mycourse_uuid")
        val courseUUID: String? = null,
        /**课程是否过期*/
        @SerializedName("mycourse_expired")
        val isCourseExpired: Boolean? = null,
        /**物流列表*/
        @SerializedName("express")
        val express: List<OrderDetailExpressBean>? = null,
        @SerializedName("new_yanxue_info")
        val tourOrderInfo: TourOrderInfo? = null,
        /**商品详情页标签*/
        @SerializedName("attribute_labels")
        val attributeLabels: List<ProductDetailKeyAttributeBean>? = null,
        /**商品详情页属性列表*/
        @SerializedName("feature_list")
        val featureList: List<String>? = null,
        /**子商品按钮*/
        @SerializedName("sub_goods_actions")
        var goodsActions: List<Int>? = null,
        @SerializedName("questionnaire_url")
        var questionnaire_url: String? = null,
        /** 子商品使用权益*/
        @SerializedName("user_rights")
        val userRights: List<ProductUserRightsBean>? = null,
        /** 子订单编号 */
        @SerializedName("sub_number")
        var subNumber: String? = null,
    ) : CourseTimeBean(), Serializable
}
