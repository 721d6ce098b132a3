/*
 * Renders a bottom price-detail drawer over a dimmed scrim. PriceDetailOverlay stacks the scrim
 * and the panel, gives both the same bottom padding, and sends both dismissal paths to one
 * onDismiss callback. PriceDetailPanel keeps two pieces of remembered UI state: whether the
 * product grid is expanded and whether the coupon breakdown is expanded. It fills a shared sheet
 * shell with an optional product grid and an amount card. The shell has a title bar, a close
 * button and a scroll area capped at 85% of screen height. Every Int amount is formatted through
 * yuan before display.
 */
package com.melrevex.fxvip.ui.price.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.GlideNetworkImage
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.opticalCenter
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val HALF_DP = 0.5f

/**
 * 底部价格明细浮层（遮罩 + 抽屉）。
 */
@Composable
fun PriceDetailOverlay(
    model: PriceDetailPanelUiModel,
    bottomPadding: Dp,
    showProducts: Boolean,
    initiallyExpandedDiscount: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onProductClick: ((PriceDetailProductUiModel) -> Unit)? = null,
) {
    // The scrim is declared before the panel, so it is drawn beneath it. Both children take the
    // same bottom padding, so the strip of height bottomPadding at the bottom of the Box is left
    // uncovered by the scrim and the drawer.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 遮罩
        PriceDetailDialogScrim(
            modifier = Modifier.padding(bottom = bottomPadding),
            onClick = onDismiss
        )

        // 抽屉
        PriceDetailPanel(
            model = model,
            showProducts = showProducts,
            initiallyExpandedDiscount = initiallyExpandedDiscount,
            onClose = onDismiss,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding),
            onProductClick = onProductClick
        )
    }
}

/** 半透明遮罩，点击时回调 onClick */
@Composable
fun PriceDetailDialogScrim(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Fills whatever bounds the caller's modifier leaves, tints them 50% black, and runs onClick
    // through a debounced click handler that shows no ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .debouncedNoRippleClickable(onClick = onClick)
    )
}

/**
 * Builds the sheet content in two parts. The product grid appears only when showProducts is true
 * and there is at least one product. The amount card is always shown. The panel itself owns the
 * two expansion flags, so they reset whenever the panel leaves and re-enters composition.
 */
@Composable
fun PriceDetailPanel(
    model: PriceDetailPanelUiModel,
    showProducts: Boolean,
    initiallyExpandedDiscount: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onProductClick: ((PriceDetailProductUiModel) -> Unit)? = null
) {
    val extendedColors = localExtendedColors.current
    val isProductsExpanded = remember { mutableStateOf(false) }          // 商品列表是否展开
    // remember has no key, so initiallyExpandedDiscount only seeds the flag on first composition.
    // Later changes to that parameter are ignored until the panel is recomposed from scratch.
    val isDiscountExpanded = remember { mutableStateOf(initiallyExpandedDiscount) }  // 优惠明细是否展开
    // Zero or negative amounts hide the matching row, because only strictly positive values count
    // as present.
    val hasOtherConcession = model.otherConcession > 0
    val hasCouponDiscount = model.couponDiscount > 0
    val discountGroupList = model.discountGroups

    PriceDetailBottomSheetPanel(
        title = "价格明细",
        onClose = onClose,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.intToDp(), end = 16.intToDp(), bottom = 12.intToDp()),
        ) {
            // ---- 商品网格 ----
            if (showProducts && model.products.isNotEmpty()) {
                // The grid's own condition is repeated in the card's top padding below. As a
                // result, the 12 gap appears only when the grid is actually above the card.
                PriceDetailProductGrid(
                    list = model.products,
                    expanded = isProductsExpanded.value,
                    onToggle = { isProductsExpanded.value = !isProductsExpanded.value },
                    onProductClick = onProductClick
                )
            }

            // ---- 金额明细卡片 ----
            Column(
                modifier = Modifier
                    .padding(top = if (showProducts && model.products.isNotEmpty()) 12.intToDp() else 0.dp)
                    .clip(RoundedCornerShape(12.intToDp()))
                    .background(extendedColors.shoppingCartCardBg)
                    .padding(horizontal = 12.intToDp(), vertical = 8.intToDp())
            ) {
                // The total row is always shown, even when totalOriginalPrice is 0. It takes its
                // vertical padding from the caller, unlike the discount rows, which pad
                // themselves.
                PriceDetailAmountRow(
                    title = "商品总额",
                    value = "¥" + yuan(model.totalOriginalPrice),
                    modifier = Modifier.padding(vertical = 10.intToDp())
                )

                // Shipping is listed only when the fee is positive. A fee of 0 leaves no row,
                // rather than showing a zero charge.
                if (model.totalShippingFee > 0) {
                    PriceDetailAmountRow(
                        title = "订单运费",
                        value = "¥" + yuan(model.totalShippingFee),
                        modifier = Modifier.padding(vertical = 10.intToDp())
                    )
                }

                if (hasOtherConcession) {
                    // This row is display-only. Passing hasDiscount = false disables the click and
                    // hides the arrow, and the onClick lambda does nothing anyway.
                    PriceDetailDiscountAmountRow(
                        title = "其他优惠",
                        amount = model.otherConcession,
                        hasDiscount = false,
                        expanded = false,
                        onClick = {}
                    )
                }

                if (hasCouponDiscount) {
                    // The flag is read once, so the arrow direction and the presence of the group
                    // list below agree within the same composition.
                    val isExpanded = isDiscountExpanded.value
                    // The row can be toggled only when discountGroups is non-empty. If
                    // couponDiscount is positive but there are no groups, the total shows with no
                    // arrow and no click. In that case an initially expanded flag renders nothing
                    // extra, because the loop has no items.
                    PriceDetailDiscountAmountRow(
                        title = "优惠券合计",
                        amount = model.couponDiscount,
                        hasDiscount = discountGroupList.isNotEmpty(),
                        expanded = isExpanded,
                        onClick = {
                            isDiscountExpanded.value =
                                !isDiscountExpanded.value
                        }
                    )

                    // Each group except the first is preceded by an 8 spacer, a divider and
                    // another 8 spacer, and every group is followed by a 6 spacer. For example,
                    // with three groups the order is G0, 6, 8, divider, 8, G1, 6, 8, divider, 8,
                    // G2, 6.
                    if (isExpanded) {
                        discountGroupList.forEachIndexed { idx, group ->
                            if (idx > 0) {
                                Spacer(Modifier.height(8.intToDp()))
                                // The divider is 0.5 thick, converted through toDp, and uses the
                                // cart divider color so it stands out against the card background.
                                HorizontalDivider(
                                    thickness = 0.5.toDp(),
                                    color = extendedColors.shoppingCartDivider
                                )
                                Spacer(Modifier.height(8.intToDp()))
                            }
                            DiscountDetailGroupRow(model = group)
                            Spacer(Modifier.height(6.intToDp()))
                        }
                    }
                }
            }
        }
    }
}

/**
 * This is the common sheet shell. It rounds only the top two corners, caps the total height and
 * stacks a fixed 67-high title bar above a scrollable content column. The content lambda runs
 * inside that scrolling column, so callers need not add their own scroll.
 */
@Composable
private fun PriceDetailBottomSheetPanel(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val extendedColors = localExtendedColors.current
    // The cap is 85% of the configuration's screen height in dp. For example, an 800 screen gives
    // a maximum sheet height of 680.
    val screenHeight =
        with(LocalConfiguration.current) { (screenHeightDp.dp.value * 0.85f).dp }

    // heightIn only sets a maximum, so a short sheet wraps its content. The content column below
    // uses weight(1f, fill = false) to take at most the space left under the title bar, without
    // stretching when the content is smaller.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = screenHeight)
            .background(
                color = extendedColors.shoppingCartCardBg,
                shape = RoundedCornerShape(topStart = 12.intToDp(), topEnd = 12.intToDp())
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题行
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(67.intToDp()),
            contentAlignment = Alignment.TopStart
        ) {
            // 标题居中
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 6.intToDp()),
                color = extendedColors.shoppingCartPrimaryText,
                fontSize = 18.intToSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // 关闭按钮靠右
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 14.intToDp(), end = 16.intToDp())
                    .size(16.intToDp())

            ) {
                // The icon sits in the IconButton's 16-sized box. Padding comes before size in
                // that modifier chain, so the 14 top and 16 end insets lie outside the box and
                // move it away from the sheet's corner.
                Image(
                    painter = painterResource(R.drawable.icon_cart_delete),
                    contentDescription = "关闭"
                )
            }
        }

        // 内容滚动区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * 金额明细行（商品总额 / 订单运费）
 */
@Composable
private fun PriceDetailAmountRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    // The row fills the width given by the caller's modifier. The title sits at the start and the
    // value at the end, both 14 sp, and only the value uses the number font and medium weight.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = extendedColors.shoppingCartPrimaryText,
            fontSize = 14.intToSp(),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // The weighted Spacer absorbs all leftover width, which pushes the value Text flush
        // against the row's end.
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            color = extendedColors.shoppingCartPrimaryText,
            fontSize = 14.intToSp(),
            fontWeight = FontWeight.Medium,
            fontFamily = sansNumberFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Shows a negative amount row in price red. Clicking and the trailing arrow are tied to
 * hasDiscount, and the arrow turns 180 degrees when expanded is true. The 10 vertical padding is
 * built in here instead of coming from the caller.
 */
@Composable
private fun PriceDetailDiscountAmountRow(
    title: String,
    amount: Int,
    hasDiscount: Boolean,
    expanded: Boolean,
    onClick: () -> Unit
) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.intToDp())
            .debouncedNoRippleClickable(
                enabled = hasDiscount,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = extendedColors.shoppingCartPrimaryText,
            fontSize = 14.intToSp(),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(Modifier.weight(1f))
        // The amount is shown as "- ¥ " followed by the formatted value, so a coupon total of 0
        // would read as a minus zero. Callers avoid this by showing the row only for positive
        // amounts.
        Text(
            "- ¥ " + yuan(amount),
            modifier = Modifier.opticalCenter(),
            color = extendedColors.shoppingCartPriceRed,
            fontSize = 14.intToSp(),
            fontWeight = FontWeight.Medium,
            fontFamily = sansNumberFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // Without discount details there is nothing to expand, so the arrow and its 2 gap are left
        // out and the amount stays flush at the end.
        if (hasDiscount) {
            Spacer(Modifier.width(2.intToDp()))
            Image(
                painter = painterResource(R.drawable.icon_arrow_down_white),
                contentDescription = null,
                modifier = Modifier
                    .size(12.intToDp())
                    .rotate(if (expanded) 180f else 0f),
                colorFilter = ColorFilter.tint(extendedColors.shoppingCartPriceRed)
            )
        }
    }
}

/**
 * 商品图片网格
 */
