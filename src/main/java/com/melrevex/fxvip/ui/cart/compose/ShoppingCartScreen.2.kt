package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.melrevex.common.ext.getDimenPx
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.widget.NormalPriceView
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"

private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"

private const val HalfFraction = 0.5f

private const val FLAG_ONE = 1

private const val MAX_INT_VALUE = Int.MAX_VALUE

private const val NORMAL_TYPE = "NORMAL"

private const val DimAlpha = 0.5f

@Composable
private fun CartItemSkuStatusRow(
    fallbackText: String,
    state: ShoppingCartItemDisplayState,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.getExtendedColors()
    val isItemOutOfStock = state.isSkuOutOfStock
    // Tapping is allowed only when there is no status text or the SKU is out of stock, so any
    // other status text also turns off the click even when clickable is true.
    val rowClickable = clickable && (state.statusText == null || isItemOutOfStock)
    // Out of stock always wins over statusText; fallbackText is used only when statusText is null.
    val text = when {
        isItemOutOfStock -> "所选规格缺货"
        else -> state.statusText ?: fallbackText
    }
    // A blank message draws nothing, not even the arrow, so the row takes no space.
    if (text.isBlank()) return

    Row(
        modifier = modifier
            .fillMaxWidth()
            .debouncedNoRippleClickable(
                enabled = rowClickable,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = if (isItemOutOfStock) colors.warningText else colors.secondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            modifier = if (isItemOutOfStock) {
                Modifier.weight(1f)
            } else {
                Modifier.weight(1f, fill = false)
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
        if (rowClickable) {
            if (isItemOutOfStock) {
                Text(
                    text = "重选规格",
                    color = colors.accentText,
                    fontSize = ComposeScreenUtil.intToSp(12),
                    maxLines = 1,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(2)))
            }
            Image(
                painter = painterResource(R.drawable.icon_arrow_right_12),
                contentDescription = null,
                modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                colorFilter = ColorFilter.tint(if (isItemOutOfStock) colors.accentText else colors.secondaryText)
            )
        }
    }
}

@Composable
private fun CartPriceView(
    bean: CartItemBean,
    modifier: Modifier = Modifier,
) {
    // The price model is rebuilt only when one of these keys changes, so any other bean field that
    // affects toPriceUiBean must be added here or the view shows stale prices.
    val priceBean = remember(
        bean.isSelected,
        bean.price,
        bean.couponDiscountPrice,
        bean.promotionPriceInfo?.name,
        bean.strikethroughPrice,
        bean.finalPrice,
        bean.discountAmount,
        bean.skuDetail
    ) {
        bean.toPriceUiBean()
    }

    // 使用 AndroidView 嵌入 NormalPriceView
    AndroidView(
        factory = { context ->
            NormalPriceView(context)
        },
        modifier = modifier.wrapContentWidth(
            Alignment.Start
        ),
        update = { priceView ->
            priceView.bindPriceWithConfig(
                data = priceBean,
                config = PriceViewConfig(
                    moneySignTextSize = getDimenPx(R.dimen.dp_12),
                    priceSpacing = getDimenPx(R.dimen.dp_6)
                )
            )
        }
    )
}
