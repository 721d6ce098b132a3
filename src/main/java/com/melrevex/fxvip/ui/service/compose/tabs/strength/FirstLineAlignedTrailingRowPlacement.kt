package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

private class FirstLineAlignedTrailingRowPlacement(
    private val anchor: Placeable,
    private val trailing: Placeable,
    private val constraints: Constraints,
    private val trailingY: Int,
) : (Placeable.PlacementScope) -> Unit {
    // The trailing item is pushed against the right edge of the available width.
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        anchor.placeRelative(0, 0)
        // Right-aligned: with maxWidth 300 and trailing width 80, x is 220; y is trailingY, not
        // the anchor's 0.
        trailing.placeRelative(constraints.maxWidth - trailing.width, trailingY)
    }
}
