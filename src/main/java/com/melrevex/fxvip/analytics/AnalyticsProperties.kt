/*
 * Builds the property maps attached to analytics events, with one builder per event kind, each
 * returning a new mutable map keyed by that event's field names. Nullable inputs become empty
 * strings, so every key a builder lists is present; the one exception is brand_type, which is
 * added only when its value is valid. Times arrive as strings the caller has already formatted.
 * The cart builders flatten item lists into comma- or semicolon-joined strings, and lookup helpers
 * turn numeric page types and English page keys into display labels.
 */
package com.melrevex.fxvip.analytics

import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean

object AnalyticsProperties {
    fun buildUserProperties(
        anonymousId: String?,
        uid: String?,
        time: String,
        year: String?,
        province: String?
    ): Map<String, Any> = mutableMapOf(
        "anonymousid" to anonymousId.orEmpty(),
        "uid" to uid.orEmpty(),
        "time" to time,
        "year" to year.orEmpty(),
        "fx_province" to province.orEmpty()
    )

    fun buildLoginProperties(
        phone: String?,
        submitTime: String,
        loginType: AppLoginType
    ): Map<String, Any> = mutableMapOf(
        "phone_number" to phone.orEmpty(),
        "submit_time" to submitTime,
        "login_type" to loginType.code
    )

    /**
     * A null or blank category yields an empty string; any other value gets the prefix, so "A1"
     * becomes "图书分类_A1".
     */
    fun bookCategoryName(bookCategory: String?): String = bookCategory?.takeIf { it.isNotBlank() }?.let { "图书分类_$it" }.orEmpty()

    /**
     * Reuses the product builder by flattening the items, with one entry per item in each field:
     * ids joined by commas, names by "; ", and each item's selectedSkuName by commas.
     */
    fun buildCartCheckoutProperties(
        anonymousId: String?,
        uid: String?,
        time: String,
        items: List<CartItemBean>
    ): Map<String, Any> = buildProductProperties(
        anonymousId = anonymousId,
        uid = uid,
        time = time,
        productId = items.joinToString(",") { item -> item.productId?.takeIf { it.isNotBlank() } ?: item.skuProductId.takeIf { it.isNotBlank() }.orEmpty() },
        productName = items.joinToString("; ") { it.productName.orEmpty() },
        skuName = items.joinToString(",") { item -> item.selectedSkuName }
    )

    fun buildProductProperties(
        anonymousId: String?,
        uid: String?,
        time: String,
        productId: String?,
        productName: String?,
        skuName: String?
    ): Map<String, Any> = mutableMapOf(
        "anonymousid" to anonymousId.orEmpty(),
        "uid" to uid.orEmpty(),
        "time" to time,
        "product_id" to productId.orEmpty(),
        "product_name" to productName.orEmpty(),
        "sku_name" to skuName.orEmpty()
    )

    /**
     * The duration is sent as its decimal string, so 90 becomes "90", whereas the share builders
     * keep share_way as an Int.
     */
    fun buildCoursePlayProperties(
        courseNumber: String?,
        courseName: String?,
        sectionName: String?,
        duration: Long
    ): Map<String, Any> = mutableMapOf(
        "page_name" to com.melrevex.fxvip.bean.entity.PageName.COURSE_PLAY.topic,
        "course_number" to courseNumber.orEmpty(),
        "course_name" to courseName.orEmpty(),
        "course_section_name" to sectionName.orEmpty(),
        "single_duration" to duration.toString()
    )

