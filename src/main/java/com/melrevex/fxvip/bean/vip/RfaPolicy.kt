package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//保研政策
@Parcelize
data class RfaPolicy(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("context")
    val context: String? = null,
    @SerializedName("introduction")
    val introduction: String? = null,
    @SerializedName("is_rec_gpa")
    val isRecGpa: Boolean? = null,// 是否可以保研
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,// PDF 文件地址
) : Parcelable, Serializable
