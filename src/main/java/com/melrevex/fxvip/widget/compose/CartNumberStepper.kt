/*
 * Draws a quantity stepper with a minus button, an editable number and a plus button separated by
 * dividers; when collapsed it shows only the number in a clickable box. CartNumberStepper settles
 * on a style, either the caller's or one built by CartNumberStepperDefaults from theme colors. It
 * clamps the incoming value and passes the parts to the private composables below. The stepper
 * does not store the quantity: the buttons and the text field report numbers through
 * onValueChange, and the display changes only when the caller passes the new value back.
 * StepperValue keeps its own text state so partial input can show, and it replaces that text
 * whenever value changes.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import androidx.compose.material3.MaterialTheme
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * Public entry point. The value parameter is only displayed after clamping. Clamping a value here
 * never calls onValueChange, so with min 1 a value of 0 shows "1" while the caller still holds 0.
 */
@Composable
fun CartNumberStepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    min: Int = 1,
    max: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    onLimitReached: ((CartNumberStepperLimit, Int) -> Unit)? = null,
    width: Dp = ComposeScreenUtil.intToDp(88),
    height: Dp = ComposeScreenUtil.intToDp(26),
    iconSize: Dp = ComposeScreenUtil.intToDp(10),
    dividerHeight: Dp = ComposeScreenUtil.intToDp(12),
    containerColor: Color? = null,
    dividerColor: Color? = null,
    activeColor: Color? = null,
    disabledColor: Color? = null,
    style: CartNumberStepperStyle? = null,
    expanded: Boolean = true,
    onCollapsedClick: (() -> Unit)? = null,
    readOnly: Boolean = false,
) {
    val extendedColors = localExtendedColors.current
    // A non-null style replaces all of the sizing and color parameters, so width, height,
    // iconSize, dividerHeight and the color arguments only take effect when style is null. Each
    // null color falls back to its own theme color.
    val resolvedStyle =
        style ?: CartNumberStepperDefaults.cartNumberStyle(
            width = width,
            height = height,
            iconSize = iconSize,
            dividerHeight = dividerHeight,
            containerColor = containerColor
                ?: extendedColors.commonNumberStepperBg,
            dividerColor = dividerColor
                ?: extendedColors.commonNumberStepperDivider,
            activeColor = activeColor
                ?: extendedColors.commonNumberStepperActive,
            disabledColor = disabledColor
                ?: extendedColors.commonNumberStepperDisabled,
        )
    // Raising max to min keeps coerceIn from throwing when the bounds are inverted. With min 5 and
    // max 3, the range becomes [5, 5], so both buttons are disabled and the value shows 5.
    val resolvedMax = maxOf(min, max)
    val normalizedValue = value.coerceIn(min, resolvedMax)
    // readOnly disables both buttons and the field but leaves the colors of the number as they
    // are. Only enabled switches the number to the disabled color.
    val canDecrease = enabled && !readOnly && normalizedValue > min
    val canIncrease = enabled && !readOnly && normalizedValue < resolvedMax
    // Remembered so the same requester survives recomposition; it is attached only to the value
    // field.
    val valueFocusRequester = remember { FocusRequester() }

    // Collapsed mode skips the row entirely. The box is clickable only when enabled is true and
    // onCollapsedClick is non-null.
    if (!expanded) {
        CollapsedStepperValue(
            value = normalizedValue,
            textStyle = resolvedStyle.textStyle,
            color = if (enabled) resolvedStyle.activeColor else resolvedStyle.disabledColor,
            enabled = enabled,
            style = resolvedStyle,
            onClick = onCollapsedClick,
            modifier = modifier,
        )
        return
    }

    // With the default style, the children are 10 + 8 + 0.5 + 31 + 0.5 + 8 + 10 = 68 wide. Adding
    // 10 of horizontal padding on each side gives 88, the default width, all in the same
    // ComposeScreenUtil units.
    Row(
        modifier = modifier
            .width(resolvedStyle.width)
            .height(resolvedStyle.height)
            .clip(RoundedCornerShape(resolvedStyle.cornerRadius))
            .background(resolvedStyle.containerColor)
            .padding(resolvedStyle.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This button is enabled only while the value is above min, so value - 1 never reports a
        // number below min.
        StepperIconButton(
            iconSize = resolvedStyle.iconSize,
            iconThickness = resolvedStyle.iconThickness,
            color = if (canDecrease) resolvedStyle.activeColor else resolvedStyle.disabledColor,
            enabled = canDecrease,
            onClick = { onValueChange(normalizedValue - 1) },
            modifier = Modifier.width(resolvedStyle.iconSize),
            type = StepperIconType.MINUS,
        )
        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(8)))
        StepperDivider(
            color = resolvedStyle.dividerColor,
            width = resolvedStyle.dividerWidth,
            height = resolvedStyle.dividerHeight,
        )
        // The field gets enabled && !readOnly, but its color follows enabled alone. It receives
        // resolvedMax, not max, so typed input is clamped to the same range as the buttons.
        StepperValue(
            value = normalizedValue,
            textStyle = resolvedStyle.textStyle,
            color = if (enabled) resolvedStyle.activeColor else resolvedStyle.disabledColor,
            enabled = enabled && !readOnly,
            min = min,
            max = resolvedMax,
            onValueChange = onValueChange,
            onLimitReached = onLimitReached,
            focusRequester = valueFocusRequester,
            modifier = Modifier.width(resolvedStyle.valueWidth),
        )
        StepperDivider(
            color = resolvedStyle.dividerColor,
            width = resolvedStyle.dividerWidth,
            height = resolvedStyle.dividerHeight,
        )
        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(8)))
        // canIncrease requires a value below resolvedMax, which is at most Int.MAX_VALUE, so value
        // + 1 cannot overflow.
        StepperIconButton(
            iconSize = resolvedStyle.iconSize,
            iconThickness = resolvedStyle.iconThickness,
            color = if (canIncrease) resolvedStyle.activeColor else resolvedStyle.disabledColor,
            enabled = canIncrease,
            onClick = { onValueChange(normalizedValue + 1) },
            modifier = Modifier.width(resolvedStyle.iconSize),
            type = StepperIconType.PLUS,
        )
    }
}

