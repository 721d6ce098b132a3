/*
 * Builds a shopping cart page in Jetpack Compose: a top bar, a pull-to-refresh two-column
 * staggered grid of cart rows and recommended courses, a bottom bar with the total and the
 * checkout or management buttons, a price detail overlay and a sheet of invalid items.
 * ShoppingCartScreen takes all cart data and callbacks from its caller and keeps only local UI
 * state: the measured bottom bar height, whether the price detail panel is open, a snapshot list
 * of the selected commodities shown in that panel, and a state-view key with its anchor rectangle
 * that a tap outside clears. Each row's price runs through buildPriceDisplay, then
 * resolveCartPriceStatus and getValidStrikethroughPrice, into a ProductPriceUIBean that an
 * embedded NormalPriceView draws. The bottom bar prefers the totals in CartSelectedItemBean and
 * falls back to the locally selected items when it is null. Loading more is driven by the grid's
 * scroll position, not by the refresh library.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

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
import com.melrevex.fxvip.ui.price.detail.ComposableSingletons
import com.melrevex.fxvip.ui.price.detail.PriceDetailOverlay
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanel
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanelUiModel
import com.melrevex.fxvip.ui.price.detail.PriceDetailProductUiModel
import com.melrevex.fxvip.ui.price.detail.toCartPriceDetailPanelUiModel
import com.melrevex.fxvip.widget.compose.ComposeTopBar
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.utils.MyUtils
import androidx.compose.runtime.MutableIntState
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily
import com.melrevex.fxvip.utils.CoursePriceStatus
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.rotate
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.utils.CoursePriceHelper
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import com.melrevex.fxvip.widget.compose.debouncedClickable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import com.melrevex.fxvip.utils.extensions.invisible
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.layout.boundsInRoot
import com.melrevex.fxvip.widget.compose.CartNumberStepper
import com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.ui.compose.defaultPlaceholder
import com.melrevex.fxvip.utils.extensions.bean.aspectRatio
import com.melrevex.fxvip.widget.YtRefreshHeader
import com.king.ultraswiperefresh.UltraSwipeRefreshState

private const val HalfFraction = 0.5f
private const val FLAG_ONE = 1
private const val MAX_INT_VALUE = Int.MAX_VALUE
private const val DimAlpha = 0.5f
private const val NORMAL_TYPE = "NORMAL"
/**
 * Collects coupon names for the tag row. A null list gives an empty result, each name is trimmed,
 * null and blank names are dropped, and duplicates are removed keeping first-seen order. For
 * example names " A ", "A", "" and null give just ["A"].
 */
fun couponNames(coupons: List<CouponInfoBean>?): List<String> =
    coupons.orEmpty()
        .mapNotNull { it.name?.trim()?.takeIf(String::isNotEmpty) }
        .distinct()
private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"
/**
 * Sums the prices of the item's sku entries as the last fallback price. A null list gives 0, null
 * entries are skipped and a null price counts as 0. For example sku prices 100, null and 250 give
 * 350.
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
    // Maps each selected commodity by id, skipping null and blank ids. If two commodities share an
    // id, toMap keeps the later one, so that one wins the replacement below.
    val commodityMap = selected?.items.orEmpty()
        .mapNotNull { commodity ->
            commodity.id
                ?.takeIf(String::isNotBlank)
                ?.let { id -> id to commodity }
        }
        .toMap()

    // Replacement happens in place, so each replaced entry keeps its position in the list and its
    // order in the panel does not jump.
    cartItems.forEachIndexed { index, item ->
        commodityMap[item.id]?.let { commodity ->
            cartItems[index] = commodity
        }
    }

    // The id set is taken after the replacement pass; entries with null or blank ids are left out
    // of it.
    val existingIds = cartItems
        .mapNotNull { item -> item.id?.takeIf(String::isNotBlank) }
        .toSet()
    selected?.items.orEmpty().forEach { commodity ->
        if (commodity.id?.takeIf(String::isNotBlank)?.let(existingIds::contains) == false) {
            cartItems.add(commodity)
        }
    }
}

/**
 * Draws the 16 dp checkbox used by rows, the select-all control and the invalid-items sheet.
 * Callers pass enabled to mean the item may be checked at all.
 */
@Composable
private fun CartCheckBox(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A disabled box is drawn as a filled dot in the border color instead of an icon, and its
    // click modifier receives false as its first argument, the same slot that carries enabled in
    // the icon branch, so taps do nothing.
    if (!enabled) {
        val dotColor = getColorCompose(R.color.color_border)
        Canvas(
            modifier = modifier
                .size(ComposeScreenUtil.intToDp(16))
                .debouncedNoRippleClickable(false, onClick = onClick)
        ) {
            drawCircle(color = dotColor)
        }
        // Returning here keeps the icon branch from also drawing over the dot.
        return
    }

    // The icon is chosen only by checked; the click modifier still honors enabled, which is always
    // true on this path.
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

/**
 * Shows one line of rights text that fills the width and ends with an ellipsis when it overflows.
 */
@Composable
private fun BenefitText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = localExtendedColors.current.shoppingCartPrimaryText,
        fontSize = ComposeScreenUtil.intToSp(12),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

/**
 * Shows the spec line under a cart row's name and, when tappable, an arrow that opens sku
 * reselection. Nothing is drawn when the chosen text is blank.
 */
@Composable
private fun CartItemSkuStatusRow(
    fallbackText: String,
    state: ShoppingCartItemDisplayState,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current
    // highlightSpec marks an out-of-stock spec; it switches the text, the colors and the layout of
    // this row.
    val isItemOutOfStock = state.highlightSpec
    // A row that shows a specTip message is not tappable unless the spec is out of stock. Example:
    // clickable true, specTip null gives a tappable row; clickable true, specTip set and not out
    // of stock gives a plain label.
    val rowClickable = clickable && (state.specTip == null || isItemOutOfStock)
    // Text precedence is the fixed out-of-stock label, then specTip, then the caller's fallback
    // sku name. Example: not out of stock, specTip null, fallback "Red / L" shows "Red / L".
    val text = when {
        isItemOutOfStock -> "所选规格缺货"
        else -> state.specTip ?: fallbackText
    }
    // Blank text, such as an empty fallback with no tip, hides the row completely, arrow included.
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
            color = if (isItemOutOfStock) colors.shoppingCartPriceRed else colors.shoppingCartSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            modifier = if (isItemOutOfStock) {
                // When out of stock the label takes all spare width, which pushes the reselect
                // text and arrow to the right edge.
                Modifier.weight(1f)
            } else {
                // Otherwise fill = false lets the label shrink to its text, so the arrow sits
                // right after it instead of at the far edge.
                Modifier.weight(1f, fill = false)
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
        // The arrow appears only on tappable rows; the out-of-stock case also adds the blue
        // reselect text and a 2 dp gap before the arrow.
        if (rowClickable) {
            if (isItemOutOfStock) {
                Text(
                    text = "重选规格",
                    color = colors.shoppingCartThemeBlue,
                    fontSize = ComposeScreenUtil.intToSp(12),
                    maxLines = 1,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(2)))
            }
            // The arrow is tinted blue when out of stock and in the secondary text color
            // otherwise.
            Image(
                painter = painterResource(R.drawable.icon_arrow_right_12),
                contentDescription = null,
                modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                colorFilter = ColorFilter.tint(if (isItemOutOfStock) colors.shoppingCartThemeBlue else colors.shoppingCartSecondaryText)
            )
        }
    }
}

/**
 * Draws a cart row's price with the View-based NormalPriceView inside Compose.
 */
@Composable
private fun CartPriceView(
    bean: CartItemBean,
    modifier: Modifier = Modifier,
) {
    // The price model is rebuilt only when one of these fields changes; they are the fields
    // buildPriceDisplay reads to choose the amount, the status and the strike price.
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
        // The result carries the amount, the status from resolveCartPriceStatus and an optional
        // strike price.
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
                price = priceBean,
                priceConfig = PriceViewConfig(
                    signTextSize = getDimenPx(R.dimen.dp_12),
                    childSpacing = getDimenPx(R.dimen.dp_6)
                )
            )
        }
    )
}

/**
 * Draws the 90 dp rounded product image with a default placeholder. When overlayText is not null a
 * mask covers the image and shows that text centred, which rows use for their state badge.
 */
@Composable
private fun ProductImage(
    imageUrl: String,
    overlayText: String?
) {
    val colors = localExtendedColors.current
    with(ComposeScreenUtil) {
        Box(
            modifier = Modifier.size(90.intToDp()).clip(RoundedCornerShape(8.intToDp()))
                .background(colors.shoppingCartCardBg),
            contentAlignment = Alignment.Center
        ) {
            GlideNetworkImage(
                url = imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholder = R.mipmap.icon_course_item_default
            )
            if (overlayText != null) {
                Box(
                    modifier = Modifier.fillMaxSize().background(colors.shoppingCartInvalidMask),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        overlayText,
                        color = colors.shoppingCartSecondaryText,
                        fontSize = 16.intToSp(),
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
        }
    }
}

/**
 * Draws a recommended course's price line: an optional coupon badge, the sign, the amount, an
 * optional suffix, the status label and an optional struck-through price.
 */
@Composable
private fun RecommendPriceRow(
    bean: ProductPriceUIBean,
    showBadge: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = localExtendedColors.current
    // The label comes from the price status; an empty label hides that text below.
    val priceLabel = bean.getPriceLabel()
    with(ComposeScreenUtil) {
        // Half a screen-util dp converted to pixels and rounded; it moves the badge's alignment
        // line up from its bottom edge.
        val fractionShiftPx = with(LocalDensity.current) { 0.5.toDp().roundToPx() }

        // Bottom alignment applies to children with no alignBy; the badge and the amount instead
        // share one alignment line.
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            if (showBadge) {
                Image(
                    painter = painterResource(R.drawable.icon_receivable_coupon_badge),
                    contentDescription = null,
                    modifier = Modifier.width(17.intToDp())
                        .height(13.intToDp())
                        // The badge's alignment line is derived from its measured height and a half-dp shift
                        .alignBy { measured ->
                            CouponPriceLayoutPolicy.INSTANCE.subtract(measured.measuredHeight, fractionShiftPx)
                        }
                )
                Spacer(Modifier.width(4.intToDp()))
            }
            // The sign has no alignBy, so it sits at the bottom of the row with the other
            // unaligned texts.
            Text(
                text = "\u00A5 ",
                color = colors.shoppingCartPriceRed,
                fontSize = 12.intToSp(),
                lineHeight = 16.intToSp()
            )
            // The amount goes through trimToNonBlank, which formats it and falls back to the raw
            // string when formatting yields nothing.
            val priceDisplay = trimToNonBlank(bean.price)
            Text(
                text = priceDisplay,
                modifier = Modifier.alignBy(alignmentLine = FirstBaseline),
                color = colors.shoppingCartPriceRed,
                fontSize = 16.intToSp(),
                fontWeight = FontWeight.Medium,
                lineHeight = 18.intToSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // isRise adds a short suffix right after the amount.
            if (bean.isRise) {
                Text(
                    text = "起",
                    modifier = Modifier.padding(start = 2.intToDp()),
                    color = colors.shoppingCartPriceRed,
                    fontSize = 12.intToSp(),
                    lineHeight = 16.intToSp()
                )
            }
            // Status labels come from getPriceLabel; the Normal status gives an empty label and no
            // text.
            if (priceLabel.isNotBlank()) {
                Text(
                    text = priceLabel,
                    modifier = Modifier.padding(start = 6.intToDp()),
                    color = colors.shoppingCartPriceRed,
                    fontSize = 12.intToSp(),
                    lineHeight = 16.intToSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A blank strike price counts as absent, so only a non-blank value is formatted and
            // drawn with a line through it.
            val strikePrice = bean.strikePrice?.takeIf { it.isNotBlank() }
            if (strikePrice != null) {
                val strikeDisplay = "\u00A5${trimToNonBlank(strikePrice)}"
                Text(
                    text = strikeDisplay,
                    modifier = Modifier.padding(start = 4.intToDp()),
                    color = colors.shoppingCartHintText,
                    fontSize = 12.intToSp(),
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 16.intToSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Lays out the whole cart page and coordinates its local UI state. The caller owns every list and
 * flag; this function turns them into grid entries, load-more requests, the price detail overlay
 * and the bottom bar.
 */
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
    val colors = localExtendedColors.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val refreshState = rememberUltraSwipeRefreshState()
    val listState = rememberLazyStaggeredGridState()
    val latestOnLoadMore by rememberUpdatedState(onLoadMore)
    // Starts at the bar's default 60 dp height, the value used until the bar has been measured.
    var bottomBarHeight = 60.intToDp()
    // Pixel height of the bottom bar from onGloballyPositioned; it stays 0 until the first layout
    // pass.
    var bottomBarHeightPx by androidx.compose.runtime.remember { mutableIntStateOf(0) }
    // Whether the user opened the price detail panel; the panel also needs a non-empty snapshot
    // and a model to show.
    var showPriceDetailPanel by androidx.compose.runtime.remember { mutableStateOf(false) }
    // Holds the key of the item whose state view is open; the items effect below compares it with
    // the current item keys.
    var stateViewText by androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    var stateViewInputText by androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    // Screen rectangle of the open state view; a touch inside it keeps the view open.
    var stateViewAnchorRect by androidx.compose.runtime.remember { mutableStateOf<Rect?>(null) }
    // Snapshot of the selected commodities shown in the price detail panel; it is filled when the
    // panel opens and emptied whenever it closes.
    val selectedCommodities = androidx.compose.runtime.remember { mutableStateListOf<CartSelectedCommodityBean>() }
    // Once the bottom bar has been measured, its real height replaces the default padding.
    if (bottomBarHeightPx > 0) bottomBarHeight = with(density) { bottomBarHeightPx.toDp() }

    // Copies the caller's refreshing flag into the library's refresh state so the header starts
    // and stops with it.
    LaunchedEffect(isRefreshing) { refreshState.isRefreshing = isRefreshing }
    // Opening the panel merges the current selection into the snapshot; closing it empties the
    // snapshot.
    LaunchedEffect(showPriceDetailPanel) {
        if (showPriceDetailPanel) mergeSelectedItems(selectedCommodities, selectedItem)
        else selectedCommodities.clear()
    }
    // While the panel is open, a new selection replaces the snapshot outright, and an empty
    // selection closes the panel. Example: the user unchecks the last item inside the panel, items
    // becomes empty, and the panel closes.
    LaunchedEffect(selectedItem) {
        if (showPriceDetailPanel) {
            if (selectedItem?.items.orEmpty().isEmpty()) {
                showPriceDetailPanel = false
                selectedCommodities.clear()
            } else {
                fillSelectedItems(selectedCommodities, selectedItem)
            }
        }
    }
    // Any change of management mode closes the state view; entering management also closes the
    // price detail panel.
    LaunchedEffect(isManaging) {
        stateViewText = null
        stateViewInputText = null
        stateViewAnchorRect = null
        if (isManaging) {
            showPriceDetailPanel = false
            selectedCommodities.clear()
        }
    }
    LaunchedEffect(items) {
        // Items without an id are keyed by index and hash code. For example an item at index 2
        // with a null id and hash code 77 gets the key "2_77".
        val itemKeys = items.mapIndexed { index, item -> item.id ?: "${index}_${item.hashCode()}" }.toSet()
        // If the state view's key is no longer among the current items, its text, input and anchor
        // are all cleared. A null key is never in the set, so this branch just writes null again.
        if (stateViewText !in itemKeys) {
            stateViewText = null
            stateViewInputText = null
            stateViewAnchorRect = null
        }
    }

    // Built from the caller's selection together with the snapshot; it is null whenever
    // selectedItem is null.
    val priceDetailUiModel: PriceDetailPanelUiModel? = selectedItem?.toCartPriceDetailPanelUiModel(selectedCommodities)
    // The overlay is drawn only when it was opened, the page is not in management mode, the
    // snapshot has entries and a model exists.
    val shouldShowPriceDetailPanel = showPriceDetailPanel && !isManaging && selectedCommodities.isNotEmpty() && priceDetailUiModel != null
    // Remembered per checkout callback. It closes the panel and empties the snapshot before
    // checkout, so the overlay is not left open over the next step.
    val onCheckoutClickWithPriceDetailClosed = androidx.compose.runtime.remember(onCheckoutClick) {
        {
            if (showPriceDetailPanel) {
                showPriceDetailPanel = false
                selectedCommodities.clear()
            }
            onCheckoutClick()
        }
    }
    // derivedStateOf recomputes only when the grid's layout info changes, and readers are notified
    // only when the boolean itself flips.
    val shouldLoadMore by androidx.compose.runtime.remember {
        derivedStateOf {
            val totalItemCount = listState.layoutInfo.totalItemsCount
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            // True once the last visible item is within the final three. Example: 20 items with
            // last visible index 17 gives 17 >= 17, true; an empty grid gives false.
            totalItemCount > 0 && lastVisibleItem.index >= totalItemCount - 3
        }
    }
    // The entry list comes from buildShoppingCartGridEntries and is split by entry type;
    // firstOrNull keeps at most one empty view, one top spacer and one recommend header.
    val statsEntries = buildShoppingCartGridEntries(items, recommendItems)
    val emptyEntry = statsEntries.filterIsInstance<ShoppingCartEmptyGridEntry>().firstOrNull()
    val itemsTopSpacerEntry = statsEntries.filterIsInstance<ShoppingCartItemsTopSpacerGridEntry>().firstOrNull()
    val cartItemEntries = statsEntries.filterIsInstance<ShoppingCartItemGridEntry>()
    val recommendHeaderEntry = statsEntries.filterIsInstance<ShoppingCartRecommendHeaderGridEntry>().firstOrNull()
    val recommendItemEntries = statsEntries.filterIsInstance<ShoppingCartRecommendItemGridEntry>()
    // True in management mode or whenever the cart count is above 0; it decides whether the top
    // bar's right action responds.
    val shouldShowBottomBar = hasAnySelection(isManaging, cartCount)

    // Keyed on all four flags, so a request fires when the list nears its end while nothing is
    // loading, submitting or refreshing. It does not repeat until one of the keys changes again.
    LaunchedEffect(shouldLoadMore, isLoading, isSubmitting, isRefreshing) {
        // latestOnLoadMore always points to the newest callback from rememberUpdatedState, even
        // though the effect does not restart when the callback changes.
        if (shouldLoadMore && !isLoading && !isSubmitting && !isRefreshing) latestOnLoadMore()
    }

    // The title is a fixed text plus the count in parentheses when it is positive; a count of 3
    // appends "(3)" and a count of 0 appends nothing.
    val topBarTitle = buildString {
        append("\u8d2d\u7269\u8f66")
        if (cartCount > 0) append("($cartCount)")
    }
    // The right action shows one of two fixed labels depending on management mode.
    val topBarMenuTitle = if (isManaging) "\u5b8c\u6210" else "\u7ba1\u7406"

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.shoppingCartPageBg)
            .pointerInput(stateViewText, stateViewAnchorRect) {
                // A touch outside the open state view closes it and drops the focus.
                awaitEachGesture {
                    // Listening in the Initial pass without requiring an unconsumed event lets
                    // this parent see every down before its children, and since it does not
                    // consume the event the tap still reaches the item below.
                    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    val anchorRect = stateViewAnchorRect
                    // A missing anchor counts as outside, so any touch closes an open state view
                    // when no rectangle was recorded.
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
            // With nothing to manage, the right action is greyed out and gets a null click
            // handler.
            ComposeTopBar(
                title = topBarTitle,
                titleColor = colors.shoppingCartPrimaryText,
                backgroundColor = colors.shoppingCartPageBg,
                onBackClick = onBackClick,
                rightText = topBarMenuTitle,
                rightTextColor = if (shouldShowBottomBar) colors.shoppingCartPrimaryText else colors.shoppingCartHintText,
                onRightClick = if (shouldShowBottomBar) onManageClick else null,
            )
            // The library's own load more is turned off with an empty callback; paging comes only
            // from shouldLoadMore. The bottom padding equals the bar's height so the last rows are
            // not hidden behind the bar that overlays the bottom of the Box.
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
                // Two fixed lanes; full-line entries span both, while recommendation cards take
                // one lane each and form the two-column part.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 12.intToDp()),
                    horizontalArrangement = Arrangement.spacedBy(8.intToDp()),
                ) {
                    emptyEntry?.let { entry ->
                        item(key = entry.key, span = StaggeredGridItemSpan.FullLine) {
                            ShoppingCartEmptyView()
                        }
                    }
                    itemsTopSpacerEntry?.let { topSpacerEntry ->
                        item(key = topSpacerEntry.key, span = StaggeredGridItemSpan.FullLine) {
                            Spacer(modifier = Modifier.height(10.intToDp()))
                        }
                    }
                    // Cart rows use their entry keys so Compose keeps each row's state attached to
                    // the same item across reloads.
                    items(
                        count = cartItemEntries.size,
                        key = { index -> cartItemEntries[index].key },
                        span = { StaggeredGridItemSpan.FullLine },
                    ) { index ->
                        val entry = cartItemEntries[index]
                        // Rows are selectable only in management mode and always show the sku
                        // status; the toggle callback receives the entry's index2 value.
                        ShoppingCartItem(
                            bean = entry.item,
                            selectable = isManaging,
                            showSkuStatus = true,
                            onCheckChanged = { onToggleItem(entry.item, entry.index2) },
                            onQuantityChanged = { quantity -> onQuantityChange(entry.item, quantity) },
                            onItemClick = { onItemClick(entry.item) },
                            onSkuClick = { onReselectSku(entry.item) },
                        )
                    }
                    recommendHeaderEntry?.let { recommendEntry ->
                        item(key = recommendEntry.key, span = StaggeredGridItemSpan.FullLine) {
                            ShoppingCartRecommendHeader()
                        }
                    }
                    // Each recommendation card takes a single lane, so cards fill the two columns
                    // side by side.
                    items(
                        count = recommendItemEntries.size,
                        key = { index -> recommendItemEntries[index].key },
                        span = { StaggeredGridItemSpan.SingleLane },
                    ) { index ->
                        val course = recommendItemEntries[index].course
                        ShoppingCartRecommendCard(
                            course = course,
                            onClick = { onRecommendClick(course) },
                        )
                    }
                }
            }
        }
        // The overlay is drawn after the list column, so it covers the list; its bottom padding
        // keeps the bottom bar visible beneath it.
        if (shouldShowPriceDetailPanel && priceDetailUiModel != null) {
            // Remembered without keys; it only writes the state holders, which stay the same
            // objects across recompositions.
            val onDismissPriceDetail = androidx.compose.runtime.remember {
                {
                    showPriceDetailPanel = false
                    selectedCommodities.clear()
                }
            }
            PriceDetailOverlay(
                model = priceDetailUiModel,
                bottomPadding = bottomBarHeight,
                showProducts = true,
                initiallyExpandedDiscount = false,
                onDismiss = onDismissPriceDetail,
                modifier = Modifier.fillMaxSize(),
                onProductClick = { product: PriceDetailProductUiModel ->
                    val selectedIds = selectedItem?.items.orEmpty().mapNotNull { it.id }.toSet()
                    val commodity = selectedCommodities.firstOrNull { it.id == product.id }
                    if (commodity != null) {
                        onToggleItem(resolveSnapshotItem(commodity, items, selectedIds), 0)
                    }
                },
            )
        }
        // Locally selected items that may go to checkout; the bottom bar totals these only when
        // the caller has no selection object.
        val selectedCartItems = items.filter { it.isSelected && it.canCheckoutSelect }
        val isPriceDetailVisible = showPriceDetailPanel
        // Flips the panel; closing it empties the snapshot straight away, while opening it leaves
        // the fill to the showPriceDetailPanel effect.
        val onTogglePriceDetail = androidx.compose.runtime.remember {
            {
                showPriceDetailPanel = !showPriceDetailPanel
                if (!showPriceDetailPanel) {
                    selectedCommodities.clear()
                }
            }
        }
        // Stores the bar's measured pixel height; the next recomposition converts it to dp and
        // uses it for the list and overlay padding.
        val onBottomBarPositioned = androidx.compose.runtime.remember {
            { coordinates: LayoutCoordinates ->
                bottomBarHeightPx = coordinates.size.height
            }
        }
        // Drawn after the overlay, so the bar stays on top of it; hidden tells the bar that the
        // panel is open.
        ShoppingCartBottomBar(
            cartItems = items,
            selectedItem = selectedItem,
            validItems = selectedCartItems,
            allSelected = isAllSelected,
            selectAllState = bottomBarFlag,
            isEditing = isManaging,
            hidden = isPriceDetailVisible,
            onSelectAll = onToggleAll,
            onSettleSection = onTogglePriceDetail,
            onSettle = onCheckoutClickWithPriceDetailClosed,
            onClearInvalid = onClearInvalidClick,
            onDelete = onDeleteSelectedClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned(onBottomBarPositioned),
        )
        // The invalid-items sheet appears only in management mode with a non-null list. The scrim
        // is drawn first, so it dims everything except the sheet, and tapping it dismisses.
        if (isManaging && invalidItems != null) {
            ShoppingCartDialogScrim(onDismissRequest = onDismissInvalidItemsDialog)
            InvalidCartItemsPanel(
                items = invalidItems,
                onDismiss = onDismissInvalidItemsDialog,
                onToggleItem = onToggleInvalidItem,
                onToggleAll = onToggleAllInvalidItems,
                onClean = onClearSelectedInvalidItems,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * An id counts as valid only when it is neither null nor blank.
 */
private fun CartItemBean.hasValidId(): Boolean {
    return !id.isNullOrBlank()
}

/**
 * The integer price that the bottom bar multiplies by quantity when it falls back to local items.
 */
private fun CartItemBean.getDisplayPrice(): Int {
    return buildPriceDisplay().priceFen
}

/**
 * Fallback chain: final price, then coupon price, then base price, then the sum of sku prices.
 * Example: finalPrice null and couponDiscountPrice 900 give 900.
 */
private fun CartItemBean.resolveFinalPrice(): Int {
    return finalPrice
        ?: couponDiscountPrice
        ?: price
        ?: cartTotalPrice(this)
}

/**
 * Only combination products get the fixed prefix before their rights text; every other type
 * returns the text unchanged.
 */
private fun CartItemBean.withCombinationPrefix(text: String): String {
    return if (ptype == ProductDetailBean.ProductType.Combination.typeInt) {
        "部分商品享受 $text"
    } else {
        text
    }
}

/**
 * Picks the shown amount, its status and its strike price. Selected items use the final price
 * chain and count as discounted when discountAmount is above 0; unselected items use the coupon
 * price and count as discounted whenever a coupon price exists.
 */
private fun CartItemBean.buildPriceDisplay(): CartPriceDisplay {
    return if (isSelected) {
        val finalPrice = resolveFinalPrice()
        // A null discount counts as 0, so it is not a discount.
        val hasDiscount = (discountAmount ?: 0) > 0
        CartPriceDisplay(
            priceFen = finalPrice,
            type = resolveCartPriceStatus(
                this,
                hasDiscount,
                finalPrice
            ),
            strikePrice = if (hasDiscount) null else getValidStrikethroughPrice(this, finalPrice)
        )
    } else {
        // Example: unselected with couponDiscountPrice 800 and price 1000 gives 800 with the
        // Coupon status and no strike price.
        val displayPrice = couponDiscountPrice ?: price ?: cartTotalPrice(this)
        CartPriceDisplay(
            priceFen = displayPrice,
            type = resolveCartPriceStatus(
                this,
                couponDiscountPrice != null,
                displayPrice
            ),
            strikePrice = if (couponDiscountPrice != null) null else getValidStrikethroughPrice(this, displayPrice)
        )
    }
}

/**
 * The integer amount is passed on as its decimal string; NormalPriceView formats it when binding.
 */
private fun CartItemBean.toPriceUiBean(): ProductPriceUIBean {
    val display = buildPriceDisplay()
    return ProductPriceUIBean(
        type = display.type,
        price = display.priceFen.toString(),
        strikePrice = display.strikePrice
    )
}

// Formats the price through MyUtils and falls back to "0" when the result is blank.
private fun Int.formatPriceText(): String {
    return MyUtils.formatFenAsYuan(this.toString())!!.ifBlank { "0" }
}

/**
 * 判断商品是否可用（既不是失效也不是下架）
 */
private fun CartItemBean.isAvailable(): Boolean =
    !isLoseStatus && !isDropStatus

/**
 * Maps a price status to its label: three fixed labels, the promotion's own name for
 * PromotionPrice, and an empty string for Normal and any other status.
 */
private fun ProductPriceUIBean.getPriceLabel(): String = when (val priceType = type) {
    CoursePriceStatus.Upgrade -> "升级价"
    CoursePriceStatus.Coupon -> "券后价"
    is CoursePriceStatus.PromotionPrice -> priceType.name
    CoursePriceStatus.Strikethrough -> "活动价"
    else -> ""
}
/**
 * Draws the total line: a fixed caption, the sign and the formatted amount. Each text aligns by
 * baseline, so the differing font sizes share one baseline despite the row's Top alignment.
 */
@Composable
private fun ShoppingCartTotalPriceRow(totalPrice: Int) {
    val ext = localExtendedColors.current
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = "合计",
            modifier = Modifier.alignByBaseline(),
            color = ext.shoppingCartSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(4)))
        Text(
            text = "¥ ",
            modifier = Modifier.alignByBaseline(),
            color = ext.shoppingCartPriceRed,
            fontSize = ComposeScreenUtil.intToSp(12),
            fontFamily = sansNumberFontFamily,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Text(
            text = totalPrice.formatPriceText(),
            modifier = Modifier.alignByBaseline(),
            color = ext.shoppingCartPriceRed,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontFamily = sansNumberFontFamily,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

// ===== Compose 状态读写 =====
private fun MutableState<Boolean>.readValue(): Boolean = value
private fun MutableState<Boolean>.writeValue(value: Boolean) { this.value = value }

private fun State<Boolean>.readValue(): Boolean = value

private fun MutableState<String>.readValue(): String = value

private fun MutableIntState.readValue(): Int = intValue
private fun MutableIntState.writeValue(value: Int) { intValue = value }

/**
 * Uses the id when it is non-blank and otherwise falls back to manageSelectionKey for the row's
 * index.
 */
private fun CartItemBean.getSelectionKey(index: Int): String =
    id?.takeIf { it.isNotBlank() } ?: manageSelectionKey(index)

/**
 * Formats the value as yuan; when the formatter returns null or blank, the raw input is returned
 * instead, and a null input gives an empty string.
 */
private fun trimToNonBlank(value: String?): String {
    val trimmed = MyUtils.formatFenAsYuan(value.orEmpty())
    return if (trimmed.isNullOrBlank()) value.orEmpty() else trimmed
}
/**
 * A null or non-positive minimum becomes 1. Example: buyNumMin 0 gives 1 and buyNumMin 3 gives 3.
 */
private fun CartItemBean.getMinBuyNum(): Int = buyNumMin?.takeIf { it > 0 } ?: 1

/**
 * The maximum applies only when it is at least currentNum; otherwise the limit is Int.MAX_VALUE.
 * Example: max 5 with current 2 gives 5, and max 1 with current 2 gives Int.MAX_VALUE.
 */
private fun CartItemBean.getMaxBuyNum(currentNum: Int): Int {
    val maxBuy = buyNumMax
    return if (maxBuy != null && maxBuy >= currentNum) maxBuy else Int.MAX_VALUE
}

/**
 * 解析比例字符串（如 "4:3" 或 "16:9"）
 * 返回宽除以高的浮点比例，无效部分按 1 计算
 */
private fun parseRatio(ratioStr: String): Float {
    // Examples: "16:9" gives 16 / 9, about 1.78; "4" has no second part and gives 4 / 1; "0:3"
    // treats the zero width as 1 and gives 1 / 3; "abc" gives 1.
    val parts = ratioStr.split(":")
    val w = parts.getOrNull(0)?.toFloatOrNull()?.takeIf { it > 0f } ?: 1f
    val h = parts.getOrNull(1)?.toFloatOrNull()?.takeIf { it > 0f } ?: 1f
    return w / h
}

private const val HEADER_TAG_SIZE_SP = 12
private const val TOTAL_PRICE_BOTTOM_PADDING_DP = 1
private const val TOTAL_PRICE_CELL_SPACING_DP = 3
private const val TOTAL_PRICE_LINE_SPACING_DP = 1
private const val TOTAL_PRICE_CHEVRON_START_SPACING_DP = 2
private const val TOTAL_PRICE_CHEVRON_SIZE_DP = 12
private const val TOTAL_PRICE_ICON_COLLAPSED_ROTATION = 180f
private const val HALF_FRACTION = 0.5f
private const val DIM_ALPHA = 0.5f

/**
 * Chooses a price status by precedence: coupon, then promotion, then a valid strike price, then
 * normal. A promotion with a null name still counts, and its label becomes an empty string.
 */
private fun resolveCartPriceStatus(
    bean: CartItemBean,
    useCoupon: Boolean,
    priceFen: Int?
): CoursePriceStatus {
    val status = if (useCoupon) {
        CoursePriceStatus.Coupon
    } else if (bean.promotionPriceInfo != null) {
        CoursePriceStatus.PromotionPrice(bean.promotionPriceInfo?.name ?: "")
    } else if (getValidStrikethroughPrice(bean, priceFen) != null) {
        CoursePriceStatus.Strikethrough
    } else {
        CoursePriceStatus.Normal
    }
    // Logs every resolution at verbose level; it runs each time a row's price model is rebuilt.
    LogUtils.logVerbose("resolveCartPriceStatus：${bean.productName}:$status")
    return status
}

private fun getValidStrikethroughPrice(
    bean: CartItemBean,
    priceFen: Int?
): String? {
    // Without a strike price there is nothing to compare, so the result is null at once.
    val strikethroughPrice = bean.strikethroughPrice ?: return null
    // The strike price shows only above the price shown (CoursePriceHelper's rule). Any exception
    // from the price check counts as no strikethrough, so the item falls through to
    // the normal status instead of failing the render.
    return try {
        if (CoursePriceHelper.isStrikethroughHigher(strikethroughPrice, priceFen?.toString())) {
            // The raw strike string is returned unchanged; formatting happens where it is shown.
            strikethroughPrice
        } else {
            null
        }
    } catch (ignored: Throwable) {
        null
    }
}

/**
 * A synced state from the caller wins whenever it is non-null. Otherwise the box is checked only
 * when select-all is enabled and the list is non-empty and fully selected. Example: synced null,
 * enabled, one selected and one unselected item gives false.
 */
fun isSelectAllChecked(
    isSelectAllEnabled: Boolean,
    selectableItems: List<CartItemBean>,
    syncedState: Boolean?
): Boolean {
    return syncedState
        ?: (isSelectAllEnabled && selectableItems.isNotEmpty() && selectableItems.all { it.isSelected })
}

/**
 * In stable-id mode, used while editing, the flags and the synced state are ignored and only items
 * with a non-blank id count. Example: ids a, null and b with a and b selected gives true.
 * Otherwise only checkout-selectable items are passed to isSelectAllChecked.
 */
fun isAllSelectableSelected(
    useStableIds: Boolean,
    isSelectAllEnabled: Boolean,
    items: List<CartItemBean>,
    syncedState: Boolean?
): Boolean {
    return if (useStableIds) {
        val validItems = items.filter { it.hasValidId() }
        validItems.isNotEmpty() && validItems.all { it.isSelected }
    } else {
        isSelectAllChecked(
            isSelectAllEnabled = isSelectAllEnabled,
            selectableItems = items.filter { it.canCheckoutSelect },
            syncedState = syncedState
        )
    }
}

/**
 * True when the first flag is set or the count is positive. The screen passes its management flag
 * here to decide whether the top bar action responds.
 */
fun hasAnySelection(
    selectAllChecked: Boolean,
    selectedCount: Int
): Boolean {
    return selectAllChecked || selectedCount > 0
}

/**
 * Turns a panel snapshot entry into a cart item for the toggle callback. The item is marked
 * selected only when its id is non-blank and in selectedIds, and a blank status becomes "NORMAL".
 */
fun resolveSnapshotItem(
    snapshotItem: CartSelectedCommodityBean,
    loadedItems: List<CartItemBean>,
    selectedIds: Set<String>
): CartItemBean {
    val id = snapshotItem.id?.takeIf { it.isNotBlank() }
    // Prefer the freshly loaded item with the same id over the snapshot copy
    val latest = id?.let { targetId ->
        loadedItems.firstOrNull { it.id == targetId }
    } ?: snapshotItem
    // Example: snapshot id "x" with no loaded match uses the snapshot itself and is marked
    // selected if "x" is in selectedIds; a blank id is never marked selected.
    return latest.copyForUiState(id != null && id in selectedIds).also { item ->
        if (item.status.isNullOrBlank()) {
            item.status = NORMAL_TYPE
        }
    }
}

/**
 * Draws the right-aligned total and, under it, a tappable line with the saved amount and a detail
 * toggle. The line is drawn only when showSavings is true; the saved amount appears only when
 * positive.
 */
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
    val appColors = localExtendedColors.current
    val showDetail = showSavings
    // The arrow points one way when the detail is expanded and is turned 180 degrees when
    // collapsed.
    val arrowRotation = if (isDetailExpanded) 0f else TOTAL_PRICE_ICON_COLLAPSED_ROTATION
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        ShoppingCartTotalPriceRow(selectedPrice)
        // FlowRow lets the saved-amount text and the detail toggle wrap onto a second line on
        // narrow widths, keeping them right-aligned with 1 dp between lines.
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
                if (savings > 0) {
                    Text(
                        text = "共减${savings.formatPriceText()}元",
                        color = appColors.shoppingCartSecondaryText,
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
                        color = appColors.shoppingCartSecondaryText,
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
                        colorFilter = ColorFilter.tint(appColors.shoppingCartSecondaryText)
                    )
                }
            }
        }
    }
}

/**
 * Replaces the whole list with the selection's items; a null selection or null item list leaves it
 * empty.
 */
private fun fillSelectedItems(
    target: MutableList<CartSelectedCommodityBean>,
    itemBean: CartSelectedItemBean?
) {
    target.clear()
    target.addAll(itemBean?.items ?: emptyList())
}

private const val RecommendCardKeyPrefix = "shopping_cart_recommend_card_"
private const val SelectAllPlaceholderKey = "shopping_cart_select_all_placeholder"
private const val HalfAlpha = 0.5f
private const val SingleLineCount = 1
private const val UnlimitedLineCount = Int.MAX_VALUE
private const val NormalStatus = "NORMAL"

/**
 * Draws one coupon tag: a red outline and tinted background, a filled badge at the start and the
 * description after it. Both texts use a 14 sp line height centred without trimming, so the badge
 * and the text have the same height.
 */
@Composable
private fun CouponTag(
    text: String,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    val borderColor = extendedColors.shoppingCartPriceRed
    with(ComposeScreenUtil) {
        Row(
            modifier = modifier
                .border(0.5.dp, borderColor, RoundedCornerShape(2.intToDp()))
                .background(extendedColors.shoppingCartCouponBg, RoundedCornerShape(2.intToDp()))
                .padding(start = 0.dp, end = 3.5.toDp(), top = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filled badge in front of the coupon description
            Text(
                text = "券",
                color = extendedColors.shoppingCartBenefitText,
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

/**
 * Wraps coupon tags onto as many lines as needed with 4 dp gaps; an empty list renders nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CouponText(
    texts: List<String>,
    modifier: Modifier = Modifier
) {
    if (texts.isEmpty()) {
        return
    }
    with(ComposeScreenUtil) {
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

/**
 * Draws one 81 dp tile in the invalid-items sheet: the image, a 50% black mask with the reason,
 * and a selection icon at the top end. A tap anywhere on the tile calls onClick.
 */
@Composable
private fun InvalidCartItemImage(
    item: CartItemBean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The reason is the display state's badge; without one a fixed fallback label is shown.
    val reason = createDisplayState(item).badge ?: "已失效"
    with(ComposeScreenUtil) {
        Box(
            modifier = modifier
                .size(81.intToDp())
                .clip(RoundedCornerShape(8.intToDp()))
                .debouncedNoRippleClickable { onClick() }
                .background(localExtendedColors.current.shoppingCartCardBg)
        ) {
            GlideNetworkImage(
                url = item.productImage.orEmpty(),
                modifier = Modifier.fillMaxSize(),
                placeholder = R.mipmap.icon_course_item_default
            )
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
            // The selection icon follows isSelected and is shifted 0.6 screen-util dp right and up
            // to sit on the corner.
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

private const val HalfRatio = 0.5f

private const val SINGLE_LINE_COUNT = 1

private const val UNLIMITED_LINE_COUNT = Int.MAX_VALUE

private const val NORMAL_STATUS = "NORMAL"

/**
 * Lists invalid items in a bottom sheet with a select-all control and a clean button that shows
 * the selected count.
 */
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
    val extendedColors = localExtendedColors.current
    // An empty list is never all selected, so the select-all box starts unchecked.
    val isAllSelected = items.isNotEmpty() && items.all { it.isSelected }

    ShoppingCartBottomSheetPanel(
        "清理失效",
        onDismiss,
        modifier = modifier,
    ) {
        // weight with fill = false lets the tile grid shrink inside the sheet's height cap, and
        // verticalScroll lets it scroll when the tiles do not fit.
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
            items.forEachIndexed { index, item ->
                InvalidCartItemImage(item, { onToggleItem(item, index) })
            }
        }
        HorizontalDivider(
            thickness = 0.5f.dp,
            color = extendedColors.shoppingCartDivider
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeScreenUtil.intToDp(58))
                .padding(horizontal = ComposeScreenUtil.intToDp(16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The select-all box is disabled on an empty list and then draws as a plain dot.
            CartCheckBox(
                isAllSelected,
                items.isNotEmpty(),
                onToggleAll
            )
            Text(
                text = if (isAllSelected) "取消" else "全选",
                modifier = Modifier
                    .padding(start = ComposeScreenUtil.intToDp(6)),
                color = extendedColors.shoppingCartPrimaryText,
                fontSize = ComposeScreenUtil.intToSp(14)
            )
            Spacer(modifier = Modifier.weight(1f))
            val cleanActionModifier = Modifier
                .width(ComposeScreenUtil.intToDp(144))
                .height(ComposeScreenUtil.intToDp(44))
                .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                .background(extendedColors.shoppingCartThemeBlue)
                .debouncedClickable(onClick = onClean)
            Box(
                modifier = cleanActionModifier,
                contentAlignment = Alignment.Center
            ) {
                // Counts the selected items for the button text, for example 3 selected gives a
                // count of 3 in parentheses.
                val cleanCount = items.filter { it.isSelected }.size
                Text(
                    text = "清理($cleanCount)",
                    color = extendedColors.shoppingCartSecondaryText,
                    fontSize = ComposeScreenUtil.intToSp(16),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws a fixed 96 by 40 dp rounded button with one line of text and a debounced click.
 */
@Composable
private fun ManagementActionButton(
    primaryActionText: String,
    primaryActionColor: Color,
    primaryActionTextColor: Color,
    onPrimaryActionClick: () -> Unit,
) {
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

/**
 * Draws the bottom bar: a select-all control on the left, then either the two management buttons
 * or the total and checkout button.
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
    val colors = localExtendedColors.current

    // Items of the caller's selection; a null selection or item list gives an empty list.
    val finalSelectedItems = selectedItem?.items.orEmpty()

    // With a selection object its total wins; otherwise the bar sums its items, each item's final
    // price times its quantity, with a null quantity counted as 1. Example: final 500 with
    // quantity 2 plus price 300 with a null quantity gives 1300.
    val selectedFinalPrice = if (selectedItem != null) {
        selectedItem.totalFinalPrice
            ?: finalSelectedItems.sumOf {
                (it.resolveFinalPrice() * (it.quantity ?: 1)).toInt()
            }
    } else {
        // Without a selection object, the bar sums local items by display price times quantity.
        validItems.sumOf {
            (it.getDisplayPrice() * (it.quantity ?: 1))
        }
    }

    // Savings come only from the selection object; the local fallback always shows 0.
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
        finalSelectedItems.size
    } else {
        validItems.size
    }

    // 全选按钮是否可用：在非编辑模式下依然按所有可勾选项判断
    val allSelectableItems = if (isEditing) {
        cartItems.filter { it.hasValidId() }
    } else {
        cartItems.filter { it.canCheckoutSelect }
    }

    // The checked state follows the same edit-mode split, and the caller's synced flag applies
    // only outside editing.
    val isAllSelectableSelected =
        isAllSelectableSelected(
            useStableIds = isEditing,
            isSelectAllEnabled = allSelected,
            items = cartItems,
            syncedState = selectAllState
        )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.shoppingCartPageBg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colors.shoppingCartDivider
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
                // Modifier.invisible takes the hidden flag, which the screen sets while the price
                // detail panel is open.
                Row(
                    modifier = Modifier.invisible(hidden),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Disabled when nothing can be selected; the disabled box draws a dot and
                    // ignores taps.
                    CartCheckBox(
                        checked = isAllSelectableSelected,
                        enabled = allSelectableItems.isNotEmpty(),
                        onClick = { onSelectAll() }
                    )
                    Text(
                        text = if (isAllSelectableSelected) {
                            "取消"
                        } else {
                            "全选"
                        },
                        modifier = Modifier
                            .padding(start = ComposeScreenUtil.intToDp(6)),
                        color = colors.shoppingCartPrimaryText,
                        fontSize = ComposeScreenUtil.intToSp(14),
                    )
                    Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(12)))
                }
            }

            // Editing replaces the total and checkout with two buttons pushed to the right by the
            // weighted spacer.
            if (isEditing) {
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(ComposeScreenUtil.intToDp(110))
                        .height(ComposeScreenUtil.intToDp(44))
                        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                        .background(colors.shoppingCartStepperBg)
                        .debouncedNoRippleClickable(onClick = onClearInvalid),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "清理失效",
                        color = colors.shoppingCartPrimaryText,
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
                        .background(colors.shoppingCartPriceRed)
                        .debouncedNoRippleClickable(onClick = onDelete),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "删除",
                        color = colors.shoppingCartCardBg,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                // When nothing can be settled, the total and savings are shown as 0 and the
                // savings line is hidden. weight with fill = false lets this section shrink first,
                // so the fixed 144 dp checkout button keeps its size.
                ShoppingCartTotalPriceSection(
                    selectedPrice = selectedFinalPrice.takeIf { canSettle } ?: 0,
                    savings = discountValue.takeIf { canSettle } ?: 0,
                    showSavings = canSettle,
                    isDetailExpanded = hidden,
                    onDetailClick = onSettleSection,
                    modifier = Modifier.weight(1f, fill = false)
                )
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(12)))
                Box(
                    modifier = Modifier
                        .width(ComposeScreenUtil.intToDp(144))
                        .height(ComposeScreenUtil.intToDp(44))
                        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(22)))
                        .background(Brush.horizontalGradient(listOf(colors.shoppingCartBottomButtonGradientStart, colors.shoppingCartBottomButtonGradientEnd)))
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
                        color = colors.shoppingCartPageBg,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

private const val ShoppingCartDimAlpha = 0.5f
private const val ShoppingCartRecommendCardKeyPrefix = "shopping_cart_recommend_card_"
private const val ShoppingCartSelectAllPlaceholderKey = "shopping_cart_select_all_placeholder"
private const val ShoppingCartHalfAlpha = 0.5f
private const val ShoppingCartSingleLine = 1
private const val ShoppingCartUnlimitedLines = Int.MAX_VALUE
private const val ShoppingCartNormalStatus = "NORMAL"

/**
 * Shared bottom sheet frame: a rounded top, a 67 dp header with a centred title and a close button
 * at the top end, then the caller's content. The content runs in ColumnScope so callers can use
 * weight inside the height cap.
 */
@Composable
private fun ShoppingCartBottomSheetPanel(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = localExtendedColors.current
    // The sheet never grows beyond 85% of the screen height.
    val panelMaxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.85f
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = panelMaxHeight)
            .background(
                color = colors.shoppingCartCardBg,
                shape = RoundedCornerShape(
                    topStart = ComposeScreenUtil.intToDp(12),
                    topEnd = ComposeScreenUtil.intToDp(12),
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeScreenUtil.intToDp(67))
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = ComposeScreenUtil.intToDp(6)),
                color = colors.shoppingCartPrimaryText,
                fontSize = ComposeScreenUtil.intToSp(18),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = ComposeScreenUtil.intToDp(14),
                        end = ComposeScreenUtil.intToDp(16),
                    )
                    .size(ComposeScreenUtil.intToDp(16))
            ) {
                ComposableSingletons.iconLambda()
            }
        }
        content()
    }
}

/**
 * Embeds the View-based empty view at a fixed 280 dp height, spanning the full width.
 */
@Composable
private fun ShoppingCartEmptyView() {
    // The view is built once in factory; EmptyTipApplier runs in update, which Compose calls after
    // the view is created.
    AndroidView(
        factory = { context -> EmptyViewFactory(context) },
        update = {
            EmptyTipApplier(it)
        },
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .fillMaxWidth()
            .height(
                ComposeScreenUtil.intToDp(280)
            ),
    )
}

/**
 * Full-screen 50% black layer behind a sheet; a tap on it calls onDismissRequest.
 */
@Composable
private fun ShoppingCartDialogScrim(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = ShoppingCartDimAlpha))
            .debouncedNoRippleClickable(
                onClick = onDismissRequest,
            )
    )
}

private const val DISABLED_ALPHA = 0.5f
private const val RECOMMEND_CARD_KEY_PREFIX = "shopping_cart_recommend_card_"
private const val SELECT_ALL_PLACEHOLDER_KEY = "shopping_cart_select_all_placeholder"
private const val DIVIDER_THICKNESS = 0.5f
private const val DEFAULT_MIN_BUY_NUM = 1
private const val DEFAULT_MAX_BUY_NUM = Int.MAX_VALUE

/**
 * A single cart row: checkbox, product image, name with quantity stepper,
 * sku status, benefit text, price, coupons and the inactive hint.
 */
@Composable
private fun ShoppingCartItem(
    bean: CartItemBean,
    selectable: Boolean,
    compactStepper: Boolean = true,
    stepperEnabled: Boolean = false,
    showSkuStatus: Boolean = false,
    onCheckChanged: () -> Unit,
    onQuantityChanged: (Int) -> Unit,
    onRemove: () -> Unit = {},
    onBoundsChanged: (Rect) -> Unit = {},
    onItemClick: () -> Unit = {},
    onSkuClick: () -> Unit
) {
    // The display state supplies the badge, messages and flags that switch parts of the row on and
    // off.
    val colors = localExtendedColors.current
    val displayState = createDisplayState(bean)
    val canCheckoutSelect = bean.canCheckoutSelect
    // In management mode any row with a non-blank id gets a live checkbox. Otherwise the item must
    // be checkout-selectable and either selectable in its display state or shown with sku status;
    // the screen always passes showSkuStatus true, so for its rows only checkout-selectability
    // matters.
    val canRenderCheckbox = if (selectable) {
        !bean.id.isNullOrBlank()
    } else {
        canCheckoutSelect && (displayState.canSelect || showSkuStatus)
    }
    val available = bean.isAvailable()
    // The benefit, price and coupon block shows only when there is no message and the item is
    // either checkout-selectable or out of stock.
    val showBottomControlRow = displayState.message == null &&
        (canCheckoutSelect || displayState.highlightSpec)
    val rightPriceName = bean.joinNormalRightNames()
    val coupons = couponNames(bean.couponList)
    // Items carrying a gift mark draw their name in the hint color.
    val normalTextColor = if (displayState.hasGiftMark) colors.shoppingCartHintText else colors.shoppingCartPrimaryText
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(12))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.shoppingCartCardBg)
                .padding(horizontal = ComposeScreenUtil.intToDp(16), vertical = ComposeScreenUtil.intToDp(12))
                .debouncedNoRippleClickable(enabled = available, onClick = onItemClick),
            verticalAlignment = Alignment.Top
        ) {
            CartCheckBox(
                bean.isSelected,
                canRenderCheckbox,
                onCheckChanged,
                Modifier.padding(top = ComposeScreenUtil.intToDp(36))
            )
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
            ProductImage(
                bean.productImage ?: "",
                displayState.badge
            )
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
            // A row with a message gets a fixed 90 dp text column, so the spacer below can push
            // the message to the bottom, in line with the image.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .then(
                        if (displayState.message != null) {
                            Modifier.height(ComposeScreenUtil.intToDp(90))
                        } else {
                            Modifier
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = bean.productName ?: "",
                        color = normalTextColor,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                        modifier = Modifier
                            .padding(top = ComposeScreenUtil.intToDp(2))
                            .weight(1f)
                    )
                    if (displayState.showQuantity) {
                        Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                        // The maximum is checked against the minimum, so buyNumMax applies only
                        // when it is at least buyNumMin. Example: min 2 with max 1 gives an
                        // unlimited maximum.
                        val minBuyNum = bean.getMinBuyNum()
                        val maxBuyNum = bean.getMaxBuyNum(minBuyNum)
                        // The stepper is enabled only when the display state allows selection.
                        // Compact steppers, the default, report their root bounds through
                        // onBoundsChanged and use the sku dialog style.
                        CartNumberStepper(
                            value = bean.quantity ?: 1,
                            onValueChange = onQuantityChanged,
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                if (compactStepper) {
                                    onBoundsChanged(coordinates.boundsInRoot())
                                }
                            },
                            min = minBuyNum,
                            max = maxBuyNum,
                            enabled = displayState.canSelect,
                            onLimitReached = CartNumberStepperLimitToast,
                            disabledColor = colors.shoppingCartStepperBg,
                            style = if (compactStepper) {
                                CartNumberStepperDefaults.skuDialogStyle()
                            } else {
                                null
                            },
                        )
                    }
                }
                if (displayState.showSpec) {
                    // The spec row is tappable only when the item has selectable sku options,
                    // subject to the row's own tip rules.
                    CartItemSkuStatusRow(
                        bean.selectedSkuName,
                        displayState,
                        bean.hasSelectableSkuOptions,
                        onSkuClick,
                        Modifier.padding(top = ComposeScreenUtil.intToDp(6))
                    )
                }
                // Rights text needs the control row and at least one non-blank normal right.
                if (showBottomControlRow && rightPriceName.isNotBlank()) {
                    BenefitText(
                        bean.withCombinationPrefix(rightPriceName),
                        Modifier.padding(top = ComposeScreenUtil.intToDp(6))
                    )
                }
                if (showBottomControlRow) {
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
                    CartPriceView(
                        bean,
                        Modifier.fillMaxWidth()
                    )
                    // Coupon tags also require the display state to show the price.
                    if (displayState.showPrice && coupons.isNotEmpty()) {
                        CouponText(
                            coupons,
                            Modifier.padding(top = ComposeScreenUtil.intToDp(2))
                        )
                    }
                }
                // The weighted spacer pushes the message to the bottom of the fixed-height column,
                // with 2 dp below it.
                displayState.message?.let { msg ->
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = msg,
                        color = colors.shoppingCartHintText,
                        fontSize = ComposeScreenUtil.intToSp(12),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
                }
            }
        }
    }
}

@Composable
private fun ShoppingCartRefreshHeader(state: UltraSwipeRefreshState) {
    val extended = localExtendedColors.current
    // A zero or negative value is replaced by 1f, so the division below never divides by zero or
    // flips sign. For example, 0f gives 1f, and the progress is then the pull offset clamped to 0..1.
    val maxPull = state.headerMaxOffset.takeIf { it > 0f } ?: 1f
    // Pull progress, shown fully while refreshing
    val progress = (state.indicatorOffset / maxPull).coerceIn(0f, 1f)
    // While refreshing the header is fully opaque. Otherwise alpha follows the clamped progress,
    // so it stays within 0..1.
    val alpha = if (state.isRefreshing) 1f else progress

    // factory builds the header view once; update runs again on recomposition, setting its text
    // color and passing the current alpha and refreshing flag to its animation.
    AndroidView(
        factory = { context -> YtRefreshHeader(context) },
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        update = { view ->
            view.setTextColor(extended.shoppingCartHintText.toArgb())
            view.toggleAnimation(alpha, state.isRefreshing)
        }
    )
}

/**
 * Draws the bold heading above the recommendation cards with 16 dp side and 14 dp top padding.
 */
@Composable
private fun ShoppingCartRecommendHeader() {
    val extended = localExtendedColors.current
    Text(
        text = "您可能会喜欢",
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ComposeScreenUtil.intToDp(16),
                top = ComposeScreenUtil.intToDp(14),
                end = ComposeScreenUtil.intToDp(16)
            ),
        color = extended.shoppingCartPrimaryText,
        fontSize = ComposeScreenUtil.intToSp(16),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Draws one recommendation card: the image, a name of up to two lines and the price row, with a
 * debounced tap on the whole card.
 */
@Composable
private fun ShoppingCartRecommendCard(
    course: CourseBean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val extended = localExtendedColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = ComposeScreenUtil.intToDp(12),
                    topEnd = ComposeScreenUtil.intToDp(12),
                    bottomStart = ComposeScreenUtil.intToDp(8),
                    bottomEnd = ComposeScreenUtil.intToDp(8)
                )
            )
            .background(extended.shoppingCartCardBg)
            .debouncedNoRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image height follows the course's aspect ratio from parseRatio, and FillBounds
        // stretches the bitmap to exactly that box.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(course.app_img).defaultPlaceholder().build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(parseRatio(course.aspectRatio))
                .background(extended.shoppingCartCardBg),
            contentScale = ContentScale.FillBounds
        )

        Text(
            text = course.name.orEmpty(),
            modifier = Modifier.padding(
                start = ComposeScreenUtil.intToDp(10),
                top = ComposeScreenUtil.intToDp(10),
                end = ComposeScreenUtil.intToDp(10),
                bottom = 0.dp
            ),
            color = extended.shoppingCartPrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        // The price model comes from CoursePriceHelper; the badge shows only when
        // hasReceivableCoupon is true, so null counts as false.
        RecommendPriceRow(
            bean = CoursePriceHelper.courseDisplay(course).bean,
            showBadge = course.hasReceivableCoupon == true,
            modifier = Modifier.padding(
                start = ComposeScreenUtil.intToDp(10),
                top = ComposeScreenUtil.intToDp(6),
                end = ComposeScreenUtil.intToDp(10),
                bottom = ComposeScreenUtil.intToDp(12)
            )
        )
    }
}

/**
 * Keeps only rights whose tag equals the normal rights code, drops null and blank names, and joins
 * the rest with single spaces. Example: names "A", null and "B" give "A B"; no matching rights
 * give an empty string, which hides BenefitText.
 */
private fun CartItemBean.joinNormalRightNames(): String {
    var rights = userRights.orEmpty().filter { it.tag == UserRightsType.TYPE_NORMAL.code }
    var name = rights.mapNotNull { rightsBean ->
        val nameText = rightsBean.name
        if (nameText.isNullOrBlank()) {
            null
        } else {
            nameText
        }
    }.joinToString(" ")
    return name
}
