/*
 * Builds CartNumberStepperStyle values for a cart quantity stepper during Compose composition.
 * cartNumberStyle fills every parameter the caller leaves out with a screen-scaled size from
 * ComposeScreenUtil or a stepper color from AppTheme's extended colors, then packs the fourteen
 * values into one style object. skuDialogStyle calls cartNumberStyle with every parameter
 * defaulted, and defaultTextStyle supplies the value text style. Each method opens a replaceable
 * group on the passed Composer and closes it before returning, so the calls stay balanced on that
 * composer.
 */
package com.melrevex.fxvip.widget.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.melrevex.common.utils.ComposeScreenUtil;
import com.melrevex.fxvip.ui.compose.theme.AppTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 购物车数量器默认样式规则。所有使用方可以只覆盖自己差异部分的样式。
 */
@StabilityInferred(parameters = 1)
public final class CartNumberStepperDefaults {

    public static final int stability = 0;

    /**
     * The constructor is private, so this shared instance is the only way to call the style
     * methods.
     */
    @NotNull
    public static final CartNumberStepperDefaults instance = new CartNumberStepperDefaults();

    private CartNumberStepperDefaults() {}

    @Composable
    @NotNull
    public final CartNumberStepperStyle skuDialogStyle(@Nullable Composer composer, int $changed) {
        // The group opened here is closed by endReplaceGroup just before the return; returning
        // between the two calls would leave the composer unbalanced.
        composer.startReplaceGroup(-2090810560);

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2090810560, $changed, -1, "com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults.skuDialogStyle (CartNumberStepper.kt:265)");
        // 16383 is 2^14 - 1, so all fourteen default bits are set and every zero or null passed
        // here is replaced inside cartNumberStyle; the placeholders only fill the positional
        // slots.
        CartNumberStepperStyle cartNumberStyle = cartNumberStyle((float) 0, (float) 0, (float) 0, null, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0, null, 0, 0, 0, 0, composer, 0, ($changed << 12) & 57344, 16383);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return cartNumberStyle;
    }

    /**
     * Each set bit of $default marks one parameter, in declaration order, that takes its default:
     * 1 is width, 2 height, and so on up to 8192 for disabledTextColor. For example, $default 3
     * replaces only width and height with intToDp(88) and intToDp(26) and keeps every other passed
     * value.
     */
    @Composable
    @NotNull
    public final CartNumberStepperStyle cartNumberStyle(float width, float height, float cornerRadius, @Nullable PaddingValues contentPadding, float iconSize, float iconStrokeWidth, float valueWidth, float internalDividerWidth, float internalDividerHeight, @Nullable TextStyle valueStyle, long containerColor, long dividerColor, long activeTextColor, long disabledTextColor, @Nullable Composer composer, int $changed, int $changedN, int $default) {
        composer.startReplaceGroup(-1113375782);

        if ((1 & $default) != 0) {
            width = ComposeScreenUtil.INSTANCE.intToDp(88);
        }
        if ((2 & $default) != 0) {
            height = ComposeScreenUtil.INSTANCE.intToDp(26);
        }
        if ((4 & $default) != 0) {
            cornerRadius = ComposeScreenUtil.INSTANCE.intToDp(4);
        }
        if ((8 & $default) != 0) {
            ComposeScreenUtil composeScreenUtil = ComposeScreenUtil.INSTANCE;
            // Padding is start 10, top 5, end 10, bottom 4.5; intToDp is only given whole numbers
            // here, so the fractional bottom goes through toDp with a double, as do the 1.5 stroke
            // and 0.5 divider below.
            contentPadding = PaddingKt.PaddingValues_a9UjIt4(composeScreenUtil.intToDp(10), composeScreenUtil.intToDp(5), composeScreenUtil.intToDp(10), composeScreenUtil.toDp((double) 4.5f));
        }
        if ((16 & $default) != 0) {
            iconSize = ComposeScreenUtil.INSTANCE.intToDp(10);
        }
        if ((32 & $default) != 0) {
            iconStrokeWidth = ComposeScreenUtil.INSTANCE.toDp((double) 1.5f);
        }
        if ((64 & $default) != 0) {
            valueWidth = ComposeScreenUtil.INSTANCE.intToDp(31);
        }
        if ((128 & $default) != 0) {
            internalDividerWidth = ComposeScreenUtil.INSTANCE.toDp((double) 0.5f);
        }
        if ((256 & $default) != 0) {
            internalDividerHeight = ComposeScreenUtil.INSTANCE.intToDp(12);
        }
        if ((512 & $default) != 0) {
            ComposeScreenUtil composeScreenUtil2 = ComposeScreenUtil.INSTANCE;
            // The default value style is 12 sp text on a 16.5 sp line; both arguments are passed
            // with a $default of 0, so defaultTextStyle's own 18 and 22 sp defaults are not used.
            valueStyle = defaultTextStyle(composeScreenUtil2.intToSp(12), composeScreenUtil2.toSp(16.5), composer, ($changedN >> 6) & 896, 0);
        }
        if ((1024 & $default) != 0) {
            // The four color defaults are looked up through the composer on each call, so a style
            // built under one theme carries that theme's stepper colors.
            containerColor = AppTheme.INSTANCE.getExtendedColors(composer, 6).getStepperContainerColor();
        }
        if ((2048 & $default) != 0) {
            dividerColor = AppTheme.INSTANCE.getExtendedColors(composer, 6).getStepperDividerColor();
        }
        if ((4096 & $default) != 0) {
            activeTextColor = AppTheme.INSTANCE.getExtendedColors(composer, 6).getStepperActiveTextColor();
        }
        if ((8192 & $default) != 0) {
            disabledTextColor = AppTheme.INSTANCE.getExtendedColors(composer, 6).getStepperDisabledTextColor();
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1113375782, $changed, $changedN, "com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults.style (CartNumberStepper.kt:245)");
        // A new style object is built on every call; nothing here remembers it across
        // recompositions.
        CartNumberStepperStyle cartNumberStyle = new CartNumberStepperStyle(width, height, cornerRadius, contentPadding, iconSize, iconStrokeWidth, valueWidth, internalDividerWidth, internalDividerHeight, valueStyle, containerColor, dividerColor, activeTextColor, disabledTextColor, null);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return cartNumberStyle;
    }

    /**
     * Builds centered, medium-weight value text with the given size and line height;
     * PlatformTextStyle(false) turns off font padding, and the LineHeightStyle centers the text in
     * its line while trimming nothing. Bit 1 of $default restores an 18 sp size and bit 2 a 22 sp
     * line height.
     */
    @Composable
    private final TextStyle defaultTextStyle(long fontSize, long lineHeight, Composer composer, int $changed, int $default) {
        composer.startReplaceGroup(-783506388);

        if ((1 & $default) != 0) {
            fontSize = ComposeScreenUtil.INSTANCE.intToSp(18);
        }
        if ((2 & $default) != 0) {
            lineHeight = ComposeScreenUtil.INSTANCE.intToSp(22);
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-783506388, $changed, -1, "com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults.defaultTextStyle (CartNumberStepper.kt:273)");
        TextStyle style = new TextStyle(0, fontSize, FontWeight.Companion.getMedium(), null, null, null, null, 0, null, null, null, 0, null, null, null, TextAlign.Companion.getCenter_e0LSkKk(), 0, lineHeight, null, new PlatformTextStyle(false), new LineHeightStyle(LineHeightStyle.Alignment.Companion.getCenter_PIaL0Z0(), LineHeightStyle.Trim.Companion.getNone_EVpEnUU(), null), 0, 0, null, 15040505, null);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return style;
    }
}
