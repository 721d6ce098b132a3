/*
 * Draws the badge achievement screen in Compose by laying out a fixed 375-dp-wide design and
 * scaling it to the window width through a substituted Density. Over the rendered background and a
 * scrim, it places the badge image, a name and description block that shrinks until it fits its
 * box, a share button and a back action. The text fitting measures with the same sizes the Text
 * calls use, so the two must stay in step. The file also holds pure helpers: blur radius, a
 * normalised Gaussian kernel, a two-pass blur over packed ARGB ints, block counting, window
 * scaling and a frame gate that waits until the dialog reports it is visible.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.roundToInt

/**
 * Width of the design canvas in design dp; getWindowScale divides the window width by it, so every
 * dp offset below is in these units.
 */
internal const val DESIGN_WIDTH = 375
private const val DESIGN_HEIGHT = 400

/**
 * Box for the name and description block in design dp; the name text may use at most
 * NAME_TEXT_MAX_WIDTH of its width, and the description at most COPY_MAX_WIDTH.
 */
internal const val BADGE_NAME_WIDTH = 188
private const val BADGE_NAME_HEIGHT = 84
internal const val NAME_TEXT_MAX_WIDTH = 156

internal const val COPY_MAX_WIDTH = 145

/** 勋章名称的字重，弹窗与海报共用。 */
internal val BOLD_WEIGHT = FontWeight.Bold

/**
 * Share button geometry in design dp; INNER_BUTTON_RADIUS is SHARE_BUTTON_RADIUS minus
 * SHARE_BUTTON_PADDING, so the inner corner follows the outer one and the border ring stays 3 dp
 * wide around the curve.
 */
internal const val SHARE_BUTTON_TOP = 522
internal const val SHARE_BUTTON_WIDTH = 178
internal const val SHARE_BUTTON_HEIGHT = 63
internal const val SHARE_BUTTON_PADDING = 3
internal const val SHARE_BUTTON_RADIUS = 30
internal const val INNER_BUTTON_RADIUS = 27

/**
 * Wheat image size, description spacing and back-action geometry, all in design dp;
 * BACK_ICON_SIZE, BACK_ACTION_INSET and BACK_ICON_TOP are the inputs to createBackActionLayout.
 */
private const val WHEAT_IMAGE_WIDTH = 10
private const val WHEAT_IMAGE_HEIGHT = 20
private const val COPY_LINE_SPACING = 6
private const val BACK_ICON_SIZE = 31f
private const val BACK_ACTION_INSET = 12f
private const val BACK_ICON_TOP = 50.5f
private const val BACK_ACTION_MIN_SIZE = 48f
private const val BACK_ACTION_BASE_SIZE = 48f
internal const val BLUR_RADIUS_SCALE = 10f
internal const val SPACER_HEIGHT = 8

/**
 * The badge name's typography, shared by the achievement screen and the poster: the given style
 * drawn without the font's extra top and bottom padding, so the name sits tight in its box.
 */
internal fun withNameTypography(style: TextStyle): TextStyle =
    style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

/**
 * Draws the title between two wheat images and the subtitle below it, scaling both font sizes by
 * one factor so the block fits BADGE_NAME_HEIGHT; inside drawAchievementScreen the current density
 * is the design density, so dp here are design dp.
 */
