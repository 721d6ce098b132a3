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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.viewinterop.AndroidView
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.widget.NormalPriceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.ui.service.compose.GlideNetworkImage
import com.melrevex.fxvip.widget.CouponPriceLayoutPolicy
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanel
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanelUiModel
import com.melrevex.fxvip.ui.price.detail.PriceDetailProductUiModel
import com.melrevex.fxvip.ui.price.detail.mapPriceDetailPanelUiModel
import com.melrevex.fxvip.widget.compose.ComposeTopBar
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.utils.MyUtils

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

@Composable
fun ShoppingCartScreen(
    cartCount: Int,
    items: List<CartItemBean>,
    recommendItems: List<CourseBean>,
    selectedItem: CartSelectedItemBean?,
    invalidItems: List<CartItemBean>?,
    isRefreshing: Boolean,
    isLoading: Boolean,
    isSubmitting: Boolean,
    isAllSelected: Boolean,
    bottomBarFlag: Boolean?,
    isManaging: Boolean,
    onBackClick: () -> Unit,
    onManageClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onToggleItem: (CartItemBean, Int) -> Unit,
    onToggleAll: () -> Unit,
    onQuantityChange: (CartItemBean, Int) -> Unit,
    onCheckoutClick: () -> Unit,
    onClearInvalidClick: () -> Unit,
    onDeleteSelectedClick: () -> Unit,
    onDismissInvalidItemsDialog: () -> Unit,
    onToggleInvalidItem: (CartItemBean, Int) -> Unit,
    onToggleAllInvalidItems: () -> Unit,
    onClearSelectedInvalidItems: () -> Unit,
    onItemClick: (CartItemBean) -> Unit,
    onRecommendClick: (CourseBean) -> Unit,
    onReselectSku: (CartItemBean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.getExtendedColors()
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyStaggeredGridState()
    // The load-more effect below is keyed only on paging flags, so it reads the newest callback
    // through this holder instead of restarting when the lambda changes.
    val latestOnLoadMore by rememberUpdatedState(onLoadMore)
    var bottomBarHeight = 60.intToDp()
    var bottomBarHeightPx by androidx.compose.runtime.remember { mutableIntStateOf(0) }
    var showPriceDetailPanel by androidx.compose.runtime.remember { mutableStateOf(false) }
    var stateViewText by androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    var stateViewInputText by androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    var stateViewAnchorRect by androidx.compose.runtime.remember { mutableStateOf<Rect?>(null) }
    val selectedCommodities = androidx.compose.runtime.remember { mutableStateListOf<CartSelectedCommodityBean>() }
    // Once the bottom bar has been measured, its real height replaces the default padding.
    if (bottomBarHeightPx > 0) bottomBarHeight = with(density) { bottomBarHeightPx.toDp() }

    // Keeps the refresh header in step with the caller's flag, both when starting and when
    // stopping.
    LaunchedEffect(isRefreshing) { refreshState.isRefreshing = isRefreshing }
    // Opening the panel fills selectedCommodities from selectedItem, and closing it empties them.
    // The panel stays hidden until this merge has produced at least one commodity.
    LaunchedEffect(showPriceDetailPanel) {
        if (showPriceDetailPanel) mergeSelectedCourses(selectedCommodities, selectedItem)
        else selectedCommodities.clear()
    }
    // While the panel is open, an empty selection closes it. Otherwise commodities that are no
    // longer selected are dropped.
    LaunchedEffect(selectedItem) {
        if (showPriceDetailPanel) {
            if (selectedItem?.items.orEmpty().isEmpty()) {
                showPriceDetailPanel = false
                selectedCommodities.clear()
            } else {
                removeUnavailableSelectedCourses(selectedCommodities, selectedItem)
            }
        }
    }
    // Switching manage mode in either direction closes any open state view. Entering it also
    // closes the price panel.
    LaunchedEffect(isManaging) {
        stateViewText = null
        stateViewInputText = null
        stateViewAnchorRect = null
        if (isManaging) {
            showPriceDetailPanel = false
            selectedCommodities.clear()
        }
    }
    // stateViewText holds the key of the cart item whose state view is open. These keys must be
    // built the same way as the grid entry keys, or the view would close on every list update.
    LaunchedEffect(items) {
        val itemKeys = items.mapIndexed { index, item -> cartItemKey(item, index) }.toSet()
        if (stateViewText !in itemKeys) {
            stateViewText = null
            stateViewInputText = null
            stateViewAnchorRect = null
        }
    }

    val priceDetailUiModel: PriceDetailPanelUiModel? = selectedItem?.let { mapPriceDetailPanelUiModel(it, selectedCommodities) }
    // The flag alone is not enough. The panel also needs manage mode off, at least one merged
    // commodity and a non-null model.
    val shouldShowPriceDetailPanel = showPriceDetailPanel && !isManaging && selectedCommodities.isNotEmpty() && priceDetailUiModel != null
    // Closes the panel before checkout starts. The lambda is rebuilt only when onCheckoutClick
    // changes.
    val onCheckoutClickWithPriceDetailClosed = androidx.compose.runtime.remember(onCheckoutClick) {
        {
            if (showPriceDetailPanel) {
                showPriceDetailPanel = false
                selectedCommodities.clear()
            }
            onCheckoutClick()
        }
    }
    // Becomes true when the last visible entry is within the last three. For example, with 20
    // entries it is true once index 17 is visible. It stays false before the first layout. Indices
    // count every grid entry, not only cart items.
    val shouldLoadMore by androidx.compose.runtime.remember {
        derivedStateOf {
            val totalItemCount = listState.layoutInfo.totalItemsCount
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            totalItemCount > 0 && lastVisibleItem.index >= totalItemCount - 3
        }
    }
    // At most one empty, spacer and recommend-header entry is used. Their order in the grid is
    // fixed below, not taken from this list.
    val statsEntries = buildShoppingCartGridEntries(items, recommendItems)
    val emptyEntry = statsEntries.filterIsInstance<ShoppingCartEmptyGridEntry>().firstOrNull()
    val itemsTopSpacerEntry = statsEntries.filterIsInstance<ShoppingCartItemsTopSpacerGridEntry>().firstOrNull()
    val cartItemEntries = statsEntries.filterIsInstance<ShoppingCartItemGridEntry>()
    val recommendHeaderEntry = statsEntries.filterIsInstance<ShoppingCartRecommendHeaderGridEntry>().firstOrNull()
    val recommendItemEntries = statsEntries.filterIsInstance<ShoppingCartRecommendItemGridEntry>()
    // When false, the manage menu is greyed out and gets no click handler.
    val shouldShowBottomBar = isManageMenuEnabled(isManaging, cartCount)

    // Rerunning when a flag clears lets a list that is still near the end request the next page.
    // No request is made while loading, submitting or refreshing.
    LaunchedEffect(shouldLoadMore, isLoading, isSubmitting, isRefreshing) {
        if (shouldLoadMore && !isLoading && !isSubmitting && !isRefreshing) latestOnLoadMore()
    }

    // The count suffix is appended only when cartCount is positive.
    val topBarTitle = buildString {
        append("\u8d2d\u7269\u8f66")
        if (cartCount > 0) append("($cartCount)")
    }
    val topBarMenuTitle = if (isManaging) "\u5b8c\u6210" else "\u7ba1\u7406"

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .pointerInput(stateViewText, stateViewAnchorRect) {
                // A touch outside the open state view closes it and drops the focus.
                awaitEachGesture {
                    // The Initial pass sees the press before children handle it. Because
                    // awaitFirstDown does not consume the event, the touch still reaches its
                    // target.
                    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    val anchorRect = stateViewAnchorRect
                    // A press inside the anchor rect keeps the view open. A null rect means any
                    // press closes it. The rect must be in this Box's coordinate space.
                    if (stateViewText != null && anchorRect?.contains(down.position) != true) {
                        focusManager.clearFocus()
                        stateViewText = null
                        stateViewInputText = null
                        stateViewAnchorRect = null
                    }
                }
            },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ComposeTopBar(
                title = topBarTitle,
                titleColor = colors.textPrimary,
                background = colors.topBarBackground,
                onNavigationClick = onBackClick,
                menuText = topBarMenuTitle,
                menuContentColor = if (shouldShowBottomBar) colors.textPrimary else colors.textDisabled,
                onMenuClick = if (shouldShowBottomBar) onManageClick else null,
            )
            // The library's load-more is disabled because paging is driven by shouldLoadMore. The
            // bottom padding keeps content clear of the bottom bar drawn over it.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = onRefresh,
                onLoadMore = {},
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = bottomBarHeight),
                loadMoreEnabled = false,
                headerIndicator = { ClassicRefreshHeader(it) },
            ) {
                // Headers, the spacer and cart items span both columns. Recommend cards take one
                // lane each.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 12.intToDp()),
                    horizontalArrangement = Arrangement.spacedBy(8.intToDp()),
                ) {
                    emptyEntry?.let { entry ->
                        item(key = entry.key, span = StaggeredGridItemSpan.FullLine) {
                            ShoppingCartEmptySection()
                        }
                    }
                    itemsTopSpacerEntry?.let { topSpacerEntry ->
                        item(key = topSpacerEntry.key, span = StaggeredGridItemSpan.FullLine) {
                            Spacer(modifier = Modifier.height(10.intToDp()))
                        }
                    }
                    items(
                        count = cartItemEntries.size,
                        key = { index -> cartItemEntries[index].key },
                        span = { StaggeredGridItemSpan.FullLine },
                    ) { index ->
                        val entry = cartItemEntries[index]
                        ShoppingCartItem(
                            item = entry.item,
                            isManaging = isManaging,
                            isStateViewVisible = stateViewText == entry.key,
                            stateText = stateViewInputText,
                            onToggleItem = onToggleItem,
                            onQuantityChange = onQuantityChange,
                            onItemClick = onItemClick,
                            onShowStateView = { text, anchorRect ->
                                stateViewText = entry.key
                                stateViewInputText = text
                                stateViewAnchorRect = anchorRect
                            },
                            onHideStateView = {
                                stateViewText = null
                                stateViewInputText = null
                                stateViewAnchorRect = null
                            },
                            onReselectSku = onReselectSku,
                        )
                    }
                    recommendHeaderEntry?.let { recommendEntry ->
                        item(key = recommendEntry.key, span = StaggeredGridItemSpan.FullLine) {
                            ShoppingCartRecommendHeaderSection()
                        }
                    }
                    items(
                        count = recommendItemEntries.size,
                        key = { index -> recommendItemEntries[index].key },
                        span = { StaggeredGridItemSpan.SingleLane },
                    ) { index ->
                        ShoppingCartRecommendCourseCard(
                            item = recommendItemEntries[index].item,
                            onClick = onRecommendClick,
                        )
                    }
                }
            }
        }
        // Rechecking the model lets it smart-cast to non-null.
        if (shouldShowPriceDetailPanel && priceDetailUiModel != null) {
            val onDismissPriceDetail = androidx.compose.runtime.remember {
                {
                    showPriceDetailPanel = false
                    selectedCommodities.clear()
                }
            }
            PriceDetailPanel(
                uiModel = priceDetailUiModel,
                bottomPadding = bottomBarHeight,
                detailBelowVisible = true,
                applyTopRoundedCorners = false,
                onClick = onDismissPriceDetail,
                modifier = Modifier.fillMaxSize(),
                onTipClick = { product: PriceDetailProductUiModel ->
                    val selectedIds = selectedItem?.items.orEmpty().mapNotNull { it.id }.toSet()
                    val commodity = selectedCommodities.firstOrNull { it.id == product.id }
                    if (commodity != null) {
                        onToggleItem(findCartItemForCommodity(commodity, items, selectedIds), 0)
                    }
                },
            )
        }
        // Only items that are both selected and checkout-selectable are passed as selected.
        val selectedCartItems = items.filter { it.isSelected && it.canCheckoutSelect }
        val isPriceDetailVisible = showPriceDetailPanel
        // Opening the panel relies on the showPriceDetailPanel effect to merge commodities.
        // Closing it clears them here.
        val onTogglePriceDetail = androidx.compose.runtime.remember {
            {
                showPriceDetailPanel = !showPriceDetailPanel
                if (!showPriceDetailPanel) {
                    selectedCommodities.clear()
                }
            }
        }
        // The measured height replaces the default padding for both the list and the price panel.
        val onBottomBarPositioned = androidx.compose.runtime.remember {
            { coordinates: LayoutCoordinates ->
                bottomBarHeightPx = coordinates.size.height
            }
        }
        // Drawn after the panel, so the bar stays on top of it.
        ShoppingCartBottomBar(
            items = items,
            selectedItem = selectedItem,
            selectedItems = selectedCartItems,
            isAllSelected = isAllSelected,
            bottomBarFlag = bottomBarFlag,
            isManaging = isManaging,
            isPriceDetailVisible = isPriceDetailVisible,
            onToggleAll = onToggleAll,
            onPriceDetailClick = onTogglePriceDetail,
            onCheckoutClick = onCheckoutClickWithPriceDetailClosed,
            onClearInvalidClick = onClearInvalidClick,
            onDeleteSelectedClick = onDeleteSelectedClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned(onBottomBarPositioned),
        )
        // Shown only in manage mode with a non-null list, even if that list is empty. The mask is
        // drawn first so the dialog sits above it.
        if (isManaging && invalidItems != null) {
            ShoppingCartDialogMask(onClick = onDismissInvalidItemsDialog)
            InvalidItemsDialog(
                items = invalidItems,
                onDismiss = onDismissInvalidItemsDialog,
                onToggleItem = onToggleInvalidItem,
                onToggleAll = onToggleAllInvalidItems,
                onClearSelected = onClearSelectedInvalidItems,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

private fun CartItemBean.hasValidId(): Boolean {
    return !id.isNullOrBlank()
}

private fun CartItemBean.getDisplayPrice(): Int {
    return buildPriceDisplay().price
}

/**
 * Takes the first non-null of finalPrice, couponDiscountPrice, price, then totalPrice().
 */
private fun CartItemBean.resolveFinalPrice(): Int {
    return finalPrice
        ?: couponDiscountPrice
        ?: price
        ?: totalPrice()
}

private fun CartItemBean.withCombinationPrefix(text: String): String {
    // Only combination products get the prefix; other types return text unchanged.
    return if (ptype == ProductDetailBean.ProductType.Combination.typeInt) {
        "部分商品享受 $text"
    } else {
        text
    }
}

/**
 * Selected items show the resolved final price and drop the strikethrough when discountAmount is
 * positive. Unselected items show the coupon price and drop it whenever couponDiscountPrice is
 * set.
 */
private fun CartItemBean.buildPriceDisplay(): CartPriceDisplay {
    return if (isSelected) {
        val finalPrice = resolveFinalPrice()
        // A null discountAmount counts as no discount.
        val hasDiscount = (discountAmount ?: 0) > 0
        CartPriceDisplay(
            price = finalPrice,
            renderType = resolvePriceStatus(
                hasDiscount,
                finalPrice
            ),
            strikethroughPrice = if (hasDiscount) null else getValidStrikethroughPrice(finalPrice)
        )
    } else {
        val displayPrice = couponDiscountPrice ?: price ?: totalPrice()
        CartPriceDisplay(
            price = displayPrice,
            renderType = resolvePriceStatus(
                couponDiscountPrice != null,
                displayPrice
            ),
            strikethroughPrice = if (couponDiscountPrice != null) null else getValidStrikethroughPrice(displayPrice)
        )
    }
}

private fun CartItemBean.toPriceUiBean(): ProductPriceUIBean {
    val display = buildPriceDisplay()
    return ProductPriceUIBean(
        status = display.renderType,
        price = display.price.toString(),
        strikethroughPrice = display.strikethroughPrice,
        isLogin = false
    )
}

// Formats the price through MyUtils and falls back to "0" when the result is blank.
private fun Int.formatPriceText(): String {
    return MyUtils.formatFenAsYuan(this.toString())!!.ifBlank { "0" }
}
