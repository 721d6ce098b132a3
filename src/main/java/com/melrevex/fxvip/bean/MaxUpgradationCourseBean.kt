package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The course an upgrade goes to: its number and the SKU (province and year) it was bought with,
 * which the SKU dialog selects first.
 */
@Parcelize
data class MaxUpgradationCourseBean(
    @SerializedName("course_num")
    val courseNum: String? = null,
    @SerializedName("sku_province")
    val skuProvince: String? = null,
    @SerializedName("sku_year")
    val skuYear: String? = null,
) : Parcelable, Serializable
