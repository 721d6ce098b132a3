package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectedCommodityBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanel
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanelUiModel
import com.melrevex.fxvip.ui.price.detail.PriceDetailProductUiModel
import com.melrevex.fxvip.ui.price.detail.mapPriceDetailPanelUiModel
import com.melrevex.fxvip.widget.compose.ComposeTopBar
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState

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
