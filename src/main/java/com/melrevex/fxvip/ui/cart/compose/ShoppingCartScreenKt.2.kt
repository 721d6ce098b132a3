package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectedCommodityBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val HEADER_TAG_SIZE_SP = 12
private const val TOTAL_PRICE_BOTTOM_PADDING_DP = 1
private const val TOTAL_PRICE_CELL_SPACING_DP = 3
private const val TOTAL_PRICE_LINE_SPACING_DP = 1
private const val TOTAL_PRICE_CHEVRON_START_SPACING_DP = 2
private const val TOTAL_PRICE_CHEVRON_SIZE_DP = 12
private const val TOTAL_PRICE_ICON_COLLAPSED_ROTATION = 180f
private const val HALF_FRACTION = 0.5f
private const val DIM_ALPHA = 0.5f
private const val FLAG_ONE = 1
private const val MAX_INT_VALUE = Int.MAX_VALUE
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"
private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"
private const val NORMAL_TYPE = "NORMAL"

private fun resolveCartPriceStatus(
    bean: CartItemBean,
    useCoupon: Boolean,
    quantity: Int
): CoursePriceStatus {
    // Precedence is coupon, then promotion, then strikethrough, then normal, so a coupon hides any
    // promotion or strikethrough price.
    val status = if (useCoupon) {
        CoursePriceStatus.Coupon
    } else if (bean.promotionPriceInfo != null) {
        // A promotion with a null name still selects the promotion status, with an empty label.
        CoursePriceStatus.PromotionPrice(bean.promotionPriceInfo?.name ?: "")
    } else if (getValidStrikethroughPrice(bean, quantity) != null) {
        CoursePriceStatus.Strikethrough
    } else {
        CoursePriceStatus.Normal
    }
    LogUtils.V("resolveCartPriceStatus：${bean.productName}:$status")
    return status
}

private fun getValidStrikethroughPrice(
    bean: CartItemBean,
    quantity: Int
): String? {
    val strikethroughPrice = bean.strikethroughPrice ?: return null
    // Any exception from the price check counts as no strikethrough, so the item falls through to
    // the normal status instead of failing the render.
    return try {
        if (CoursePriceHelper.shouldShowStrikethroughPrice(strikethroughPrice, quantity.toString())) {
            strikethroughPrice
        } else {
            null
        }
    } catch (ignored: Throwable) {
        null
    }
}

fun isSelectAllChecked(
    isSelectAllEnabled: Boolean,
    selectableItems: List<CartItemBean>,
    syncedState: Boolean?
): Boolean {
    // A non-null synced state always overrides the computed one. An empty selectable list counts
    // as not all selected.
    return syncedState
        ?: (isSelectAllEnabled && selectableItems.isNotEmpty() && selectableItems.all { it.isSelected })
}

fun isAllSelectableSelected(
    useStableIds: Boolean,
    isSelectAllEnabled: Boolean,
    items: List<CartItemBean>,
    syncedState: Boolean?
): Boolean {
    // With stable ids the enabled flag and synced state are ignored, and only items with valid
    // goods data take part.
    return if (useStableIds) {
        val validItems = items.filter { it.hasValidGoodsData() }
        validItems.isNotEmpty() && validItems.all { it.isSelected }
    } else {
        isSelectAllChecked(
            isSelectAllEnabled = isSelectAllEnabled,
            selectableItems = items.filter { it.canCheckoutSelect },
            syncedState = syncedState
        )
    }
}

fun hasAnySelection(
    selectAllChecked: Boolean,
    selectedCount: Int
): Boolean {
    // A checked select-all counts as a selection even when the selected count is still zero.
    return selectAllChecked || selectedCount > 0
}

fun resolveSnapshotItem(
    snapshotItem: CartSelectedCommodityBean,
    loadedItems: List<CartItemBean>,
    selectedIds: Set<String>
): CartItemBean {
    // A blank id is treated as missing, so the item is never matched to a loaded item and never
    // marked selected.
    val id = snapshotItem.id?.takeIf { it.isNotBlank() }
    // Prefer the freshly loaded item with the same id over the snapshot copy
    val latest = id?.let { targetId ->
        loadedItems.firstOrNull { it.id == targetId }
    } ?: snapshotItem
    // The item is selected only when it has an id that appears in selectedIds.
    return latest.copyForUiState(id != null && id in selectedIds).also { item ->
        if (item.status.isNullOrBlank()) {
            item.status = NORMAL_TYPE
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ShoppingCartTotalPriceSection(
    selectedPrice: Int,
    savings: Int,
    showSavings: Boolean,
    isDetailExpanded: Boolean,
    onDetailClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val appColors = AppTheme.extendedColors
    val showDetail = showSavings
    // The same arrow points down when expanded and is turned 180 degrees when collapsed.
    val arrowRotation = if (isDetailExpanded) 0f else TOTAL_PRICE_ICON_COLLAPSED_ROTATION
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        ShoppingCartTotalPriceRow(selectedPrice)
        // The whole row takes the detail click, so tapping the savings text also toggles the
        // detail.
        FlowRow(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = ComposeScreenUtil.intToDp(TOTAL_PRICE_BOTTOM_PADDING_DP))
                .debouncedNoRippleClickable(onClick = onDetailClick),
            horizontalArrangement = Arrangement.spacedBy(
                space = ComposeScreenUtil.intToDp(TOTAL_PRICE_CELL_SPACING_DP),
                alignment = Alignment.End
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = ComposeScreenUtil.intToDp(TOTAL_PRICE_LINE_SPACING_DP),
                alignment = Alignment.Bottom
            )
        ) {
            if (showDetail) {
                // The savings label appears only for a positive amount. Zero or negative savings
                // show only the detail link.
                if (savings > 0) {
                    Text(
                        text = "共减${getStatusLabel(savings)}元",
                        color = appColors.secondaryText,
                        fontSize = ComposeScreenUtil.intToSp(HEADER_TAG_SIZE_SP),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "查看明细",
                        color = appColors.secondaryText,
                        fontSize = ComposeScreenUtil.intToSp(HEADER_TAG_SIZE_SP),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(TOTAL_PRICE_CHEVRON_START_SPACING_DP)))
                    Image(
                        painter = painterResource(R.drawable.icon_arrow_down_white),
                        contentDescription = null,
                        modifier = Modifier
                            .size(ComposeScreenUtil.intToDp(TOTAL_PRICE_CHEVRON_SIZE_DP))
                            .rotate(arrowRotation),
                        colorFilter = ColorFilter.tint(appColors.secondaryText)
                    )
                }
            }
        }
    }
}

private fun fillSelectedItems(
    target: MutableList<CartSelectedCommodityBean>,
    itemBean: CartSelectedItemBean?
) {
    // The target is cleared first, so a null bean or null item list leaves it empty rather than
    // stale.
    target.clear()
    target.addAll(itemBean?.items ?: emptyList())
}
