package com.melrevex.fxvip.player.audio

internal fun showErrorToast(activity: AudioPlayerActivity, state: AudioPlayerUiState) {
    // Toasts only a non-null error and ignores other state fields.
    state.error?.let { activity.showToast(it) }
}
