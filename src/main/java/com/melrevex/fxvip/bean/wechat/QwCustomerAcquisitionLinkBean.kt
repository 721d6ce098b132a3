/*
 * Holds the JSON fields of one customer acquisition link: names, links, a QR code, a scan page
 * route and scan background images. Gson fills it from the snake_case keys named in each
 * SerializedName. It can move between Android components as a Parcelable or as a Serializable.
 */
package com.melrevex.fxvip.bean.wechat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * All parameters default to null, so Kotlin also emits a no-argument constructor and absent keys
 * stay null. Both "scan_bg_image_urls" and "scan_bg_image_url" are kept as separate fields, so
 * either one, both or neither may be set.
 */
@Parcelize
data class QwCustomerAcquisitionLinkBean(
    @SerializedName("name")
    @JvmField
    var name: String? = null,
    @SerializedName("is_enable")
    @JvmField
    var isEnable: Boolean? = null,
    @SerializedName("link")
    @JvmField
    var link: String? = null,
    @SerializedName("wecom_consult_link")
    @JvmField
    var wecomConsultLink: String? = null,
    @SerializedName("wecom_consult_link_id")
    @JvmField
    var wecomConsultLinkId: String? = null,
    @SerializedName("is_show")
    @JvmField
    var isShow: Boolean? = null,
    @SerializedName("channel")
    @JvmField
    var channel: Int? = null,
    @SerializedName("qr_code")
    @JvmField
    var qrCode: String? = null,
    @SerializedName("scan_page_route")
    @JvmField
    var scanPageRoute: String? = null,
    @SerializedName("scan_bg_image_urls")
    @JvmField
    var scanBackgroundImageUrls: List<String>? = null,
    @SerializedName("scan_bg_image_url")
    @JvmField
    var scanBackgroundImageUrl: String? = null,
) : Parcelable, Serializable
