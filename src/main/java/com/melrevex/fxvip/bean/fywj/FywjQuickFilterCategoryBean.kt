/*
 * Holds one quick-filter category read by Gson from JSON; children nests this same type, so a
 * whole category tree parses in one pass.
 */
package com.melrevex.fxvip.bean.fywj

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; children defaults to null, so callers must null-check
 * it.
 */
@Parcelize
data class FywjQuickFilterCategoryBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?= null,
    @SerializedName("number")
    val number: String?= null,
    @SerializedName("level")
    val level: Int,
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("order_by")
    val orderBy: Int,
    @SerializedName("atrrs_count")
    val attrsCount: Int,
    @SerializedName("parent_id")
    val parentId: Int?,
    @SerializedName("children")
    val children: List<FywjQuickFilterCategoryBean>? = null
) : Parcelable
