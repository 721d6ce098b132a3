package com.melrevex.fxvip.widget.compose

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A second tap within this time after an accepted one is dropped. */
private const val CLICK_DEBOUNCE_MS = 500L

/** Clickable without the ripple indication. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** Clickable with ripple that ignores repeated taps inside [CLICK_DEBOUNCE_MS]. */
fun Modifier.debouncedClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(enabled = enabled, onClick = rememberDebouncedClick(onClick))
}

/** Clickable without ripple that ignores repeated taps inside [CLICK_DEBOUNCE_MS]. */
fun Modifier.debouncedNoRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    noRippleClickable(enabled = enabled, onClick = rememberDebouncedClick(onClick))
}

@Composable
private fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    val latestOnClick by rememberUpdatedState(onClick)
    return remember {
        var lastAccepted: Long? = null
        {
            val now = SystemClock.uptimeMillis()
            val last = lastAccepted
            if (last == null || now - last >= CLICK_DEBOUNCE_MS) {
                lastAccepted = now
                latestOnClick()
            }
        }
    }
}
