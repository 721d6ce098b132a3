// Stand-in for UltraSwipeRefresh's theme: the content container shows the content as it is.
package com.king.ultraswiperefresh.theme

import androidx.compose.runtime.Composable

@Composable
fun UltraSwipeRefreshThemeContent(content: @Composable () -> Unit) {
    content()
}
