/*
 * Holds the rule list that Gson reads from the "rules" JSON field, empty by default.
 */
package com.melrevex.fxvip.logcollect

import com.google.gson.annotations.SerializedName

data class LogCollectRulesResponse(
    @SerializedName("rules")
    val rules: List<LogCollectRule> = emptyList()
)
