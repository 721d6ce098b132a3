/*
 * Collects the view model's UI state and toasts the error each state carries.
 */
package com.melrevex.fxvip.player.audio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUiState(activity: AudioPlayerActivity) {
    activity.viewModel.uiState.collectLatest { state ->
        showErrorToast(activity, state)
    }
}
