/*
 * Bundles the sizes, padding, text style and colors of a cart number stepper into one value
 * object.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
data class CartNumberStepperStyle(
    val width: Dp,
    val height: Dp,
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val iconSize: Dp,
    val iconThickness: Dp,
    val valueWidth: Dp,
    val dividerWidth: Dp,
    val dividerHeight: Dp,
    val textStyle: TextStyle,
    val containerColor: Color,
    val dividerColor: Color,
    val activeColor: Color,
    val disabledColor: Color
)
