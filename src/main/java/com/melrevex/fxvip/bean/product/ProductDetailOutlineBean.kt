package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Describe: 教学大纲
 */
@Parcelize
data class ProductDetailOutlineBean(
    /**
     * 大纲id
     */
    @SerializedName("uuid")
    val uuid: String,
    /**
     * 大纲名称
     */
    @SerializedName("name")
    val name: String
) : Parcelable, Serializable
