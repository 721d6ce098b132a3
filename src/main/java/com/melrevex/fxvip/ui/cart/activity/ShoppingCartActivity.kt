/*
 * Shows the shopping cart as a Compose screen: each piece of view model LiveData is read through
 * observeAsState and handed to ShoppingCartScreen, and each user action is routed back to a view
 * model method. Two event streams, SKU reselection requests and checkout results, are observed in
 * onCreate and open either a SkuSelectDialog or the confirm-order flow. onResume refreshes the
 * cart on every return to the page. One delete-confirmation dialog at a time is kept in a field,
 * replaced whenever a new one is shown and dismissed in onDestroy.
 */
package com.melrevex.fxvip.ui.cart.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState

import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.ui.cart.compose.ShoppingCartScreen
import com.melrevex.fxvip.ui.cart.compose.isSelectAllChecked
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartSkuDialogEvent
import com.melrevex.fxvip.ui.cart.viewmodel.ShoppingCartViewModel
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.ui.course.adapter.resolveDetailType
import com.melrevex.fxvip.ui.course.dialog.SkuSelectDialog
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity
import com.melrevex.fxvip.ui.order.activity.launchConfirmOrderWithTemplate
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.widget.dialog.CommonDialog

import dagger.hilt.android.AndroidEntryPoint

/**
 * 购物车页面
 */
@AndroidEntryPoint
class ShoppingCartActivity : Hilt_ShoppingCartActivity() {