@Composable
private fun drawAchievementCopy(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    // Blank strings count as absent; with both absent, nothing is emitted and the caller's box
    // stays empty.
    val nonBlankTitle = title?.takeIf(String::isNotBlank)
    val nonBlankSubtitle = subtitle?.takeIf(String::isNotBlank)
    if (nonBlankTitle == null && nonBlankSubtitle == null) return

    val extendedColors = localExtendedColors.current
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val titleBrush = Brush.linearGradient(
        0.08f to extendedColors.badgeNameGradientStart,
        0.81f to extendedColors.badgeNameGradientEnd
    )
    val titleTextStyle = withNameTypography(
        TextStyle(
            brush = titleBrush,
            fontWeight = BOLD_WEIGHT
        )
    )
    val subtitleTextStyle = TextStyle(
        color = extendedColors.badgeContent,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    // Only the width is bounded, so measured height grows with the number of wrapped lines; the
    // constraint is rebuilt when density changes.
    val nameTextConstraints = remember(density.density) {
        Constraints(maxWidth = with(density) { NAME_TEXT_MAX_WIDTH.dp.roundToPx() })
    }
    val copyConstraints = remember(density.density) {
        Constraints(maxWidth = with(density) { COPY_MAX_WIDTH.dp.roundToPx() })
    }
    val availableHeightPx = with(density) { BADGE_NAME_HEIGHT.dp.roundToPx() }
    // Shrinks the text by binary search until the copy fits into the available height.
    val calibrationScale = remember(
        nonBlankTitle,
        nonBlankSubtitle,
        titleTextStyle,
        subtitleTextStyle,
        nameTextConstraints,
        copyConstraints,
        availableHeightPx,
        density.fontScale,
        textMeasurer
    ) {
        val naturalHeight = measureCopyHeight(
            title = nonBlankTitle,
            subtitle = nonBlankSubtitle,
            density = density,
            textMeasurer = textMeasurer,
            titleTextStyle = titleTextStyle,
            nameTextConstraints = nameTextConstraints,
            subtitleTextStyle = subtitleTextStyle,
            copyConstraints = copyConstraints,
            scale = 1f
        )
        // Copy that fits at full size skips the search and keeps scale 1.
        if (naturalHeight <= availableHeightPx) {
            1f
        } else {
            // The search never goes below 0.1; if even 0.1 does not fit, min stays 0.1 and the
            // copy may overflow the box.
            var min = 0.1f
            var max = 1f
            // Each step halves the interval, so 12 steps narrow 0.9 down to about 0.0002; min
            // always holds a scale that fit (or the lower bound). Example: if scales up to 0.7
            // fit, 0.55 fits and becomes min, 0.775 fails and becomes max, and so on toward 0.7
            // from below.
            repeat(12) {
                val middle = (min + max) / 2f
                val currentHeight = measureCopyHeight(
                    title = nonBlankTitle,
                    subtitle = nonBlankSubtitle,
                    density = density,
                    textMeasurer = textMeasurer,
                    titleTextStyle = titleTextStyle,
                    nameTextConstraints = nameTextConstraints,
                    subtitleTextStyle = subtitleTextStyle,
                    copyConstraints = copyConstraints,
                    scale = middle
                )
                if (currentHeight <= availableHeightPx) min = middle else max = middle
            }
            min
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (nonBlankTitle != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                drawNameWheat()
                // Font size 24 and line height 28 times the scale must match measureCopyHeight, or
                // the fitted scale would not match what is drawn.
                Text(
                    text = nonBlankTitle,
                    modifier = Modifier
                        .offset(y = (-1f).dp)
                        .widthIn(max = NAME_TEXT_MAX_WIDTH.dp),
                    textAlign = TextAlign.Center,
                    style = titleTextStyle.copy(
                        fontSize = (24f * calibrationScale).sp,
                        lineHeight = (28f * calibrationScale).sp
                    )
                )
                drawNameWheat(flipped = true)
            }
        }
        if (nonBlankTitle != null && nonBlankSubtitle != null) {
            // The spacer shrinks with the same factor as measureCopyHeight adds it.
            Spacer(modifier = Modifier.height(with(density) { (SPACER_HEIGHT * calibrationScale).dp }))
        }
        if (nonBlankSubtitle != null) {
            // The fixed 145 dp width matches copyConstraints, so wrapping here equals wrapping in
            // the measurement.
            Text(
                text = nonBlankSubtitle,
                modifier = Modifier.width(COPY_MAX_WIDTH.dp),
                textAlign = TextAlign.Center,
                style = subtitleTextStyle.copy(
                    fontSize = (14f * calibrationScale).sp,
                    lineHeight = (17f * calibrationScale).sp
                )
            )
        }
    }
}

/**
 * Returns the pixel height of the copy at the given scale, summing title, spacer and subtitle in
 * the same order and with the same sizes as drawAchievementCopy; an absent part adds nothing, so
 * two nulls give 0.
 */
private fun measureCopyHeight(
    title: String?,
    subtitle: String?,
    density: Density,
    textMeasurer: TextMeasurer,
    titleTextStyle: TextStyle,
    nameTextConstraints: Constraints,
    subtitleTextStyle: TextStyle,
    copyConstraints: Constraints,
    scale: Float
): Int {
    var height = 0
    if (title != null) {
        // The title row is at least 20 dp tall because the wheat images beside it are that high,
        // so a short single line still counts 20 dp.
        height += maxOf(
            textMeasurer.measure(
                text = AnnotatedString(title),
                style = titleTextStyle.copy(
                    fontSize = (24f * scale).sp,
                    lineHeight = (28f * scale).sp
                ),
                softWrap = true,
                constraints = nameTextConstraints
            ).size.height,
            with(density) { 20.dp.roundToPx() }
        )
    }
    if (title != null && subtitle != null) {
        // The spacer is rounded to whole pixels on its own, as a separate element would be.
        height += with(density) { (SPACER_HEIGHT * scale).dp.roundToPx() }
    }
    if (subtitle != null) {
        height += textMeasurer.measure(
            text = AnnotatedString(subtitle),
            style = subtitleTextStyle.copy(
                fontSize = (14f * scale).sp,
                lineHeight = (17f * scale).sp
            ),
            softWrap = true,
            constraints = copyConstraints
        ).size.height
    }
    return height
}

/**
 * A fixed 10 by 20 dp wheat image; flipped mirrors it horizontally around its centre with a
 * negative X scale, so it keeps the same bounds.
 */
@Composable
private fun drawNameWheat(
    flipped: Boolean = false,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(R.drawable.img_badge_name_wheat),
        contentDescription = null,
        modifier = modifier
            .requiredSize(WHEAT_IMAGE_WIDTH.dp, WHEAT_IMAGE_HEIGHT.dp)
            .graphicsLayer(scaleX = if (flipped) -1f else 1f)
    )
}

