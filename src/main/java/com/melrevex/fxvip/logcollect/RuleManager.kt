/*
 * Fetches collection rules for a device and keeps only those with a non-blank id and positive
 * start and end times. Any failure is saved through LogCollectStore and logged as a warning, and
 * the function then returns an empty list.
 */
package com.melrevex.fxvip.logcollect

import com.melrevex.common.commonutils.LogUtils

object RuleManager {

    suspend fun fetchRules(deviceId: String): List<LogCollectRule> {
        if (deviceId.isBlank()) return emptyList()
        return try {
            val rules = LogCollectApiClient.service.getRules(deviceId).rules
            rules.filter {
                !it.ruleId.isNullOrBlank() &&
                    it.startTime > 0L &&
                    it.endTime > 0L
            }
        } catch (t: Throwable) {
            LogCollectStore.saveLastError("fetch rules failed: ${t.message}")
            LogUtils.logWarnFormat("[LogCollect] 拉取规则失败: %s", t.message ?: "unknown")
            emptyList()
        }
    }
}
