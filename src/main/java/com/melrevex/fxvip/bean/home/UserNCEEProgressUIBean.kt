package com.melrevex.fxvip.bean.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 *Describe:首页新高考进度(接口+本地数据结合)
 */
@Parcelize
data class UserNCEEProgressUIBean(
    @SerializedName("realName")
    var realName: String? = null,
    @SerializedName("year")
    var year: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("nceeDate")
    var nceeDate: String? = null,
    @SerializedName("scoreReleaseDate")
    var scoreReleaseDate: String? = null,
    @SerializedName("applicationPeriod")
    var applicationPeriod: String? = null,
    @SerializedName("admissionDate")
    var admissionDate: String? = null,
    @SerializedName("currentPeriod")
    var currentPeriod: String? = null,
    var progress: Int = 0,
    var periodName: List<String>? = null
) : Parcelable, Serializable
