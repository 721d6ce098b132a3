/*
 * Places four measured children in one row and centers each vertically within rowHeight; the
 * caller measures them first and passes their sizes in.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.score

import androidx.compose.ui.layout.Placeable

class SchoolScoreLineRowLayoutLambda(
    private val startX: Int,
    private val gap: Int,
    private val secondWidth: Int,
    private val firstPlaceable: Placeable,
    private val rowHeight: Int,
    private val secondPlaceable: Placeable,
    private val thirdPlaceable: Placeable,
    private val lastPlaceable: Placeable,
    private val totalWidth: Int,
    private val lastWidth: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        scope: Placeable.PlacementScope
    ) {
        scope.run {
            val x2 = startX + gap
            // The second child starts one gap after startX and the third one more gap past the
            // second; startX 10, gap 8, secondWidth 40 gives 18 and 66.
            val x3 = startX + gap + secondWidth + gap

            firstPlaceable.placeRelative(x = 0, y = (rowHeight - firstPlaceable.height) / 2)
            secondPlaceable.placeRelative(x = x2, y = (rowHeight - secondPlaceable.height) / 2)
            thirdPlaceable.placeRelative(x = x3, y = (rowHeight - thirdPlaceable.height) / 2)
            // The last child is right-aligned so it ends exactly at totalWidth.
            lastPlaceable.placeRelative(
                x = totalWidth - lastWidth,
                y = (rowHeight - lastPlaceable.height) / 2
            )
        }
    }
}
