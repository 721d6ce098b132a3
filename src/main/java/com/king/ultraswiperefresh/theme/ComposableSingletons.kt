/*
 * Keeps three composable lambdas as single shared values: the header and footer lambdas draw the
 * default indicators for a given UltraSwipeRefreshState, and the content lambda wraps composable
 * content in UltraSwipeRefreshThemeContent.
 */
package com.king.ultraswiperefresh.theme

import androidx.compose.runtime.Composable
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.SwipeRefreshFooter
import com.king.ultraswiperefresh.indicator.SwipeRefreshHeader

public object ComposableSingletons {
    public val headerLambda: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        SwipeRefreshHeader(state)
    }
    public val footerLambda: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        SwipeRefreshFooter(state)
    }

    /**
     * Takes the caller's composable and passes it as the content argument of
     * UltraSwipeRefreshThemeContent.
     */
    public val contentLambda: @Composable ((@Composable () -> Unit)) -> Unit = { content ->
        UltraSwipeRefreshThemeContent(content = content)
    }
}
