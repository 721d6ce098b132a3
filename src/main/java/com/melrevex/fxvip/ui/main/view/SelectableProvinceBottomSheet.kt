/*
 * Shows a modal province picker: a full-screen dialog whose empty backdrop dismisses it, holding a
 * bottom-anchored sheet with a title, a close button and a three-column grid of province cells.
 * SelectableProvinceBottomSheet keeps its own copy of the selected province. That copy is reset
 * from the caller's value whenever selectedProvince or visible changes, so a tapped cell
 * highlights at once. Each cell is drawn by ProvinceGridItemWithModifierBorder, which takes its
 * colors from the selected flag and shows a location icon on the cell matching the current
 * province. A tap reports through onItemSelected and, while confirmOnSelect is true, through
 * onConfirm right after. While the dialog is composed, its view is registered with
 * AppGrayModeManager.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.melrevex.fxvip.ui.main.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melrevex.common.ext.getDimenCompose
import com.melrevex.common.ext.getSpCompose
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColorCompose

/**
 * Draws one pill-shaped, tappable cell. The selected flag alone picks the fill, text color, border
 * color, icon tint and font weight, and currentProvince only decides whether the location icon
 * appears.
 */
@Composable
fun ProvinceGridItemWithModifierBorder(
    text: String,
    selected: Boolean,
    currentProvince: String?,
    onClick: () -> Unit
) {
    // A selected cell gets the tinted theme fill, and an unselected one gets the search background
    // color.
    val containerColor = if (selected) {
        getColorCompose(R.color.alpha_10_color_theme)
    } else {
        getColorCompose(R.color.color_search_background)
    }

    val textColor = if (selected) {
        getColorCompose(R.color.color_theme)
    } else {
        getColorCompose(R.color.color_title)
    }

    // The border is drawn on every cell at the same width, and only its color changes, so an
    // unselected cell's border is invisible.
    val borderColor = if (selected) {
        getColorCompose(R.color.color_theme)
    } else {
        Color.Transparent
    }

    val itemShape = RoundedCornerShape(getDimenCompose(R.dimen.dp_20))

    // The source is remembered per cell and paired with indication = null, so taps produce no
    // ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Because aspectRatio comes first, the cell's height follows its width at 2.5 to 1. For
    // example, a 100dp-wide grid column gives a 40dp-tall cell.
    Box(
        modifier = Modifier
            .aspectRatio(2.5f)
            .fillMaxWidth()
            .height(getDimenCompose(R.dimen.dp_40))
            .clip(itemShape)
            .background(containerColor)
            .border(getDimenCompose(R.dimen.dp_1), borderColor, itemShape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon needs a non-empty currentProvince that equals this cell's text. For
            // example, with currentProvince "A", only the "A" cell shows it, and null or "" shows
            // it nowhere.
            if (!currentProvince.isNullOrEmpty() && currentProvince == text) {
                Icon(
                    painter = painterResource(R.drawable.icon_home_location_dialog_current_province),
                    contentDescription = "定位省份",
                    modifier = Modifier.size(getDimenCompose(R.dimen.dp_20)),
                    tint = if (selected) getColorCompose(R.color.color_theme) else getColorCompose(R.color.color_subtitle)
                )
                // This adds a 1dp gap between the icon and the name, and only when the icon is
                // shown.
                Spacer(modifier = Modifier.width(getDimenCompose(R.dimen.dp_1)))
            }

            // maxLines = 1 keeps each name on a single line inside the fixed-height cell.
            Text(
                text = text,
                color = textColor,
                fontSize = getSpCompose(R.dimen.dp_14),
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * Nothing is composed while visible is false. When showCurrentProvince is false, every cell
 * receives null and no location icon is drawn. When confirmOnSelect is false, this sheet never
 * calls onConfirm.
 */
@Composable
fun SelectableProvinceBottomSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    title: String,
    currentProvince: String?,
    items: List<String>,
    selectedProvince: String?,
    onItemSelected: (String) -> Unit,
    onConfirm: () -> Unit,
    showCurrentProvince: Boolean = true,
    confirmOnSelect: Boolean = true
) {
    // Local selection, reset whenever the passed selection or the visibility changes
    var internalSelectedProvince by remember(selectedProvince, visible) { mutableStateOf(selectedProvince) }

    // The early return comes after the remember call, so that call still runs while the sheet is
    // hidden. Its key therefore sees visible flip back to true and resets the local selection to
    // selectedProvince on each reopen.
    if (!visible) return

    // usePlatformDefaultWidth = false lets the dialog content span the whole screen width, so the
    // backdrop covers everything and the sheet can fill the width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // A Compose Dialog lives in its own window. This reads that window's view rather than the
        // host screen's view.
        val rootView = androidx.compose.ui.platform.LocalView.current
        // The dialog's view is registered on entry and unregistered when the dialog leaves
        // composition. Keying on rootView re-runs the pair if the view changes.
        androidx.compose.runtime.DisposableEffect(rootView) {
            AppGrayModeManager.registerView(rootView)
            onDispose { AppGrayModeManager.unregisterView(rootView) }
        }

        // The backdrop gets its own interaction source with no indication, so tapping outside the
        // sheet dismisses it without visual feedback.
        val currentInteractionSource = remember { MutableInteractionSource() }

        // Tapping the area around the sheet dismisses the dialog
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = currentInteractionSource,
                    indication = null,
                    onClick = { onDismissRequest() }
                )
                .imePadding()
                .navigationBarsPadding(),
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter
        ) {
            // The no-op clickable consumes taps on the sheet itself, so they never reach the
            // backdrop's dismiss handler.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(
                    topStart = getDimenCompose(R.dimen.dp_18),
                    topEnd = getDimenCompose(R.dimen.dp_18)
                ),
                color = getColorCompose(R.color.white)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(bottom = getDimenCompose(R.dimen.dp_20)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header is a fixed 58dp box with the title centered and the close button
                    // pinned to the top-end corner.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(getDimenCompose(R.dimen.dp_58))
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = getDimenCompose(R.dimen.dp_18)),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = getColorCompose(R.color.color_title),
                                fontSize = getSpCompose(R.dimen.dp_16),
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // The close button calls the same onDismissRequest as a backdrop tap.
                        IconButton(
                            onClick = onDismissRequest,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = getDimenCompose(R.dimen.dp_16),
                                    end = getDimenCompose(R.dimen.dp_14)
                                )
                                .size(getDimenCompose(R.dimen.dp_16))
                        ) {
                            closeIcon()
                        }
                    }

                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(getDimenCompose(R.dimen.dp_12)))

                    // This caps the grid at three quarters of the screen height. For example, an
                    // 800dp-tall screen limits it to 600dp, and longer lists scroll inside the
                    // grid.
                    val maxGridHeight = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp.dp * 0.75f

                    // With three fixed columns, 16dp side padding and two 12dp gaps, each cell is
                    // (width − 32dp − 24dp) / 3 wide. For a 360dp-wide screen that is 101.33dp.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxGridHeight)
                            .padding(horizontal = getDimenCompose(R.dimen.dp_16)),
                        contentPadding = PaddingValues(bottom = getDimenCompose(R.dimen.dp_16)),
                        verticalArrangement = Arrangement.spacedBy(getDimenCompose(R.dimen.dp_12)),
                        horizontalArrangement = Arrangement.spacedBy(getDimenCompose(R.dimen.dp_12))
                    ) {
                        // The index is unused. Selection compares names by value, so a name that
                        // appears twice in items highlights both cells.
                        itemsIndexed(items) { _, province ->
                            val isSelected = province == internalSelectedProvince
                            // A tap first updates the local selection so the highlight shows
                            // immediately. It then reports the province through onItemSelected,
                            // and only after that calls onConfirm if confirmOnSelect is true.
                            ProvinceGridItemWithModifierBorder(
                                text = province,
                                selected = isSelected,
                                currentProvince = if (showCurrentProvince) currentProvince else null,
                                onClick = {
                                    internalSelectedProvince = province
                                    onItemSelected(province)
                                    if (confirmOnSelect) {
                                        onConfirm()
                                    }
                                }
                            )
                        }
                    }

                    // This leaves a fixed 16dp gap below the grid, in addition to the grid's own
                    // bottom content padding.
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(getDimenCompose(R.dimen.dp_16)))
                }
            }
        }
    }
}
