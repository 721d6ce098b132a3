/*
 * Describes one badge in the shape Gson reads or writes, with each SerializedName mapping a
 * snake_case JSON key such as image_url onto a camelCase property. Every field is a nullable var
 * defaulting to null, so absent keys stay null. @JvmField exposes the fields as plain Java fields,
 * and Parcelize lets the bean pass through a Parcel.
 */
package com.melrevex.fxvip.bean.badge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeBean(
        // 勋章唯一标识
        @SerializedName("uuid") @JvmField var uuid: String? = null,
        // 勋章名称
        @SerializedName("name") @JvmField var name: String? = null,
        // 勋章描述
        @SerializedName("description") @JvmField var description: String? = null,
        // 勋章图片 URL
        @SerializedName("image_url") @JvmField var imageUrl: String? = null,
        // 勋章小图片 URL
        @SerializedName("small_image_url") @JvmField var smallImageUrl: String? = null,
        // 勋章类型
        @SerializedName("badge_type") @JvmField var badgeType: Int? = null,
        // 内容
        @SerializedName("content") @JvmField var content: String? = null,
        // 勋章分享信息
        @SerializedName("share_params") @JvmField var shareParams: BadgeShareParamsBean? = null,
) : Parcelable, Serializable
