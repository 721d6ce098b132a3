/*
 * Holds a tour product's detail as read from JSON through Gson, with snake_case keys mapped by
 * SerializedName, and can travel as Parcelable or Serializable. Its one method turns three
 * optional text fields into text and flag pairs.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.melrevex.fxvip.bean.local.product.ReceivableCouponUiModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

/**
 * Every property has a default, so the compiler also emits a no-arg constructor, and fields
 * missing from the JSON keep their defaults. isSeniorCourseBrand is transient, so Java
 * serialization and Gson's default settings skip it despite its SerializedName.
 */
@Parcelize
data class TourProductDetailBean(
    @SerializedName(value = "app_img_url")
    val appImgURL: String? = null,
    @SerializedName(value = "background_image_url")
    val backgroundImageURL: String? = null,
    @SerializedName(value = "preview_image")
    val previewImage: String? = null,
    @SerializedName(value = "background_video_url")
    val backgroundVideoURL: String? = null,
    @SerializedName(value = "days_and_nights")
    val daysAndNights: String? = null,
    @SerializedName(value = "gathering_city")
    val gatheringCity: String? = null,
    @SerializedName(value = "target_people")
    val targetPeople: String? = null,
    @SerializedName(value = "graphic_theme")
    val graphicTheme: List<TourProductFeatureBean>? = null,
    val introduction: String? = null,
    @SerializedName(value = "is_reserve")
    val isReserve: Boolean? = null,
    val name: String? = null,
    val number: String? = null,
    @SerializedName(value = "sub_title")
    val subTitle: String? = null,
    val tours: List<TourProductSkuBean>? = null,
    val uuid: String? = null,
    @SerializedName(value = "is_owned")
    val isOwned: Boolean? = null,
    @SerializedName(value = "is_enable")
    val isEnable: Boolean? = null,
    val receivableCoupons: List<ReceivableCouponUiModel> = emptyList(),
    @JvmField
    @SerializedName(value = "is_senior_course_brand")
    @Transient
    var isSeniorCourseBrand: Boolean? = null,
) : Parcelable, Serializable {
    // Non-blank gathering city (highlighted), duration and target audience, in that order
    fun getImportantInfo(): List<Pair<String, Boolean>> {
        val list = mutableListOf<Pair<String, Boolean>>()
        // A field is added only when it is non-null and not blank. For example, gatheringCity " ",
        // daysAndNights "5D4N" and targetPeople null give just ("5D4N", false). All blank or null
        // fields give an empty list.
        gatheringCity?.takeIf { it.isNotBlank() }?.let { list.add(Pair(it, true)) }
        daysAndNights?.takeIf { it.isNotBlank() }?.let { list.add(Pair(it, false)) }
        targetPeople?.takeIf { it.isNotBlank() }?.let { list.add(Pair(it, false)) }
        return list
    }
}
