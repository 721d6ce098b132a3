package com.melrevex.fxvip.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 物流追踪
 */
@Parcelize
data class ExpressTraceBean(
    /**
     * 时间
     */
    @SerializedName("accept_time")
    val acceptTime: String? = null,

    /**
     * 信息
     */
    @SerializedName("content")
    val content: String? = null,

    /**
     * 备注
     */
    @SerializedName("remark")
    val remark: String? = null,

    /**
     * 物流节点
     */
    @SerializedName("status")
    val status: String? = null,

    /**
     * 唯一标识
     */
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable
