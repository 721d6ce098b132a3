/*
 * Builds the shopping cart screen's lazy staggered grid content: each call emits either an
 * empty-state item, or a top spacer followed by one row per cart entry, and then, if there are
 * recommendations, a full-width header and a set of course cards. Cart rows share two string
 * states that hold the label of the row whose spec picker or quantity editor is open, plus a state
 * with the open picker's bounds; row callbacks update these. Recommendation cards read the grid
 * state's layout info to choose side padding by lane.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.cart.CartItemBean

/**
 * Implements the grid scope function type, so an instance can be passed directly as the grid's
 * content lambda.
 */
@Stable
internal class ShoppingCartGridContent(
    private val cartItems: List<CartItemBean>,
    private val emptyEntry: ShoppingCartEmptyGridEntry?,
    private val itemsTopSpacerEntry: ShoppingCartItemsTopSpacerGridEntry?,
    private val itemEntries: List<ShoppingCartItemGridEntry>,
    private val recommendCourses: List<CourseBean>,
    private val recommendHeaderEntry: ShoppingCartRecommendHeaderGridEntry?,
    private val recommendEntries: List<ShoppingCartRecommendItemGridEntry>,
    private val checked: Boolean,
    private val skuState: MutableState<String>,
    private val mazState: MutableState<String>,
    private val onCountChange: (CartItemBean, Int) -> Unit,
    private val onItemAction: (CartItemBean, Int) -> Unit,
    private val skuBounds: MutableState<Rect?>,
    private val onSelectItem: (CartItemBean) -> Unit,
    private val onItemRemove: (CartItemBean) -> Unit,
    private val gridState: LazyStaggeredGridState,
    private val onCourseClick: (CourseBean) -> Unit
) : (LazyStaggeredGridScope) -> Unit {

    /**
     * The cart section and the recommendation section are independent, so recommendations still
     * show when the cart is empty.
     */
    override fun invoke(scope: LazyStaggeredGridScope) {
        // Falls back to a fixed key when no entry is given, so the empty item keeps a stable key
        // either way.
        if (cartItems.isEmpty()) {
            scope.item(
                key = emptyEntry?.key ?: "shopping_cart_empty",
                span = StaggeredGridItemSpan.FullLine,
                content = ShoppingCartScreenSingletons.emptyContent
            )
        } else {
            scope.item(
                key = itemsTopSpacerEntry?.key ?: "shopping_cart_items_top_spacer",
                span = StaggeredGridItemSpan.FullLine,
                content = ShoppingCartScreenSingletons.topSpacerContent
            )

            // Keys come from each entry rather than its position, so a row keeps its state when
            // entries shift.
            scope.items(
                count = itemEntries.size,
                key = ShoppingCartItemKeyFor(itemEntries),
                span = ShoppingCartItemSpan,
            ) { idx ->
                val entry = itemEntries[idx]
                val item = entry.item
                val index = entry.index
                // This label identifies the row in both shared states; a row counts as selected
                // when a state holds exactly its label.
                val l = getItemLabel(item, index)

                //是否选规格
                val selectSku = skuState.value == l
                //是否编辑数量
                val selectEpm = mazState.value == l
                cartItemRow(
                    item = item,
                    checked = checked,
                    selectSku = selectSku,
                    selectEpm = selectEpm,
                    onCountChange = { onCountChange(item, index) },
                    onItemAction = { onItemAction(item, it) },
                    onSkuTextChange = remember(l) {
                        {
                            // Tapping the open row again sets the state to "" and closes the
                            // picker. Opening a picker always closes the quantity editor and
                            // clears bounds, so bounds from a previous row are never reused.
                            skuState.value = if (skuState.value == l) "" else l
                            mazState.value = ""
                            skuBounds.value = null
                        }
                    },
                    onSkuSelectedBoundsChange = remember(l) {
                        { bounds: Rect ->
                            if (skuState.value == l) {
                                // Bounds are stored only while this row's picker is open, so
                                // layout reports from other rows cannot overwrite them.
                                skuBounds.value = bounds
                            }
                        }
                    },
                    onCheckedChange = { onSelectItem(item) },
                    onRemoveItem = { onItemRemove(item) }
                )
            }
        }

        if (recommendCourses.isNotEmpty()) {
            scope.item(
                key = recommendHeaderEntry?.key ?: "shopping_cart_recommend_header",
                span = StaggeredGridItemSpan.FullLine,
                content = ShoppingCartScreenSingletons.recommendHeaderContent
            )
            scope.items(
                count = recommendEntries.size,
                key = { idx -> recommendEntries[idx].key },
            ) { idx ->
                val entry = recommendEntries[idx]
                val course = entry.course
                val courseIdx = entry.position
                val itemIndex = entry.index
                // Lane the card is currently laid out in, if visible
                val lane by remember(itemIndex) {
                    // derivedStateOf recomputes on layout changes but only triggers recomposition
                    // when this card's lane value changes; it is null while the card is off
                    // screen.
                    derivedStateOf {
                        gridState.layoutInfo.visibleItemsInfo
                            .firstOrNull { it.index == itemIndex }
                            ?.lane
                    }
                }

                // When the lane is unknown, cards are assumed to alternate, e.g. courseIdx 3 gives
                // 3 % 2 = 1, the right lane.
                val laneIndex = lane ?: (courseIdx % 2)
                // Only the outer edge is padded: lane 0 gets start padding and lane 1 gets end
                // padding, each 16.
                val startPadding = if (laneIndex == 0) ComposeScreenUtil.intToDp(16) else 0.dp
                val endPadding = if (laneIndex == 1) ComposeScreenUtil.intToDp(16) else 0.dp

                // The first two cards (courseIdx 0 and 1) get top padding 12 and later cards get
                // 8.
                courseCard(
                    info = course,
                    onCourseClick = { onCourseClick(course) },
                    modifier = Modifier
                        .padding(
                            start = startPadding,
                            top = if (courseIdx < 2) ComposeScreenUtil.intToDp(12) else ComposeScreenUtil.intToDp(8),
                            end = endPadding
                        )
                        .testTag("shopping_cart_recommend_card_$courseIdx")
                )
            }
        }
    }
}

/**
 * Returns a key lambda that reads from the captured list, so keys follow whatever entries were
 * passed in.
 */
@Stable
private val ShoppingCartItemKeyFor: (List<ShoppingCartItemGridEntry>) -> ((Int) -> Any) = { entries ->
    { idx -> entries[idx].key }
}

@Stable
private object ShoppingCartItemSpan : (Int) -> StaggeredGridItemSpan {
    /**
     * Every cart row takes a single lane, whatever its index.
     */
    override fun invoke(index: Int): StaggeredGridItemSpan = StaggeredGridItemSpan.SingleLane
}
