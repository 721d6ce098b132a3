/*
 * Renders a white sheet that lists playback speeds in a three-column grid, under a centered title
 * with a close button in its top-end corner. AudioSpeedSelectionSheet keeps the highlighted speed
 * in local state seeded from the speed argument. Each grid cell is drawn by SpeedOption, whose
 * click first updates that local state and then reports the speed through onSpeedSelected. Cell
 * labels come from AudioSpeedControlDialog.speedLabels, falling back to the number followed by
 * "x". Dismissal is left to the caller through onClose.
 */
package com.melrevex.fxvip.player.audio.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues

import com.melrevex.common.ext.dimensionDp
import com.melrevex.common.ext.dimensionSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColorCompose

/**
 * Stateless toward the caller apart from the callbacks: it never changes speeds, and the caller
 * decides what a selection or close means.
 */
@Composable
internal fun AudioSpeedSelectionSheet(
    speeds: List<Float>,
    speed: Float,
    // 选中检测档位变化
    onSpeedSelected: (Float) -> Unit,
    onClose: () -> Unit,
) {
    // Keyed on speed, so a new speed from the caller resets the highlight to it, while a tap
    // inside the sheet keeps its own value across recompositions until then.
    var selected by remember(speed) { mutableStateOf(speed) }
    dimensionResource(com.melrevex.fxvip.R.dimen.dp_18)

    // Full width, at least the dp_260 height, kept above the navigation bar, with only the top two
    // corners rounded so it reads as a bottom sheet.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionDp(com.melrevex.fxvip.R.dimen.dp_260))
            .navigationBarsPadding(),
        shape = RoundedCornerShape(
            topStart = dimensionResource(com.melrevex.fxvip.R.dimen.dp_18),
            topEnd = dimensionResource(com.melrevex.fxvip.R.dimen.dp_18)
        ),
        color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(com.melrevex.fxvip.R.dimen.dp_16))
        ) {
            // The Box lets the title sit centered while the close button is pinned to the top end
            // of the same row.
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // 标题
                Text(
                    text = "倍速播放",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = getColorCompose(com.melrevex.fxvip.R.color.color_title),
                        fontSize = dimensionSp(com.melrevex.fxvip.R.dimen.dp_18),
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            top = dimensionDp(com.melrevex.fxvip.R.dimen.dp_18),
                            bottom = dimensionDp(com.melrevex.fxvip.R.dimen.dp_24)
                        )
                )

                // Only reports the close request; the current selection is not sent again here.
                IconButton(
                    onClick = {
                        onClose()
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = dimensionDp(com.melrevex.fxvip.R.dimen.dp_14),
                            end = dimensionDp(com.melrevex.fxvip.R.dimen.dp_16)
                        )
                        .size(dimensionDp(com.melrevex.fxvip.R.dimen.dp_16))
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_common_close),
                        contentDescription = null,
                        tint = getColorCompose(com.melrevex.fxvip.R.color.color_icon_normal),
                        modifier = Modifier.size(dimensionDp(com.melrevex.fxvip.R.dimen.dp_16))
                    )
                }
            }

            // 倍速选项网格
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(com.melrevex.fxvip.R.dimen.dp_12)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(com.melrevex.fxvip.R.dimen.dp_12)),
                contentPadding = PaddingValues(
                    horizontal = dimensionDp(com.melrevex.fxvip.R.dimen.dp_16)
                ),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Cells are identified by position, since no key is given. For example, speeds
                // [0.5, 1.0, 1.5, 2.0] fill one row of three and a second row with one cell.
                items(count = speeds.size, key = null, contentType = { null }) { index ->
                    val selectedSpeed = speeds[index]
                    // Exact float equality, so a cell is highlighted only when its value equals
                    // selected. If speeds holds the same value twice, both cells light up.
                    val isSelected = (selectedSpeed == selected)
                    // Values missing from the label map use Float's text form, so 1.25f shows as
                    // "1.25x" and 1.0f as "1.0x".
                    val label = AudioSpeedControlDialog.speedLabels[selectedSpeed] ?: "${selectedSpeed}x"
                    // The local update comes first, so the highlight moves on this tap even if the
                    // caller does not pass a new speed back.
                    SpeedOption(label, isSelected) {
                        selected = selectedSpeed
                        onSpeedSelected(selectedSpeed)
                    }
                }
            }
            // Adds a small gap between the grid and the Column's bottom padding.
            Spacer(modifier = Modifier.height(dimensionResource(com.melrevex.fxvip.R.dimen.dp_4)))
        }

    }
}

/**
 * Draws one pill-shaped cell whose colors depend only on selected; the click handling is supplied
 * by the caller.
 */
@Composable
private fun SpeedOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // 背景 / 文本颜色
    val bg = if (selected) getColorCompose(com.melrevex.fxvip.R.color.alpha_10_color_theme) else getColorCompose(com.melrevex.fxvip.R.color.color_search_background)
    val textColor = if (selected) getColorCompose(com.melrevex.fxvip.R.color.color_theme) else getColorCompose(com.melrevex.fxvip.R.color.color_title)
    // The border is always drawn and is only made transparent when unselected, so switching state
    // changes colors, not layout.
    val borderColor = if (selected) getColorCompose(com.melrevex.fxvip.R.color.color_theme) else Color.Transparent
    val shape = RoundedCornerShape(dimensionDp(com.melrevex.fxvip.R.dimen.dp_20))

    // Clipping before background and border makes the fill follow the rounded shape. The clickable
    // has no indication, so a tap shows no ripple and feedback comes only from the color change.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionDp(com.melrevex.fxvip.R.dimen.dp_40))
            .clip(shape)
            .background(bg)
            .border(dimensionDp(com.melrevex.fxvip.R.dimen.dp_1), borderColor, shape)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Uses the default text style, with only the color and weight changed between states.
        Text(
            text = text,
            color = textColor,
            fontWeight = FontWeight.Normal
        )
    }
}
