package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.ui.layout.Placeable

/** 将 [placeable] 沿 X 向左偏移 [offset] 放置。 */
internal fun Placeable.PlacementScope.placeableShiftedLeft(placeable: Placeable, offset: Int) {
    // place() ignores RTL mirroring, so the shift stays leftward; negative offset moves right.
    placeable.place(-offset, 0)
}
