/*
 * Uses each entry's grade-level string directly as its sort key.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.SubjectReviewBean

internal fun gradeLevelKey(entry: Pair<String, List<SubjectReviewBean>>): Comparable<*>? = entry.first
