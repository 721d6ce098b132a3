/*
 * Builds a placement block that shifts the child horizontalBleed pixels past the start edge,
 * keeping it at y zero.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.ui.layout.Placeable

internal fun horizontalBleedPlacement(
    placeable: Placeable,
    horizontalBleed: Int
): Placeable.PlacementScope.() -> Unit = {
    placeable.placeRelative(-horizontalBleed, 0)
}
