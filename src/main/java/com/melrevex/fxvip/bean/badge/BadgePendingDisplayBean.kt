package com.melrevex.fxvip.bean.badge

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 待展示的勋章记录
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BadgePendingDisplayBean(
    /** 快照结构版本 */
    @SerializedName("schema_version") @JvmField var schemaVersion: Int? = null,
    /** 当前快照对应的勋章配置标识 */
    @SerializedName("configuration_identity") @JvmField var configurationIdentity: String? = null,
    /** 当前快照所属用户 */
    @SerializedName("user_id") @JvmField var userId: String? = null,
    /** 当前勋章编号 */
    @SerializedName("badge_uuid") @JvmField var badgeUuid: String? = null,
    /** 当前勋章数据快照 */
    @SerializedName("badge") @JvmField var badge: BadgeBean? = null,
    /** 当前勋章关键资源的指纹 */
    @SerializedName("critical_resource_fingerprint") @JvmField var criticalResourceFingerprint: String? = null,
    /** 当前勋章关键资源加载失败次数 */
    @SerializedName("resource_failure_count") @JvmField var resourceFailureCount: Int? = null,
    /** 最近一次关键资源加载失败的时间 */
    @SerializedName("last_resource_failure_at") @JvmField var lastResourceFailureAt: Long? = null,
    /** 当前待展示记录令牌 */
    @SerializedName("record_token") @JvmField var recordToken: String? = null,
    /** 最近一次记录更新时间 */
    @SerializedName("updated_at") @JvmField var updatedAt: Long? = null
) : Parcelable, Serializable
