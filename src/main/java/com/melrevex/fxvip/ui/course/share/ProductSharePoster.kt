/*
 * Renders a product share poster as a rounded Compose card: a cover image whose box height comes
 * from the aspect ratio, then an information card drawn up over the cover's lower edge, then an
 * optional footer with a logo, a scan hint and a QR code. Data flows from ProductShareUiModel into
 * ProductInformationCard. That card shows the name and subtitle, as many tags as fit on one line,
 * and a price drawn by an embedded Android view. Every section reads its colors from
 * localExtendedColors, so the composables take their palette from whatever theme wraps them, as
 * the preview does with FxwlAppTheme.
 */
package com.melrevex.fxvip.ui.course.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.widget.NormalPriceView

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * aspectRatio is used as height divided by width, because the cover box applies 1f / aspectRatio
 * and Compose's aspectRatio expects width over height. For example, 1.5 on a 300dp-wide card gives
 * a 450dp-tall cover. showFooter also makes the information card compact. With a null
 * footerPainter the footer still shows, but without a QR code.
 */
@Composable
fun ProductSharePoster(
    data: ProductShareUiModel,
    coverPainter: Painter,
    footerPainter: Painter? = null,
    showFooter: Boolean,
    aspectRatio: Float = data.aspectRatio,
    coverContentScale: ContentScale = if (data.coverLikeGoods) ContentScale.Crop else ContentScale.Fit,
    modifier: Modifier = Modifier
) {
    val colors = localExtendedColors.current
    val shape = RoundedCornerShape(18.dp)

    Surface(
        modifier = modifier.clip(shape),
        shape = shape,
        color = colors.productShareCardBg
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The background is drawn before the top-corner clip, so only the image is clipped
            // here. The whole poster's corners are rounded by the outer Surface's clip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f / aspectRatio)
                    .background(colors.productShareCardBg)
                    .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = coverPainter,
                    contentDescription = "商品图片",
                    contentScale = coverContentScale,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The card is pulled up 22dp over the cover, so its rounded top corners sit on the
            // image. The column's total height also shrinks by those 22dp.
            ProductInformationCard(
                model = data,
                compact = showFooter,
                modifier = Modifier
                    .fillMaxWidth()
                    .overlapPrevious(22.dp)
            )
            if (showFooter) ProductPosterFooter(qrCode = footerPainter)
        }
    }
}

@Composable
private fun ProductInformationCard(
    model: ProductShareUiModel,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = localExtendedColors.current
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        color = colors.productShareCardBg
    ) {
        // Compact mode, used when the footer is shown, trims the bottom padding from 20dp to 12dp
        // so the divider sits closer to the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp, bottom = if (compact) 12.dp else 20.dp)
        ) {
            Text(
                text = model.productName,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = colors.productSharePrimaryText,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = model.shareSubtitle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = colors.productShareSecondaryText,
                fontSize = 13.sp,
                lineHeight = 19.sp
            )
            // The spacer sits inside the check, so an empty tag list leaves no gap.
            if (model.tags.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                SingleLineGreedyTags(model.tags)
            }
            // Without price info, both the price view and its spacer are left out.
            model.priceInfo?.let {
                Spacer(Modifier.height(8.dp))
                ProductPosterPrice(it)
            }
        }
    }
}

@Composable
private fun ProductPosterFooter(qrCode: Painter?) {
    val colors = localExtendedColors.current
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 0.5.dp,
        color = colors.productShareDivider
    )
    // The footer has a fixed height of 82dp. Both children are placed by offset from the top
    // corners, not by Column or Row flow, so they can overlap on narrow widths.
    Box(Modifier
        .fillMaxWidth()
        .height(82.dp)) {
        Box(
            Modifier
                .align(Alignment.TopStart)
                .offset(x = 20.dp, y = 7.dp)
                .height(60.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                Image(
                    painter = painterResource(R.drawable.icon_one_key_login_logo),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.size(width = 75.dp, height = 14.dp)
                )
                Spacer(Modifier.height(5.dp))
                // softWrap is false with Clip overflow, so the hint always stays on one line and
                // is cut at the edge rather than wrapped or ellipsized. widthIn keeps it at least
                // 132dp wide.
                Text(
                    text = "扫一扫二维码，查看详情",
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Clip,
                    color = colors.productShareFooterHint,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                    modifier = Modifier.widthIn(min = 132.dp)
                )
            }
        }
        if (qrCode != null) {
            // The 60dp box with 5dp padding leaves exactly 50dp for the QR image. The card-colored
            // background forms a margin around the code.
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-25).dp, y = 7.dp)
                    .size(60.dp)
                    .background(colors.productShareCardBg)
                    .padding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = qrCode,
                    contentDescription = "商品详情二维码",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.size(50.dp)
                )
            }
        }
    }
}

