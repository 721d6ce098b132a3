/*
 * Holds one course's detail data as Gson fills it from JSON, extending CourseTimeBean;
 * @SerializedName maps JSON keys onto differently named properties, and unannotated properties
 * take their key from their own name. Derived members read this state: getPrice prefers minPrice
 * over the integer price, and teacherIds and teacherNames join the teachers list with commas.
 * Nested classes carry group products, join state, coupons, flash sales and group buying, and most
 * of them implement Serializable. Properties with private setters cannot be assigned from outside
 * this class, so their values come from deserialization.
 */
package com.melrevex.fxvip.bean

import androidx.annotation.Keep
import com.melrevex.common.commonutils.CollectionUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.stream.Collectors

@Keep
class CourseDetailBean : CourseTimeBean() {
    var intro: String? = null
    var outline: String? = null
    var shorter: String? = null

    var deadline: String? = null

    /**
     * user_course_stat : 0
     * 1 购买 0 未购买, 2 已过期
     */
    @JvmField
    var user_course_stat = 0

    /**
     * 是否开启库存
     */
    @SerializedName("open_inventory")
    var isOpenInventory = false

    /**
     * 是否优惠活动
     */
    @SerializedName("has_activity")
    var isHasActivity = false

    /**
     * 优惠活动名称
     */
    @JvmField
    var activity_name: String? = null

    /**
     * 优惠活动类型
     */
    @JvmField
    var activity_type = 0

    /**
     * 优惠活动uuid
     */
    @JvmField
    var activity_uuid: String? = null

    /**
     * 分享标题
     */
    @JvmField
    var share_title: String? = null

    /**
     * 分享详情
     */
    @JvmField
    var share_content: String? = null

    /**
     * 分享封面
     */
    @JvmField
    var share_img: String? = null

    /**
     * 原价
     */
    @JvmField
    var origin_price = 0

    /**
     * 价格
     */
    @JvmField
    var price = 0

    /**
     * 试听课件
     */
    @SerializedName("has_auditions")
    var isHasAuditions = false

    @JvmField
    var count = 0
    var subject_id: List<String>? = null
    var subject_name: List<String>? = null
    var groups: List<GroupBean>? = null
    @SerializedName("strikethrough_price")
    var strikethroughPrice: String? = null
    @SerializedName("min_price")
    var minPrice: String? = null

    /**
     * 最低价，没有时取价格
     */
    fun getPrice(): String = if (minPrice.isNullOrEmpty()) price.toString() else minPrice!!

    var start_time_type = 0
    var start_time_display: String? = null

    /**
     * Elements are typed nullable, but both joined getters below dereference each one with !!, so
     * the list must hold no null entries when they are read.
     */
    var teachers: List<TeacherInfoBean?>? = null

    /**
     * Null when CollectionUtils.isEmpty reports no teachers; otherwise the uuids are joined in
     * list order, e.g. teachers with uuids "a1" and "b2" give "a1,b2", and a null uuid is joined
     * as the text "null".
     */
    val teacherIds: String?
        get() = if (CollectionUtils.isEmpty(teachers)) null else teachers!!.stream().map { it!!.uuid }.collect(Collectors.joining(","))

    /**
     * Same path as teacherIds but over name, e.g. names "A" and "B" give "A,B".
     */
    val teacherNames: String?
        get() = if (CollectionUtils.isEmpty(teachers)) null else teachers!!.stream().map { it!!.name }.collect(Collectors.joining(","))

    var is_sale = false

    @JvmField
    var name: String? = null

    @JvmField
    var video_uuid: String? = null

    @JvmField
    var video_cover: String? = null

    /**
     * Nullable, so a response without is_real leaves it null rather than false.
     */
    @SerializedName("is_real")
    var isReal: Boolean? = null

    @JvmField
    var img_cover: String? = null
    var upgrade_link: String? = null

    @JvmField
    var upgrade_text: String? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var sub_title: String? = null

    @JvmField
    var tag: String? = null