@Composable
private fun PriceDetailProductGrid(
    list: List<PriceDetailProductUiModel>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onProductClick: ((PriceDetailProductUiModel) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The grid collapses only when there are more than four products. Collapsed, it shows three
    // products plus the toggle, which fills exactly one row of four. For example, 7 products
    // collapsed give 3 products and the toggle, while expanded they give 7 products and the
    // toggle, which is 8 cells in two rows. Exactly 4 products show all four and no toggle.
    val displayList = if (!expanded && list.size > 4) list.take(3) else list
    // The count covers the whole list, not just the visible cells, so the toggle's number stays
    // the same when the grid collapses or expands.
    val selectedCount = list.countSelected()

    val items = buildList {
        displayList.forEach { add(PriceDetailGridCell.Product(it)) }
        // The toggle is appended whenever there are more than four products, whatever the expanded
        // state. When expanded, it therefore follows the last product instead of disappearing.
        if (list.size > 4) add(PriceDetailGridCell.Toggle(selectedCount))
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(4) splits the cells into rows of at most four. Only rows after the first get the
        // 6 top gap, which matches the 6 horizontal spacing.
        val rows = items.chunked(4)
        rows.forEachIndexed { rowIndex, rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (rowIndex == 0) 0.dp else 6.intToDp()),
                horizontalArrangement = Arrangement.spacedBy(6.intToDp()),
                verticalAlignment = Alignment.Top
            ) {
                // Each cell sits in a Box with weight 1, so four boxes share the row width
                // equally. The cell inside keeps its own fixed 81 size.
                rowItems.forEach { item ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // A product cell stays clickable even when onProductClick is null. In that
                        // case the safe-call makes the click do nothing.
                        when (item) {
                            is PriceDetailGridCell.Product -> PriceDetailProductCell(
                                product = item.item,
                                onClick = { onProductClick?.invoke(item.item) }
                            )

                            is PriceDetailGridCell.Toggle -> PriceDetailToggleCell(
                                count = item.count,
                                expanded = expanded,
                                onClick = onToggle
                            )
                        }
                    }
                }
                // Weighted spacers pad a short last row up to four slots. This keeps its cells at
                // a quarter of the width instead of stretching. For example, 6 cells give a second
                // row of 2 cells and 2 spacers.
                repeat(4 - rowItems.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Counts the products whose selected flag is true. An empty list gives 0.
 */
fun List<PriceDetailProductUiModel>.countSelected(): Int = count { it.selected }

/**
 * An 81 square thumbnail clipped to a radius of 8, with the selection badge drawn on top. The
 * image is declared first so the badge renders above it. A null image URL is passed on as an empty
 * string.
 */
@Composable
private fun PriceDetailProductCell(
    product: PriceDetailProductUiModel,
    onClick: () -> Unit
) {
    val extendedColors = localExtendedColors.current
    Box(
        modifier = Modifier
            .height(81.intToDp())
            .width(81.intToDp())
            .clip(RoundedCornerShape(8.intToDp()))
            .background(extendedColors.shoppingCartCardBg)
            .debouncedNoRippleClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        GlideNetworkImage(
            url = product.image ?: "",
            modifier = Modifier.fillMaxSize(),
            placeholder = R.mipmap.icon_course_item_default,
        )

        // The selection badge reflects selected. It is nudged 0.6 right and up at the
        // top-end corner.
        Image(
            painter = painterResource(
                if (product.selected) R.drawable.icon_cart_lose_selected else R.drawable.icon_cart_lose_unselect
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(width = 24.intToDp(), height = 20.intToDp())
                .offset(x = 0.6.toDp(), y = -(0.6.toDp())),
        )
    }
}

/**
 * Shows "已选N件" and an arrow that turns 180 degrees when expanded. The clickable modifier comes
 * before the horizontal padding, so the whole 81 square responds to taps, not just the text area.
 */
@Composable
private fun PriceDetailToggleCell(
    count: Int,
    expanded: Boolean,
    onClick: () -> Unit
) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = Modifier
            .height(81.intToDp())
            .width(81.intToDp())
            .debouncedNoRippleClickable(onClick = onClick)
            .padding(horizontal = 6.intToDp()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is limited to one line with an ellipsis, so a large count cannot wrap inside
        // the narrow 81 cell.
        Text(
            text = "已选${count}件",
            modifier = Modifier.opticalCenter(),
            color = extendedColors.shoppingCartPrimaryText,
            fontSize = 12.intToSp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(Modifier.width(2.intToDp()))
        // The arrow is tinted with the secondary text color, unlike the discount row's arrow,
        // which uses price red.
        Image(
            painter = painterResource(R.drawable.icon_arrow_down_white),
            contentDescription = null,
            colorFilter = ColorFilter.tint(extendedColors.shoppingCartSecondaryText),
            modifier = Modifier
                .size(12.intToDp())
                .rotate(if (expanded) 180f else 0f)
        )
    }
}

/**
 * One coupon group is shown as an optional wrapping strip of thumbnails, followed by a row with
 * the coupon tag at the start and the group's negative amount at the end. The 4 gap above that row
 * is added only when thumbnails were drawn.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DiscountDetailGroupRow(model: PriceDetailDiscountGroupUiModel) {
    val extendedColors = localExtendedColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.intToDp()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 商品图片行
        if (model.products.isNotEmpty()) {
            // 44-sized thumbnails wrap onto new lines, with 6 of spacing both ways. This block is
            // skipped when products is empty.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.intToDp()),
                verticalArrangement = Arrangement.spacedBy(6.intToDp())
            ) {
                // Thumbnails are fixed at 44 and clipped to a radius of 4. No placeholder is
                // passed, unlike the grid cells.
                model.products.forEach { product ->
                    GlideNetworkImage(
                        url = product.image ?: "",
                        modifier = Modifier
                            .size(44.intToDp())
                            .clip(RoundedCornerShape(4.intToDp()))
                    )
                }
            }
        }

        // 优惠券标签 + 金额
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (model.products.isNotEmpty()) 4.intToDp() else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 优惠券标签
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The tag sits in a weighted Box, so its width is limited to what the amount and
                // the 8 gap leave. A long coupon name is then cut off by the tag's single-line
                // ellipsis instead of pushing the amount out of the row.
                PriceDetailCouponTag(text = model.name)
            }
            Spacer(Modifier.width(8.intToDp()))
            // The amount has no weight, so it always gets its full measured width, and the tag
            // column takes what remains.
            Text(
                text = "- ¥ " + yuan(model.amount),
                color = extendedColors.shoppingCartPriceRed,
                fontSize = 14.intToSp(),
                fontWeight = FontWeight.Medium,
                fontFamily = sansNumberFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/** 优惠券标签 */
@Composable
private fun PriceDetailCouponTag(
    text: String,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    // The border and the background use the same radius of 2, so they line up. The left "券" badge
    // is filled with price red and its text is drawn in the card background color, which reverses
    // the colors of the name text next to it.
    Row(
        modifier = modifier
            .border(
                width = 0.5.dp,
                color = extendedColors.shoppingCartPriceRed,
                shape = RoundedCornerShape(2.intToDp())
            )
            .background(
                color = extendedColors.shoppingCartCouponBg,
                shape = RoundedCornerShape(2.intToDp())
            )
            .padding(end = 3.5.toDp()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧 "券" 标签
        Text(
            text = "券",
            modifier = Modifier
                .background(
                    color = extendedColors.shoppingCartPriceRed,
                    shape = RoundedCornerShape(2.intToDp())
                )
                .padding(
                    start = 2.intToDp(),
                    end = 2.intToDp(),
                    bottom = 1.intToDp()
                ),
            color = extendedColors.shoppingCartCardBg,
            fontSize = 10.intToSp(),
            lineHeight = 14.intToSp(),
            maxLines = 1,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
        // 优惠券名称
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 3.5.toDp(), bottom = 1.intToDp()),
            color = extendedColors.shoppingCartPriceRed,
            fontSize = 10.intToSp(),
            lineHeight = 14.intToSp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    }
}

// 金额格式化，结果为空白时显示 "0"
private fun yuan(value: Int): String =
    MyUtils.formatFenAsYuan(value.toString()).takeIf { !it.isBlank() } ?: "0"
