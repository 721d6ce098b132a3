/*
 * Describes a paged filter for school score lines and turns it into string query parameters.
 * Paging values are clamped and blank filters are dropped, so callers can pass partial input.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

data class SchoolScoreLineQuery(
    val page: Int = 1,
    val pageSize: Int = 100,
    val province: String? = null,
    val year: String? = null,
    val batch: String? = null,
    val optional: String? = null,
    @SerializedName("optional_class")
    val optionalClass: String? = null,
    @SerializedName("school_id")
    val schoolId: String? = null
) {
    /**
     * Example: page 0, pageSize 500 and year " " give page=1 and size=100, with no year key.
     * pageSize is sent as "size", and these keys are written here directly rather than taken from
     * the SerializedName annotations.
     */
    fun toQueryMap(): Map<String, String> {
        return buildMap {
            put("page", page.coerceAtLeast(1).toString())
            put("size", pageSize.coerceIn(1, 100).toString())
            province?.takeIf { it.isNotBlank() }?.let { put("province", it) }
            year?.takeIf { it.isNotBlank() }?.let { put("year", it) }
            batch?.takeIf { it.isNotBlank() }?.let { put("batch", it) }
            optional?.takeIf { it.isNotBlank() }?.let { put("optional", it) }
            optionalClass?.takeIf { it.isNotBlank() }?.let { put("optional_class", it) }
            schoolId?.takeIf { it.isNotBlank() }?.let { put("school_id", it) }
        }
    }
}