/**
 * The preview starts at the default min of 1, so the minus button renders disabled. Its
 * onValueChange ignores every number, so clicks leave the display unchanged.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun CartNumberStepperPreview() {
    FxwlAppTheme {
        CartNumberStepper(
            value = 1,
            onValueChange = {},
        )
    }
}

/**
 * 购物车数量器默认样式规则。所有使用方可以只覆盖自己差异部分的样式。
 */
object CartNumberStepperDefaults {

    /**
     * Same as cartNumberStyle with every default.
     */
    @Composable
    fun skuDialogStyle(): CartNumberStepperStyle = cartNumberStyle()

    /**
     * The arguments are passed to CartNumberStepperStyle by position, so their order must match
     * that constructor's parameter order.
     */
    @Composable
    fun cartNumberStyle(
        width: Dp = ComposeScreenUtil.intToDp(88),
        height: Dp = ComposeScreenUtil.intToDp(26),
        cornerRadius: Dp = ComposeScreenUtil.intToDp(4),
        // start, top, end, bottom: 10, 5, 10, 4.5
        contentPadding: PaddingValues = PaddingValues(
            ComposeScreenUtil.intToDp(10),
            ComposeScreenUtil.intToDp(5),
            ComposeScreenUtil.intToDp(10),
            ComposeScreenUtil.toDp(4.5)
        ),
        iconSize: Dp = ComposeScreenUtil.intToDp(10),
        iconThickness: Dp = ComposeScreenUtil.toDp(1.5),
        valueWidth: Dp = ComposeScreenUtil.intToDp(31),
        dividerWidth: Dp = ComposeScreenUtil.toDp(0.5),
        dividerHeight: Dp = ComposeScreenUtil.intToDp(12),
        textStyle: TextStyle = defaultTextStyle(ComposeScreenUtil.intToSp(12), ComposeScreenUtil.toSp(16.5)),
        // The colors are read from the current theme on each call, so the stepper follows theme
        // changes unless the caller passes its own colors.
        containerColor: Color = localExtendedColors.current.commonNumberStepperBg,
        dividerColor: Color = localExtendedColors.current.commonNumberStepperDivider,
        activeColor: Color = localExtendedColors.current.commonNumberStepperActive,
        disabledColor: Color = localExtendedColors.current.commonNumberStepperDisabled,
    ): CartNumberStepperStyle = CartNumberStepperStyle(
        width, height, cornerRadius, contentPadding, iconSize, iconThickness, valueWidth,
        dividerWidth, dividerHeight, textStyle, containerColor, dividerColor, activeColor, disabledColor
    )

    // Medium weight, centered, no font padding, line height centered and untrimmed, so the digits
    // sit vertically centered in the value box.
    private fun defaultTextStyle(
        fontSize: TextUnit = ComposeScreenUtil.intToSp(18),
        lineHeight: TextUnit = ComposeScreenUtil.intToSp(22),
    ): TextStyle = TextStyle(
        fontSize = fontSize,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
}

/**
 * Unlike the expanded row, this box applies no content padding; the number is centered in the full
 * width and height.
 */
@Composable
private fun CollapsedStepperValue(
    value: Int,
    textStyle: TextStyle,
    color: Color,
    enabled: Boolean,
    style: CartNumberStepperStyle,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(style.width)
            .height(style.height)
            .clip(RoundedCornerShape(style.cornerRadius))
            .background(style.containerColor)
            .debouncedNoRippleClickable(enabled = enabled && onClick != null) { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = value.toString(),
            color = color,
            style = textStyle,
        )
    }
}

/**
 * A plain filled box drawn as a thin vertical separator.
 */
@Composable
private fun StepperDivider(
    color: Color,
    width: Dp,
    height: Dp,
) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(color),
    )
}

