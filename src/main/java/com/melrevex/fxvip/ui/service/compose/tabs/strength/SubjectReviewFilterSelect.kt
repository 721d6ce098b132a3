package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.runtime.MutableState

/**
 * Returns a click handler that stores this tab's key as the selection.
 */
internal fun SubjectReviewFilterTab.select(targetState: MutableState<String>) = {
    targetState.value = key
}