    /**
     * 是否支持升级班：未购买时存在则支持，购买后存在且字段为true，则支持
     */
    @JvmField
    var upgrade_state: Int? = null

    @SerializedName("upgradation_rise")
    var isUpgradationRise = false
    var is_upgrade = false
        private set

    @JvmField
    var feature_list: List<String>? = null
    var course_detail_coupon_icon: String? = null

    @JvmField
    var course_detail_coupon_title: String? = null

    @JvmField
    var course_detail_online_service_icon: String? = null

    /**
     * 是否支持显示购买按钮
     */
    @SerializedName("is_show_price")
    var is_show_price = false
        private set

    /**
     * 课程是否绑定在线客服
     */
    var is_show_call_center_number = false

    /**
     * 是否支持现金定制
     */
    var is_show_customize = false
        private set

    @JvmField
    var customize_course_detail_text: String? = null

    @JvmField
    var customize_course_price_text: String? = null

    @JvmField
    var course_number: String? = null

    /**
     * Null when the response has no flash_sale_info; has_flash_sale inside is itself nullable.
     */
    @JvmField
    var flash_sale_info: FlashSaleInfoBean? = null

    @SerializedName("before_upgradation")
    var beforeUpgradation: String? = null

    @SerializedName("after_upgradation")
    var afterUpgradation: String? = null
    var is_live = false
        private set

    var is_owned = false
        private set

    @JvmField
    var social: SocialBean? = null

    @JvmField
    var click_id: String? = null

    @JvmField
    var mstation_url: String? = null

    @JvmField
    var mstation_qrcode: String? = null

    /**
     * couponSelect is a single DiscountBean, while couponInfo groups the received and receivable
     * coupon lists.
     */
    @SerializedName("coupon_select")
    var couponSelect: DiscountBean? = null

    @SerializedName("coupon_info")
    var couponInfo: DiscountInfo? = null

    @SerializedName("is_learning_appointment")
    var isLearningAppointment = false

    /**
     * 是否可自营
     */
    @SerializedName("is_vendibility")
    var isVendible = false

    /**
     * 是否是自营调价
     */
    @SerializedName("price_rise")
    var isPriceRise = false

    var is_direct = false
        private set

    /**
     * Nullable unlike the Int price fields, so an absent coupon_discount_price stays null instead
     * of reading as 0.
     */
    @SerializedName("coupon_discount_price")
    var couponDiscountPrice: Int? = null

    /**
     * join_info here holds a JoinInfoBean whose own join_info field holds a JointInfoBean, two
     * different types under the same key name.
     */
    @JvmField
    var join_info: JoinInfoBean? = null

    @JvmField
    var piece_group_info: PieceGroupInfoBean? = null

    /**
     * 广告图
     */
    @JvmField
    var advertisement: AdsBean? = null

    /**
     * Has no no-arg constructor, so Gson creates it without running the constructor and both
     * fields take whatever the JSON supplies.
     */
    class GroupBean(
        @JvmField var product: String,
        @JvmField var shorter: String
    )

    class JoinInfoBean : Serializable {
        @SerializedName("has_join")
        var isHasJoin = false
            private set

        @JvmField
        var join_info: JointInfoBean? = null
    }

    /**
     * Not Serializable, unlike JoinInfoBean and FlashSaleInfoBean; received_coupons_display can be
     * written only by Gson or this class.
     */
    class DiscountInfo {
        @JvmField
        var received_coupons: List<DiscountBean>? = null
        var received_coupons_display: List<String>? = null
            private set

        @SerializedName("has_coupon")
        var hasCoupon = false

        @JvmField
        var receivable_coupons: List<DiscountBean>? = null
    }

    /**
     * The flag and the details arrive under separate keys; no code here ties flash_sale to the
     * value of has_flash_sale.
     */
    class FlashSaleInfoBean : Serializable {
        @JvmField
        var has_flash_sale: Boolean? = null

        @JvmField
        var flash_sale: FlashSaleBean? = null

