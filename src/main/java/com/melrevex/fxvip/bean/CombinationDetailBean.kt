package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 套装详情页面数据bean
 */
data class CombinationDetailBean(
    val uuid: String,
    val name: String,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("product_list") val productList: List<CourseDetailBean>,
    @SerializedName("upgradation_info") val upgradationInfo: CombinationUpgradeInfoBean? = null
) : Serializable
