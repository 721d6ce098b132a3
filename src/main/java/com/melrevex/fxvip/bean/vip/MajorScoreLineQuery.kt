/*
 * Describes a paged major score-line query and converts it to request parameters, clamping page
 * and size and keeping only filters with non-blank text.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * 专业分数线查询参数。
 *
 * 统一处理默认值、空白字符串过滤和 page/size 的边界裁剪。
 */
data class MajorScoreLineQuery(
    val page: Int = 1,
    val pageSize: Int = 100,
    val province: String? = null,
    val year: String? = null,
    val batch: String? = null,
    val optional: String? = null,
    @SerializedName("optional_class")
    val optionalClass: String? = null,
    @SerializedName("school_id")
    val schoolId: String? = null,
    @SerializedName("group_id")
    val groupId: String? = null
) {
    /**
     * 将查询对象转换为请求接口时需要的 query map。
     *
     * 这里只输出非空白的参数。
     */
    fun toQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        // Out-of-range values are clamped, not rejected: page 0 becomes 1, size 0 becomes 1 and
        // size 250 becomes 100; pageSize is sent under the key size.
        queryMap["page"] = page.coerceAtLeast(1).toString()
        queryMap["size"] = pageSize.coerceIn(1, 100).toString()
        // Null and whitespace-only filters are both left out, so the map never carries an empty
        // value.
        province?.takeIf { it.isNotBlank() }?.let { queryMap["province"] = it }
        year?.takeIf { it.isNotBlank() }?.let { queryMap["year"] = it }
        batch?.takeIf { it.isNotBlank() }?.let { queryMap["batch"] = it }
        optional?.takeIf { it.isNotBlank() }?.let { queryMap["optional"] = it }
        optionalClass?.takeIf { it.isNotBlank() }?.let { queryMap["optional_class"] = it }
        schoolId?.takeIf { it.isNotBlank() }?.let { queryMap["school_id"] = it }
        groupId?.takeIf { it.isNotBlank() }?.let { queryMap["group_id"] = it }
        // Returns a copy separate from the builder map.
        return queryMap.toMap()
    }
}
