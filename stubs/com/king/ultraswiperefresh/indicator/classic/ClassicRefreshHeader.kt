// Stand-in for UltraSwipeRefresh's classic header: an arrow and a line telling the pull state.
package com.king.ultraswiperefresh.indicator.classic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState

/**
 * The arrow in this stub is a text character that never turns, and no progress mark shows while
 * refreshing, unlike the library's classic header.
 */
@Composable
fun ClassicRefreshHeader(state: UltraSwipeRefreshState) {
    Box(modifier = Modifier.fillMaxWidth().height(80.dp), contentAlignment = Alignment.Center) {
        BasicText(
            when {
                state.isRefreshing -> "正在刷新…"
                state.indicatorOffset >= state.refreshTrigger -> "↑ 释放立即刷新"
                else -> "↓ 下拉可以刷新"
            }
        )
    }
}