    fun buildCourseShareProperties(
        submitTime: String,
        shareWay: Int,
        courseNumber: String,
        courseName: String,
        brandType: Int?,
        isSuccess: Boolean
    ): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            "page_name" to com.melrevex.fxvip.bean.entity.PageName.COURSE_DETAIL.topic,
            "submit_time" to submitTime,
            "share_way" to shareWay,
            "course_number" to courseNumber,
            "course_name" to courseName,
            "is_success" to isSuccess
        )
        // brand_type is included only for values 0 through 3; null, or a value such as 5, leaves
        // the key out entirely rather than sending an empty value.
        brandType?.takeIf { it in 0..3 }?.let { map["brand_type"] = it }
        return map
    }

    fun buildSearchCourseProperties(
        keyword: String?
    ): Map<String, Any> = mutableMapOf(
        "page_name" to com.melrevex.fxvip.bean.entity.PageName.SEARCH_COURSE.topic,
        "search_keyword" to keyword.orEmpty()
    )

    fun buildJumpProperties(
        targetUrl: String?,
        targetPageName: String?,
        callAtLocation: String,
        pageName: String
    ): Map<String, Any> = mutableMapOf(
        "target_url" to targetUrl.orEmpty(),
        "target_page_name" to targetPageName.orEmpty(),
        "call_at_location" to callAtLocation,
        "page_name" to translatePageName(pageName)
    )

    fun buildCartAddProperties(
        productName: String?,
        productNumber: String?,
        channel: CartAddChannel,
        quantity: Int,
        submitTime: String
    ): Map<String, Any> = mutableMapOf(
        "product_name" to productName.orEmpty(),
        "product_number" to productNumber.orEmpty(),
        "channal_type" to channel.channel,
        "quantity" to quantity,
        "submit_time" to submitTime
    )

    fun buildLiveRoomProperties(
        liveNumber: String,
        liveName: String?,
        startTime: String
    ): Map<String, Any> = mutableMapOf(
        "page_name" to com.melrevex.fxvip.bean.entity.PageName.LIVE_ROOM.topic,
        "live_number" to liveNumber,
        "live_name" to liveName.orEmpty(),
        "start_time" to startTime
    )

    fun buildCallProperties(
        targetPageName: String?,
        callAtLocation: String,
        pageName: String
    ): Map<String, Any> = mutableMapOf(
        "target_page_name" to targetPageName.orEmpty(),
        "call_at_location" to callAtLocation,
        "page_name" to pageName
    )

    /**
     * Maps numeric page types to display labels; null and any code not listed, such as 23 or 34
     * through 40, return an empty string.
     */
    fun mapPageTypeName(type: Int?): String = when (type) {
        1 -> "链接"
        2 -> "课程"
        3 -> "课程分类"
        4 -> "企点"
        5 -> "答疑详情"
        6 -> "快递详情"
        7 -> "直播通知"
        8 -> "退款详情"
        9 -> "搜索结果"
        10 -> "公开课"
        11 -> "荟拓客"
        12 -> "微信小程序"
        13 -> "Scheme链接"
        14 -> "淘宝"
        15 -> "课时确认"
        16 -> "讨论详情"
        17 -> "不跳转"
        18 -> "订单详情"
        19 -> "我的下载"
        20 -> "公开直播"
        21 -> "直播日历"
        22 -> "课程直播"
        24 -> "换课详情"
        25 -> "学习列表"
        26 -> "组合课详情"
        27 -> "服务首页"
        28 -> "优惠券列表"
        29 -> "研学课程"
        30 -> "课程服务详情"
        31 -> "研学服务详情"
        32 -> "商品"
        33 -> "研学商品"
        41 -> "售后详情"
        42 -> "售后物流信息"
        43 -> "首页导航"
        1001 -> "升学规划"
        1002 -> "线下研学"
        1003 -> "优学课程"
        1004 -> "图书商城"
        10001 -> "院校专业搜索"
        10002 -> "院校详情"
        10003 -> "院校搜索"
        else -> ""
    }

    fun buildRewardShareProperties(
        submitTime: String,
        shareWay: Int,
        isSuccess: Boolean,
        rewardName: String
    ): Map<String, Any> = mutableMapOf(
        "submit_time" to submitTime,
        "share_way" to shareWay,
        "is_success" to isSuccess,
        "reward_name" to rewardName
    )

    fun buildCourseDurationProperties(
        courseNumber: String?,
        courseName: String?,
        duration: Long
    ): Map<String, Any> = mutableMapOf(
        "page_name" to com.melrevex.fxvip.bean.entity.PageName.COURSE_DETAIL.topic,
        "course_number" to courseNumber.orEmpty(),
        "course_name" to courseName.orEmpty(),
        "single_duration" to duration.toString()
    )

    fun buildSettleOrderProperties(
        items: List<CartItemBean>,
        submitTime: String
    ): Map<String, Any> = mutableMapOf(
        "product_name" to items.joinToString(";") { it.productName.orEmpty() },
        "product_number" to items.joinToString(",") { item ->
            item.number?.takeIf { it.isNotBlank() } ?: item.skuDetail.orEmpty().firstNotNullOfOrNull { it?.productNumber?.takeIf(String::isNotBlank) }.orEmpty()
        },
        "quantity" to items.sumOf { it.quantity ?: 0 },
        "submit_time" to submitTime
    )

    /**
     * Only three English page keys have labels; any other string, including an empty one, is
     * returned as given.
     */
    private fun translatePageName(pageName: String): String = when (pageName) {
        "HomePage" -> "首页"
        "BookStore" -> "峰阅万卷"
        "CourseService" -> "峰阅优学"
        else -> pageName
    }

    /**
     * Each selected attribute map contributes its values joined by spaces, in the map's iteration
     * order; entries whose joined text is blank are dropped, so [{a=red,b=L},{}] gives "red L".
     */
    fun joinSkuAttributes(
        selectedSkus: List<ProductSkuAttributeMapBean>
    ): String = selectedSkus.mapNotNull { attr ->
        attr.attributes.values.joinToString(" ").takeIf { it.isNotBlank() }
    }.joinToString("; ")

}
