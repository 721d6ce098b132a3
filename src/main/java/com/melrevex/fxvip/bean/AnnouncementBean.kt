/*
 * Holds one announcement read from JSON through the Gson field names, and derives a detail page
 * URL, a page index and a statement flag from it. getPage and isStatement both compare type with
 * the STATEMENT enum value, so a null or unknown type is treated like a notice.
 */
package com.melrevex.fxvip.bean

import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.google.gson.annotations.SerializedName

/**
 * 系统通知
 */
data class AnnouncementBean(
    val introduction: String? = null,
    val content: String? = null,
    @SerializedName("add_time")
    val addTime: String? = null,//时间戳
    @SerializedName("is_remind")
    val isRemind: Boolean? = null,//公告是否在首页提醒消息
    @SerializedName("redirect_args")
    val redirectArgs: String? = null,
    @SerializedName("redirect_tp")
    val redirectTp: Int? = null,
    @SerializedName("remind_stop")
    val remindStop: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,//notice:公告，statement:公示
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null
) {
    /**
     * 获取公告图片详情页面url
     */
    fun getDetailUrl(): String {
        // The URL is the configured base URL plus the uuid; a null uuid is written as the text
        // null by the string template.
        return DevEnvironmentConfig.ytBaseUrl + "notice_detail/${uuid}"
    }

    fun getPage(): Int {
        // Example: type "statement" gives 1, while "notice", null or any other string gives 0.
        return if (type == AnnouncementType.STATEMENT.value) 1 else 0
    }

    fun isStatement(): Boolean {
        return type == AnnouncementType.STATEMENT.value
    }

    /**
     * value is the raw string expected in the JSON type field, and it is matched case-sensitively
     * with ==.
     */
    enum class AnnouncementType(val value: String) {
        NOTICE("notice"),
        STATEMENT("statement")
    }
}
