/*
 * When invoked, adds a view to the confirm order container with the given layout params.
 */
package com.melrevex.fxvip.ui.order.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class FloatingTipAddAction(
    private val activity: ConfirmOrderActivity,
    private val view: View,
    private val params: ConstraintLayout.LayoutParams
) : () -> Unit {
    override fun invoke() {
        activity.binding.layoutContainer.addView(view, params)
        activity.binding.rvModules.elevation = 0f
        // Elevations 0, 0.1 and 0.2 stack the module list lowest, this view in the middle and the
        // overlay on top.
        view.elevation = 0.1f
        activity.binding.viewOverlay.elevation = 0.2f
    }
}
