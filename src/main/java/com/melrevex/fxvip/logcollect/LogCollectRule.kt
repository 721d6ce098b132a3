/*
 * Gson-mapped collection rule. startTime and endTime are epoch seconds compared with the current
 * time, and missing fields default to null or 0.
 */
package com.melrevex.fxvip.logcollect

import com.google.gson.annotations.SerializedName

data class LogCollectRule(
    @SerializedName("ruleId")
    val ruleId: String? = null,
    @SerializedName("targetPhone")
    val targetPhone: String? = null,
    @SerializedName("startTime")
    val startTime: Long = 0L,
    @SerializedName("endTime")
    val endTime: Long = 0L
) {
}
