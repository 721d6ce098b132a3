package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.GlideNetworkImage
import com.melrevex.fxvip.widget.CouponPriceLayoutPolicy

private const val NORMAL_TYPE = "NORMAL"

private const val MAX_INT_VALUE = Int.MAX_VALUE

private const val FLAG_ONE = 1

private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"

private const val HalfFraction = 0.5f

@Composable
private fun ProductImage(
    imageUrl: String,
    overlayText: String?
) {
    val colors = AppTheme.getExtendedColors()
    with(ComposeScreenUtil) {
        // Clip comes before background so the fill and the image both get the 8dp rounded corners.
        Box(
            modifier = Modifier.size(90.intToDp).clip(RoundedCornerShape(8.intToDp))
                .background(colors.imageBackground),
            contentAlignment = Alignment.Center
        ) {
            GlideNetworkImage(
                imageUrl = imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholderId = R.mipmap.icon_course_item_default
            )
            // A null overlay skips the tinted layer completely; when present, it covers the whole
            // image so the text stays readable over any picture.
            if (overlayText != null) {
                Box(
                    modifier = Modifier.fillMaxSize().background(colors.overlayBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        overlayText,
                        color = colors.overlayTextColor,
                        fontSize = 16.intToSp,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
        }
    }
}

@Composable
private fun RecommendPriceRow(
    bean: ProductPriceUIBean,
    showBadge: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.getExtendedColors()
    val priceLabel = getPriceLabel(bean)
    with(ComposeScreenUtil) {
        // Rounded to whole pixels once, so the badge shifts by the same amount on every layout
        // pass: at density 2.0 the half dp is 1 px, and at 3.0 it is 1.5 px, which rounds to 2.
        val fractionShiftPx = LocalDensity.current.roundToPx(0.5.doubleToDp)

        // Children that use alignBy (the badge and the price) are lined up on a shared alignment
        // position; the other texts have no alignBy and fall back to Bottom.
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // The spacer is part of the badge branch, so a row without a badge starts at the
            // currency sign with no leading gap.
            if (showBadge) {
                Image(
                    painter = painterResource(R.drawable.icon_receivable_coupon_badge),
                    contentDescription = null,
                    modifier = Modifier.width(17.intToDp)
                        .height(13.intToDp)
                        // The badge's alignment line is derived from its measured height and a half-dp shift
                        .alignBy { measured ->
                            CouponPriceLayoutPolicy.subtract(measured.measuredHeight, fractionShiftPx)
                        }
                )
                Spacer(Modifier.width(4.intToDp))
            }
            // The currency sign carries a trailing space here, but the struck-through price below
            // has none.
            Text(
                text = "\u00A5 ",
                color = colors.priceColor,
                fontSize = 12.intToSp,
                lineHeight = 16.intToSp
            )
            val priceDisplay = bean.price.trimToNonBlank()
            Text(
                text = priceDisplay,
                modifier = Modifier.alignBy(alignmentLine = FirstBaseline),
                color = colors.priceColor,
                fontSize = 16.intToSp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.intToSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This suffix appears only when isRise is set.
            if (bean.isRise) {
                Text(
                    text = "起",
                    modifier = Modifier.padding(start = 2.intToDp),
                    color = colors.priceColor,
                    fontSize = 12.intToSp,
                    lineHeight = 16.intToSp
                )
            }
            // A blank label is dropped completely, which also removes its 6dp start padding.
            if (priceLabel.isNotBlank()) {
                Text(
                    text = priceLabel,
                    modifier = Modifier.padding(start = 6.intToDp),
                    color = colors.priceColor,
                    fontSize = 12.intToSp,
                    lineHeight = 16.intToSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A null or blank strike price shows nothing, so a bare currency sign is never drawn.
            val strikePrice = bean.strikePrice?.takeIf { it.isNotBlank() }
            if (strikePrice != null) {
                val strikeDisplay = "\u00A5${strikePrice.trimToNonBlank()}"
                Text(
                    text = strikeDisplay,
                    modifier = Modifier.padding(start = 4.intToDp),
                    color = colors.strikePriceColor,
                    fontSize = 12.intToSp,
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 16.intToSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
