/*
 * Holds one order as parsed from JSON, with Gson annotations mapping server keys to fields. It
 * extends CourseTimeBean and supplies the evaluation and questionnaire members of
 * CourseEvaluationInterface. Most members are plain data. A few getters turn the status, refund,
 * after-sale, product-type and tour fields into decisions: whether refund is supported, what
 * category the order falls in, and which list button to show. These decisions are worked out again
 * on each call.
 */
package com.melrevex.fxvip.bean

import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderProductType
import com.melrevex.fxvip.bean.order.TourOrderInfo
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.google.gson.annotations.SerializedName
import java.util.Arrays
import kotlin.jvm.JvmField

class OrderBean : CourseTimeBean(), CourseEvaluationInterface {
    var expiry: Long = 0
    var name : String? = null
    var pay_type: String? = null
    var pay_time: String? = null
    var price_need_pay = 0
    var deadline : String? = null
    var order_type = 0
    var status = 0
    @SerializedName("refund_single")
    private val refundSingle: Boolean? = true

    /**
     * Only an explicit false disables single refund; true or null both return true.
     */
    fun supportRefundSingle(): Boolean {
        return refundSingle != false
    }
    var quantity = 1
    var income: Int?= null
    var product_id : String?= null
    @SerializedName("type")
    var type: Int?= null
    @SerializedName("status_text")
     var statusText: String?= null
    @SerializedName("status_show")
     var statusShow: String?= null
    @SerializedName("sub_number")
     var subNumber: String?= null

    @SerializedName("is_sub_order")
    var isSubOrder: Boolean?= null
    @JvmField
    var number: String?= null
    @SerializedName("sku_names")
    var skuList: MutableList<String>? = null
    var concession = 0
    var pay_type_display: String ?= null
    var course_exchange: CourseChangeBean?= null

    class CourseChangeBean : java.io.Serializable {
        var status: String?= null
        var id: String?= null

        @SerializedName("need_user_confirm")
        var isNeed_user_confirm = false
    }

    @SerializedName("is_installment")
    var isIs_installment = false

    var installment_set: List<InstallmentSetBean>? = null

    @SerializedName("app_img")
    var appImg: String?= null

    @SerializedName("yanxue_info")
    var tourOrderInfo: TourOrderInfo? = null

    /**
     * A null isAfterSale counts as false; otherwise the order needs a goods or combination
     * productType to count.
     */
    fun isGoodsOrder(): Boolean {
        return isAfterSale == true ||
                productType == OrderProductType.PRODUCT_GOODS.code ||
                productType == OrderProductType.PRODUCT_COMBINATION.code
    }

    /**
     * 是否是新版本研学
     */
    @SerializedName("is_new_yanxue")
    var isNewTour = false
    /**
     * True when yanxue_info was present or the new-tour flag is set, so either tour format counts.
     */
    val isTourProduct: Boolean
        get() = tourOrderInfo != null || isNewTour
    override var evaluate_button: Boolean? = null
    /**
     * The private setter leaves this to be filled from JSON by Gson's field reflection;
     * orderListButtonType reads it.
     */
    var has_refund = false
        private set

    @SerializedName("is_after_sale")
    var isAfterSale: Boolean?= null
    override var questionnaire_url: String? = null
    override var questionnaire_prompt: String? = null
    var has_express = 0
        private set

    @SerializedName("orderaddress_update")
    var showModifyAddress: Boolean?= null

    @SerializedName("orderaddress")
    var orderAddress : AddressBean.ResultsBean?= null

    @SerializedName("refund_price")
    var refundPrice : Long?= null

    @SerializedName("goods_actions")
    var goodsActions : MutableList<Int>? = null

    @SerializedName("sku_year")
    var skuYear : String? = null

    @SerializedName("sku_province")
    var skuProvince : String? = null

    /**
     * 老师信息
     */
    @SerializedName("teachers")
    var teachers: String? = null
    /**
     * Cases are checked in order, so an unpaid status wins even if refund or evaluation also
     * apply. binarySearch needs unpaidStatuses() sorted ascending and returns a negative index
     * when status is missing, which is why the test is > -1. For example, has_refund true with
     * showEvaluation() true gives EvaluateAndRefund, while has_refund true alone gives Refund.
     */
    val orderListButtonType: OrderListButtonType
        get() = if (Arrays.binarySearch(AppConstant.ORDER_STATUS.unpaidStatuses(), status) > -1) {
            OrderListButtonType.WaitPay
        } else if (has_refund && showEvaluation()) {
            OrderListButtonType.EvaluateAndRefund
        } else if (has_refund) {
            OrderListButtonType.Refund
        } else if (showEvaluation()) {
            OrderListButtonType.Evaluate
        } else {
            OrderListButtonType.None
        }

    @SerializedName("new_product_type")
    var productType = 0

    @SerializedName("new_product_id")
    var productId : String?= null
    /**
     * Each value names the button set that orderListButtonType chooses for an order list row.
     */
    enum class OrderListButtonType {
        WaitPay,
        EvaluateAndRefund,
        Evaluate,
        Refund,
        None
    }

    @SerializedName("new_product_number")
    var productNumber : String?= null

    @SerializedName("count_down")
    var countDown : Long?= null
    @SerializedName("my_course_type")
    var coursePlayType : String?= null
    @SerializedName("latest_ship_text")
    var latestShipText : String?= null

    @SerializedName("post_fee")
    var postFee : Long?= null

    @SerializedName("user_rights")
    var userRights : MutableList<ProductUserRightsBean>? = null

    @SerializedName("uuid")
    var uuid : String? = null
}
