// Stand-in for UltraSwipeRefresh's default footer: a line telling the load state.
package com.king.ultraswiperefresh.indicator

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
 * Shows text only in this stub, with no spinning progress mark while loading, unlike the library's
 * footer.
 */
@Composable
fun SwipeRefreshFooter(state: UltraSwipeRefreshState) {
    Box(modifier = Modifier.fillMaxWidth().height(60.dp), contentAlignment = Alignment.Center) {
        BasicText(if (state.isLoading) "正在加载…" else "上拉加载更多")
    }
}
