package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * The course an upgrade goes to: its number and the SKU (province and year) it was bought with,
 * which the SKU dialog selects first.
 */
data class MaxUpgradationCourseBean(
    @SerializedName("course_num")
    val courseNum: String? = null,
    @SerializedName("sku_province")
    val skuProvince: String? = null,
    @SerializedName("sku_year")
    val skuYear: String? = null,
)
