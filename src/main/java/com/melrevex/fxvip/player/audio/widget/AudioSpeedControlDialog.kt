/*
 * Shows a bottom dialog whose content is a Compose speed-picker sheet built from a fixed list of
 * playback speeds. The caller passes the current speed and a callback. Choosing a speed calls the
 * callback and then dismisses the dialog, while closing the sheet only dismisses it.
 */
package com.melrevex.fxvip.player.audio.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.melrevex.fxvip.widget.dialog.BaseBottomDialog

class AudioSpeedControlDialog(
    private val activity: AppCompatActivity,
    private val speed: Float,
    private val onSpeedSelected: (Float) -> Unit
) : BaseBottomDialog(activity) {

    companion object {

        /**
         * The offered speeds, in ascending order. The sheet receives this list, not speedLabels.
         */
        val speedOptions = listOf(
            0.75f,
            1.0f,
            1.25f,
            1.5f,
            1.75f,
            2.0f
        )

        val speedLabels = mapOf(
            0.75f to "0.75x", 1.0f to "1.0x", 1.25f to "1.25x",
            1.5f to "1.5x", 1.75f to "1.75x", 2.0f to "2.0x"
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(context).apply {
            // The dialog window has its own view tree, so the activity is set as the lifecycle,
            // ViewModel store and saved-state owner for the ComposeView to find.
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            // The composition is disposed when the dialog is dismissed and its view leaves the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                AudioSpeedSelectionSheet(
                    speeds = speedOptions,
                    speed = speed,
                    onSpeedSelected = {
                        onSpeedSelected(it)
                        dismiss()
                    },
                    onClose = { dismiss() }
                )
            }
        }
        setContentView(composeView)
    }
}
