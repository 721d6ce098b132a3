/*
 * Backs a shopping cart screen. It pages cart items from the repository until the cart is
 * exhausted, then pages recommended courses after them, and applies the server's checkout
 * selection summary to the displayed rows. Manage mode first makes sure the whole cart is loaded,
 * then tracks a local set of per-row keys for deletion and, on exit, syncs the differences back to
 * the server's checkout selection. Quantity changes show in the list at once and pass through a
 * 300 ms debounce per item, and version counters decide which server reply may trigger analytics,
 * a refresh or a rollback. It also fills the invalidItems list, builds SKU data for the reselect
 * dialog from fetched or bundle SKUs, and requests the checkout order, publishing results through
 * LiveData and one-shot events.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.CartAddChannel
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.cart.AddCartRequest
import com.melrevex.fxvip.bean.cart.AddCartSkuRequest
import com.melrevex.fxvip.bean.cart.CartClearLoseRequest
import com.melrevex.fxvip.bean.cart.CartEditQuantityRequest
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.cart.CartSelectAllOrNoneRequest
import com.melrevex.fxvip.bean.cart.CartSelectCommodityRequest
import com.melrevex.fxvip.bean.cart.CartSelectedCommodityBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean
import com.melrevex.fxvip.bean.cart.SkuDetailBean
import com.melrevex.fxvip.bean.cart.SkuSummaryBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuIdentityBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuLocalBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.local.product.sku.SkuButtonUIStateBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.bean.product.BundleProductSkuBean
import com.melrevex.fxvip.bean.product.ProductSkuBean
import com.melrevex.fxvip.ui.cart.repository.ShoppingCartRepository
import com.melrevex.fxvip.ui.course.adapter.SkuDialogTypeAdapter
import com.melrevex.fxvip.ui.course.utils.createSkuProductUI
import com.melrevex.fxvip.ui.course.utils.selectSkuOption
import com.melrevex.fxvip.ui.course.utils.toSkuLocalList
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import com.melrevex.fxvip.utils.extensions.unwrapData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the repository is injected. All cart, selection, paging and edit-version state below is
 * held in memory by this instance, and the callbacks and coroutines of its own requests read and
 * write it.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    private val repository: ShoppingCartRepository
) : BaseViewModel() {

    /**
     * Snapshot of one quantity change, taken when the user edits. It carries the analytics fields
     * and a per-item version, so later callbacks can tell whether a newer edit for the same uuid
     * has replaced it. It is a plain class with identity equality, so each new event is a distinct
     * StateFlow value even when the quantity repeats.
     */
    private class CartQuantityEditEvent(
        val uuid: String,
        val quantity: Int,
        val productType: String?,
        val productName: String?,
        val number: String?,
        val skuName: String,
        val isSelected: Boolean,
        val version: Long,
    )

    /**
     * Built off the main thread by buildSilentRefreshResult and then applied in one step by
     * applySilentRefresh. page is the page count that the single request is treated as covering.
     */
    private class SilentCartListRefreshResult(
        val pageBean: PageBean<CartItemBean>?,
        val displayItems: List<CartItemBean>,
        val count: Int,
        val page: Int,
    )

    /**
     * Base page size. Reloads that keep the loaded count send one request whose size comes from
     * pagingState.calcOffset, and treat size / pageSize (at least 1) as the page reached. For
     * example, a size of 60 counts as page 3.
     */
    private val pageSize = 20
    /**
     * Tracks cart and recommendation paging separately. Its cart-finished and all-finished states
     * decide which list loadNextPage extends, and they feed the two paging LiveData values.
     */
    private val pagingState = ShoppingCartPagingState()

    // LiveData
    private val totalCount = MutableLiveData(0)
    /**
     * Rows shown to the UI. In normal mode each row's isSelected comes from the server summary; in
     * manage mode it comes from selectedKeys.
     */
    private val cartItems = MutableLiveData<List<CartItemBean>>(emptyList())
    private val recommendCourses = MutableLiveData<List<CourseBean>>(emptyList())
    /**
     * Last selection summary returned by the server. It is null until the first reply arrives, and
     * while it is null enterManageMode falls back to each item's own isSelected flag.
     */
    private val selectedSummary = MutableLiveData<CartSelectedItemBean?>()
    /**
     * Rows for the invalid-items list. null means nothing is shown, and both clear paths set it
     * back to null.
     */
    private val invalidItems = MutableLiveData<List<CartItemBean>?>(null)
    private val cartLoading = MutableLiveData(false)
    private val recommendLoading = MutableLiveData(false)
    /**
     * Guards loadNextPage against overlapping page loads. loadNextPage sets it, and it is cleared
     * only by the finalize callbacks or by the branches where nothing is left to load.
     */
    private var cartLoadingFlag: Boolean = false
    /**
     * Set while a recommendation request is in flight, so a second one is never started. While it
     * is true, loadCartList's finalize leaves cartLoadingFlag alone, because the recommendation
     * finalize clears both.
     */
    private var recommendLoadingFlag: Boolean = false
    /**
     * Stops startManageMode from launching a second full-list fetch while one is running.
     */
    private var manageListLoading: Boolean = false
    /**
     * Receives pagingState.isAllFinished(), so true means both the cart and the recommendations
     * are exhausted, and loadNextPage stops when it is true.
     */
    private val hasNextPage = MutableLiveData(false)
    private val hasPreviousPage = MutableLiveData(false)
    /**
     * Three states: null means the select-all state is derived from the rows, while true or false
     * records the last select-all request that succeeded. Any single-item selection resets it to
     * null.
     */
    private val selectAllChecked = MutableLiveData<Boolean?>(null)
    private val manageMode = MutableLiveData(false)
    private val skuDialogEvent = EventLiveData<ShoppingCartSkuDialogEvent>()
    private val checkoutEvent = EventLiveData<CheckOrderBean>()
    /**
     * Manage-mode selection keyed by manageSelectionKey(index), not by id. It exists only locally
     * and is cleared when entering manage mode, when leaving it, and after a deletion.
     */
    private val selectedKeys = mutableSetOf<String>()
    /**
     * One debounced flow per cart id. Each is created lazily on the first edit and kept for the
     * ViewModel's lifetime.
     */
    private val quantityEditFlows = mutableMapOf<String, MutableStateFlow<CartQuantityEditEvent?>>()
    /**
     * Latest version handed out per id by nextEditVersion. An event counts as current only while
     * its version equals this value.
     */
    private val pendingEditVersions = mutableMapOf<String, Long>()
    /**
     * Highest version per id whose server edit succeeded. When it equals the pending version no
     * edit is in flight, so server quantities may replace the rollback baseline.
     */
    private val appliedEditVersions = mutableMapOf<String, Long>()
    /**
     * Last quantity known to be confirmed for each id. applyQuantityEdit rolls the row back to it
     * when an edit fails.
     */
    private val editQuantities = mutableMapOf<String, Int>()

    /**
     * Resets paging and clears recommendations, then refetches from page 1. With keepLoadedCount
     * it asks in one request for as much as is already loaded, so the list does not shrink;
     * otherwise it asks for one page.
     */
    private fun reloadCartList(keepLoadedCount: Boolean) {
        val currentSize = if (keepLoadedCount) {
            pagingState.calcOffset(pageSize)
        } else {
            pageSize
        }
        // Integer division with a floor of 1. For example, a size of 45 gives page 2, and a size
        // of 20 gives page 1.
        val currentPage = (currentSize / pageSize).coerceAtLeast(1)
        pagingState.reset()
        recommendCourses.value = emptyList()
        hasNextPage.value = false
        hasPreviousPage.value = false
        // Back to null, so the select-all state is recomputed from the reloaded rows.
        selectAllChecked.value = null
        cartLoading.value = true
        // Passing currentPage makes loadCartList reset paging as if that many pages were loaded,
        // although only page 1 was requested.
        loadCartList(
            replace = true,
            page = 1,
            pageSize = currentSize,
            currentPage = currentPage
        )
        // The list reply and the summary reply can land in either order. The list applies whatever
        // summary is current when it arrives, and applySelectedSummary re-marks the current rows
        // when the summary lands.
        loadSelectedSummary()
    }

    /**
     * Used after a SKU change and after deletion, so the number of loaded rows is kept.
     */
    fun refreshKeepingLoadedCount() {
        reloadCartList(true)
    }

    /**
     * Starts over with a single first page.
     */
    fun refreshCartList() {
        reloadCartList(false)
    }

    /**
     * Applies a precomputed refresh without touching the loading LiveData or the recommendations.
     * Paging is reset to the page count that the single request covered.
     */
    private fun applySilentRefresh(result: SilentCartListRefreshResult) {
        totalCount.value = result.count
        cartItems.value = result.displayItems
        updateEditVersions(result.displayItems)
        pagingState.resetCartPaging(result.pageBean, result.page)
        refreshPagingFlags()
    }

    /**
     * Depends only on its arguments, so it can run on Dispatchers.Default. Manage mode marks rows
     * from the selectedKeys snapshot; normal mode marks them from the summary snapshot.
     */
    private fun buildSilentRefreshResult(
        pageBean: PageBean<CartItemBean>?,
        page: Int,
        selectedSummarySnapshot: CartSelectedItemBean?,
        isManageMode: Boolean,
        selectedKeySnapshot: Set<String>,
    ): SilentCartListRefreshResult {
        // A null page yields an empty list and a count of 0.
        val newItems = pageBean?.results.orEmpty()
        val displayItems = if (isManageMode) {
            markSelectedItems(newItems, selectedKeySnapshot)
        } else {
            applySelectionToItems(newItems, selectedSummarySnapshot)
        }
        return SilentCartListRefreshResult(pageBean, displayItems, pageBean?.count ?: 0, page)
    }

    // Reloads all loaded cart pages in the background without showing loading state.
    private fun refreshCartListSilently(
        failureTag: String,
        shouldApply: () -> Boolean = { true },
        onComplete: () -> Unit = {},
    ) {
        viewModelScope.launch {
            // Size and page are fixed when the coroutine starts, before the request is sent.
            val size = pagingState.calcOffset(pageSize)
            val currentPage = (size / pageSize).coerceAtLeast(1)
            try {
                val pageBean = repository.getCartPage(1, size).unwrapData()
                // The summary, mode and key snapshots are taken after the reply arrives, so the
                // marking reflects state at that moment rather than at launch.
                val resultSnapshot = selectedSummary.value
                val isManageModeSnapshot = manageMode.value == true
                val selectedSnapshot = selectedKeys.toSet()
                // Marking runs off the main thread; the result is applied back in viewModelScope's
                // context once withContext returns.
                val result = withContext(Dispatchers.Default) {
                    buildSilentRefreshResult(
                        pageBean,
                        currentPage,
                        resultSnapshot,
                        isManageModeSnapshot,
                        selectedSnapshot,
                    )
                }
                // Checked only after the reply arrives, so a refresh started for a quantity edit
                // that a newer edit has since replaced is discarded.
                if (shouldApply()) {
                    applySilentRefresh(result)
                }
            } catch (e: Throwable) {
                // Failures are only logged; the visible list stays as it was.
                LogUtils.logWarn(failureTag, "$failureTag failed: ${e.message}")
            } finally {
                // Runs in every case, including a failed request or a result rejected by
                // shouldApply.
                onComplete()
            }
        }
    }

    /**
     * The list refresh and, for selected items, the summary refresh both go ahead only if no newer
     * edit for the same id was made in between. The summary request starts only after the list
     * refresh has finished.
     */
    private fun refreshSilentlyAfterQuantityEdit(event: CartQuantityEditEvent) {
        refreshCartListSilently(
            failureTag = "shopping_cart_silent_refresh_after_quantity_edit",
            shouldApply = { isLatestEdit(event) },
        ) {
            if (isLatestEdit(event) && event.isSelected) {
                refreshSelectedSummaryAfterEditAsync()
            }
        }
    }

    /**
     * Reads the current summary with the same empty select request that loadSelectedSummary sends.
     */
    private fun refreshSelectedSummaryAfterEditAsync() {
        requestSingleAction(
            RequestAction(
                "shopping_cart_selected_summary_after_quantity_edit",
                { repository.selectShoppingCartCommodity(buildEmptySelectRequest()) },
                { result: CartSelectedItemBean? -> applySelectedSummary(result) },
            ),
            false,
        )
    }

    private fun refreshSilentlyAfterSelect(failureTag: String) {
        refreshCartListSilently(failureTag)
    }

    /**
     * Fetches one cart page. With replace it swaps the list; otherwise it appends. currentPage is
     * passed only by full reloads and resets paging to that page count, while ordinary page loads
     * advance paging by page.
     */
    private fun loadCartList(
        replace: Boolean,
        page: Int = pagingState.getPage(ShoppingCartLoadTarget.CART),
        pageSize: Int = this.pageSize,
        currentPage: Int? = null
    ) {
        requestSingleAction(
            RequestAction(
                "shopping_cart_list",
                { repository.getCartPage(page, pageSize) },
                { pageBean: PageBean<CartItemBean>? ->
                    totalCount.value = pageBean?.count ?: 0
                    var list: List<CartItemBean> = pageBean?.results ?: emptyList()
                    if (!replace) {
                        // Appends to the current display rows. Selection marks for the combined
                        // list are recomputed just below.
                        list = cartItems.value.orEmpty() + list
                    }
                    // In manage mode every row of the combined list is marked from selectedKeys,
                    // using each row's manageSelectionKey at its position in that list.
                    val displayItems = if (manageMode.value == true) {
                        filterSelectedItems(list)
                    } else {
                        applySelectionToItems(list, selectedSummary.value)
                    }
                    cartItems.value = displayItems
                    // For rows with no edit in flight, lets the server quantities become the
                    // rollback baseline.
                    updateEditVersions(displayItems)
                    if (currentPage != null) {
                        pagingState.resetCartPaging(pageBean, currentPage)
                    } else {
                        pagingState.updateCartPage(pageBean, page)
                    }
                    refreshPagingFlags()
                    // As soon as the cart is exhausted, recommendations are started in the same
                    // pass with replace, so their list begins fresh.
                    if (pagingState.isCartFinished() && !pagingState.isRecommendFinished()) {
                        loadRecommendList(replace = true)
                    }
                },
            ),
            false,
            onFinalize = { _: Boolean ->
                cartLoading.postValue(false)
                if (!recommendLoadingFlag) {
                    // Reached only when no recommendation load is running; otherwise
                    // loadRecommendList's finalize clears both flags.
                    recommendLoading.postValue(false)
                    cartLoadingFlag = false
                }
            },
        )
    }

    // Manage mode needs every cart item, so the full list is fetched first.
    private fun loadFullCartListBeforeManageMode(count: Int) {
        // Set before the request and cleared in onFinalize whatever the outcome.
        manageListLoading = true
        requestSingleAction(
            RequestAction(
                "shopping_cart_full_list_before_manage",
                {
                    // First asks for the count already known. For example, a count of 35 requests
                    // page 1 with size 35.
                    val firstPage = repository.getCartPage(1, count)
                    val firstPageBean = firstPage.unwrapData()
                    val resolvedCount = firstPageBean?.count ?: count
                    // A second request sized to the server's count is made only when the first
                    // reply says more rows exist, for example when 35 were asked for but the cart
                    // now holds 40.
                    if (firstPageBean == null || firstPageBean.isLastPage || resolvedCount <= count) {
                        firstPage
                    } else {
                        repository.getCartPage(1, resolvedCount)
                    }
                },
                { pageBean: PageBean<CartItemBean>? ->
                    val list = pageBean?.results.orEmpty()
                    totalCount.value = pageBean?.count ?: list.size
                    // Paging is reset as if ceil(count / pageSize) pages were loaded, so later
                    // reloads that keep the loaded count fetch the full list again.
                    pagingState.resetCartPaging(pageBean, calcPageCount(pageBean?.count ?: list.size))
                    refreshPagingFlags()
                    enterManageMode(list)
                },
                {
                    // On failure a toast is posted and manage mode is not entered.
                    showToast.postValue("购物车商品加载失败，请稍后重试")
                    true
                },
            ),
            true,
            onFinalize = { _: Boolean -> manageListLoading = false },
        )
    }

    /**
     * hasNextPage receives isAllFinished() and hasPreviousPage receives isCartFinished();
     * loadNextPage and the recommendation trigger depend on these same states.
     */
    private fun refreshPagingFlags() {
        hasNextPage.value = pagingState.isAllFinished()
        hasPreviousPage.value = pagingState.isCartFinished()
    }

    /**
     * Called when the list is scrolled to its end. It is ignored while any load is in flight or
     * once everything is finished.
     */
    fun loadNextPage() {
        if (cartLoadingFlag || recommendLoadingFlag) return
        if (hasNextPage.value == true) return
        // The cart flag is set whichever list is being loaded; each load path's finalize or
        // fallback clears it.
        cartLoadingFlag = true
        recommendLoading.value = true
        when (pagingState.getLoadTarget()) {
            ShoppingCartLoadTarget.CART -> loadCartList(replace = false)
            ShoppingCartLoadTarget.RECOMMEND -> loadRecommendList(replace = false)
            // Nothing left to load: marks everything finished and releases the flags immediately.
            ShoppingCartLoadTarget.NONE -> {
                hasNextPage.value = true
                recommendLoading.value = false
                cartLoadingFlag = false
            }
        }
    }

    /**
     * Starts a recommendation page only when none is in flight and more remain. Otherwise it just
     * refreshes the paging flags and, if no request is running, releases the loading state that
     * loadNextPage set.
     */
    private fun loadRecommendList(replace: Boolean) {
        if (!recommendLoadingFlag && !pagingState.isRecommendFinished()) {
            recommendLoadingFlag = true
            recommendLoading.value = true
            requestSingleAction(
                RequestAction(
                    "shopping_cart_recommend",
                    {
                        repository.getRecommendCoursePage(
                            pagingState.getPage(ShoppingCartLoadTarget.RECOMMEND),
                            pageSize
                        )
                    },
                    { pageBean: PageBean<CourseBean>? ->
                        var list = pageBean?.results.orEmpty().filterNotNull()
                        if (!replace) {
                            list = recommendCourses.value.orEmpty() + list
                        }
                        recommendCourses.value = list
                        pagingState.updateRecommendPage(pageBean)
                        refreshPagingFlags()
                    },
                ),
                false,
                onFinalize = { _: Boolean ->
                    recommendLoadingFlag = false
                    recommendLoading.postValue(false)
                    cartLoadingFlag = false
                },
            )
            // The early return keeps the fallback below from clearing flags that this request's
            // finalize owns.
            return
        }
        refreshPagingFlags()
        if (!recommendLoadingFlag) {
            recommendLoading.value = false
            cartLoadingFlag = false
        }
    }

    /**
     * Fetches the summary alone, for example after a reload or after a failed selection.
     */
    private fun loadSelectedSummary() {
        requestSingleAction(
            RequestAction(
                "shopping_cart_selected_summary",
                { repository.selectShoppingCartCommodity(buildEmptySelectRequest()) },
                { result: CartSelectedItemBean? -> applySelectedSummary(result) },
            ),
            false,
        )
    }

    /**
     * In manage mode only the summary is stored; the rows keep their selectedKeys marks until
     * confirmManageSelection switches back.
     */
    private fun applySelectedSummary(result: CartSelectedItemBean?) {
        selectedSummary.value = result
        if (manageMode.value != true) {
            cartItems.value = applySelectionToItems(cartItems.value ?: emptyList(), result)
        }
    }

    /**
     * A row counts as selected only when it can be checked out and its id appears in the summary.
     * The matching summary entry is passed as priceSource, which is null for unselected rows.
     */
    private fun applySelectionToItems(
        displayItems: List<CartItemBean>,
        resultSnapshot: CartSelectedItemBean?,
    ): List<CartItemBean> {
        // Blank ids are skipped. If ids repeat, associateBy keeps the last entry.
        val selectedById = resultSnapshot?.items.orEmpty()
            .filter { !it.id.isNullOrBlank() }
            .associateBy { it.id!! }
        return displayItems.map { item ->
            val selected = item.id?.let { selectedById[it] }
            item.copyForUiState(
                isSelected = item.canCheckoutSelect && selected != null,
                priceSource = selected,
            )
        }
    }

    private fun getSelectedDisplayItems(): List<CartItemBean> {
        val displayItems = cartItems.value ?: emptyList()
        // Keys are rebuilt from current positions, so they match only while rows keep the
        // positions they had when their keys were added.
        return displayItems.filterIndexed { index, item ->
            if (!item.hasId()) return@filterIndexed false
            val key = item.manageSelectionKey(index)
            key in selectedKeys
        }
    }

    /**
     * Versions start at 1 for each id. For example, three taps produce versions 1, 2 and 3, and
     * only the event carrying 3 counts as latest.
     */
    private fun nextEditVersion(uuid: String): Long {
        val nextVersion = (pendingEditVersions[uuid] ?: 0L) + 1L
        pendingEditVersions[uuid] = nextVersion
        return nextVersion
    }

    // Debounces quantity edits per cart item before they are sent to the server.
    private fun getQuantityEditFlow(uuid: String): MutableStateFlow<CartQuantityEditEvent?> {
        // The collector starts once, when the flow is created. Because a StateFlow holds a single
        // value, quick taps overwrite one another, and only the event left standing for 300 ms is
        // sent.
        return quantityEditFlows.getOrPut(uuid) {
            MutableStateFlow<CartQuantityEditEvent?>(null).also { flow ->
                flow.filterNotNull()
                    .debounce(300)
                    .onEach { requestDebouncedUpdate(it) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * The analytics number: the item's own non-blank number, else the first non-blank
     * productNumber in its SKU details, else an empty string.
     */
    private fun getItemNumberFor(item: CartItemBean): String {
        return item.number?.takeIf { it.isNotBlank() }
            ?: item.skuDetail.orEmpty().mapNotNull { it?.productNumber?.takeIf { number -> number.isNotBlank() } }
                .firstOrNull().orEmpty()
    }

    /**
     * Called after the server accepted an edit. The version is recorded even for events that a
     * newer edit has replaced, but analytics and the silent refresh run only for the latest, so
     * overlapping successful requests report once.
     */
    private fun onQuantityEdited(event: CartQuantityEditEvent) {
        recordEditVersion(event)
        if (isLatestEdit(event)) {
            AppAnalytics.trackCartAddItem(
                event.productType,
                event.productName,
                event.skuName
            )
            AppAnalytics.trackCartAdd(
                event.productName,
                event.number,
                CartAddChannel.SHOPPING_CART,
                event.quantity
            )
            refreshSilentlyAfterQuantityEdit(event)
        }
    }

    /**
     * Each item has its own request key. On failure the handler rolls the row back through
     * applyQuantityEdit.
     */
    private fun requestDebouncedUpdate(event: CartQuantityEditEvent) {
        requestSingleAction(
            RequestAction(
                "shopping_cart_quantity_edit_" + event.uuid,
                {
                    repository.editCartQuantity(
                        event.uuid,
                        CartEditQuantityRequest(event.quantity.toString())
                    )
                },
                { _: Any? ->
                    onQuantityEdited(event)
                },
                {
                    applyQuantityEdit(event)
                    false
                },
            ),
            false,
        )
    }

    // Restores the last known quantity after a failed edit.
    private fun applyQuantityEdit(event: CartQuantityEditEvent) {
        // A failed older edit must not overwrite a newer quantity that is still on its way to the
        // server.
        if (!isLatestEdit(event)) return
        // Rollback source order: the confirmed baseline, then the row's current quantity, then the
        // event's own quantity. For example, confirmed 2, user sets 5, request fails: the row
        // shows 2 again.
        val quantity = editQuantities[event.uuid] ?: findItemQuantity(event.uuid) ?: event.quantity
        updateCartItemQuantity(event.uuid, quantity)
        // Selected rows also refetch the summary, so it reflects the restored quantity.
        if (event.isSelected) {
            refreshSelectedSummaryAfterEditAsync()
        }
    }

    /**
     * Only moves forward: a late success for version 2 that arrives after version 3 was recorded
     * is ignored.
     */
    private fun recordEditVersion(event: CartQuantityEditEvent) {
        val appliedVersion = appliedEditVersions[event.uuid] ?: 0L
        if (event.version >= appliedVersion) {
            appliedEditVersions[event.uuid] = event.version
            editQuantities[event.uuid] = event.quantity
        }
    }

    private fun isLatestEdit(event: CartQuantityEditEvent): Boolean {
        return pendingEditVersions[event.uuid] == event.version
    }

    private fun findItemQuantity(uuid: String): Int? {
        return cartItems.value.orEmpty().firstOrNull { it.id == uuid }?.quantity
    }

    /**
     * Sends the new SKU choice as an add-to-cart request that carries the existing cart id, then
     * reloads while keeping the loaded count.
     */
    fun onConfirmReselectSku(
        item: CartItemBean,
        selectedSkus: List<ProductSkuAttributeMapBean>,
        quantity: Int,
    ) {
        // Any rejection has already posted a toast inside buildAddCartRequest.
        val request = buildAddCartRequest(item, selectedSkus, quantity) ?: return
        requestSingleAction(
            RequestAction(
                "shopping_cart_edit_sku",
                { repository.addToCart(request) },
                { _: Any? ->
                    refreshKeepingLoadedCount()
                },
            ),
            true,
        )
    }

    /**
     * Validates in order: the cart id, then the product id (falling back to skuProductId), then
     * the SKU requests, each of which needs both uuid and code. The first failure posts a toast
     * and returns null.
     */
    private fun buildAddCartRequest(
        item: CartItemBean,
        selectedSkus: List<ProductSkuAttributeMapBean>,
        quantity: Int,
    ): AddCartRequest? {
        val cartId = item.id?.takeIf { it.isNotBlank() }
        if (cartId == null) {
            showToast.postValue("购物车商品信息异常，暂无法修改规格")
            return null
        }
        val productId = item.productId?.takeIf { it.isNotBlank() }
            ?: item.skuProductId.takeIf { it.isNotBlank() }
        if (productId.isNullOrBlank()) {
            showToast.postValue("商品信息异常，暂无法修改规格")
            return null
        }
        val skuRequests = buildSkuRequests(selectedSkus)
        if (skuRequests.isEmpty() || skuRequests.any { it.uuid.isNullOrBlank() || it.code.isNullOrBlank() }) {
            showToast.postValue("SKU 信息异常，暂无法修改规格")
            return null
        }
        return AddCartRequest(
            productId,
            item.number,
            item.productName,
            quantity,
            skuRequests,
            item.ptype,
            cartId,
        )
    }

    /**
     * Bundle options carry their member SKUs in bundleSkuIdentities, and these are flattened into
     * requests. When no selected SKU has any, each selected SKU's own uuid and code is used
     * instead. For example, a fixed-bundle option with two identities gives two requests.
     */
    private fun buildSkuRequests(selectedSkus: List<ProductSkuAttributeMapBean>): List<AddCartSkuRequest> {
        val skuRequests = selectedSkus
            .flatMap { selectedSku -> selectedSku.bundleSkuIdentities }
            .map { AddCartSkuRequest(it.uuid, it.code) }
        return skuRequests.ifEmpty {
            selectedSkus.map { AddCartSkuRequest(it.uuid, it.code) }
        }
    }

    /**
     * Only rows whose id equals uuid are copied; all other rows keep the same instances.
     */
    private fun updateCartItemQuantity(uuid: String, quantity: Int) {
        cartItems.value = cartItems.value.orEmpty().map { item ->
            if (item.id != uuid) {
                item
            } else {
                item.copyForUiState(quantity = quantity)
            }
        }
    }

    private fun toggleAllSelection() {
        val displayItems = cartItems.value ?: emptyList()
        val selectableItems = displayItems.filter { it.canCheckoutSelect }
        if (selectableItems.isEmpty()) return
        // An explicit selectAllChecked value wins. When it is null, the list counts as all
        // selected only if the cart is fully loaded and every selectable row is selected. The
        // request asks for the opposite state: with 3 of 3 selected and the cart finished, it
        // sends selectAll=false.
        val current = pagingState.isCartFinished() && selectableItems.all { it.isSelected }
        selectAllOrNoneCheckout(selectAll = !(selectAllChecked.value ?: current))
    }

    private fun selectAllOrNoneCheckout(selectAll: Boolean) {
        requestSingleAction(
            RequestAction(
                "shopping_cart_select_all_or_none",
                { repository.selectAllOrNone(CartSelectAllOrNoneRequest(selectAll)) },
                { result: CartSelectedItemBean? ->
                    selectAllChecked.value = selectAll
                    applySelectedSummary(result)
                    // After a select-all, the list is refreshed silently if any visible
                    // normal-status row is still missing from the returned summary.
                    if (selectAll && hasNewSelection(collectNormalItemIds(), result)) {
                        refreshSilentlyAfterSelect("shopping_cart_silent_refresh_after_select_all")
                    }
                },
            ),
            false,
        )
    }

    /**
     * position is passed on as the row index used for the manage key.
     */
    fun onItemCheckChanged(item: CartItemBean, position: Int) {
        if (manageMode.value == true) {
            toggleManageSelection(item, position)
        } else {
            toggleItemSelection(item)
        }
    }

    fun onQuantityChanged(item: CartItemBean, quantity: Int) {
        val cartId = item.id?.takeIf { it.isNotBlank() } ?: run {
            showToast.postValue("购物车商品信息异常，请稍后重试")
            return
        }
        // Order matters: the rollback baseline is captured before the row shows the new quantity,
        // and the version is taken before the event is built.
        initEditQuantity(cartId, item, quantity)
        val version = nextEditVersion(cartId)
        // Read before the optimistic update, so the event records whether the later refresh must
        // also refetch the summary.
        val isSelected = isItemChecked(item)
        updateCartItemQuantity(cartId, quantity)
        // Assigning to the StateFlow only queues the event; the request goes out after the
        // debounce.
        getQuantityEditFlow(cartId).value = CartQuantityEditEvent(
            uuid = cartId,
            quantity = quantity,
            productType = item.ptype?.toString(),
            productName = item.productName,
            number = getItemNumberFor(item),
            skuName = item.selectedSkuName,
            isSelected = isSelected,
            version = version
        )
    }

    /**
     * Acts only when the id has no baseline yet; ids already recorded by updateEditVersions return
     * at once. The baseline comes from the list, then from the item, then from the new quantity
     * itself.
     */
    private fun initEditQuantity(uuid: String, item: CartItemBean, quantity: Int) {
        if (uuid in editQuantities) return
        editQuantities[uuid] = findItemQuantity(uuid) ?: item.quantity ?: quantity
        // Setting applied to 0 keeps it behind the pending version until an edit for this id
        // succeeds.
        appliedEditVersions[uuid] = 0L
    }

    /**
     * Rows that cannot be checked out, or that have a blank id, are ignored.
     */
    private fun toggleItemSelection(item: CartItemBean) {
        if (!item.canCheckoutSelect) return
        val id = item.id.orEmpty()
        if (id.isBlank()) return
        selectCheckoutIds(!item.isSelected, listOf(id))
    }

    /**
     * If fewer rows are loaded than the total, the full list is fetched first. For example, 20
     * loaded out of 35 triggers a fetch of 35.
     */
    private fun startManageMode() {
        if (manageListLoading) return
        val items = cartItems.value ?: emptyList()
        val count = totalCount.value ?: 0
        if (count > 0 && items.size < count) {
            loadFullCartListBeforeManageMode(count)
        } else {
            enterManageMode(items)
        }
    }

    /**
     * Seeds selectedKeys from the server summary, or from each row's own flag when no summary has
     * arrived, then marks the rows. The mode flips last, so observers of manageMode see rows that
     * are already marked.
     */
    private fun enterManageMode(items: List<CartItemBean>) {
        selectedKeys.clear()
        val selectedIds = collectSelectedIds(selectedSummary.value)
        val hasSummary = selectedSummary.value != null
        val keys = items.mapIndexedNotNull { index, item ->
            item.manageSelectionKey(index).takeIf {
                item.hasId() && it.isNotBlank() && isSelectedForManage(item, selectedIds, hasSummary)
            }
        }
        selectedKeys.addAll(keys)
        val displayItems = filterSelectedItems(items)
        cartItems.value = displayItems
        updateEditVersions(displayItems)
        manageMode.value = true
    }

    /**
     * Summary ids are trimmed by collectSelectedIds, so the row id is trimmed here too before
     * comparing.
     */
    private fun isSelectedForManage(item: CartItemBean, selectedIds: Set<String>, hasSummary: Boolean): Boolean {
        if (!hasSummary) return item.isSelected
        val id = item.id?.trim()?.takeIf { it.isNotBlank() } ?: return false
        return id in selectedIds
    }

    /**
     * Turns selected keys back into the ids of rows that can be checked out. Rows selected only
     * for deletion are dropped. The resulting ids are synced against the rows' current marks.
     */
    private fun confirmManageSelection() {
        val selectedIds = cartItems.value.orEmpty().mapIndexedNotNull { index, item ->
            item.id?.takeIf { item.canCheckoutSelect && item.manageSelectionKey(index) in selectedKeys }
        }
        selectedKeys.clear()
        invalidItems.value = null
        manageMode.value = false
        // In manage mode the rows' isSelected flags reflect selectedKeys, and the difference
        // computed there is what gets sent to the server.
        syncNormalSelectedIds(selectedIds)
    }

    /**
     * Toggles the local key and re-marks only that row. For rows that can be checked out, the
     * change is also pushed to the server at once, and shouldParticipateInSelectAll makes a failed
     * push reload the summary.
     */
    private fun toggleManageSelection(item: CartItemBean, position: Int) {
        if (!item.hasId()) return
        val key = item.manageSelectionKey(position)
        if (key.isBlank()) return
        if (key in selectedKeys) selectedKeys.remove(key) else selectedKeys.add(key)
        cartItems.value = cartItems.value.orEmpty().mapIndexed { index, current ->
            if (index != position) current else current.copyForUiState(isSelected = key in selectedKeys)
        }
        val id = item.id.orEmpty()
        if (item.canCheckoutSelect && id.isNotBlank()) {
            selectCheckoutIds(key in selectedKeys, listOf(id), shouldParticipateInSelectAll = true)
        }
    }

    /**
     * The same button enters manage mode and confirms it.
     */
    fun onManageButtonClick() {
        if (manageMode.value != true) {
            startManageMode()
        } else {
            confirmManageSelection()
        }
    }

    /**
     * Deletes the rows whose manage keys are selected at their current positions.
     */
    fun deleteSelectedItems() {
        clearCartItems(
            targetItems = getSelectedDisplayItems(),
            key = "shopping_cart_delete_selected",
            emptyMessage = "请选择要删除的商品",
            successMessage = "删除成功",
        )
    }

    /**
     * Ceiling division with a minimum of 1: 0 gives 1, 20 gives 1, 21 gives 2. Negative counts are
     * treated as 0.
     */
    private fun calcPageCount(count: Int): Int {
        val safeCount = count.coerceAtLeast(0)
        return ((safeCount + pageSize - 1) / pageSize).coerceAtLeast(1)
    }

    fun getSkuDialogEventFlow(): EventLiveData<ShoppingCartSkuDialogEvent> = skuDialogEvent

    /**
     * Read-only views of the state above, for the UI to observe.
     */
    fun getTotalCount(): LiveData<Int> = totalCount
    fun getCartItemsLiveData(): LiveData<List<CartItemBean>> = cartItems
    fun getRecommendCoursesLiveData(): LiveData<List<CourseBean>> = recommendCourses
    fun getSelectedSummaryLiveData(): LiveData<CartSelectedItemBean?> = selectedSummary
    fun getInvalidItemsLiveData(): LiveData<List<CartItemBean>?> = invalidItems
    fun getCartLoadingLiveData(): LiveData<Boolean> = cartLoading
    fun getRecommendLoadingLiveData(): LiveData<Boolean> = recommendLoading
    fun getHasNextPageLiveData(): LiveData<Boolean> = hasNextPage
    fun getHasPreviousPageLiveData(): LiveData<Boolean> = hasPreviousPage
    fun getSelectAllCheckedLiveData(): LiveData<Boolean?> = selectAllChecked
    fun getManageModeLiveData(): LiveData<Boolean> = manageMode
    fun getCheckoutEventLiveData(): EventLiveData<CheckOrderBean> = checkoutEvent

    /**
     * Shared by both delete paths. Empty targets, and targets without any usable id, each post a
     * toast and send nothing. Ids are de-duplicated and joined with commas into one request.
     */
    private fun clearCartItems(
        targetItems: List<CartItemBean>,
        key: String,
        emptyMessage: String,
        successMessage: String,
        onSuccess: () -> Unit = {},
    ) {
        if (targetItems.isEmpty()) {
            showToast.postValue(emptyMessage)
            return
        }
        val ids = targetItems.mapNotNull { it.id?.takeIf { s -> s.isNotBlank() } }
            .distinct()
            .joinToString(",")
        if (ids.isBlank()) {
            showToast.postValue("商品信息异常，暂无法操作")
            return
        }
        requestSingleAction(
            RequestAction(
                key,
                { repository.clearLoseCartItems(CartClearLoseRequest(ids)) },
                { _: Any? ->
                    selectedKeys.clear()
                    // On success the local manage selection is already cleared; the caller's hook
                    // runs, and then the list reloads at the same depth and the summary is
                    // refetched.
                    onSuccess()
                    showToast.postValue(successMessage)
                    refreshKeepingLoadedCount()
                    loadSelectedSummary()
                },
            ),
            true,
        )
    }

    /**
     * Trimmed, non-blank, distinct ids from the summary. A null summary gives an empty set.
     */
    private fun collectSelectedIds(result: CartSelectedItemBean?): Set<String> {
        val items: List<CartSelectedCommodityBean> = result?.items.orEmpty()
        return items
            .mapNotNull { it.id?.trim() }
            .filter { it.isNotBlank() }
            .toSet()
    }

    /**
     * Only rows in normal status count, so other rows never trigger the refresh after a
     * select-all.
     */
    private fun collectNormalItemIds(): List<String> {
        val items = cartItems.value.orEmpty().filter { it.isNormalStatus }
        return items
            .mapNotNull { it.id?.trim() }
            .filter { it.isNotBlank() }
    }

    /**
     * In manage mode this toggles the local keys along with the server selection; otherwise it is
     * the server-side select-all.
     */
    fun toggleSelectAll() {
        if (manageMode.value == true) {
            syncSelectedAfterManageRefresh()
        } else {
            toggleAllSelection()
        }
    }

    /**
     * An empty SKU detail list counts as out of stock. Null flags pass; only an explicit false for
     * stock or isEnable, or an explicit true for haltSales, fails. The result only decides SKU
     * preselection.
     */
    private fun hasStock(item: CartItemBean): Boolean {
        val skuList = item.skuDetail.orEmpty().filterNotNull()
        return skuList.isNotEmpty() && skuList.all { sku ->
            sku.stock != false && sku.isEnable != false && sku.haltSales != true
        }
    }

    private fun buildEmptySelectRequest(): CartSelectCommodityRequest {
        return CartSelectCommodityRequest(isSelect = false)
    }

    /**
     * Resets selectAllChecked first, so the select-all state is derived from the rows again.
     */
    private fun selectCheckoutIds(
        isSelect: Boolean,
        targetIds: List<String>,
        shouldParticipateInSelectAll: Boolean = false,
    ) {
        selectAllChecked.value = null
        requestSingleAction(
            RequestAction(
                "shopping_cart_select",
                { requestSelectCheckoutIds(isSelect, targetIds) },
                { result: CartSelectedItemBean? ->
                    applySelectedSummary(result)
                    // When selecting, the list is refreshed silently if any requested id is still
                    // absent from the returned summary.
                    if (isSelect && hasNewSelection(targetIds, result)) {
                        refreshSilentlyAfterSelect("shopping_cart_silent_refresh_after_select")
                    }
                },
                {
                    // Only manage-mode toggles reload the summary on failure.
                    if (shouldParticipateInSelectAll) {
                        loadSelectedSummary()
                    }
                    false
                },
            ),
            false,
        )
    }

    /**
     * Sends one request per trimmed, distinct, non-blank id, in order, and returns the last reply.
     * With no usable id it falls back to the empty request, so a summary is still returned. If a
     * call throws, the loop stops there.
     */
    private suspend fun requestSelectCheckoutIds(
        isSelect: Boolean,
        targetIds: List<String>,
    ): BaseBean<CartSelectedItemBean> {
        var result: BaseBean<CartSelectedItemBean>? = null
        for (id in targetIds.map { it.trim() }.filter { it.isNotBlank() }.distinct()) {
            result = repository.selectShoppingCartCommodity(CartSelectCommodityRequest(id, isSelect))
        }
        return result ?: repository.selectShoppingCartCommodity(buildEmptySelectRequest())
    }

    /**
     * True when at least one requested id is missing from the summary. For example, selecting A
     * and B with a summary holding only A gives true; no usable id gives false.
     */
    private fun hasNewSelection(targetIds: List<String>, result: CartSelectedItemBean?): Boolean {
        val normalizedIds = targetIds.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        if (normalizedIds.isEmpty()) return false
        val selectedIds = collectSelectedIds(result)
        return normalizedIds.any { it !in selectedIds }
    }

    /**
     * Select-all for manage mode: if any keyed row is unselected, every key is selected; otherwise
     * all keys are cleared. The rows are then re-marked, and if any row can be checked out, the
     * server gets the matching select-all or select-none.
     */
    private fun syncSelectedAfterManageRefresh() {
        val displayItems = cartItems.value.orEmpty()
        val currentManageKeys = displayItems.mapIndexedNotNull { index, item ->
            if (!item.hasId()) return@mapIndexedNotNull null
            item.manageSelectionKey(index).takeIf { it.isNotBlank() }
        }
        if (currentManageKeys.isEmpty()) return
        val selectAll = currentManageKeys.any { it !in selectedKeys }
        selectedKeys.clear()
        if (selectAll) {
            selectedKeys.addAll(currentManageKeys)
        }
        cartItems.value = cartItems.value.orEmpty().mapIndexed { index, item ->
            val manageKey = item.manageSelectionKey(index)
            item.copyForUiState(
                isSelected = item.hasId() && manageKey.isNotBlank() && manageKey in selectedKeys
            )
        }
        val targetNormalIds = cartItems.value.orEmpty().filter { it.canCheckoutSelect }.mapNotNull { it.id }
        if (targetNormalIds.isNotEmpty()) {
            selectAllOrNoneCheckout(selectAll = selectAll)
        }
    }

    /**
     * Flips the row only when both its index and its key at that index match the tapped item, so a
     * position that now holds a different row is left unchanged.
     */
    fun toggleInvalidItemChecked(item: CartItemBean, index: Int) {
        val current = item.manageSelectionKey(index)
        invalidItems.value = (invalidItems.value ?: emptyList()).mapIndexed { idx, bean ->
            val key = bean.manageSelectionKey(idx)
            if (idx == index && key == current) {
                bean.copyForUiState(isSelected = !bean.isSelected)
            } else {
                bean
            }
        }
    }

    /**
     * If any row is unselected, all become selected; otherwise all are cleared.
     */
    fun toggleAllInvalidItems() {
        val items = invalidItems.value ?: emptyList()
        if (items.isEmpty()) return
        val selectAll = items.any { !it.isSelected }
        invalidItems.value = items.map { it.copyForUiState(isSelected = selectAll) }
    }

    /**
     * Uses the live selectedKeys set, unlike the snapshot taken for silent refreshes.
     */
    private fun filterSelectedItems(items: List<CartItemBean>): List<CartItemBean> {
        return markSelectedItems(items, selectedKeys)
    }

    /**
     * A row is marked only when it has an id and a non-blank key contained in the snapshot.
     */
    private fun markSelectedItems(
        displayItems: List<CartItemBean>,
        selectedKeysSnapshot: Set<String>,
    ): List<CartItemBean> {
        return displayItems.mapIndexed { index, item ->
            val manageKey = item.manageSelectionKey(index)
            item.copyForUiState(
                isSelected = item.hasId() && manageKey.isNotBlank() && manageKey in selectedKeysSnapshot
            )
        }
    }

    // Takes server quantities over only when no local edit is still pending.
    private fun updateEditVersions(items: List<CartItemBean>) {
        items.forEach { item ->
            val id = item.id?.takeIf { it.isNotBlank() } ?: return@forEach
            val quantity = item.quantity ?: return@forEach
            val pendingVersion = pendingEditVersions[id] ?: 0L
            val appliedVersion = appliedEditVersions[id] ?: 0L
            // Equal versions mean every edit handed out has succeeded, or none was made, so the
            // server quantity becomes the rollback baseline. For example, pending 3 and applied 2
            // leaves the baseline unchanged.
            if (pendingVersion == appliedVersion) {
                editQuantities[id] = quantity
                appliedEditVersions[id] = appliedVersion
            }
        }
    }

    /**
     * If the target set already matches the marked rows, it only re-marks them from the summary.
     * Otherwise it unselects ids no longer wanted and selects newly wanted ones. For example,
     * current {A, B} and target {B, C} unselects A and selects C.
     */
    private fun syncNormalSelectedIds(targetIds: List<String>) {
        val currentSelectedIds = cartItems.value.orEmpty()
            .filter { it.canCheckoutSelect && it.isSelected }
            .mapNotNull { it.id }
            .toSet()

        val targetIdSet = targetIds.toSet()
        if (currentSelectedIds == targetIdSet) {
            // This re-marking is still needed, because leaving manage mode must replace key-based
            // marks with summary-based ones.
            cartItems.value = applySelectionToItems(cartItems.value ?: emptyList(), selectedSummary.value)
            return
        }

        val unselectTargetIds = (currentSelectedIds - targetIdSet).toList()
        val selectTargetIds = (targetIdSet - currentSelectedIds).toList()
        requestSingleAction(
            RequestAction(
                "shopping_cart_exit_manage_sync",
                { syncCheckoutSelectedIds(unselectTargetIds, selectTargetIds) },
                { result: CartSelectedItemBean? -> applySelectedSummary(result) },
                {
                    // On failure the summary is refetched, so the marks follow the server.
                    loadSelectedSummary()
                    false
                },
            ),
            false,
        )
    }

    /**
     * All unselects are sent before any select, each id trimmed and de-duplicated. The last reply
     * is returned, or the empty request's reply when both lists end up empty.
     */
    private suspend fun syncCheckoutSelectedIds(
        unselectTargetIds: List<String>,
        selectTargetIds: List<String>,
    ): BaseBean<CartSelectedItemBean> {
        var result: BaseBean<CartSelectedItemBean>? = null
        for (id in unselectTargetIds.map { it.trim() }.filter { it.isNotBlank() }.distinct()) {
            result = repository.selectShoppingCartCommodity(CartSelectCommodityRequest(id, false))
        }
        for (id in selectTargetIds.map { it.trim() }.filter { it.isNotBlank() }.distinct()) {
            result = repository.selectShoppingCartCommodity(CartSelectCommodityRequest(id, true))
        }
        return result ?: repository.selectShoppingCartCommodity(buildEmptySelectRequest())
    }

    /**
     * In manage mode a row's isSelected reflects deletion keys, so checkout selection is read from
     * the summary instead.
     */
    private fun isItemChecked(item: CartItemBean): Boolean {
        val id = item.id ?: return false
        return if (manageMode.value == true) {
            selectedSummary.value?.items?.any { it.id == id } == true
        } else {
            item.isSelected
        }
    }

    /**
     * Checkout is allowed when the summary has entries or any checkout-selectable row is marked.
     */
    private fun hasCheckoutSelection(): Boolean {
        val selectedItems: List<CartSelectedCommodityBean> = selectedSummary.value?.items
            ?.takeIf { it.isNotEmpty() }
            ?: emptyList()
        return selectedItems.isNotEmpty() || cartItems.value.orEmpty().any { it.canCheckoutSelect && it.isSelected }
    }

    /**
     * On success the invalid list is set to null before the toast and the reload.
     */
    fun clearSelectedInvalidItems() {
        clearCartItems(
            targetItems = invalidItems.value.orEmpty().filter { it.isSelected },
            key = "shopping_cart_clear_lose",
            emptyMessage = "请选择要清理的商品",
            successMessage = "清理成功",
            onSuccess = { invalidItems.value = null }
        )
    }

    fun clearInvalidItems() {
        invalidItems.value = null
    }

    /**
     * Every returned row starts selected. An empty reply only posts a toast and leaves
     * invalidItems as it was.
     */
    fun showInvalidItemsDialog() {
        requestSingleAction(
            RequestAction(
                "shopping_cart_lose_list",
                { repository.getCartItems() },
                { items: List<CartItemBean>? ->
                    val list = items.orEmpty()
                    if (list.isEmpty()) {
                        showToast.postValue("暂无失效商品")
                    } else {
                        invalidItems.value = list.map { item ->
                            item.copyForUiState(isSelected = true)
                        }
                    }
                },
            ),
            true,
        )
    }

    /**
     * The checkout analytics event is sent before the request; the settle event is sent only when
     * an order comes back.
     */
    fun checkoutSelectedItems() {
        if (!hasCheckoutSelection()) {
            showToast.postValue("请先选择商品")
            return
        }
        val checkedItems: List<CartItemBean> = getCheckedItems()
        AppAnalytics.trackCartItemsCheckout(checkedItems)
        requestSingleAction(
            RequestAction(
                "shopping_cart_checkout",
                { repository.getCheckOrder() },
                { order: CheckOrderBean? ->
                    if (order != null) {
                        AppAnalytics.trackSettleOrder(checkedItems)
                        checkoutEvent.postValue(order)
                    } else {
                        showToast.postValue("结算信息异常，请稍后重试")
                    }
                },
            ),
            true,
        )
    }

    /**
     * Summary entries are returned when there are any; CartSelectedCommodityBean is used here as a
     * CartItemBean. Otherwise the marked rows that can be checked out are returned.
     */
    private fun getCheckedItems(): List<CartItemBean> {
        val selectedItems: List<CartSelectedCommodityBean> = selectedSummary.value?.items.orEmpty()
        if (selectedItems.isNotEmpty()) return selectedItems
        return cartItems.value.orEmpty().filter { it.canCheckoutSelect && it.isSelected }
    }

    /**
     * Only rows that have SKU options and are either checkout-selectable or in low-stock status
     * may open the dialog.
     */
    fun onReselectSku(item: CartItemBean) {
        if (!item.hasSelectableSkuOptions) return
        if (!item.canCheckoutSelect && !item.isLowStocksStatus) return
        val productId = item.productId?.takeIf { it.isNotBlank() }
            ?: item.skuProductId.takeIf { it.isNotBlank() }
        if (productId.isNullOrBlank()) {
            showToast.postValue("商品信息异常，暂无法重选规格")
            return
        }
        requestSkuDialogData(item, productId)
    }

    private fun requestSkuDialogData(item: CartItemBean, productId: String) {
        val detailType = item.detailType
        if (detailType == DetailType.BUNDLE) {
            // Fixed bundles are built locally, with no request.
            if (item.isFixedBundle) {
                postSkuDialogEvent(item, detailType, buildBundleSkuList(item), item.productImage)
                return
            }
            requestSingleAction(
                RequestAction(
                    "shopping_cart_reselect_bundle_sku",
                    { repository.getBundleProductSkus(productId) },
                    { bundleList: List<BundleProductSkuBean>? ->
                        postSkuDialogEvent(
                            item = item,
                            detailType = detailType,
                            products = buildBundleSkuUi(item, bundleList.orEmpty()),
                            imageUrl = item.productImage,
                        )
                    },
                ),
                true,
            )
        } else {
            // The single-product path passes a null image to the dialog event.
            requestSingleAction(
                RequestAction(
                    "shopping_cart_reselect_sku",
                    { repository.getProductSkus(productId) },
                    { skuList: List<ProductSkuBean>? ->
                        postSkuDialogEvent(
                            item = item,
                            detailType = detailType,
                            products = buildSkuUiForProduct(item, skuList.orEmpty()),
                            imageUrl = null,
                        )
                    },
                ),
                true,
            )
        }
    }

    /**
     * The dialog opens only when there is at least one product and each product has an available
     * SKU; otherwise a toast is posted.
     */
    private fun postSkuDialogEvent(
        item: CartItemBean,
        detailType: DetailType,
        products: List<SkuSingleProductUIBean>,
        imageUrl: String?,
    ) {
        if (products.isNotEmpty() && products.all { it.availableSku.isNotEmpty() }) {
            skuDialogEvent.postValue(
                ShoppingCartSkuDialogEvent(
                    item,
                    detailType,
                    products,
                    imageUrl,
                    item.quantity,
                )
            )
        } else {
            showToast.postValue("暂无可选规格")
        }
    }

    private fun buildSkuUiForProduct(
        item: CartItemBean,
        skuList: List<ProductSkuBean>,
    ): List<SkuSingleProductUIBean> {
        val skuTypes = item.skuTypes
        val skuDataList = skuList.toSkuLocalList()
        // Missing SKU types or fetched SKUs give an empty list, which ends in the toast in
        // postSkuDialogEvent.
        if (skuTypes.isEmpty() || skuDataList.isEmpty()) return emptyList()
        val productUi = createSkuProductUI(
            item.productName,
            item.productImage,
            false,
            skuDataList,
            skuTypes,
        )
        // Only the first SKU detail and the first summary entry are used to preselect.
        preselectSku(
            product = productUi,
            shouldPreselect = hasStock(item),
            detail = item.skuDetail.orEmpty().firstOrNull(),
            summary = item.sku.orEmpty().firstOrNull(),
        )
        return listOf(productUi)
    }

    private fun buildBundleSkuUi(
        item: CartItemBean,
        bundleList: List<BundleProductSkuBean>,
    ): List<SkuSingleProductUIBean> {
        val skuTypesMap = getBundleSkuTypes(item)
        val selectedDetails = item.skuDetail.orEmpty()
        val selectedSkuSummaryList = item.sku.orEmpty()
        // Each bundle member gets its own product UI; members whose attributes cannot be resolved
        // are dropped by mapNotNull.
        return bundleList.mapNotNull { bundleProduct ->
            val skuDataList = bundleProduct.skuList?.toSkuLocalList() ?: emptyList()
            val resolvedSkuResources = resolveSkuAttributes(
                skuTypes = skuTypesMap[bundleProduct.productId].orEmpty(),
                skuValueList = skuDataList,
            ) ?: return@mapNotNull null
            val (skuTypes, skuValueList) = resolvedSkuResources
            val productUi = createSkuProductUI(
                bundleProduct.productName.orEmpty(),
                bundleProduct.productImages?.firstOrNull(),
                false,
                skuValueList,
                skuTypes,
            )
            // Members are matched to the item's SKU detail and summary lists at the same index,
            // found by productId. indexOfFirst gives -1 when there is no match, getOrNull then
            // yields null, and nothing is preselected.
            val selectIndex = selectedDetails.indexOfFirst { detail ->
                detail?.productId == bundleProduct.productId?.toString()
            }
            preselectSku(
                product = productUi,
                shouldPreselect = hasStock(item),
                detail = selectedDetails.getOrNull(selectIndex),
                summary = selectedSkuSummaryList.getOrNull(selectIndex),
            )
            productUi
        }
    }

    // A fixed bundle is shown as a single default option covering all bundled SKUs.
    private fun buildBundleSkuList(item: CartItemBean): List<SkuSingleProductUIBean> {
        val bundleProducts = item.bundle.orEmpty().filterNotNull()
        val bundleSkus = bundleProducts.flatMap { it.skuList.orEmpty() }
        val bundleSkuList = bundleSkus.map { bundleSku ->
            ProductSkuIdentityBean(
                bundleSku.uuid?.takeIf { it.isNotBlank() },
                bundleSku.code?.takeIf { it.isNotBlank() }
            )
        }
        if (bundleSkus.isEmpty()) return emptyList()
        // Any SKU missing its uuid or code yields no option, the same rule buildAddCartRequest
        // applies to bundle identities.
        if (bundleSkuList.any { it.uuid.isNullOrBlank() || it.code.isNullOrBlank() }) return emptyList()
        val attributeTypes = mapOf("规格" to "默认")
        // Price: the sum of member SKU prices when it is positive, else the item's price, else the
        // sum of its SKU detail prices. For example, member prices of 1000 and null give 1000; all
        // zero or null falls through.
        val price = bundleSkus.sumOf { it.price ?: 0L }.takeIf { totalPrice -> totalPrice > 0L }
            ?: item.price?.toLong()
            ?: item.skuDetail.orEmpty().filterNotNull().sumOf { it.price ?: 0 }.toLong()
        val image = bundleProducts.firstNotNullOfOrNull { it.productImages?.firstOrNull() }
            ?: item.productImage
        // The first member's uuid and code head the option, while all members are carried in
        // bundleSkuIdentities for buildSkuRequests.
        val skuData = ProductSkuAttributeMapBean(
            bundleSkuList.firstOrNull()?.uuid,
            bundleSkuList.firstOrNull()?.code.orEmpty(),
            attributeTypes,
            true,
            true,
            image = image,
            price = price,
            priceType = CoursePriceStatus.Normal,
            bundleSkuIdentities = bundleSkuList,
        )
        val buttonStateBean = SkuButtonUIStateBean(true, true, true, "默认", "规格")
        return listOf(
            SkuSingleProductUIBean("默认").apply {
                selectedSku = skuData
                attributeTypesForDisplay = listOf(ProductSkuTypeBean("规格", listOf("默认")))
                buttonState = mapOf(("规格" to "默认") to buttonStateBean)
                availableSku = listOf(skuData)
                defaultProductImage = skuData.image
            }
        )
    }

    private fun resolveSkuAttributes(
        skuTypes: List<ProductSkuTypeBean>,
        skuValueList: List<ProductSkuLocalBean>,
    ): Pair<List<ProductSkuTypeBean>, List<ProductSkuLocalBean>>? {
        // Server-supplied types are used as given. Without them, the SKUs are normalized under one
        // synthetic attribute, or null is returned.
        if (skuValueList.isEmpty()) return null
        if (skuTypes.isNotEmpty()) return skuTypes to skuValueList
        if (skuValueList.size == 1) {
            val soleSkuValue = skuValueList.first()
            // A single SKU with several options and no types cannot be mapped to one attribute.
            if (soleSkuValue.options.size > 1) return null
            // A blank or missing option falls back to the fixed default label.
            val soleOption = soleSkuValue.options.firstOrNull()?.ifBlank { "默认" } ?: "默认"
            return listOf(ProductSkuTypeBean("规格", listOf(soleOption))) to
                listOf(soleSkuValue.copy(options = mutableListOf<String?>(soleOption)))
        }
        // With several SKUs, each must have exactly one option.
        if (skuValueList.any { it.options.size != 1 }) return null
        val options = skuValueList.mapNotNull { it.options.firstOrNull()?.ifBlank { null } }
        // Blank options become null and are dropped, so a single blank rejects the whole list. For
        // example, options [red] and [blue] pass, giving one attribute listing red and blue.
        if (options.size != skuValueList.size) return null
        // distinct() merges repeated option values in the type list, while every SKU is kept.
        val normalized = listOf(ProductSkuTypeBean("规格", options.distinct()))
        val normalizedSkuList = skuValueList.map { it.copy(options = mutableListOf(it.options.first())) }
        return normalized to normalizedSkuList
    }

    private fun preselectSku(
        product: SkuSingleProductUIBean,
        shouldPreselect: Boolean,
        detail: SkuDetailBean?,
        summary: SkuSummaryBean?,
    ) {
        // Skipped when the item is out of stock by hasStock.
        if (!shouldPreselect) return
        val matchedSku = findPreselectedSku(product, detail, summary) ?: return
        // Clears every button selection and selectedSku, then replays the matched SKU's attribute
        // values through selectSkuOption; pairs without a button are skipped.
        product.buttonState.values.forEach { it.isSelected = false }
        product.selectedSku = null
        for ((key, value) in matchedSku.attributes) {
            val state = product.buttonState[key to value] ?: continue
            selectSkuOption(
                product,
                SkuDialogTypeAdapter.MultiSkuType(
                    SkuDialogTypeAdapter.SkuDialogTypeAdapterViewType.TYPE_SKU,
                    key,
                    state
                )
            )
        }
    }

    // Matches by uuid first, then by code, then by the option values.
    private fun findPreselectedSku(
        product: SkuSingleProductUIBean,
        detail: SkuDetailBean?,
        summary: SkuSummaryBean?,
    ): ProductSkuAttributeMapBean? {
        // Only the summary supplies a uuid; codes come from both the detail and the summary,
        // trimmed and non-blank.
        val uuids = listOfNotNull(summary?.uuid).map { it.trim() }.filter { it.isNotBlank() }.toSet()
        val codes = listOfNotNull(detail?.code, summary?.code).map { it.trim() }.filter { it.isNotBlank() }.toSet()
        val options = detail?.options.orEmpty().map { it.trim() }.filter { it.isNotBlank() }
        return product.availableSku.firstOrNull { sku -> sku.uuid?.trim()?.let { it in uuids } == true }
            ?: product.availableSku.firstOrNull { it.code in codes }
            ?: product.availableSku.firstOrNull {
                // The option match compares the detail's trimmed values with the SKU's attribute
                // values as ordered lists, and an empty option list never matches.
                options.isNotEmpty() && it.attributes.values.toList() == options
            }
    }
}
