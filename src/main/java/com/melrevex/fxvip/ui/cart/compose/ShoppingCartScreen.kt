package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectedCommodityBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean
import com.melrevex.fxvip.bean.cart.CouponInfoBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.utils.extensions.getColorCompose
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val HalfFraction = 0.5f
private const val FLAG_ONE = 1
private const val MAX_INT_VALUE = Int.MAX_VALUE
private const val DimAlpha = 0.5f
private const val NORMAL_TYPE = "NORMAL"
/**
 * Trims names, drops null or empty ones and keeps the first of each repeat in order, e.g. [" A ",
 * "A", ""] gives ["A"].
 */
fun couponNames(coupons: List<CouponInfoBean>?): List<String> =
    coupons.orEmpty()
        .mapNotNull { it.name?.trim()?.takeIf(String::isNotEmpty) }
        .distinct()
private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"
/**
 * Null sku entries and null prices count as 0, so an item with no skuDetail totals 0.
 */
private fun cartTotalPrice(item: CartItemBean): Int =
    item.skuDetail.orEmpty()
        .filterNotNull()
        .sumOf { it.price ?: 0 }

// Replaces entries with the selected entry of the same id and appends selected entries whose id is not in the list yet.
private fun mergeSelectedItems(
    cartItems: MutableList<CartSelectedCommodityBean>,
    selected: CartSelectedItemBean?
) {
    // Null or blank ids are left out. If several selected entries share an id, toMap keeps the
    // last one.
    val commodityMap = selected?.items.orEmpty()
        .mapNotNull { commodity ->
            commodity.id
                ?.takeIf(String::isNotBlank)
                ?.let { id -> id to commodity }
        }
        .toMap()

    cartItems.forEachIndexed { index, item ->
        commodityMap[item.id]?.let { commodity ->
            cartItems[index] = commodity
        }
    }

    // Collected after the replacements so that ids already merged in place are not appended a
    // second time.
    val existingIds = cartItems
        .mapNotNull { item -> item.id?.takeIf(String::isNotBlank) }
        .toSet()
    selected?.items.orEmpty().forEach { commodity ->
        if (commodity.id?.takeIf(String::isNotBlank)?.let(existingIds::contains) == false) {
            cartItems.add(commodity)
        }
    }
}

@Composable
private fun CartCheckBox(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A disabled box is drawn as a plain circle, and the return skips the checked or unchecked
    // image.
    if (!enabled) {
        val dotColor = getColorCompose(R.color.color_border)
        Canvas(
            modifier = modifier
                .size(ComposeScreenUtil.intToDp(16))
                .debouncedNoRippleClickable(false, onClick = onClick)
        ) {
            drawCircle(color = dotColor)
        }
        return
    }

    Image(
        painter = painterResource(
            id = if (checked) R.drawable.icon_checkbox_agree else R.drawable.icon_checkbox_no_agree
        ),
        contentDescription = null,
        modifier = modifier
            .size(ComposeScreenUtil.intToDp(16))
            .debouncedNoRippleClickable(enabled, onClick = onClick)
    )
}

@Composable
private fun BenefitText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.getExtendedColors().textColor(),
        fontSize = ComposeScreenUtil.intToSp(12),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}
