/*
 * An immutable snapshot of one school score-line request: the key and query it asked for, its
 * loading progress, and the lines it returned.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.SchoolScoreLineBean
import com.melrevex.fxvip.bean.vip.SchoolScoreLineQuery

data class SchoolScoreUiState(
    val requestKey: String? = null,
    val query: SchoolScoreLineQuery? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val hasRequested: Boolean = false,
    val lines: List<SchoolScoreLineBean> = emptyList(),
)
