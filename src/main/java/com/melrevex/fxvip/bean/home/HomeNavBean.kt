/*
 * Describes one home navigation entry read from JSON, with every field nullable and left null when
 * its key is absent.
 */
package com.melrevex.fxvip.bean.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isShow is the only var, so it alone can be changed after parsing.
 */
@Parcelize
data class HomeNavBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subhead")
    val subTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_show")
    var isShow: Boolean? = null
) : Parcelable
