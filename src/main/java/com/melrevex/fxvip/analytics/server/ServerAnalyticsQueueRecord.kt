package com.melrevex.fxvip.analytics.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Android 的磁盘存储只持有轻量本地队列记录。
 * 普通可选字段默认为 null，因此 Gson 在序列化时会省略这些字段。
 * 从磁盘恢复后，会在上传前再次校验队列记录。
 */
@Parcelize
data class ServerAnalyticsQueueRecord(
    @JvmField @SerializedName("local_id") var localId: String? = null,
    @JvmField @SerializedName("failure_count") var failureCount: Int? = null,
    @JvmField @SerializedName("payload") var payload: ServerAnalyticsEventRequest? = null,
) : Parcelable, Serializable
