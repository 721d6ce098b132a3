package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * A major of the major search: its name, its level (mold) and its id (the major detail page's key).
 */
data class MajorListItemBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mold")
    val mold: String? = null,
    @SerializedName("id")
    val id: Int? = null,
)
