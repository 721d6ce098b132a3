/*
 * Builds a full-screen product share overlay: a scrim holding a scaled poster preview above a
 * bottom sheet of share channels. Taps on bare scrim call onDismiss, while the poster and the
 * sheet swallow their own taps with empty click handlers so they never reach it. The poster
 * preview is a SubcomposeLayout that measures its slots in a fixed order: natural poster, download
 * button, download touch target, adjusted poster, then a poster-sized hit box. Every channel, the
 * download target and the cancel row report through the caller's callbacks and are disabled while
 * isLoading is true.
 */
package com.melrevex.fxvip.ui.course.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.defaultPlaceholder
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import kotlin.math.roundToInt

/**
 * Stateless entry point: the caller owns the model and the loading flag and reacts to dismiss and
 * channel events.
 */
@Composable
fun ProductShareScreen(
    data: ProductShareUiModel,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onChannelClick: (ProductShareChannel) -> Unit,
) {
    val colors = localExtendedColors.current

    // The whole column is clickable with no indication, so a tap that no child consumes dismisses
    // the screen without a full-screen ripple.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.productShareScrim)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Column measures the unweighted sheet first, so this weighted box gets the remaining
        // height minus the status bar, and that becomes constraints.maxHeight inside the preview
        // layout.
        Box(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // The poster's download button is reported as SAVE_IMAGE, so it follows the same path
            // as the sheet's save item.
            scaledProductPosterPreview(
                model = data,
                isLoading = isLoading,
                onDownload = { onChannelClick(ProductShareChannel.SAVE_IMAGE) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // 底部分享弹窗
        showProductShareSheet(
            isLoading = isLoading,
            onDismiss = onDismiss,
            onChannelClick = onChannelClick,
        )
    }
}

@Composable
private fun scaledProductPosterPreview(
    model: ProductShareUiModel,
    isLoading: Boolean,
    onDownload: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // This single painter is handed to both the natural and the adjusted poster slots, so both
    // draw from one image request.
    val coverPainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(model.coverUrl)
            .defaultPlaceholder()
            .build()
    )

    // 先按天然高度测量海报，再根据可用高度计算调整后的海报重新测量，并叠加点击区域
    SubcomposeLayout(modifier = modifier) { constraints ->
        val posterWidth = (constraints.maxWidth * 0.84f).roundToInt().coerceAtLeast(1)
        // posterWidth above is 84% of the slot width, never below 1, e.g. 1000 px gives 840 px; it
        // is converted to Dp here because requiredWidth forces the poster to exactly this width.
        val posterWidthDp = with(density) { posterWidth.toDp() }

        // Each subcompose key names its own slot, so the keys must stay distinct. This natural
        // slot is only measured for its height and is never placed.
        val naturalMeasurable = subcompose("natural-poster") {
            ProductSharePoster(
                data = model,
                coverPainter = coverPainter,
                showFooter = true,
                modifier = Modifier.requiredWidth(posterWidthDp),
            )
        }.first()
        // Width is fixed and height unbounded, so the result is the poster's full content height
        // at that width.
        val naturalPlaceable = naturalMeasurable.measure(
            Constraints(
                minWidth = posterWidth,
                maxWidth = posterWidth,
                minHeight = 0,
                maxHeight = Constraints.Infinity,
            )
        )

        // This copy of the button exists only to learn its size and is never placed; the visible
        // button is drawn inside the adjusted poster.
        val buttonMeasurable = subcompose("download-button-size") {
            showDownloadPosterButton(modifier = Modifier)
        }.first()
        val buttonPlaceable = buttonMeasurable.measure(
            Constraints(
                minWidth = 0,
                maxWidth = posterWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            )
        )

        // The touch target is at least 44 dp on each side, e.g. at density 1 a 120×30 px button
        // gives a 120×44 px target.
        val minTouchSize = 44.dp.roundToPx()
        val touchTargetWidth = maxOf(buttonPlaceable.width, minTouchSize)
        val touchTargetHeight = maxOf(buttonPlaceable.height, minTouchSize)
        // Invisible box that carries the download click. It is disabled while loading and keeps
        // the default click indication.
        val touchMeasurable = subcompose("download-hit-target") {
            Box(
                modifier = Modifier.clickable(
                    enabled = !isLoading,
                    onClick = onDownload,
                )
            )
        }.first()
        val touchPlaceable = touchMeasurable.measure(
            Constraints.fixed(
                width = touchTargetWidth,
                height = touchTargetHeight,
            )
        )

        // Expected height comes from aspectRatio as height over width, e.g. 840 × 1.0 = 840, never
        // below 1.
        val posterHeight = (posterWidth * model.aspectRatio).roundToInt().coerceAtLeast(1)
        val naturalHeight = naturalPlaceable.height
        val availableHeight = constraints.maxHeight
        // Takes the expected, natural and available heights plus a 10 dp margin; its result is the
        // target height for the adjusted poster.
        val adjustedPosterHeight = computeClampedSize(
            posterHeight,
            naturalHeight,
            availableHeight,
            10.dp.roundToPx(),
        )
        // needsPagination receives the coverLikeGoods flag with the expected and adjusted heights,
        // and its result picks Crop over Fit for the cover.
        val needsCenterCrop = needsPagination(model.coverLikeGoods, posterHeight, adjustedPosterHeight)
        // The scale is passed as the poster's height-over-width ratio, e.g. an adjusted height of
        // 700 px at a width of 840 px gives about 0.833.
        val adjustedPosterMeasurable = subcompose("adjusted-poster") {
            showProductPosterPreviewContent(
                model = model,
                coverPainter = coverPainter,
                scale = adjustedPosterHeight.toFloat() / posterWidth,
                scaleType = if (needsCenterCrop) {
                    ContentScale.Crop
                } else {
                    ContentScale.Fit
                },
                modifier = Modifier.requiredWidth(posterWidthDp),
            )
        }.first()
        // Height is left unbounded here, so fitting the poster to the slot depends on
        // adjustedPosterHeight, not on these constraints.
        val adjustedPosterPlaceable = adjustedPosterMeasurable.measure(
            Constraints(
                minWidth = posterWidth,
                maxWidth = posterWidth,
                minHeight = 0,
                maxHeight = Constraints.Infinity,
            )
        )

        // Gets the measured poster height, the slot height, 30 dp and 10 dp; only topSpacing from
        // the result is used below.
        val adjustedLayout: ProductPosterPreviewVerticalLayout = computeVerticalLayout(
            adjustedPosterPlaceable.height,
            constraints.maxHeight,
            30.dp.roundToPx(),
            10.dp.roundToPx(),
        )
        // Same size as the poster, with an empty onClick and no indication, so taps on the poster
        // are consumed and do not reach the scrim's onDismiss.
        val posterHitMeasurable = subcompose("poster-hit-target") {
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
            )
        }.first()
        val posterHitPlaceable = posterHitMeasurable.measure(
            Constraints.fixed(
                width = adjustedPosterPlaceable.width,
                height = adjustedPosterPlaceable.height,
            )
        )

        val topSpace = adjustedLayout.topSpacing

        // The layout fills the whole slot, and every placeable is centred horizontally against its
        // full width.
        layout(constraints.maxWidth, constraints.maxHeight) {
            adjustedPosterPlaceable.placeRelative(
                x = (constraints.maxWidth - adjustedPosterPlaceable.width) / 2,
                y = topSpace
            )
            // Later placements sit above earlier ones for hit testing: this box covers the poster,
            // and the touch target placed after it covers the download button.
            posterHitPlaceable.placeRelative(
                x = (constraints.maxWidth - posterHitPlaceable.width) / 2,
                y = topSpace
            )

            val minTouchTop = 0
            // The lower bound keeps the touch target inside the poster's bottom edge;
            // coerceAtLeast keeps max ≥ min because coerceIn throws on an empty range.
            val maxTouchTop = (topSpace + adjustedPosterPlaceable.height - touchPlaceable.height).coerceAtLeast(minTouchTop)
            // Mirrors the drawn button's 16 dp top padding plus half its height, e.g. density 1,
            // topSpace 50 and a 30 px button give a centre of 81, so a 44 px target goes at y =
            // 59.
            val buttonCenterY = topSpace + 16.dp.roundToPx() + buttonPlaceable.height / 2F
            touchPlaceable.placeRelative(
                x = (constraints.maxWidth - touchPlaceable.width) / 2,
                y = (buttonCenterY - touchPlaceable.height / 2F).roundToInt().coerceIn(minTouchTop, maxTouchTop),
            )
        }
    }
}

