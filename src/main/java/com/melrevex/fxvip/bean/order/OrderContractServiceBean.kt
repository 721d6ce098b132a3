/*
 * Gson-mapped Parcelable holding a service link and qw_id; both default to null, so absent JSON
 * keys stay null.
 */
package com.melrevex.fxvip.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderContractServiceBean(
    // 服务链接
    @SerializedName("service_link")
    var serviceLink: String? = null,
    @SerializedName("qw_id")
    var qwId: String? = null
) : Parcelable
