/*
 * A sealed set of three outcomes: Applied, Stale, or Failed, which carries the ServerException and
 * an isStale flag.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.baserx.ServerException

internal sealed interface DetailRefreshOutcome {
    data object Applied : DetailRefreshOutcome

    data class Failed(
        val error: ServerException,
        val isStale: Boolean
    ) : DetailRefreshOutcome

    data object Stale : DetailRefreshOutcome
}
