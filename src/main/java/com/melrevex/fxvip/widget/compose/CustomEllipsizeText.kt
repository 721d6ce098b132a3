/*
 * Shows a string limited to a line count. When it overflows, a shortened copy is shown instead,
 * ending in an ellipsis, an optional styled span and an optional inline icon. The shortened copy
 * is found inside a remember block: candidates are measured off-screen with a TextMeasurer against
 * the width BoxWithConstraints receives, and a binary search picks the cut position. The expanded
 * flag, reset whenever the text changes, chooses between that copy and the full text, and a tap
 * toggles it when an expand listener is given.
 */
package com.melrevex.fxvip.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.melrevex.common.utils.ComposeScreenUtil

/**
 * Links the appendInlineContent call in the suffix to the inlineContent map entry, so the icon
 * composable fills that slot.
 */
private const val ICON_ID = "ellipsize_icon"
private const val ELLIPSIS = "…"

/**
 * Text cut to [maxLines]. When it does not fit, the end is cut at the last character that still
 * leaves room for "…", the [colorSpan] text in [spanStyle] and the trailing icon ([rightIcon], or
 * the [drawableRight] resource tinted with [drawableTint]); text that fits shows whole, with no
 * suffix and no icon. With [onExpandChanged], a tap on a cut text shows it whole and a second tap
 * folds it again, reporting each change.
 */
@Composable
fun CustomEllipsizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    colorSpan: String = "",
    spanStyle: SpanStyle = SpanStyle(),
    @DrawableRes drawableRight: Int? = null,
    drawableSize: Dp = ComposeScreenUtil.intToDp(12),
    drawableTint: Color = Color.Unspecified,
    iconSize: Dp = drawableSize,
    onExpandChanged: ((Boolean) -> Unit)? = null,
    rightIcon: (@Composable () -> Unit)? = null
) {
    // Keyed on text, so new text always starts folded again.
    var expanded by remember(text) { mutableStateOf(false) }
    // rightIcon wins over drawableRight; when both are null there is no icon and no placeholder in
    // the suffix.
    val icon: (@Composable () -> Unit)? = rightIcon ?: drawableRight?.let { res ->
        { Icon(painterResource(res), contentDescription = null, modifier = Modifier.size(iconSize), tint = drawableTint) }
    }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier) {
        val maxWidth = constraints.maxWidth
        val placeholder = with(density) {
            // The icon slot is sized in sp converted from iconSize with the current density, so
            // the measured and the drawn slot match the icon's dp size.
            Placeholder(iconSize.toSp(), iconSize.toSp(), PlaceholderVerticalAlign.TextCenter)
        }
        val hasIcon = icon != null
        // Only inputs that change the cut are keys; hasIcon stands in for the icon lambda, so a
        // new lambda instance alone does not trigger remeasuring.
        val cut: AnnotatedString? = remember(text, style, maxLines, colorSpan, spanStyle, maxWidth, hasIcon, placeholder) {
            // With no line limit or an unbounded width nothing can be cut, so null means show the
            // whole text.
            if (maxLines == Int.MAX_VALUE || maxWidth == Constraints.Infinity) return@remember null
            fun overflows(candidate: AnnotatedString): Boolean = textMeasurer.measure(
                text = candidate,
                style = style,
                maxLines = maxLines,
                constraints = Constraints(maxWidth = maxWidth),
                placeholders = if (hasIcon && candidate.length > 0 && candidate.text.endsWith(ICON_PLACEHOLDER)) {
                    // The placeholder covers exactly the trailing replacement character, so
                    // measurement uses the icon's width instead of that glyph's width.
                    listOf(AnnotatedString.Range(placeholder, candidate.length - ICON_PLACEHOLDER.length, candidate.length))
                } else {
                    emptyList()
                }
            ).hasVisualOverflow
            // Text that fits within maxLines also gets null, which shows it whole without suffix
            // or icon.
            if (!overflows(AnnotatedString(text))) return@remember null
            fun withSuffix(end: Int) = buildAnnotatedString {
                // trimEnd drops spaces at the cut so the ellipsis follows the last visible
                // character.
                append(text.substring(0, end).trimEnd())
                append(ELLIPSIS)
                if (colorSpan.isNotEmpty()) withStyle(spanStyle) { append(colorSpan) }
                if (hasIcon) appendInlineContent(ICON_ID, ICON_PLACEHOLDER)
            }
            // The longest cut of the text whose suffixed form still fits.
            var low = 0
            var high = text.length
            // Invariant: low is a length whose suffixed form fits (or 0), and high is the largest
            // length not yet ruled out; mid rounds up so low = mid always moves. For a
            // 10-character text where 6 fits and 7 does not: mid 5 fits, 8 overflows, 6 fits, 7
            // overflows, ending at low = 6. If even the bare suffix overflows, low stays 0 and
            // only the suffix is shown.
            while (low < high) {
                val mid = (low + high + 1) / 2
                if (overflows(withSuffix(mid))) high = mid - 1 else low = mid
            }
            withSuffix(low)
        }
        // A tap is offered only when the text is cut, or already expanded so it can fold back;
        // text that fits stays untappable.
        val clickModifier = if (onExpandChanged != null && (cut != null || expanded)) {
            Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                expanded = !expanded
                onExpandChanged(expanded)
            }
        } else {
            Modifier
        }
        // The expanded form has no maxLines, so every line shows.
        if (cut == null || expanded) {
            Text(text = text, modifier = clickModifier, style = style)
        } else {
            Text(
                text = cut,
                modifier = clickModifier,
                style = style,
                maxLines = maxLines,
                overflow = TextOverflow.Clip,
                inlineContent = if (icon != null) {
                    mapOf(ICON_ID to InlineTextContent(placeholder) { icon() })
                } else {
                    emptyMap()
                }
            )
        }
    }
}

// appendInlineContent's default alternate text, which the measure pass replaces by the placeholder.
private const val ICON_PLACEHOLDER = "\uFFFD"