    /**
     * The intent carries no extras, because the screen loads all of its data through the view
     * model.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShoppingCartActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel by BaseVMActivityViewModelDelegate(ShoppingCartViewModel::class.java)
    /**
     * The callback is only created on the first recommendation click, with this activity as its
     * context.
     */
    private val recommendClickCallback by lazy { NormalCourseAdapter.Callback(this) }
    /**
     * Holds the delete dialog currently on screen, so that showing another one or destroying the
     * activity can close it first.
     */
    private var dialogBuilder: CommonDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent before the content is set, so the screen is drawn
        // under it from the first frame.
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)
        setContent {
            FxwlAppTheme {
                // Cart items start as an empty list, so the filter used for isAllSelected works
                // before the first emission, whereas selectAllChecked stays null until the view
                // model sets it.
                val cartItems = viewModel.getCartItemsLiveData().observeAsState(emptyList()).value
                val selectAllChecked = viewModel.getSelectAllCheckedLiveData().observeAsState().value
                // isAllSelected is worked out only from items with canCheckoutSelect, while
                // bottomBarFlag receives the raw flag; deleting goes through the activity so that
                // a confirmation can be shown first.
                ShoppingCartScreen(
                    cartCount = viewModel.getTotalCount().observeAsState(0).value,
                    items = cartItems,
                    recommendItems = viewModel.getRecommendCoursesLiveData().observeAsState(emptyList()).value,
                    selectedItem = viewModel.getSelectedSummaryLiveData().observeAsState().value,
                    invalidItems = viewModel.getInvalidItemsLiveData().observeAsState().value,
                    isRefreshing = viewModel.getCartLoadingLiveData().observeAsState(false).value,
                    isLoading = viewModel.getRecommendLoadingLiveData().observeAsState(false).value,
                    // The view model's "next page" flag is set once every page is loaded, which
                    // stops the screen from asking for more.
                    isSubmitting = viewModel.getHasNextPageLiveData().observeAsState(false).value,
                    isAllSelected = isSelectAllChecked(true, cartItems.filter { it.canCheckoutSelect }, selectAllChecked),
                    bottomBarFlag = selectAllChecked,
                    isManaging = viewModel.getManageModeLiveData().observeAsState(false).value,
                    onBackClick = { finish() },
                    onManageClick = viewModel::onManageButtonClick,
                    onRefresh = viewModel::refreshCartList,
                    onLoadMore = viewModel::loadNextPage,
                    onToggleItem = viewModel::onItemCheckChanged,
                    onToggleAll = viewModel::toggleSelectAll,
                    onQuantityChange = viewModel::onQuantityChanged,
                    onCheckoutClick = viewModel::checkoutSelectedItems,
                    onClearInvalidClick = viewModel::showInvalidItemsDialog,
                    onDeleteSelectedClick = ::showDeleteSelectedConfirmDialog,
                    onDismissInvalidItemsDialog = viewModel::clearInvalidItems,
                    onToggleInvalidItem = viewModel::toggleInvalidItemChecked,
                    onToggleAllInvalidItems = viewModel::toggleAllInvalidItems,
                    onClearSelectedInvalidItems = viewModel::clearSelectedInvalidItems,
                    onItemClick = ::openCartItemDetail,
                    onRecommendClick = { recommendClickCallback.onResult("前往课程详情", it) },
                    onReselectSku = viewModel::onReselectSku
                )
            }
        }
        // Registered with this activity as lifecycle owner; every event received builds and shows
        // a new SKU dialog for the item it carries.
        viewModel.getSkuDialogEventFlow().observe(this) { event ->
            showSkuSelectDialog(event)
        }
        viewModel.getCheckoutEventLiveData().observe(this) { result ->
            openConfirmOrder(result)
        }
    }

    /**
     * This also runs on the first start and whenever the user comes back from the detail or order
     * pages, so cart contents and selection are reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshKeepingLoadedCount()
    }

    override fun onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy, so it does not outlive the
        // activity's window.
        dialogBuilder?.takeIf { it.isShowing() }?.dismiss()
        dialogBuilder = null
        super.onDestroy()
    }

    private fun openCartItemDetail(item: CartItemBean) {
        // Clicking a lost or dropped item does nothing at all, and no message is shown.
        if (item.isLoseStatus || item.isDropStatus) {
            return
        }

        // 优先使用商品 id，为空时退回 SKU 对应的商品 id
        val productId = item.productId?.takeIf { it.isNotBlank() }
            ?: item.skuProductId.takeIf { it.isNotBlank() }
        // For example, a productId of "" and a skuProductId of "123" open detail for "123", while
        // two blank ids only show the toast.
        if (!productId.isNullOrBlank()) {
            CourseDetailActivityNew.start(
                this,
                productId,
                resolveDetailType(CourseType.Commodity.value, item.ptype)
            )
        } else {
            ToastUtils.showShort("商品信息异常，暂无法查看详情")
        }
    }

    private fun openConfirmOrder(checkOrderBean: CheckOrderBean) {
        val orderId = checkOrderBean.checkoutDisplayId
        // Only checkoutDisplayId is checked; the rest of the bean is passed on as it is.
        if (!orderId.isNullOrBlank()) {
            // Runs in lifecycleScope, so the launch is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                launchConfirmOrderWithTemplate(
                    this@ShoppingCartActivity,
                    checkOrderBean,
                    false,
                    ConfirmOrderActivity.SourcePage.CART,
                    null
                )
            }
        } else {
            ToastUtils.showShort("结算信息异常，请稍后重试")
        }
    }

    private fun showDeleteSelectedConfirmDialog() {
        // With nothing selected, no confirmation is shown and the view model's delete is called
        // directly, which leaves the empty case to it.
        val hasAvailableItem = viewModel.getCartItemsLiveData().value.orEmpty().any { it.isSelected }
        if (!hasAvailableItem) {
            viewModel.deleteSelectedItems()
            return
        }

        // Any earlier confirmation is closed before it is replaced, so only one is ever showing.
        dialogBuilder?.takeIf { it.isShowing() }?.dismiss()
        dialogBuilder = CommonDialog.Builder(this)
            .setMessage("确认删除选中的商品？")
            .setCancelText("再想想")
            .setConfirmText("确认删除")
            .setListener(object : CommonDialog.OnListener {
                // Only confirming deletes; cancelling just closes the dialog.
                override fun onConfirm(dialog: Dialog) {
                    viewModel.deleteSelectedItems()
                }

                override fun onCancel(dialog: Dialog) {
                }
            })
            .also { it.show() }
    }

    private fun showSkuSelectDialog(event: ShoppingCartSkuDialogEvent) {
        val dialog = SkuSelectDialog(object : SkuSelectDialog.OnConfirmSkuListener {
            // The dialog is opened in EDIT_CART_SKU mode, and its confirmation reports the picked
            // SKUs and quantity for the event's item.
            override fun onAddToCart(selectedSkus: List<ProductSkuAttributeMapBean>, quantity: Int) {
                viewModel.onConfirmReselectSku(event.item, selectedSkus, quantity)
            }

            override fun onBuy(selectedSkus: List<ProductSkuAttributeMapBean>, quantity: Int) {
            }
        }, event.detailType)

        // The "cart_reselect_sku" tag names the fragment, and the item's buyNumMax and the event's
        // initialQuantity are passed along with the SKU data.
        dialog.showWithData(
            supportFragmentManager,
            "cart_reselect_sku",
            event.data,
            event.fallbackImage,
            true,
            SkuSelectDialog.ConfirmAction.EDIT_CART_SKU,
            1,
            event.item.buyNumMax,
            event.initialQuantity
        )
    }
}
