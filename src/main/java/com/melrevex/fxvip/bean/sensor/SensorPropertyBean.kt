package com.melrevex.fxvip.bean.sensor

import com.melrevex.fxvip.bean.entity.PageName

/**
 * The properties of a Sensors click or view event: the page it happened on, the module and the
 * marketing item clicked (id, name, rank), where the click leads, and for a course its id, name,
 * prices and whether it is live. toProperties gives the event's property map, leaving out what is
 * not set; bannerClickTargetUrl and trackSourcePageName only go on to the banner click context.
 */
data class SensorPropertyBean(
    var belongPage: String? = null,
    var moduleName: String? = null,
    var mktId: String? = null,
    var mktName: String? = null,
    var mktRank: Int? = null,
    var bannerClickTargetUrl: String? = null,
    var trackSourcePageName: PageName? = null,
    var keyWord: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var currentPrice: Int? = null,
    var originalPrice: Int? = null,
    var live: Boolean? = null,
) {
    fun toProperties(): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
        belongPage?.let { put("belong_page", it) }
        moduleName?.let { put("module_name", it) }
        mktId?.let { put("mkt_id", it) }
        mktName?.let { put("mkt_name", it) }
        mktRank?.let { put("mkt_rank", it) }
        keyWord?.let { put("key_word", it) }
        courseId?.let { put("course_id", it) }
        courseName?.let { put("course_name", it) }
        currentPrice?.let { put("current_price", it) }
        originalPrice?.let { put("original_price", it) }
        live?.let { put("is_live", it) }
    }
}
