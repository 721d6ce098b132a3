package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * A major of the major search: its name and its level (mold).
 */
data class MajorListItemBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mold")
    val mold: String? = null,
)
