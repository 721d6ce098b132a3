package com.melrevex.fxvip.bean.badge

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 勋章分享配置
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BadgeShareParamsBean(
    /** 勋章名称 */
    @SerializedName("name") @JvmField var name: String? = null,
    /** 勋章背景图地址 */
    @SerializedName("background_image_url") @JvmField var backgroundImageUrl: String? = null,
    /** 祝福语配置模式 */
    @SerializedName("blessing_type") @JvmField var blessingType: Int? = null,
    /** 固定祝福语 */
    @SerializedName("fixed_blessing") @JvmField var fixedBlessing: String? = null,
    /** logo 图片地址 */
    @SerializedName("logo_image_url") @JvmField var logoImageUrl: String? = null,
    /** 下载地址 */
    @SerializedName("download_url") @JvmField var downloadUrl: String? = null,
    /** 下载二维码地址 */
    @SerializedName("download_qrcode_url") @JvmField var downloadQrcodeUrl: String? = null,
    /** 下发的祝福语 */
    @SerializedName("blessing") @JvmField var blessing: String? = null,
    /** 下发的文案 */
    @SerializedName("content") @JvmField var content: String? = null
) : Parcelable, Serializable