@Composable
private fun StepperIconButton(
    iconSize: Dp,
    iconThickness: Dp,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: StepperIconType,
) {
    // The box fills the row height, so the tap area is as tall as the stepper while the drawn icon
    // stays at iconSize.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .debouncedNoRippleClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .width(iconSize)
                .height(iconSize),
        ) {
            val strokeWidth = iconThickness.toPx()
            // Round caps extend each line by half a stroke at both ends, so the stroke width is
            // subtracted to keep the whole glyph inside the canvas. At density 1 with size 10 and
            // thickness 1.5, halfLength is 4.25: the line runs from 0.75 to 9.25, and the caps
            // reach 0 and 10. Strokes wider than the canvas shrink the line to a dot.
            val halfLength = (minOf(size.width, size.height) - strokeWidth).coerceAtLeast(0f) / 2f
            val centerX = size.width / 2f
            val centerY = size.height / 2f
            drawLine(
                color = color,
                start = Offset(x = centerX - halfLength, y = centerY),
                end = Offset(x = centerX + halfLength, y = centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            // MINUS is only the horizontal stroke; PLUS adds a vertical stroke of the same length.
            if (type == StepperIconType.PLUS) {
                drawLine(
                    color = color,
                    start = Offset(x = centerX, y = centerY - halfLength),
                    end = Offset(x = centerX, y = centerY + halfLength),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

/**
 * The text state is separate from value so that empty input or input below min can be shown while
 * the user types, without being reported.
 */
@Composable
private fun StepperValue(
    value: Int,
    textStyle: TextStyle,
    color: Color,
    enabled: Boolean,
    min: Int,
    max: Int,
    onValueChange: (Int) -> Unit,
    onLimitReached: ((CartNumberStepperLimit, Int) -> Unit)?,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // This state is not keyed on value, so it only seeds the first text; the LaunchedEffect below
    // keeps it in sync afterwards.
    var inputValue by remember {
        val initialText = value.toString()
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
    }
    // The effect runs again only when value differs from the last run. Typing "05" reports 5; if
    // the caller already held 5, "05" stays in the field, otherwise the effect rewrites it as "5".
    // In both cases the cursor is placed at the end.
    LaunchedEffect(value) {
        val valueText = value.toString()
        inputValue = TextFieldValue(valueText, TextRange(valueText.length))
    }

    // Centers the field vertically inside the fixed value width given by the caller.
    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The decoration box draws only the inner field, with no extra border or placeholder. The
        // cursor takes the Material primary color.
        BasicTextField(
            value = inputValue,
            onValueChange = { textValue ->
                // Keep digits only and clamp the typed number to [min, max]
                val newText = textValue.text.filter { it.isDigit() }
                if (newText.isEmpty()) {
                    // An empty field reports nothing; leaving focus restores the current value.
                    inputValue = TextFieldValue()
                    return@BasicTextField
                }
                val inputNumber = newText.toIntOrNull()
                if (inputNumber == null) {
                    // Reached only when the digit string overflows Int, for example "99999999999".
                    // It is then treated like any input above max.
                    val maxText = max.toString()
                    inputValue = TextFieldValue(maxText, TextRange(maxText.length))
                    onValueChange(max)
                    onLimitReached?.invoke(CartNumberStepperLimit.MAX, max)
                    return@BasicTextField
                }
                if (inputNumber < min) {
                    // Typed numbers below min are shown but not reported, so a longer number can
                    // still be typed. Leaving focus replaces them by min.
                    inputValue = TextFieldValue(newText, TextRange(newText.length))
                    return@BasicTextField
                }
                if (inputNumber > max) {
                    // Same handling as overflow: the text becomes max, max is reported, and the
                    // MAX limit callback fires.
                    inputValue = TextFieldValue("" + max, TextRange(("" + max).length))
                    onValueChange(max)
                    onLimitReached?.invoke(CartNumberStepperLimit.MAX, max)
                    return@BasicTextField
                }
                inputValue = TextFieldValue(newText, TextRange(newText.length))
                onValueChange(inputNumber)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Gaining focus moves the cursor to the end of the text, so new digits are
                        // appended.
                        inputValue = inputValue.copy(
                            selection = TextRange(inputValue.text.length),
                        )
                    } else if (inputValue.text.isEmpty()) {
                        // The value is read from the latest composition. It is the clamped number
                        // the caller last passed in, not anything typed.
                        val currentValueText = value.toString()
                        inputValue =
                            TextFieldValue(currentValueText, TextRange(currentValueText.length))
                    } else if ((inputValue.text.toIntOrNull() ?: min) < min) {
                        // On blur, a number below min is replaced by min. With min 2, a "1" left
                        // in the field shows "2", reports 2, and fires the MIN limit callback.
                        inputValue = TextFieldValue("" + min, TextRange(("" + min).length))
                        onValueChange(min)
                        onLimitReached?.invoke(CartNumberStepperLimit.MIN, min)
                    }
                },
            enabled = enabled,
            textStyle = textStyle.copy(color = color),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox = { innerTextField -> innerTextField() },
        )
    }
}
