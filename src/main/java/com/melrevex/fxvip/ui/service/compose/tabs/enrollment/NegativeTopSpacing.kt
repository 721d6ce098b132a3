/*
 * Places a measured child raised above the top edge of its slot.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.ui.layout.Placeable

/**
 * 负的顶部间距：将 [placeable] 向上偏移 [offset] 放置。
 */
internal fun Placeable.PlacementScope.placeableNegativeTop(placeable: Placeable, offset: Int) {
    // With offset=8 the child's top lands at y=-8; X is 0, so placeRelative's right-to-left
    // mirroring changes nothing.
    placeable.placeRelative(0, -offset)
}
