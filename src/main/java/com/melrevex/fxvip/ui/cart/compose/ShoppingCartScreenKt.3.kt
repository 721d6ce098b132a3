package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.GlideNetworkImage
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val DimAlpha = 0.5f
private const val RecommendCardKeyPrefix = "shopping_cart_recommend_card_"
private const val SelectAllPlaceholderKey = "shopping_cart_select_all_placeholder"
private const val HalfAlpha = 0.5f
private const val SingleLineCount = 1
private const val UnlimitedLineCount = Int.MAX_VALUE
private const val NormalStatus = "NORMAL"

@Composable
private fun CouponTag(
    text: String,
    modifier: Modifier = Modifier
) {
    // The single accent color fills the "券" badge, draws the outer border and colors the
    // description text, so all three always match.
    val extendedColors = AppTheme.getExtendedColors()
    val borderColor = extendedColors.couponAccent
    // The border and background use the same 2-unit rounded shape. The badge sits flush at the
    // start, and only the end gets 3.5 units of padding.
    with(ComposeScreenUtil) {
        Row(
            modifier = modifier
                .border(0.5.dp, borderColor, RoundedCornerShape(2.intToDp()))
                .background(extendedColors.couponBackground, RoundedCornerShape(2.intToDp()))
                .padding(start = 0.dp, end = 3.5.toDp(), top = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filled badge in front of the coupon description
            Text(
                text = "券",
                color = extendedColors.couponBadgeText,
                fontSize = 10.intToSp(),
                lineHeight = 14.intToSp(),
                maxLines = 1,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
                ),
                modifier = Modifier
                    .background(borderColor, RoundedCornerShape(2.intToDp()))
                    .padding(start = 2.intToDp(), end = 2.intToDp(), top = 0.dp, bottom = 1.intToDp())
            )
            // Only the description is ellipsized, so a long coupon text shrinks while the badge
            // stays whole. Both texts share a 14sp line height with font padding off, which keeps
            // the two vertically aligned.
            Text(
                text = text,
                color = borderColor,
                fontSize = 10.intToSp(),
                lineHeight = 14.intToSp(),
                maxLines = 1,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
                ),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(start = 3.5.toDp(), end = 0.dp, top = 0.dp, bottom = 1.intToDp())
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CouponText(
    texts: List<String>,
    modifier: Modifier = Modifier
) {
    // Returning early means the caller's modifier (padding, spacing) takes no room when there are
    // no coupons.
    if (texts.isEmpty()) {
        return
    }
    with(ComposeScreenUtil) {
        // Tags wrap onto new lines, with 4 units of gap horizontally and between rows.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.intToDp()),
            verticalArrangement = Arrangement.spacedBy(4.intToDp())
        ) {
            texts.forEach { text ->
                CouponTag(text = text)
            }
        }
    }
}

@Composable
private fun InvalidCartItemImage(
    item: CartItemBean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null status label falls back to "已失效", so the overlay always shows some text.
    val reason = item.createDisplayState().statusLabel ?: "已失效"
    with(ComposeScreenUtil) {
        // Size comes before the clip, and the clip comes before the click handler and background,
        // so both the tap area and the placeholder fill follow the 8-unit rounded corners.
        Box(
            modifier = modifier
                .size(81.intToDp())
                .clip(RoundedCornerShape(8.intToDp()))
                .debouncedNoRippleClickable { onClick() }
                .background(AppTheme.getExtendedColors().imagePlaceholder)
        ) {
            GlideNetworkImage(
                url = item.productImage.orEmpty(),
                modifier = Modifier.fillMaxSize(),
                placeholder = R.mipmap.icon_course_item_default
            )
            // This overlay is drawn after the product image so it dims it at DimAlpha.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = DimAlpha)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = reason,
                    color = Color.White,
                    fontSize = 16.intToSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            // The selection icon is declared last so it draws above the dimming overlay. It is
            // nudged 0.6 units right and up toward the top-end corner.
            Image(
                painter = painterResource(
                    if (item.isSelected) R.drawable.icon_cart_lose_selected else R.drawable.icon_cart_lose_unselect
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.intToDp(), 20.intToDp())
                    .offset(
                        x = 0.6.toDp(),
                        y = -0.6.toDp()
                    )
            )
        }
    }
}
