// Stand-in for UltraSwipeRefresh's state (com.king.ultraswiperefresh, not served here): whether it
// refreshes or loads, and how far the header is pulled.
package com.king.ultraswiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun rememberUltraSwipeRefreshState(): UltraSwipeRefreshState {
    return remember { UltraSwipeRefreshState(isRefreshing = false, isLoading = false) }
}

@Stable
class UltraSwipeRefreshState(isRefreshing: Boolean, isLoading: Boolean) {
    /** Whether a refresh runs; the app sets it back to false when its refresh ends. */
    var isRefreshing by mutableStateOf(isRefreshing)

    /** Whether a load of more runs. */
    var isLoading by mutableStateOf(isLoading)

    /** Whether a finger is pulling the header or footer now. */
    var isSwipeInProgress by mutableStateOf(false)
        internal set

    /** How far the header may be pulled, in px. */
    var headerMaxOffset by mutableFloatStateOf(0f)
        internal set

    /** The pull, in px, past which a release refreshes. */
    var refreshTrigger by mutableFloatStateOf(Float.MAX_VALUE)
        internal set

    /** The current pull in px: above 0 the header shows. */
    var indicatorOffset by mutableFloatStateOf(0f)
        internal set
}