/**
 * Draws the poster with the download button overlaid at top centre; this button has no click
 * handler, because taps go to the separate touch target.
 */
@Composable
private fun showProductPosterPreviewContent(
    model: ProductShareUiModel,
    coverPainter: Painter,
    scale: Float,
    scaleType: ContentScale,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        ProductSharePoster(
            data = model,
            coverPainter = coverPainter,
            showFooter = true,
            aspectRatio = scale,
            coverContentScale = scaleType,
            modifier = Modifier.fillMaxWidth(),
        )

        showDownloadPosterButton(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
        )
    }
}

/**
 * Pill-shaped label with no click handling. Because it is also measured in its own slot, any size
 * change here also changes the touch target width.
 */
@Composable
private fun showDownloadPosterButton(
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        color = colors.productShareDownloadBg,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.icon_product_share_download),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.size(7.dp))
            Text(
                text = downloadPosterText,
                color = colors.productShareDownloadText,
                fontSize = 14.sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun showProductShareSheet(
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onChannelClick: (ProductShareChannel) -> Unit,
) {
    val colors = localExtendedColors.current

    // The empty onClick swallows taps on the sheet background so they do not fall through to the
    // scrim's dismiss.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
        color = colors.productSharePageBg,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(67.dp),
            ) {
                Text(
                    text = "分享至",
                    color = colors.productSharePrimaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.Center),
                )
                // The 48 dp box gives a larger tap area than the 16 dp icon, which is padded into
                // its top-end corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .clickable(onClick = onDismiss),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_home_location_dialog_close),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 14.dp, end = 16.dp)
                            .size(16.dp),
                        tint = colors.productShareIcon,
                    )
                }
            }

            // Four equal-weight items share a 90 dp row. Each item sends its own channel value and
            // is disabled while loading.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                showShareChannelItem(
                    modifier = Modifier.weight(1F),
                    label = "微信",
                    iconRes = R.mipmap.ic_share_wechat,
                    enabled = !isLoading,
                    onClick = { onChannelClick(ProductShareChannel.WECHAT) },
                )
                showShareChannelItem(
                    modifier = Modifier.weight(1F),
                    label = "朋友圈",
                    iconRes = R.mipmap.ic_share_wechat_zone,
                    enabled = !isLoading,
                    onClick = { onChannelClick(ProductShareChannel.MOMENTS) },
                )
                showShareChannelItem(
                    modifier = Modifier.weight(1F),
                    label = "QQ",
                    iconRes = R.mipmap.ic_share_qq,
                    enabled = !isLoading,
                    onClick = { onChannelClick(ProductShareChannel.QQ) },
                )
                showShareChannelItem(
                    modifier = Modifier.weight(1F),
                    label = "保存图片",
                    iconRes = R.mipmap.ic_share_save,
                    enabled = !isLoading,
                    onClick = { onChannelClick(ProductShareChannel.SAVE_IMAGE) },
                )
            }

            // Cancel area on the card background; navigationBarsPadding extends it down past the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.productShareCardBg)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Cancel calls the same onDismiss as the scrim but ignores taps while loading.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp)
                        .clickable(
                            enabled = !isLoading,
                            onClick = onDismiss,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "取消",
                        color = colors.productShareSecondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Clipping before clickable keeps the ripple inside the rounded shape; the label doubles as the
 * icon's content description.
 */
@Composable
private fun showShareChannelItem(
    modifier: Modifier = Modifier,
    label: String,
    iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = localExtendedColors.current

    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = label,
            modifier = Modifier
                .size(49.dp),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = label,
            color = colors.productSharePrimaryText,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

/**
 * Preview at 375×812 dp with sample data, a null coverUrl, an aspect ratio of 1 and coverLikeGoods
 * set to true.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun showProductShareScreenPreview() {
    FxwlAppTheme {
        ProductShareScreen(
            data = ProductShareUiModel(
                productId = "4024",
                courseNumber = "",
                productName = "MT4交易系统\n+VPS(美国/东京)",
                shareTitle = "MT4交易系统\n+VPS(美国/东京)",
                shareSubtitle = "原MT4量化交易系统升级版，专业策略，防爆仓，顺势而为，跟随行情及时交易。",
                coverUrl = null,
                aspectRatio = 1f,
                tags = emptyList(),
                priceInfo = null,
                brandId = null,
                shareUrl = "http://203.0.113.10:3000/#/orderDetail?productId=4024&productType=5&affiliateId=26&share_code=SHARE_CODE",
                coverLikeGoods = true,
            ),
            isLoading = false,
            onDismiss = {},
            onChannelClick = {},
        )
    }
}

/**
 * Used by both the sizing copy and the drawn button, so its length sets the download touch
 * target's width.
 */
const val downloadPosterText = "点击下载图片"