@Composable
private fun ProductPosterPrice(bean: ProductPriceUIBean) {
    val density = LocalDensity.current
    val colors = localExtendedColors.current
    // The metrics are rebuilt only when the density factor changes, not on every recomposition.
    val metrics = remember(density.density) { createPriceLayoutMetrics(density.density) }
    // The Android price view takes pixel sizes, so sp and dp are converted here. sp conversion
    // includes the font scale: at density 3 and font scale 1, 26sp becomes 78px.
    val priceTextSizePx = with(density) { 26.sp.toPx().roundToInt() }
    val measuredPriceHeightPx = with(density) { 34.dp.roundToPx() }
    val signTextSizePx = with(density) { 13.sp.toPx().roundToInt() }
    // factory creates the container once. update runs again when the values it reads change,
    // reapplying the metrics and rebinding the price and colors. The 34dp height matches the
    // minHeight passed to bindPrice.
    AndroidView(
        modifier = Modifier.height(34.dp),
        factory = { context -> ProductPosterPriceContainer(context) },
        update = { container ->
            container.priceView.setLayoutMetrics(metrics)
            container.priceView.bindPrice(
                price = bean,
                textSize = priceTextSizePx,
                minHeight = measuredPriceHeightPx,
                signSize = signTextSizePx,
                priceColor = colors.productSharePriceRed.toArgb(),
                strikeColor = colors.productShareSecondaryText.toArgb()
            )
        }
    )
}

// Lays out as many tags as fit on a single line; the rest are dropped.
@Composable
private fun SingleLineGreedyTags(tags: List<String>) {
    val spacingPx = with(LocalDensity.current) { 6.dp.roundToPx() }
    SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
        val measurables = tags.mapIndexed { index, tag ->
            subcompose(index) { ProductPosterTag(tag) }.first()
        }
        // Unbounded width lets each tag report its natural width, which the fitting count then
        // compares against the row's max width.
        val tagConstraints = Constraints(0, Constraints.Infinity, 0, constraints.maxHeight)
        val placeables = measurables.map { it.measure(tagConstraints) }
        // The returned count decides how many tags, taken from the front of the list, are placed;
        // the rest are measured but never placed.
        val visibleCount = countFittingItems(
            itemWidths = placeables.map { it.width },
            maxWidth = constraints.maxWidth,
            spacing = spacingPx
        )
        val visiblePlaceables = placeables.take(visibleCount)
        // With no tags, or none that fit, the row has height 0.
        val height = visiblePlaceables.maxOfOrNull { it.height } ?: 0
        layout(constraints.maxWidth, height) {
            var x = 0
            visiblePlaceables.forEachIndexed { index, placeable ->
                if (index > 0) x += spacingPx
                placeable.placeRelative(x, 0)
                x += placeable.width
            }
        }
    }
}

@Composable
private fun ProductPosterTag(text: String) {
    val colors = localExtendedColors.current
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colors.productShareActionBg)
            .height(20.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            maxLines = 1,
            color = colors.productShareAccent,
            fontSize = 10.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

// Shifts the element up by the given amount (at most its own height) so it overlaps the element above.
private fun Modifier.overlapPrevious(overlap: Dp) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The clamp keeps the reported height from going negative. At density 2, 22dp is 44px; for a
    // 30px-tall element the overlap becomes 30, and the reported height is 0.
    val adjustedOverlap = min(overlap.roundToPx(), placeable.height)
    // The reported height is reduced while the content is placed at a negative y. The parent then
    // places the next sibling right after the shortened box, and this element draws upward into
    // the area of the one above.
    layout(placeable.width, placeable.height - adjustedOverlap) {
        placeable.placeRelative(0, -adjustedOverlap)
    }
}

/**
 * The preview uses a gray ColorPainter cover and a null price, so no AndroidView is created. It
 * leaves footerPainter at null, so the footer appears without a QR code.
 */
@Preview(showBackground = true, widthDp = 315)
@Composable
private fun ProductSharePosterFooterPreview() {
    FxwlAppTheme {
        ProductSharePoster(
            data = ProductShareUiModel(
                productId = "", courseNumber = "", productName = "预览商品", shareTitle = "", shareSubtitle = "",
                coverUrl = null, aspectRatio = 1f, coverLikeGoods = false, tags = listOf("预览标签"),
                priceInfo = null, shareUrl = "", brandId = null
            ),
            coverPainter = androidx.compose.ui.graphics.painter.ColorPainter(Color.LightGray),
            showFooter = true
        )
    }
}
