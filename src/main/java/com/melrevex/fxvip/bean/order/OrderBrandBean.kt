package com.melrevex.fxvip.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * description ： 订单列表品牌过滤项列表数据
 */
@Parcelize
data class OrderBrandBean(
    /**
     * 品牌uuid
     */
    @SerializedName("uuid")
    val uuid: String,

    /**
     * 品牌名称
     */
    @SerializedName("name")
    val name: String
) : Parcelable, Serializable
