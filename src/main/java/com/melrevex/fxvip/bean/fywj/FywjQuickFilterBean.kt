/*
 * Describes one quick filter with its reference image, order value and nested category values,
 * mapped from JSON keys by Gson and passable between Android components as Parcelable.
 */
package com.melrevex.fxvip.bean.fywj

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a no-argument constructor exists and absent JSON keys leave
 * fields null.
 */
@Parcelize
data class FywjQuickFilterBean(
    /** 名称 */
    @SerializedName("name")
    val name: String? = null,
    /** uuid */
    @SerializedName("uuid")
    val uuid: String? = null,
    /** 参考图 */
    @SerializedName("image")
    val image: String? = null,
    /** 排序 */
    @SerializedName("order")
    val order: Int? = null,
    /** 参考值 */
    @SerializedName("category")
    val category: List<FywjQuickFilterCategoryBean>? = null,
    /** 一级分类id */
    @SerializedName("category_id")
    val categoryId: String? = null,
    /** 一级分类名称 */
    @SerializedName("category_name")
    val categoryName: String? = null,
) : Parcelable