        class FlashSaleBean : Serializable {
            @SerializedName("uuid")
            var uuidX: String? = null
                private set

            /**
             * 秒杀库存
             */
            @JvmField
            var stock = 0

            /**
             * 秒杀一口价
             */
            @JvmField
            @SerializedName("price")
            var priceX = 0

            /**
             * 前端展示名称
             */
            @SerializedName("name")
            var nameX: String? = null
                private set

            var start_time: String? = null
                private set

            /**
             * 队列中人数
             */
            var quantity = 0
                private set

            /**
             * 活动结束时间
             */
            var end_time: String? = null
                private set

            /**
             * 活动类型 1秒杀活动
             */
            var activity_type = 0
                private set

            /**
             * Read from its own key, separate from the end_time string; nothing here keeps the two
             * consistent.
             */
            @JvmField
            var end_timestamp: Long = 0
            var activity_type_display: String? = null
                private set
        }
    }

    class ServeModulesBean {
        var get_type_display: String? = null
        var local_add_time: String? = null
        var projects: List<String>? = null

        @SerializedName("name")
        var nameX: String? = null
    }

    /**
     * 是否开启拼团
     */
    class PieceGroupInfoBean : Serializable {
        /**
         * 是否支持拼团
         */
        @SerializedName("has_piece_group")
        var isHas_piece_group = false

        /**
         * 是否有拼团订单
         */
        @SerializedName("has_pgb_order")
        var isHas_pgb_order = false

        /**
         * 拼团 uuid
         */
        var pgb_order_uuid: String? = null

        /**
         * pgbuuid
         */
        @JvmField
        var pgb_item_uuid: String? = null

        /**
         * 拼团详情中的拼团列表
         */
        @JvmField
        var pgb_items: List<PieceGroupItemBean>? = null

        /**
         * 拼团详情数据(后台设置)
         */
        @JvmField
        var pbd_data: PbdDataBean? = null

        /**
         * 参与拼团的用户列表
         */
        @JvmField
        var pgb_user_loops: List<PgbUserLoopsBean>? = null

        /**
         * Counts and prices are Int fields defaulting to 0, so an absent key reads as 0;
         * timestamps are Long alongside the start_time and end_time strings.
         */
        class PbdDataBean : Serializable {
            /**
             * 拼团名称
             */
            @SerializedName("name")
            var nameX: String? = null

            /**
             * 拼团编号
             */
            var number: String? = null

            /**
             * 拼团价
             */
            @JvmField
            var group_price = 0

            /**
             * 最大拼团人数
             */
            @JvmField
            var restricted_num = 0

            /**
             * 已拼团人数
             */
            @JvmField
            var grouped_num = 0

            /**
             * 拼团原价
             */
            @JvmField
            @SerializedName("origin_price")
            var origin_priceX = 0

            /**
             * 已售份数
             */
            @JvmField
            var saled_num = 0

            /**
             * 是否显示，1显示 0不显示
             */
            var is_display = false
                private set

            /**
             * 规则
             */
            @JvmField
            var rules: String? = null

            /**
             * 拼团结束时间 时间日期
             */
            var end_time: String? = null

            /**
             * 拼团开始时间 时间日期
             */
            var start_time: String? = null

            /**
             * 结束时间戳
             */
            @JvmField
            var end_timestamp: Long = 0

            /**
             * 开始时间戳
             */
            @JvmField
            var start_timestamp: Long = 0

            /**
             * 拼团 uuid
             */
            var pgb_uuid: String? = null

            /**
             * 是否为预告
             */
            var is_advance_notice = false
                private set
        }

        /**
         * nameX reads the JSON key name.
         */
        class PgbUserLoopsBean : Serializable {
            @JvmField
            @SerializedName("name")
            var nameX: String? = null

            @JvmField
            var face: String? = null
            var get_role_display: String? = null
            var add_time_local: String? = null
            var unionuuid: String? = null

            /**
             * 0团长 1团员
             */
            var role = 0
        }

    }
}
