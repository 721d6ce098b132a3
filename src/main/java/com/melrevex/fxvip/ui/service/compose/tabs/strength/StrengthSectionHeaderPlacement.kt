package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

private class StrengthSectionHeaderPlacement(
    private val title: Placeable,
    private val titleY: Int,
    private val trailing: List<Placeable>,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    // Every trailing item is pushed against the right edge of the available width.
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        title.placeRelative(0, titleY)
        // Every trailing item sits at y 0 on the same right edge, so several items overlap rather
        // than line up.
        trailing.forEach { placeable ->
            placeable.placeRelative(constraints.maxWidth - placeable.width, 0)
        }
    }
}
