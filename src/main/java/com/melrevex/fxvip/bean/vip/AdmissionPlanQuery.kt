/*
 * Holds admission-plan query parameters and turns them into a string map, clamping paging values
 * and dropping blank filters.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * 院校招生计划查询参数。
 */
data class AdmissionPlanQuery(
    val page: Int = 1,
    val pageSize: Int = 100,
    val province: String? = null,
    val year: String? = null,
    val optional: String? = null,
    val optionalClass: String? = null,
    val batch: String? = null,
    @SerializedName("school_id")
    val schoolId: String? = null
) {
    /**
     * 转成 QueryMap，过滤空值，页码与页大小限制在有效范围内。
     */
    fun toQueryMap(): Map<String, String> = buildMap {
        // Pages below 1 become 1, e.g. 0 gives "1".
        this["page"] = page.coerceAtLeast(1).toString()
        // Sent under the key "size" and clamped to 1..100, so 250 gives "100".
        this["size"] = pageSize.coerceIn(1, 100).toString()

        // Null, empty or whitespace-only filters add no key at all.
        province?.takeIf { it.isNotBlank() }?.let { this["province"] = it }
        year?.takeIf { it.isNotBlank() }?.let { this["year"] = it }
        optional?.takeIf { it.isNotBlank() }?.let { this["optional"] = it }
        optionalClass?.takeIf { it.isNotBlank() }?.let { this["optional_class"] = it }
        batch?.takeIf { it.isNotBlank() }?.let { this["batch"] = it }
        schoolId?.takeIf { it.isNotBlank() }?.let { this["school_id"] = it }
    }
}
