/*
 * Holds the major score screen's state: the request key and query behind it, loading and loaded
 * flags, and fetched score lines.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.MajorScoreLineBean
import com.melrevex.fxvip.bean.vip.MajorScoreLineQuery

data class MajorScoreUiState(
    val requestKey: String? = null,
    val query: MajorScoreLineQuery? = null,
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val hasRequested: Boolean = false,
    val lines: List<MajorScoreLineBean> = emptyList()
)