/**
 * Full-screen achievement content: background and scrim fill the window at host density, and
 * everything else is drawn in design units once the window width is known; onShare and onDismiss
 * are wired to the share button and back action.
 */
@Composable
internal fun drawAchievementScreen(
    model: BadgePresentationUiModel,
    resources: BadgeAchievementPreparedResources,
    renderedBackground: Bitmap?,
    shareEnabled: Boolean,
    isFirstFrameVisible: () -> Boolean,
    onDismiss: () -> Unit,
    onShare: () -> Unit
) {
    val extendedColors = localExtendedColors.current
    val density = LocalDensity.current
    // Starts at zero, so the first composition draws only the background and scrim; onSizeChanged
    // then triggers a recomposition with the real size.
    var measuredSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { measuredSize = it },
        contentAlignment = Alignment.TopStart
    ) {
        renderedBackground
            ?.takeIf { !it.isRecycled }
            ?.let { background ->
                Image(
                    bitmap = background.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(extendedColors.badgeScrim)
        )

        // getWindowScale requires a positive width, so design content is skipped until a size is
        // measured.
        if (measuredSize.width <= 0) return@Box

        val windowScale = getWindowScale(measuredSize.width)
        // The content is laid out in design units, one design dp per windowScale pixels.
        val contentDensity = remember(measuredSize.width, density.fontScale) {
            Density(windowScale, density.fontScale)
        }
        // The touch target uses the host density, so its 48 dp minimum is on the physical screen
        // and not in design units.
        val layout = createBackActionLayout(windowScale, density.density)
        val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
        val designContentHeight = computeBadgeHeight(measuredSize.width, navigationBarHeight)
        // Scrolling turns on only when the computed content height exceeds a known window height;
        // otherwise the root is exactly the window height.
        val isScrollable = measuredSize.height > 0 && designContentHeight > measuredSize.height
        val rootHeight = if (isScrollable) designContentHeight else measuredSize.height
        // Converts pixels to design dp. Example: 2340 px at scale 2.88 gives 812.5 design dp.
        val designHeight = rootHeight / windowScale
        // Remembered per bitmap so the wrapper is not rebuilt on every recomposition.
        val badgeBitmap = remember(resources.badgeBitmap) {
            resources.badgeBitmap.asImageBitmap()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                    enabled = isScrollable
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalDensity provides contentDensity) {
                Box(
                    modifier = Modifier.requiredSize(
                        DESIGN_WIDTH.dp,
                        designHeight.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The artwork covers only the top 400 design dp; below it the scrimmed
                    // background shows.
                    Image(
                        painter = painterResource(R.drawable.bg_badge_achievement),
                        contentDescription = null,
                        modifier = Modifier.requiredSize(DESIGN_WIDTH.dp, DESIGN_HEIGHT.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    // x 81 plus half of 213 is 187.5, the centre of 375, so the badge is centred
                    // horizontally.
                    Image(
                        bitmap = badgeBitmap,
                        contentDescription = model.name,
                        modifier = Modifier
                            .offset(x = 81.dp, y = 170.dp)
                            .size(213.dp),
                        contentScale = ContentScale.Fit
                    )

                    // Without a name, the wheat pair is drawn at the inner edges of the name box:
                    // it starts at (375 - 188) / 2 = 93.5, and its right edge 281.5 minus the 10
                    // dp wheat width gives 271.5.
                    if (model.name.isNullOrBlank()) {
                        drawNameWheat(
                            flipped = false,
                            modifier = Modifier.offset(x = 93.5f.dp, y = 407.5f.dp)
                        )
                        drawNameWheat(
                            flipped = true,
                            modifier = Modifier.offset(x = 271.5f.dp, y = 407.5f.dp)
                        )
                    }

                    // A fixed 188 by 84 box centred at design y 401; the copy fitting works
                    // against its 84 dp height.
                    drawAchievementCopy(
                        title = model.name,
                        subtitle = model.content,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = 401.dp)
                            .requiredSize(
                                width = BADGE_NAME_WIDTH.dp,
                                height = BADGE_NAME_HEIGHT.dp
                            )
                    )

                    // The outer clip and vertical gradient form the border ring, and clicks land
                    // on the outer shape; padding then insets the inner clip and horizontal
                    // gradient by 3 dp. With shareEnabled false, the button is drawn but ignores
                    // clicks.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = SHARE_BUTTON_TOP.dp)
                            .requiredSize(
                                width = SHARE_BUTTON_WIDTH.dp,
                                height = SHARE_BUTTON_HEIGHT.dp
                            )
                            .clip(RoundedCornerShape(SHARE_BUTTON_RADIUS.dp))
                            .background(
                                brush = Brush.verticalGradient(
                                    0f to extendedColors.badgeShareButtonBorderStart,
                                    0.99f to extendedColors.badgeShareButtonBorderEnd
                                )
                            )
                            .clickable(
                                enabled = shareEnabled,
                                role = Role.Button,
                                onClick = onShare
                            )
                            .padding(SHARE_BUTTON_PADDING.dp)
                            .clip(RoundedCornerShape(INNER_BUTTON_RADIUS.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        extendedColors.badgeShareButtonStart,
                                        extendedColors.badgeShareButtonEnd
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "\u5206\u4eab\u6210\u5c31",
                            color = extendedColors.badgeActionText,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    // The clickable box is the touch target from createBackActionLayout and
                    // carries the only accessibility label; the icon sits inside it at the
                    // computed offset.
                    Box(
                        modifier = Modifier
                            .offset(
                                x = layout.touchLeftDesignDpValue.dp,
                                y = layout.touchTopDesignDpValue.dp
                            )
                            .requiredSize(layout.touchSizeDesignDpValue.dp)
                            .semantics { contentDescription = "\u8fd4\u56de" }
                            .clickable(
                                onClickLabel = "\u8fd4\u56de",
                                role = Role.Button,
                                onClick = onDismiss
                            )
                    ) {
                        AndroidView(
                            factory = { context ->
                                ImageView(context).apply {
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    setImageResource(
                                        R.drawable.icon_product_detail_white_back_with_black_background
                                    )
                                    // Hides the view from accessibility so the back action is
                                    // announced once, by the enclosing box.
                                    importantForAccessibility =
                                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                                }
                            },
                            modifier = Modifier
                                .offset(
                                    x = layout.iconLeftInTouchDesignDpValue.dp,
                                    y = layout.iconTopInTouchDesignDpValue.dp
                                )
                                .size(BACK_ICON_SIZE.dp)
                        )
                    }
                }
            }
        }

        // Restarts the gate whenever the model's cache key or the resources' fingerprint changes,
        // and cancels it when the screen leaves composition.
        LaunchedEffect(model.cacheKey, resources.fingerprint) {
            awaitFirstFrameGate(
                awaitFrame = { withFrameNanos { } },
                isFirstFrameVisible = isFirstFrameVisible
            )
        }
    }
}

/**
 * Waits two frames, then keeps waiting two frames at a time until [isFirstFrameVisible] reports true.
 */
internal suspend fun awaitFirstFrameGate(
    awaitFrame: suspend () -> Unit,
    isFirstFrameVisible: () -> Boolean
) {
    // The loop ends only once the predicate returns true; otherwise it stops when the enclosing
    // coroutine is cancelled.
    awaitFrame()
    awaitFrame()
    while (!isFirstFrameVisible()) {
        awaitFrame()
        awaitFrame()
    }
}

/**
 * Computes the back touch area and icon position in design dp: the touch side is at least 48
 * design dp and also at least 48 host dp, centred on the icon but clamped so it never starts left
 * of or above the canvas.
 */
internal fun createBackActionLayout(
    windowScale: Float,
    containerDensity: Float
): BadgeAchievementBackActionLayout {
    require(windowScale > 0f) { "\u8bbe\u8ba1\u5355\u4f4d\u50cf\u7d20\u5fc5\u987b\u5927\u4e8e 0" }
    require(containerDensity > 0f) { "\u5bbf\u4e3b\u5bc6\u5ea6\u5fc5\u987b\u5927\u4e8e 0" }
    // The touch target is at least 48dp on the host screen and centred on the back icon.
    val movePx = BACK_ACTION_MIN_SIZE * containerDensity
    // Example: density 2.75 gives 132 px, which is 45.8 design dp at scale 2.88, so the 48 floor
    // wins.
    val touchSize = maxOf(
        BACK_ACTION_BASE_SIZE,
        movePx / windowScale
    )
    // With a 48 side: 12 + 15.5 - 24 = 3.5 left and 50.5 + 15.5 - 24 = 42 top. A larger side, such
    // as 144 at scale 1 and density 3, clamps both to 0.
    val touchLeft = maxOf(
        0f,
        (BACK_ACTION_INSET + BACK_ICON_SIZE / 2f) - touchSize / 2f
    )
    val touchTop = maxOf(
        0f,
        (BACK_ICON_TOP + BACK_ICON_SIZE / 2f) - touchSize / 2f
    )
    // The last two values place the icon inside the touch area. From the example, 12 - 3.5 = 8.5
    // and 50.5 - 42 = 8.5, which is (48 - 31) / 2, so the icon is centred. When clamped, the icon
    // keeps its design position instead.
    return BadgeAchievementBackActionLayout(
        touchSize,
        touchLeft,
        touchTop,
        BACK_ACTION_INSET - touchLeft,
        BACK_ICON_TOP - touchTop
    )
}

/**
 * Scales the blur radius by density and by the ratio of mask width to bitmap width, then clamps it
 * to 1..25. Example: density 3, mask 500, bitmap 1000 gives 10 * 3 * 500 / 1000 = 15.
 */
internal fun calculateBlurRadius(
    renderDensity: Float,
    bitmapWidth: Int,
    maskBoundsWidth: Int
): Float {
    require(renderDensity > 0f) { "\u5c4f\u5e55\u5bc6\u5ea6\u5fc5\u987b\u5927\u4e8e 0" }
    require(bitmapWidth > 0 && maskBoundsWidth > 0) { "\u6a21\u7cca\u753b\u5e03\u5bbd\u5ea6\u5fc5\u987b\u5927\u4e8e 0" }
    val blurPx = BLUR_RADIUS_SCALE * renderDensity * maskBoundsWidth / bitmapWidth
    return blurPx.coerceIn(1f, 25f)
}

internal fun createGaussianKernel(radius: Float): FloatArray {
    require(radius > 0f) { "模糊半径必须大于 0" }
    // Example: radius 2.5 gives halfSize 3, sigma 1.25 and 7 taps; radius 0.3 gives halfSize 1 and
    // sigma 0.5 after the floor.
    val halfSize = ceil(radius).toInt().coerceAtLeast(1)
    val sigma = (radius / 2f).coerceAtLeast(0.5f)
    val denominator = 2f * sigma * sigma
    val values = FloatArray(halfSize * 2 + 1)
    var sum = 0f
    for (index in values.indices) {
        val offset = index - halfSize
        val weight = exp(-(offset * offset) / denominator)
        values[index] = weight
        sum += weight
    }
    // Dividing by the sum makes the weights add up to 1, so a blur with this kernel keeps overall
    // brightness and alpha.
    for (index in values.indices) values[index] /= sum
    return values
}

/**
 * Number of 8-pixel blocks needed to cover the size, rounding up: 1 to 8 give 1, 9 gives 2, 1080
 * gives 135.
 */
internal fun calculateBlurBlockCount(canvasSize: Int): Int {
    require(canvasSize > 0) { "宿主画布尺寸必须大于 0" }
    return (canvasSize - 1) / 8 + 1
}

/**
 * A separable blur that returns a new array and leaves source unchanged. Each pixel is weighted by
 * the odd kernel centred on it, first along its row into temporary, then along its column into
 * destination. Edge pixels repeat past the border.
 */
internal fun gaussianBlurPixels(
    source: IntArray,
    width: Int,
    height: Int,
    kernel: FloatArray
): IntArray {
    require(width > 0 && height > 0 && source.size == width * height) { "模糊像素尺寸无效" }
    require(kernel.isNotEmpty() && kernel.size % 2 == 1) { "高斯核必须是非空奇数" }
    val temporary = IntArray(source.size)
    val destination = IntArray(source.size)
    val radius = kernel.size / 2

    // Horizontal pass, clamping at the row edges.
    for (y in 0 until height) {
        val rowOffset = y * width
        for (x in 0 until width) {
            // Tap index 0 reads radius pixels to the left; coerceIn repeats the edge pixel instead
            // of reading into the neighbouring row.
            temporary[rowOffset + x] = blendWeightedColors(kernel) { tapIndex ->
                source[rowOffset + (x + tapIndex - radius).coerceIn(0, width - 1)]
            }
        }
    }
    // Vertical pass, clamping at the column edges.
    for (y in 0 until height) {
        for (x in 0 until width) {
            val value = blendWeightedColors(kernel) { tapIndex ->
                val sourceY = (y + tapIndex - radius).coerceIn(0, height - 1)
                // Reads the row-blurred buffer, so the result is the kernel applied in both
                // directions.
                temporary[sourceY * width + x]
            }
            destination[y * width + x] = value
        }
    }
    return destination
}

/**
 * True only when all seven checks pass; && stops at the first false one, so later checks are not
 * called.
 */
internal fun isFirstFrameVisible(visibility: BadgeAchievementFirstFrameVisibility): Boolean =
    visibility.isActivityResumed() &&
        visibility.isDialogShowing() &&
        visibility.isDecorAttached() &&
        visibility.isDecorShown() &&
        visibility.isWindowVisible() &&
        visibility.isWindowFocused() &&
        visibility.isOwnerValid()

internal fun getWindowScale(windowWidth: Int): Float {
    require(windowWidth > 0) { "窗口宽度必须大于 0" }
    // Example: 1080 / 375 = 2.88 px per design dp.
    return windowWidth / DESIGN_WIDTH.toFloat()
}

/**
 * Example: 63 design units in a 1080 px window give 63 * 2.88 = 181.44, rounded to 181.
 */
internal fun scaleToWindow(windowWidth: Int, designPx: Int): Int =
    (designPx * getWindowScale(windowWidth)).roundToInt()

/**
 * Sums each 8-bit channel of the packed ARGB colours with its weight, independently; colorAt
 * supplies the colour for each weight index.
 */
private inline fun blendWeightedColors(
    weights: FloatArray,
    colorAt: (weightIndex: Int) -> Int
): Int {
    var alpha = 0f
    var red = 0f
    var green = 0f
    var blue = 0f
    weights.indices.forEach { index ->
        val weight = weights[index]
        val color = colorAt(index)
        alpha += (color ushr 24 and 0xff) * weight
        red += (color ushr 16 and 0xff) * weight
        green += (color ushr 8 and 0xff) * weight
        blue += (color and 0xff) * weight
    }
    // Rounding and float error can push a channel slightly past its range, so each one is clamped
    // to 0..255 before repacking.
    return (alpha.roundToInt().coerceIn(0, 255) shl 24) or
        (red.roundToInt().coerceIn(0, 255) shl 16) or
        (green.roundToInt().coerceIn(0, 255) shl 8) or
        blue.roundToInt().coerceIn(0, 255)
}
