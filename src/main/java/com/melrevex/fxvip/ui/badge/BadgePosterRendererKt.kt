/*
 * Draws a fixed 315×464 dp badge poster in Compose by stacking a cropped background, an optional
 * blessing block, the badge, an optional name row, optional content text, a logo, a scan hint and
 * a QR code at absolute offsets. Ordinary text boxes try the sizes from fontSizeSteps, largest
 * first, and keep the first one that TextMeasurer lays out without overflowing the box. The
 * blessing is laid out the same way for its line breaks. Each of its lines then goes to
 * PosterLineRasterizer with a letter spacing from posterJustifiedLetterSpacingSp, and the returned
 * bitmaps are painted on a Canvas. The public helpers check their inputs with require and throw
 * IllegalArgumentException on bad values.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Forces a 315×464 dp size and an 18 dp rounded clip whatever the parent allows. Children share a
 * TopStart Box, so later ones draw over earlier ones. Null or blank optional texts are skipped
 * entirely, and the badge image uses model.name as its content description.
 */
@Composable
fun BadgePoster(
    model: BadgePresentationUiModel,
    backgroundPainter: Painter,
    badgePainter: Painter,
    logoPainter: Painter,
    qrPainter: Painter,
    modifier: Modifier = Modifier,
) {
    val baseDensity = LocalDensity.current
    // The poster ignores the system font scale so its fixed layout stays intact.
    val posterDensity = Density(density = baseDensity.density, fontScale = 1f)
    // Every child, including the auto-fitting texts that read LocalDensity, sees fontScale 1 here.
    // Their sp-to-px conversions and remember keys therefore use the same pixel density as the
    // screen but no user scaling.
    CompositionLocalProvider(LocalDensity provides posterDensity) {
        val extendedColors = localExtendedColors.current
        // The brush is rebuilt only when either theme gradient color changes, so recomposition
        // keeps the same brush instance.
        val nameTextBrush = remember(extendedColors.badgeNameGradientStart, extendedColors.badgeNameGradientEnd) {
            PosterCopyGradientBrush(
                listOf(extendedColors.badgeNameGradientStart, extendedColors.badgeNameGradientEnd),
                listOf(0.08f, 0.81f),
            )
        }
        Box(
            modifier = modifier
                .requiredSize(315.dp, 464.dp)
                .clip(RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop with TopCenter keeps the top edge of the background, so any excess height is
            // cut from the bottom.
            Image(
                painter = backgroundPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            // The block starts at x 16 and is 283 dp wide, so 16 + 283 + 16 = 315 leaves equal
            // side margins.
            model.posterBlessing?.takeIf { it.isNotBlank() }?.let { blessing ->
                AutoFittingJustifiedPosterText(
                    text = blessing,
                    width = 283.dp,
                    height = 54.dp,
                    maxSize = 14.sp,
                    minSize = 10.sp,
                    style = TextStyle(
                        color = extendedColors.badgePosterBlessing,
                        fontWeight = FontWeight.Medium,
                        platformStyle = PlatformTextStyle(includeFontPadding = true),
                    ),
                    modifier = Modifier.offset(
                        x = 16.dp,
                        y = 20.dp,
                    ),
                )
            }

            // The badge starts at x 69.5 and is 176 dp wide: 69.5 + 176 + 69.5 = 315 centers it
            // horizontally.
            Image(
                painter = badgePainter,
                contentDescription = model.name,
                modifier = Modifier
                    .offset(
                        x = 69.5.dp,
                        y = 94.5.dp,
                    )
                    .size(176.dp),
                contentScale = ContentScale.Fit,
            )

            // The Row is centered by align(TopCenter). The name box only takes a 156 dp maximum
            // width, so the row is at most 10 + 6 + 156 + 6 + 10 = 188 dp and narrows for short
            // names, keeping the ornaments beside the text.
            model.name?.takeIf { it.isNotBlank() }?.let { nameText ->
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = 296.5.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The half-dp lift nudges the ornament relative to the vertically centered
                    // name.
                    Image(
                        painter = painterResource(id = R.drawable.img_badge_name_wheat),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(y = (-0.5).dp)
                            .size(
                                width = 10.dp,
                                height = 20.dp,
                            ),
                    )

                    // singleLine stays false, so a long name may wrap inside the 34 dp height. Its
                    // size steps run 24, 21.6, 19.44, 17.5, 15.75, 14.17 and then 14, because the
                    // next 12.75 is clamped to the 14 sp minimum.
                    AutoFittingPosterText(
                        text = nameText,
                        width = 156.dp,
                        height = 34.dp,
                        maxSize = 24.sp,
                        minSize = 14.sp,
                        textAlign = TextAlign.Center,
                        style = withNameTypography(
                            TextStyle(
                                brush = nameTextBrush,
                                fontWeight = BOLD_WEIGHT,
                            ),
                        ),
                        centerVertically = true,
                        modifier = Modifier.offset(y = (-1).dp),
                    )

                    // Mirrored copy of the wheat ornament on the right side.
                    Image(
                        painter = painterResource(id = R.drawable.img_badge_name_wheat),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(y = (-0.5).dp)
                            .size(
                                width = 10.dp,
                                height = 20.dp,
                            )
                            .graphicsLayer(scaleX = -1f),
                    )
                }
            }

            // This box wraps across as many lines as fit in 47 dp, shrinking to 8 sp at the
            // smallest. Anything still too tall is clipped rather than ellipsized.
            model.content?.takeIf { it.isNotBlank() }?.let { contentText ->
                AutoFittingPosterText(
                    text = contentText,
                    width = 145.dp,
                    height = 47.dp,
                    maxSize = 14.sp,
                    minSize = 8.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = extendedColors.badgeContent,
                        platformStyle = PlatformTextStyle(includeFontPadding = true),
                    ),
                    singleLine = false,
                    fixedWidth = false,
                    centerVertically = false,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = 336.dp),
                )
            }

            // requiredSize pins the logo box to 82×14 dp, and Fit with CenterStart keeps the logo
            // flush left at the same 20 dp margin as the scan hint below it.
            Image(
                painter = logoPainter,
                contentDescription = null,
                modifier = Modifier
                    .offset(
                        x = 20.dp,
                        y = 400.dp,
                    )
                    .requiredSize(
                        width = 82.dp,
                        height = 14.dp,
                    ),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit,
            )

            // The hint is one unwrapped line in an exactly 121 dp box. It tries 11, then 9.9, then
            // 9 sp, since 8.91 is clamped to the minimum.
            AutoFittingPosterText(
                text = "扫一扫二维码，查看详情",
                width = 121.dp,
                height = 16.dp,
                maxSize = 11.sp,
                minSize = 9.sp,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = extendedColors.badgePosterScanHint,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                singleLine = true,
                fixedWidth = true,
                centerVertically = false,
                modifier = Modifier.offset(
                    x = 20.dp,
                    y = 422.dp,
                ),
            )

            // 245 + 50 = 295 leaves a 20 dp right margin, and 394 + 50 = 444 leaves 20 dp below.
            // The clip is applied before the alpha layer, so the translucent code keeps rounded
            // corners.
            Image(
                painter = qrPainter,
                contentDescription = "下载二维码",
                modifier = Modifier
                    .offset(
                        x = 245.dp,
                        y = 394.dp,
                    )
                    .size(50.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .graphicsLayer(alpha = 0.8f),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Measures the text at each candidate size and renders a Text at the first size that fits. The
 * height is always exactly height. The width is exactly width when fixedWidth is true, otherwise
 * anything up to width. Overflow at the smallest size is clipped.
 */
@Composable
private fun AutoFittingPosterText(
    text: String,
    width: Dp,
    height: Dp,
    maxSize: TextUnit,
    minSize: TextUnit,
    textAlign: TextAlign,
    style: TextStyle,
    singleLine: Boolean = false,
    fixedWidth: Boolean = false,
    centerVertically: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // Only maximums are set, with minimums 0. Density and fontScale are keys because roundToPx
    // depends on them.
    val constraints = remember(width, height, density.density, density.fontScale) {
        with(density) {
            Constraints(
                maxWidth = width.roundToPx(),
                maxHeight = height.roundToPx(),
            )
        }
    }
    // fixedWidth, centerVertically and textAlign are not keys: they do not enter the measurement,
    // so changing them never triggers a new search.
    val adaptiveFontSize = remember(
        text,
        style,
        maxSize,
        minSize,
        singleLine,
        constraints,
        textMeasurer,
    ) {
        findFittingTextSize(
            text = text,
            style = style,
            maxSize = maxSize,
            minSize = minSize,
            singleLine = singleLine,
            constraints = constraints,
            textMeasurer = textMeasurer,
        )
    }
    // requiredWidth ignores the parent's constraints, while widthIn lets short text shrink the
    // box. Either way the height is forced to height.
    val boundedModifier = modifier
        .then(
            if (fixedWidth) Modifier.requiredWidth(width)
            else Modifier.widthIn(max = width),
        )
        .then(
            if (centerVertically) {
                // wrapContentHeight lets the text take its own height and centers it inside the
                // forced height.
                Modifier
                    .requiredHeight(height)
                    .wrapContentHeight(Alignment.CenterVertically)
            } else {
                Modifier.requiredHeight(height)
            },
        )

    // The 1.18 line-height ratio must match the one findFittingTextSize measured with; otherwise
    // the drawn text could wrap or stack differently from the size check. For example, 14 sp gives
    // a 16.52 sp line height.
    Text(
        text = text,
        modifier = boundedModifier,
        style = style.copy(
            fontSize = adaptiveFontSize,
            lineHeight = (adaptiveFontSize.value * 1.18f).sp,
        ),
        textAlign = textAlign,
        overflow = TextOverflow.Clip,
        softWrap = !singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    )
}

/**
 * Picks a font size the same way, but against a width reduced by the edge ink inset. It then draws
 * each wrapped line as a separately rasterized bitmap. Semantics are replaced with the full text
 * because a Canvas exposes no text to accessibility services.
 */
@Composable
private fun AutoFittingJustifiedPosterText(
    text: String,
    width: Dp,
    height: Dp,
    maxSize: TextUnit,
    minSize: TextUnit,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val widthPx = with(density) { width.roundToPx() }
    val heightPx = with(density) { height.roundToPx() }
    // maxLineWidthPx trims the ink inset from both sides. At density 2, 283 dp is 566 px and
    // becomes 564 px, so wrapping leaves room for glyph overhang at the edges.
    val constraints = remember(widthPx, height, density.density, density.fontScale) {
        Constraints(
            maxWidth = maxLineWidthPx(widthPx),
            maxHeight = heightPx,
        )
    }
    // Always searched as wrapping text, since justification only makes sense across several lines.
    val selectedFontSize = remember(
        text,
        style,
        maxSize,
        minSize,
        constraints,
        textMeasurer,
    ) {
        findFittingTextSize(
            text = text,
            style = style,
            maxSize = maxSize,
            minSize = minSize,
            singleLine = false,
            constraints = constraints,
            textMeasurer = textMeasurer,
        )
    }
    val paintStyle = remember(style, selectedFontSize) {
        style.copy(
            fontSize = selectedFontSize,
            lineHeight = (selectedFontSize.value * 1.18f).sp,
        )
    }
    // The platform paint mirrors paintStyle: color, text size in px under the current density, and
    // a typeface from the weight, so rasterized glyphs match what TextMeasurer measured.
    val paint = remember(paintStyle, density.density, density.fontScale) {
        TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            color = paintStyle.color.toArgb()
            textSize = with(density) { selectedFontSize.toPx() }
            typeface = typefaceFor(paintStyle.fontWeight)
            this.density = density.density
        }
    }
    // The same paintStyle and constraints as the size search are used, so the line breaks are the
    // ones that were checked to fit. The resulting bitmaps live in this remembered value.
    val justifiedLines = remember(
        text,
        paintStyle,
        constraints,
        widthPx,
        width,
        textMeasurer,
        paint,
    ) {
        val layoutResult = textMeasurer.measure(
            text = AnnotatedString(text),
            style = paintStyle,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            constraints = constraints,
        )
        layoutResult.toJustifiedPosterLines(
            originalText = text,
            maxWidthPx = widthPx.toFloat(),
            widthDp = width.value,
            density = density,
            paint = paint,
        )
    }

    // The box is exactly width×height and clips its content, so any bitmap placed past the edges
    // is cut off.
    Box(
        modifier = modifier
            .requiredSize(width = width, height = height)
            .clipToBounds()
            .clearAndSetSemantics {
                this.text = AnnotatedString(text)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Bitmaps are drawn with a null Paint at the offsets computed for each line.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val nativeCanvas = drawContext.canvas.nativeCanvas
            justifiedLines.items.forEach { line ->
                nativeCanvas.drawBitmap(
                    line.bitmap,
                    line.drawOffsetXPx,
                    line.drawOffsetYPx,
                    null,
                )
            }
        }
    }
}

/**
 * Walks the lines of this layout and decides per line whether to justify. It renders each line
 * through its own PosterLineRasterizer and releases that rasterizer in a finally block. If
 * anything throws, every bitmap already collected is recycled before the error is rethrown, so the
 * caller owns the bitmaps only on success.
 */
private fun TextLayoutResult.toJustifiedPosterLines(
    originalText: String,
    maxWidthPx: Float,
    widthDp: Float,
    density: Density,
    paint: TextPaint,
): PosterJustifiedLines {
    // For a 566 px width, the inset is 1 px and the target ink width is 564 px.
    val ink = edgeInkInset(maxWidthPx)
    val targetInkWidthPx = maxWidthPx - ink * 2f
    val rendered = mutableListOf<PosterJustifiedLine>()
    try {
        for (lineIndex in 0 until lineCount) {
            // visibleEnd = true excludes trailing whitespace and line breaks, so they never count
            // toward the width being stretched. The indices map straight into originalText because
            // the layout was built from AnnotatedString(text).
            val lineText = originalText.substring(
                startIndex = getLineStart(lineIndex),
                endIndex = getLineEnd(lineIndex, visibleEnd = true),
            )
            // A line made only of whitespace becomes empty here and gets no bitmap.
            if (lineText.isEmpty()) continue

            val rasterizer = PosterLineRasterizer(
                lineText,
                maxWidthPx.toInt(),
                density,
                paint,
            )
            try {
                val baselineY = getLineBaseline(lineIndex)
                val baseInkWidth = rasterizer.measureInkWidth(0f)
                // This probe uses the same min(width, 4) spacing that
                // posterJustifiedLetterSpacingSp tries first, because widthDp is passed there as
                // the maximum spacing.
                val wideInkWidth = rasterizer.measureInkWidth(
                    minOf(widthDp, 4f),
                )
                val shouldJustify = shouldApplyJustification(
                    baseInkWidthPx = baseInkWidth,
                    wideInkWidthPx = wideInkWidth,
                    targetInkWidthPx = targetInkWidthPx,
                )
                val letterSpacingDp = if (shouldJustify) {
                    posterJustifiedLetterSpacingSp(
                        targetWidthPx = targetInkWidthPx,
                        maxLetterSpacingSp = widthDp,
                    ) { letterSpacing -> rasterizer.measureInkWidth(letterSpacing) }
                } else {
                    0f
                }
                // renderLine may return null, in which case the line is simply left out.
                val rasterized = rasterizer.renderLine(
                    baselineY,
                    letterSpacingDp,
                    shouldJustify,
                    ink,
                )
                if (rasterized != null) {
                    // Until the add succeeds, this bitmap is not in rendered, so the outer catch
                    // would not recycle it; it is recycled here instead.
                    try {
                        rendered += rasterized
                    } catch (error: Throwable) {
                        rasterized.bitmap.recycleIfNotRecycled()
                        throw error
                    }
                }
            } finally {
                rasterizer.release()
            }
        }
        return PosterJustifiedLines(rendered)
    } catch (error: Throwable) {
        // Recycles everything built so far so a failure leaves no live bitmaps behind, then
        // rethrows the original error.
        rendered.forEach { line ->
            line.bitmap.recycleIfNotRecycled()
        }
        throw error
    }
}

/**
 * The isRecycled check avoids recycling the same bitmap twice across the nested catch paths.
 */
private fun Bitmap.recycleIfNotRecycled() {
    if (!isRecycled) recycle()
}

/**
 * Tries each step largest first and returns the first one whose measurement shows no visual
 * overflow in the given constraints. If even the smallest overflows, the smallest is returned
 * anyway and the text is clipped when drawn. Each candidate costs a full text measurement.
 */
private fun findFittingTextSize(
    text: String,
    style: TextStyle,
    maxSize: TextUnit,
    minSize: TextUnit,
    singleLine: Boolean,
    constraints: Constraints,
    textMeasurer: TextMeasurer,
): TextUnit {
    val steps = fontSizeSteps(
        maxFontSizeSp = maxSize.value,
        minFontSizeSp = minSize.value,
    )
    return steps.firstNotNullOfOrNull { stepSize ->
        val candidate = stepSize.sp
        // The line height uses the same 1.18 ratio as rendering, so the height check matches the
        // drawn text.
        val candidateStyle = style.copy(
            fontSize = candidate,
            lineHeight = (stepSize * 1.18f).sp,
        )
        val result = textMeasurer.measure(
            text = AnnotatedString(text),
            style = candidateStyle,
            overflow = TextOverflow.Clip,
            softWrap = !singleLine,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            constraints = constraints,
        )
        candidate.takeIf { !result.hasVisualOverflow }
    } ?: steps.last().sp
}

/** Horizontal inset kept free on each side so glyph ink at the line edges is not clipped. */
fun edgeInkInset(widthPx: Float): Float {
    // The inset is at most 1 px and never more than half of width minus 1. So 566 gives 1, 1.5
    // gives 0.25, and anything at or below 1 gives 0, which keeps twice the inset below the width.
    require(widthPx.isFinite() && widthPx > 0f)
    return min(1f, (widthPx - 1f).coerceAtLeast(0f) / 2f)
}

fun maxLineWidthPx(widthPx: Int): Int {
    require(widthPx > 0)
    // The doubled inset is rounded up, and the result never drops below 1. For example, 566
    // becomes 564, while 2 has an inset of 0.5, rounds to 1, and gives 1.
    return (widthPx - ceil(edgeInkInset(widthPx.toFloat()) * 2f).toInt()).coerceAtLeast(1)
}

/**
 * Returns an Offset with the mean of two positive finite values on both axes; 3 and 5 give
 * Offset(4, 4).
 */
fun averagedOffset(first: Float, second: Float): Offset {
    require(first.isFinite() && first > 0f)
    require(second.isFinite() && second > 0f)
    val average = (first + second) / 2f
    return Offset(average, average)
}

/** Font sizes from [maxFontSizeSp] down to [minFontSizeSp], each step 10% smaller than the previous one. */
fun fontSizeSteps(maxFontSizeSp: Float, minFontSizeSp: Float): List<Float> {
    require(maxFontSizeSp.isFinite() && maxFontSizeSp > 0f)
    require(minFontSizeSp.isFinite() && minFontSizeSp > 0f)
    require(minFontSizeSp <= maxFontSizeSp)
    val steps = mutableListOf(maxFontSizeSp)
    var current = maxFontSizeSp
    while (current > minFontSizeSp) {
        val next = (0.9f * current).coerceAtLeast(minFontSizeSp)
        if (next >= current) break
        steps += next
        current = next
    }
    return steps
}

/**
 * Only a strict increase counts, so an unchanged width means spacing has no effect.
 */
fun widensWithSpacing(baseWidthPx: Float, spacedWidthPx: Float): Boolean {
    require(baseWidthPx.isFinite() && baseWidthPx >= 0f)
    require(spacedWidthPx.isFinite() && spacedWidthPx >= 0f)
    return spacedWidthPx > baseWidthPx
}

/**
 * Assumes width grows with spacing. Each round halves the interval: 8 rounds over 0 to 4 leave a
 * 0.015625 range. Without an exact hit it returns lower, whose measured width was below the target
 * at both call sites, so the line errs on the narrow side instead of overflowing.
 */
private fun bisectLetterSpacing(
    targetWidthPx: Float,
    low: Float,
    high: Float,
    iterations: Int,
    measureWidthPx: (Float) -> Float,
): Float {
    var lower = low
    var upper = high
    repeat(iterations) {
        val middle = (lower + upper) / 2f
        val width = measureWidthPx(middle)
        if (width == targetWidthPx) return middle
        if (width < targetWidthPx) {
            lower = middle
        } else {
            upper = middle
        }
    }
    return lower
}

/**
 * Finds the letter spacing that stretches a line to [targetWidthPx]: grows the spacing until the
 * line is wide enough, then narrows it down by bisection.
 */
fun posterJustifiedLetterSpacingSp(
    targetWidthPx: Float,
    maxLetterSpacingSp: Float,
    maxIterations: Int = 8,
    measureWidthPx: (Float) -> Float,
): Float {
    // Any measured width that is not finite and non-negative also fails a require inside
    // measuredWidth.
    require(targetWidthPx.isFinite() && targetWidthPx > 0f)
    require(maxLetterSpacingSp.isFinite() && maxLetterSpacingSp >= 0f)
    require(maxIterations > 0)

    fun measuredWidth(letterSpacingSp: Float): Float {
        val width = measureWidthPx(letterSpacingSp)
        require(width.isFinite() && width >= 0f)
        return width
    }

    val baseWidth = measuredWidth(0f)
    // Returns 0 when the line is already wide enough or when no spacing is allowed.
    if (baseWidth >= targetWidthPx || maxLetterSpacingSp == 0f) return 0f
    val initialSpacing = min(4f, maxLetterSpacingSp)
    val initialWidth = measuredWidth(initialSpacing)
    if (initialWidth == targetWidthPx) return initialSpacing
    // The first probe already overshoots, so the answer lies between no spacing and that probe.
    if (initialWidth > targetWidthPx) {
        return bisectLetterSpacing(targetWidthPx, 0f, initialSpacing, maxIterations, ::measuredWidth)
    }
    // If spacing did not widen the line, more spacing will not reach the target either.
    if (initialWidth <= baseWidth) return 0f
    // Extrapolates linearly from the probe, clamped to the allowed range. For base 500, probe 540
    // at spacing 4 and target 564, the guess is 64 × 4 / 40 = 6.4.
    var upper = ((targetWidthPx - baseWidth) * initialSpacing / (initialWidth - baseWidth))
        .coerceIn(initialSpacing, maxLetterSpacingSp)
    var upperWidth = measuredWidth(upper)
    var lower = initialSpacing
    // Each pass at least doubles the upper bound, or adds the initial spacing, and stops at
    // maxLetterSpacingSp, so the loop always ends. The previous upper becomes the lower bound
    // known to be too narrow.
    while (upperWidth < targetWidthPx && upper < maxLetterSpacingSp) {
        val next = min(max(2f * upper, upper + initialSpacing), maxLetterSpacingSp)
        upperWidth = measuredWidth(next)
        lower = upper
        upper = next
    }
    // The result is either an exact hit or the maximum allowed spacing, with the line still short
    // of the target.
    if (upperWidth <= targetWidthPx) return upper
    return bisectLetterSpacing(targetWidthPx, lower, upper, maxIterations, ::measuredWidth)
}

/** Start of a line: the ink inset when justified, otherwise centered in the available width. */
fun posterLineStartPx(
    availableWidthPx: Float,
    lineWidthPx: Float,
    justify: Boolean,
    inkInsetPx: Float,
): Float {
    // Requiring twice the inset to fit within the width matches what edgeInkInset produces. For
    // 566 px available and a 400 px line, an unjustified line starts at 83 and a justified one at
    // the inset.
    require(availableWidthPx.isFinite() && availableWidthPx > 0f)
    require(lineWidthPx.isFinite() && lineWidthPx >= 0f)
    require(inkInsetPx.isFinite() && inkInsetPx >= 0f && inkInsetPx * 2f <= availableWidthPx)
    return if (!justify) (availableWidthPx - lineWidthPx) / 2f else inkInsetPx
}

fun shouldApplyJustification(
    baseInkWidthPx: Float,
    wideInkWidthPx: Float,
    targetInkWidthPx: Float,
): Boolean {
    // A line already wider than the target is not stretched, and neither is one whose width does
    // not grow when spacing is added.
    require(targetInkWidthPx.isFinite() && targetInkWidthPx > 0f)
    return baseInkWidthPx <= targetInkWidthPx && widensWithSpacing(baseInkWidthPx, wideInkWidthPx)
}

/**
 * Maps the three weight buckets onto platform font families; SemiBold falls into the medium bucket
 * and therefore uses sans-serif-medium.
 */
private fun typefaceFor(fontWeight: FontWeight?): Typeface = when (posterTypefaceWeight(fontWeight)) {
    PosterTypefaceWeight.BOLD -> Typeface.create("sans-serif", Typeface.BOLD)
    PosterTypefaceWeight.MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
    PosterTypefaceWeight.NORMAL -> Typeface.create("sans-serif", Typeface.NORMAL)
}

fun posterTypefaceWeight(fontWeight: FontWeight?): PosterTypefaceWeight {
    // A missing weight counts as Normal. Weights from Bold up are bold, those from Medium up to
    // Bold are medium, and everything lighter is normal.
    val weight = fontWeight ?: FontWeight.Normal
    return when {
        weight >= FontWeight.Bold -> PosterTypefaceWeight.BOLD
        weight >= FontWeight.Medium -> PosterTypefaceWeight.MEDIUM
        else -> PosterTypefaceWeight.NORMAL
    }
}
