package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.widget.compose.debouncedClickable

private val HalfFraction = 0.5f

private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"

private const val HalfRatio = 0.5f

private const val SINGLE_LINE_COUNT = 1

private const val UNLIMITED_LINE_COUNT = Int.MAX_VALUE

private const val NORMAL_STATUS = "NORMAL"

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InvalidCartItemsPanel(
    items: List<CartItemBean>,
    onDismiss: () -> Unit,
    onToggleItem: (CartItemBean, Int) -> Unit,
    onToggleAll: () -> Unit,
    onClean: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val extendedColors = AppTheme.extendedColors
    // Guarded with isNotEmpty() because all() is true for an empty list; without it an empty panel
    // would show as all selected and offer "取消".
    val isAllSelected = items.isNotEmpty() && items.all { it.isSelected }

    ShoppingCartBottomSheetPanel(
        "清理失效",
        onDismiss,
        modifier = modifier,
    ) {
        // weight(1f, fill = false) lets the list shrink to its content but never take more than
        // the height left over, so the divider and action row below stay on screen; verticalScroll
        // makes the overflow reachable.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = ComposeScreenUtil.intToDp(16),
                    top = 0.dp,
                    end = ComposeScreenUtil.intToDp(16),
                    bottom = ComposeScreenUtil.intToDp(12)
                ),
            horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(6)),
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(6))
        ) {
            // The position is passed with the item so the toggle callback can address the entry by
            // index as well as by value.
            items.forEachIndexed { index, item ->
                InvalidCartItem(item, { onToggleItem(item, index) })
            }
        }
        HorizontalDivider(
            thickness = 0.5f.dp,
            color = extendedColors.dividerColor
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeScreenUtil.intToDp(58))
                .padding(horizontal = ComposeScreenUtil.intToDp(16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ShoppingCartCheckoutBar(
                isAllSelected,
                items.isNotEmpty(),
                onToggleAll
            )
            Text(
                text = if (isAllSelected) "取消" else "全选",
                modifier = Modifier
                    .padding(start = ComposeScreenUtil.intToDp(6)),
                color = extendedColors.selectAllTextColor,
                fontSize = ComposeScreenUtil.intToSp(14)
            )
            // Takes up the free width so the clean button sits at the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // clip comes before background so the fill follows the rounded shape; a 22 radius on a
            // 44 high box makes fully round ends.
            val cleanActionModifier = Modifier
                .width(ComposeScreenUtil.intToDp(144))
                .height(ComposeScreenUtil.intToDp(44))
                .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                .background(extendedColors.buttonBackground)
                .debouncedClickable(onClick = onClean)
            Box(
                modifier = cleanActionModifier,
                contentAlignment = Alignment.Center
            ) {
                // Recounted on each recomposition; shows 0 when nothing is selected, and the
                // button stays clickable then.
                val cleanCount = items.filter { it.isSelected }.size
                // Single line with ellipsis keeps a large count inside the fixed 144 wide button.
                Text(
                    text = "清理($cleanCount)",
                    color = extendedColors.clearTextColor,
                    fontSize = ComposeScreenUtil.intToSp(16),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
private fun ManagementActionButton(
    primaryActionText: String,
    primaryActionColor: Color,
    primaryActionTextColor: Color,
    onPrimaryActionClick: () -> Unit,
) {
    // Radius 20 is half the 40 height, giving a pill shape; clip precedes background for the same
    // reason as the clean button.
    Box(
        modifier = Modifier
            .width(ComposeScreenUtil.intToDp(96))
            .height(ComposeScreenUtil.intToDp(40))
            .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(20)))
            .background(primaryActionColor)
            .debouncedClickable(onClick = onPrimaryActionClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = primaryActionText,
            color = primaryActionTextColor,
            fontSize = ComposeScreenUtil.intToSp(15),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
