/*
 * Keeps log-collection bookkeeping in SPUtils key-value storage: which rule ids have run, the last
 * run time and the last error text. Executed ids live under one string-set key, and every access
 * re-reads and copies that set, so isRuleExecuted sees ids that markRuleExecuted has stored.
 */
package com.melrevex.fxvip.logcollect

import com.melrevex.common.commonutils.SPUtils

object LogCollectStore {

    private const val KEY_EXECUTED_RULE_IDS = "log_collect_executed_rule_ids"
    private const val KEY_LAST_RUN_AT = "log_collect_last_run_at"
    private const val KEY_LAST_ERROR = "log_collect_last_error"

    /**
     * Returns a fresh mutable copy on each read, so adding to it changes nothing until the set is
     * put back.
     */
    private val executedRuleIds: MutableSet<String>
        get() = SPUtils.getInstance().getStringSet(KEY_EXECUTED_RULE_IDS, emptySet())?.toMutableSet() ?: LinkedHashSet()

    fun isRuleExecuted(ruleId: String): Boolean = executedRuleIds.contains(ruleId)

    fun markRuleExecuted(ruleId: String) {
        if (ruleId.isBlank()) return
        val next = executedRuleIds
        // Writes only when the id is new, so a duplicate leaves storage untouched.
        if (next.add(ruleId)) {
            SPUtils.getInstance().put(KEY_EXECUTED_RULE_IDS, next, true)
        }
    }

    fun saveLastRunAt(epochMs: Long) {
        SPUtils.getInstance().put(KEY_LAST_RUN_AT, epochMs)
    }

    fun saveLastError(error: String) {
        // Keeps at most the first 300 characters of the message.
        val compact = error.take(300)
        SPUtils.getInstance().put(KEY_LAST_ERROR, compact, true)
    }
}
