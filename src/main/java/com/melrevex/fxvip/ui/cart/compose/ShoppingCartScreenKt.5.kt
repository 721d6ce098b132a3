package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.utils.extensions.invisible
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"

/**
 * Bottom bar of the cart. When selectedItem is non-null it decides the price, discount, count and
 * whether settling is possible, and validItems is ignored. Only when it is null do these values
 * fall back to the local validItems.
 */
@Composable
private fun ShoppingCartBottomBar(
    cartItems: List<CartItemBean>,
    selectedItem: CartSelectedItemBean?,
    validItems: List<CartItemBean>,
    allSelected: Boolean,
    selectAllState: Boolean?,
    isEditing: Boolean,
    hidden: Boolean,
    onSelectAll: () -> Unit,
    onSettleSection: () -> Unit,
    onSettle: () -> Unit,
    onClearInvalid: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.getExtendedColors()

    val finalSelectedItems = selectedItem?.items.orEmpty()

    // Prefers the server's totalFinalPrice. Without it, each item's resolveFinalPrice times
    // quantity is converted with toInt before summing. A null quantity counts as 1.
    val selectedFinalPrice = if (selectedItem != null) {
        selectedItem.totalFinalPrice
            ?: finalSelectedItems.sumOf {
                (resolveFinalPrice(it) * (it.quantity ?: 1)).toInt()
            }
    } else {
        // The local fallback uses getDisplayPrice rather than resolveFinalPrice, so it can differ
        // from what the server would report for the same items.
        validItems.sumOf {
            (getDisplayPrice(it) * (it.quantity ?: 1))
        }
    }

    // A discount only comes from the server selection. The local fallback always shows 0.
    val discountValue = if (selectedItem != null) {
        selectedItem.totalDiscount ?: 0
    } else {
        0
    }

    // 底部结算是否可用：优先由已选择项决定，若未接口返回则回退到本地有效项
    val canSettle =
        if (selectedItem != null) finalSelectedItems.isNotEmpty() else validItems.isNotEmpty()

    // 结算按钮数字：优先用接口的已选择数量，否则用本地有效项数量，无则为 0
    val displayCount = if (selectedItem != null) {
        // Counts selected entries, not quantities. Two entries with quantity 3 each show "结算(2)".
        finalSelectedItems.size
    } else {
        validItems.size
    }

    // 全选按钮是否可用：在非编辑模式下依然按所有可勾选项判断
    val allSelectableItems = if (isEditing) {
        cartItems.filter { hasValidId(it) }
    } else {
        cartItems.filter { it.canCheckoutSelect }
    }

    val isAllSelectableSelected =
        isAllSelectableSelected(
            isEditing = isEditing,
            allSelected = allSelected,
            cartItems = cartItems,
            selectAllState = selectAllState
        )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colors.divider
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeScreenUtil.intToDp(60))
                .padding(horizontal = ComposeScreenUtil.intToDp(16)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 删除态下也始终展示占位
            Box(
                modifier = Modifier
                    .height(ComposeScreenUtil.intToDp(60))
                    .testTag(SELECT_ALL_PLACEHOLDER),
                contentAlignment = Alignment.CenterStart,
            ) {
                // hidden is applied to this inner row rather than by dropping the Box, so the
                // placeholder keeps its 60 height and test tag either way.
                Row(
                    modifier = Modifier.invisible(hidden),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    cartCheckBox(
                        checked = isAllSelectableSelected,
                        enabled = allSelectableItems.isNotEmpty(),
                        onClick = { onSelectAll() }
                    )
                    // The label follows the same flag as the checkbox, so it reads "取消" exactly
                    // when the box is checked.
                    Text(
                        text = if (isAllSelectableSelected) {
                            "取消"
                        } else {
                            "全选"
                        },
                        modifier = Modifier
                            .padding(start = ComposeScreenUtil.intToDp(6)),
                        color = colors.bodyText,
                        fontSize = ComposeScreenUtil.intToSp(14),
                    )
                    Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(12)))
                }
            }

            // Edit mode swaps the price section and settle button for the clear-invalid and delete
            // buttons.
            if (isEditing) {
                // The weighted spacer pushes both edit buttons to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(ComposeScreenUtil.intToDp(110))
                        .height(ComposeScreenUtil.intToDp(44))
                        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                        .background(colors.secondaryButtonBackground)
                        .debouncedNoRippleClickable(onClick = onClearInvalid),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "清理失效",
                        color = colors.secondaryButtonText,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(12)))
                Box(
                    modifier = Modifier
                        .width(ComposeScreenUtil.intToDp(110))
                        .height(ComposeScreenUtil.intToDp(44))
                        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                        .background(colors.deleteButtonBackground)
                        .debouncedNoRippleClickable(onClick = onDelete),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "删除",
                        color = colors.deleteButtonText,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                // When nothing can be settled, total and discount are forced to 0 whatever was
                // computed above.
                ShoppingCartTotalPriceSection(
                    total = selectedFinalPrice.takeIf { canSettle } ?: 0,
                    discount = discountValue.takeIf { canSettle } ?: 0,
                    hasItems = canSettle,
                    hidden = hidden,
                    onSettle = onSettleSection,
                    modifier = Modifier.weight(1f, fill = false)
                )
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(12)))
                Box(
                    modifier = Modifier
                        .width(ComposeScreenUtil.intToDp(144))
                        .height(ComposeScreenUtil.intToDp(44))
                        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                        .background(Brush.horizontalGradient(listOf(colors.gradientStart, colors.gradientEnd)))
                        .debouncedNoRippleClickable {
                            onSettle()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // 结算按钮文本：数量大于 0 时追加显示数量
                    Text(
                        text = "结算" + if (displayCount > 0) {
                            "(${displayCount})"
                        } else {
                            ""
                        },
                        color = colors.background,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

private const val NORMAL_TYPE = "NORMAL"
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"
private const val FLAG_ONE = 1
private const val HalfFraction = 0.5f
