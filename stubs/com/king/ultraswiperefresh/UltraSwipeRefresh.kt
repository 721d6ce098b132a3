// Stand-in for UltraSwipeRefresh's pull-to-refresh container (com.king.ultraswiperefresh, not
// served here): a working one on Compose's nested scrolling. Pulling the content down at its top
// shows the header; a release past the header's height calls onRefresh and keeps the header until
// the state's isRefreshing turns false. Load-more by pulling up is left out (its caller disables it).
package com.king.ultraswiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.theme.ComposableSingletons
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * footerIndicator, onLoadMore and loadMoreEnabled are accepted but never read here, so no footer
 * ever shows, whatever the caller passes.
 */
@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = ComposableSingletons.headerLambda,
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = ComposableSingletons.footerLambda,
    headerHeight: Dp = 80.dp,
    contentContainer: @Composable (@Composable () -> Unit) -> Unit = ComposableSingletons.contentLambda,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val heightPx = with(LocalDensity.current) { headerHeight.toPx() }
    state.refreshTrigger = heightPx
    state.headerMaxOffset = heightPx * 2
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val animatable = remember { Animatable(0f) }

    fun animateTo(target: Float) {
        scope.launch {
            animatable.snapTo(state.indicatorOffset)
            animatable.animateTo(target) { state.indicatorOffset = value }
        }
    }

    LaunchedEffect(state.isRefreshing) {
        animateTo(if (state.isRefreshing) heightPx else 0f)
    }

    val connection = remember(state, refreshEnabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // pushing back up first folds a shown header
                if (available.y < 0 && state.indicatorOffset > 0f && source == NestedScrollSource.UserInput) {
                    val consumed = maxOf(available.y, -state.indicatorOffset)
                    state.indicatorOffset += consumed
                    return Offset(0f, consumed)
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (!refreshEnabled || state.isRefreshing || available.y <= 0 || source != NestedScrollSource.UserInput) {
                    return Offset.Zero
                }
                state.isSwipeInProgress = true
                val before = state.indicatorOffset
                state.indicatorOffset = (before + available.y * 0.5f).coerceAtMost(state.headerMaxOffset)
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (!state.isSwipeInProgress) return Velocity.Zero
                state.isSwipeInProgress = false
                if (state.indicatorOffset >= state.refreshTrigger && !state.isRefreshing) {
                    state.isRefreshing = true
                    currentOnRefresh()
                } else if (!state.isRefreshing) {
                    animateTo(0f)
                }
                return Velocity.Zero
            }
        }
    }

    Box(modifier = modifier.nestedScroll(connection)) {
        Box(modifier = Modifier.offset { IntOffset(0, state.indicatorOffset.roundToInt()) }) {
            contentContainer(content)
        }
        if (state.indicatorOffset > 0f) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .offset { IntOffset(0, (state.indicatorOffset - heightPx).roundToInt()) }
            ) {
                headerIndicator(state)
            }
        }
    }
}
