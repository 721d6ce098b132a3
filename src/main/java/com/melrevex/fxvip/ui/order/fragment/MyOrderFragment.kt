/*
 * A fragment that shows one tab of the order list. A two-column staggered RecyclerView joins order
 * cards, a header block and recommended goods, inside a SmartRefreshLayout. initView reads the
 * OrderTab argument into the fragment view model, hooks pull-to-refresh and load-more to
 * viewModel.refresh, and observes the view model's LiveData to fill adapters, open dialogs and
 * report results. Card and button clicks arrive through OnOrderInteractionListener and the
 * adapter's ICallBack2; they open native or Flutter pages or call view-model actions. Status
 * changes travel as rxManager events: some refresh the list at once, others set needsRefresh,
 * which onResume consumes.
 */
package com.melrevex.fxvip.ui.order.fragment

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.baserx.RxSubscriber
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.common.ext.showPopup
import com.melrevex.common.ext.getDimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CancelReansonBean
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.databinding.FraMyOrderBinding
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailHeaderAdapter
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.adapter.MyOrderRcvAdapter
import com.melrevex.fxvip.ui.order.adapter.list.OnOrderInteractionListener
import com.melrevex.fxvip.ui.order.adapter.list.OrderInteraction
import com.melrevex.fxvip.ui.order.dialog.ConfirmReceiptDialog
import com.melrevex.fxvip.ui.order.handler.OrderButtonClickHandler
import com.melrevex.fxvip.ui.order.model.OrderTab
import com.melrevex.fxvip.ui.order.viewmodel.MyOrderFragmentViewModel
import com.melrevex.fxvip.ui.order.viewmodel.MyOrderViewModel
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.submitListWithHeader
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.dialog.CancelOrderPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.collections.HashMap

/**
 * 订单列表
 */
class MyOrderFragment : BaseVMFragment(R.layout.fra_my_order),
    RxSubscriber.LoadingCallBack, OnOrderInteractionListener {

    /**
     * Read only through binding; initView and onResume use its smartRefresh and rcvContent views.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(FraMyOrderBinding::class.java)
    private val binding by bindingDelegate
    // Declared for MyOrderFragment_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mSmartRefreshLayout: SmartRefreshLayout? = null
    @JvmField var mRcvContent: RecyclerView? = null

    /**
     * Fragment-scoped view model that holds the tab, pageConfig and paging state, plus every
     * LiveData observed in initView.
     */
    private val viewModelDelegate =
        BaseVMFragmentViewModelDelegate(MyOrderFragmentViewModel::class.java)
    private val viewModel by viewModelDelegate

    /**
     * Used here only for refreshBadges, which runs after a pull-to-refresh, a cancel, a receipt
     * confirmation, a return cancellation and a countdown expiry; every call goes through ?., so a
     * null value skips the badge update.
     */
    private val activityViewModelDelegate =
        BaseVMFragmentActivityViewModelDelegate(this, MyOrderViewModel::class.java)
    private val activityViewModel by activityViewModelDelegate

    /**
     * Starts false, so onResume does nothing until an ORDER_LIST_CHANGED or QUESTIONNAIRE_OPENED
     * event has arrived.
     */
    private var needsRefresh = false

    /**
     * Created on the first button click that onOrderInteraction routes to handleClick. Each lambda
     * calls requireContext, so the handler must only run while the fragment is attached.
     */
    private val buttonActionHandler: OrderButtonClickHandler by lazy {
        OrderButtonClickHandler(
            onPay = { OrderDetailActivity.start(requireContext(), it?.number, true, uuid = it?.uuid) },
            onModifyAddress = { order ->
                // 跳转到 Flutter 地址详情页 (/address_detail)
                FlutterNavigationUtils.openPage(requireContext(), "/address_detail", mapOf(
                    "orderNumber" to order?.number,
                    "address" to order?.orderAddress?.let { GsonUtils.toJson(it) }
                ))
            },
            onCancelOrder = {
                // 调取取消原因
                it?.number?.let { number -> viewModel.getCancelReason(number) }
            },
            onRequestRefund = { order ->
                FlutterNavigationUtils.openPage(requireContext(), "/after_sales_sub_product_selector", mapOf(
                    "number" to order?.number, 
                    "refund_single" to order?.supportRefundSingle()
                ))
            },
            onCheckLogistic = { order ->
                if (order?.isAfterSale == true) {
                    // After-sale orders open the return-logistics page, keyed by uuid with
                    // isReturnGoods set; every other order opens the bundle tracking page, keyed
                    // by its main number.
                    FlutterNavigationUtils.openPage(requireContext(), "/logistic_tracking_detail", mapOf(
                        "orderNo" to order?.uuid,
                        "isReturnGoods" to true
                    ))
                } else {
                    FlutterNavigationUtils.openPage(requireContext(), "/bundle_logistic_tracking_detail", mapOf(
                        "orderNo" to order?.number
                    ))
                }
            },
            onConfirmReceipt = { showConfirmReceiptDialog(it) },
            onGoReview = { it?.let { showProductReview(it) } },
            onRequestRefundAndReturn = { order ->
                FlutterNavigationUtils.openPage(requireContext(), "/after_sales_sub_product_selector", mapOf(
                    "number" to order?.number,
                    "refund_single" to order?.supportRefundSingle()
                ))
            },
            onCancelReturn = { order ->
                com.melrevex.fxvip.widget.dialog.CommonDialog.Builder(requireContext())
                    .setMessage("您确定要取消本次退货申请吗")
                    .setCancelText("我再想想")
                    .setConfirmText("取消退货")
                    .setListener(object : com.melrevex.fxvip.widget.dialog.CommonDialog.OnListener {
                        // The return is cancelled only when both the order and its number are
                        // present; subNumber is passed as is, even when null.
                        override fun onConfirm(dialog: android.app.Dialog?) {
                            val number = order?.number
                            if (order != null && number != null) {
                                viewModel.cancelReturn(number, order.subNumber)
                            } else {
                                showToast("信息异常，请刷新重试")
                            }
                        }
                        override fun onCancel(dialog: android.app.Dialog?) {}
                    })
                    .show()
            },
            onFillReturnNumber = { order ->
                // 调用 Flutter 录入物流单号页面
                FlutterNavigationUtils.openPage(requireContext(), "/enter_logistic_no", mapOf(
                    "uuid" to order?.uuid,
                    "isNative" to true
                ))
            },
            onContact = { order ->
                viewModel.contract()
            },
            onViewRefundDetail = { order ->
                val number = order?.number
                if (number.isNullOrEmpty()) {
                    // The toast appears only when both number and uuid are empty. With number ""
                    // and uuid "u1", the page still opens with those values.
                    val uuid = order?.uuid
                    if (uuid.isNullOrEmpty()) {
                        showToast("订单号异常，请刷新后重试")
                        // Leaves this lambda without opening the refund page.
                        return@OrderButtonClickHandler
                    }
                }
                MyUtils.openRefundConfirm(requireContext(), order?.uuid, number, order?.subNumber, this@MyOrderFragment)
            },
        )
    }

    /**
     * Adapter for the order cards. It takes an ICallBack2 whose int codes 0 to 3 pick an action,
     * and it also takes this fragment as its OnOrderInteractionListener. A null order shows a
     * toast, and codes outside 0 to 3 do nothing.
     */
    private val mMyOrderRcvAdapter: MyOrderRcvAdapter by lazy {
        MyOrderRcvAdapter(mutableListOf(),
            object : ICallBack2<Int, OrderBean> {
                override fun onResult(type: Int?, orderListBean: OrderBean?) {
                    if (orderListBean == null) {
                        showToast("未获取到订单信息，刷新试试")
                        return
                    }
                    when (type) {
                        // Code 0 always opens the detail by the main number. Code 1 below first
                        // chooses between the sub and main numbers.
                        0 -> {
                            //跳转至订单详情
                            OrderDetailActivity.start(
                                context!!,
                                orderListBean.number,
                                true,
                                uuid = orderListBean.uuid
                            )
                        }

                        // For example, isSubOrder == true passes subNumber with isSubOrder true;
                        // false or null passes the main number.
                        1 -> {
                            //跳转至订单详情
                            val number = if (orderListBean.isSubOrder == true) {
                                orderListBean.subNumber
                            } else {
                                orderListBean.number
                            }
                            OrderDetailActivity.start(
                                context!!,
                                number,
                                isSubOrder = orderListBean.isSubOrder,
                                uuid = orderListBean.uuid
                            )
                        }

                        2 -> {
                            // Opens the refund confirmation with the uuid, the main number and the
                            // sub number together.
                            MyUtils.openRefundConfirm(requireContext(), orderListBean.uuid, orderListBean.number, orderListBean.subNumber, this@MyOrderFragment)
                        }

                        3 -> {
                            //问卷调查
                            WebViewActivity.start(
                                context,
                                orderListBean.questionnaire_url,
                                ""
                            )
                            // This fragment's own subscription in initView turns this event into
                            // needsRefresh = true, so the list reloads on the next onResume.
                            rxManager?.postEvent(AppConstant.QUESTIONNAIRE_OPENED, "")
                        }
                    }
                }
            },
            this)
    }
    /**
     * Filled from courseList through submitListWithHeader. The item decoration finds this adapter
     * by identity (===).
     */
    private val recommendAdapter = FywjHomeRecommendAdapter()
    /**
     * Holds the header items that submitListWithHeader places before the recommendations.
     */
    private val headerAdapter = GoodsDetailHeaderAdapter(mutableListOf())


    companion object {
        private const val paramsTabKey = "paramsTab"
        // Stores the tab as a Parcelable under paramsTabKey, where initView reads it back.
        fun newInstance(tab: OrderTab) = MyOrderFragment().apply {
            arguments = Bundle().apply { putParcelable(paramsTabKey, tab) }
        }
    }

    /**
     * RxSubscriber's loading callback maps to the base fragment's loading dialog, with an empty
     * message.
     */
    override fun showLoading() {
        showLoading("")
    }

    override fun hideLoading() {
        stopLoading()
    }

    override fun initView() {
        // On API 33 and above the typed getParcelable overload is used, and below it the untyped
        // one. Missing arguments or a missing key fall back to OrderTab.All.
        viewModel.tab = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(paramsTabKey, OrderTab::class.java)
            } else {
                it.getParcelable(paramsTabKey)
            }
        } ?: OrderTab.All
        // Must come after the tab assignment, because the config is read from the tab that was
        // just resolved.
        viewModel.pageConfig = viewModel.tab.config

        // A pull-to-refresh calls refresh(true) and also refreshes the badges; load-more calls
        // refresh(false) and leaves the badges alone.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.refresh(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh(true)
                activityViewModel?.refreshBadges()
            }
        })
        binding.rcvContent.run {
            // Two columns: full-span items take the whole row, and all other items fill one column
            // each.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With isolation off, the child adapters share view-type ids. Their view types must
            // therefore not clash unless they mean the same layout.
            val concatConfig = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
            // The order is orders, then header, then recommendations. The decoration below finds
            // section starts by walking concatAdapter.adapters in this order.
            val concatAdapter = ConcatAdapter(concatConfig, mMyOrderRcvAdapter, headerAdapter, recommendAdapter)
            setItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    
                    // Views that are being removed have NO_POSITION; they keep the offsets that
                    // super set.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) return

                    var recommendStartPosition = -1
                    var headerPosition = -1
                    var rcvCurrentCount = 0

                    // Adds up item counts to find global positions. With 3 orders and 1 header,
                    // the walk reaches the header at 3, so headerPosition is 3 only when position
                    // is 3, and recommendStartPosition becomes 4. Only the header adapter's first
                    // item is ever marked.
                    concatAdapter.adapters.forEach { adapter ->
                        val count = adapter.itemCount
                        
                        if (adapter === recommendAdapter) {
                            recommendStartPosition = rcvCurrentCount
                        } else if (position == rcvCurrentCount && adapter is GoodsDetailHeaderAdapter) {
                            headerPosition = position
                        }
                        rcvCurrentCount += count
                    }

                    val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                    val isFullSpan = layoutParams?.isFullSpan == true

                    // Only the first header item sets headerPosition, so other full-span views,
                    // such as order cards, get the dp_12 top. The header gets dp_4 when orders sit
                    // above it (position > 0) and dp_2 when it is the first item.
                    if (isFullSpan) {
                        // Full-span items; the header adapter's items get a smaller top spacing
                        if (headerPosition != -1 && position > 0) {
                            outRect.set(getDimenPx(R.dimen.dp_16), getDimenPx(R.dimen.dp_4), getDimenPx(R.dimen.dp_16), 0)
                        } else if (headerPosition != -1) {
                            outRect.set(getDimenPx(R.dimen.dp_16), getDimenPx(R.dimen.dp_2), getDimenPx(R.dimen.dp_16), 0)
                        } else {
                            outRect.set(getDimenPx(R.dimen.dp_16), getDimenPx(R.dimen.dp_12), getDimenPx(R.dimen.dp_16), 0)
                        }
                    } else if (recommendStartPosition != -1 && position >= recommendStartPosition) {
                        // Grid spacing for recommendation items
                        val spanIndex = layoutParams?.spanIndex ?: 0
                        // The left column gets dp_16 on the left and half of dp_8 on the right
                        // (integer division), and the right column the mirror image. For example,
                        // with dp_8 at 24 px the inner gaps are 12 px each. Later rows get dp_8 on
                        // top, reusing spacingHorizontal.
                        val leftMargin = getDimenPx(R.dimen.dp_16)
                        val rightMargin = getDimenPx(R.dimen.dp_16)
                        val spacingHorizontal = getDimenPx(R.dimen.dp_8)
                        val spacingVertical = getDimenPx(R.dimen.dp_12)
                        val deci = spacingHorizontal / 2

                        outRect.left = if (spanIndex == 0) leftMargin else deci
                        outRect.right = if (spanIndex == 1) rightMargin else deci
                        
                        // The first row of recommendations gets the larger top spacing
                        outRect.top = if (position - recommendStartPosition < 2) spacingVertical else spacingHorizontal
                    } else {
                        // Views that are not full-span and sit before the recommendations get no
                        // offset.
                        outRect.set(0, 0, 0, 0)
                    }
                }
            })
            
            // Attached after the decoration; the decoration reads concatAdapter through its
            // closure at layout time.
            adapter = concatAdapter
        }
        // These two events only set the flag, so the reload waits for onResume.
        // eventOrderStatusChangedRefreshOrderList runs autoRefresh() right away.
        rxManager?.subscribeEvent<Any>(AppConstant.ORDER_LIST_CHANGED) { needsRefresh = true }
        rxManager?.subscribeEvent<Any>(AppConstant.eventOrderStatusChangedRefreshOrderList) { binding.smartRefresh.autoRefresh() }
        rxManager?.subscribeEvent<Any>(AppConstant.QUESTIONNAIRE_OPENED) { needsRefresh = true }

        viewModel.run {
            // A true value asks for another page with refresh(false); false or null is ignored.
            loadingStatus.observe(this@MyOrderFragment) { if (it == true) refresh(false) }
            // Any emission ends both the refresh and the load-more indicators, whatever its value.
            blockedEvent.observe(this@MyOrderFragment) {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }
            loadingState.observe(this@MyOrderFragment) {
                // The emitted value goes straight to setNoMoreData, which turns the load-more
                // footer's no-more-data state on or off.
                binding.smartRefresh.setNoMoreData(it)
            }
            orderList.observe(this@MyOrderFragment) {
                showOrders(it)
            }
            courseList.observe(this@MyOrderFragment) {
                // Recommendations are diffed into recommendAdapter. The lambda builds the header
                // items that headerAdapter gets, and viewModel.hasMore is passed along with them.
                it.submitListWithHeader(
                    recommendAdapter,
                    FywjHomeRecommendDiffCallback(it),
                    headerAdapter,
                    viewModel.hasMore,
                    {
                        GoodsDetailHeaderAdapter.createRecommendHeadersInOrder()
                    }
                )
            }
            // The confirm-receipt and cancel-return observers below, like onOrderCancelled, post
            // eventOrderStatusChangedRefreshOrderList, which reloads this list right away.
            cancelOrderResult.observe(this@MyOrderFragment) { onOrderCancelled() }
            confirmReceiptResult.observe(this@MyOrderFragment) {
                showToast(getString(R.string.confirm_receipt_success))
                activityViewModel?.refreshBadges()
                // Posting this event reaches every subscriber, including this fragment through
                // the subscription in initView.
                rxManager?.postEvent(AppConstant.eventOrderStatusChangedRefreshOrderList, null)
            }
            cancelReturnResult.observe(this@MyOrderFragment) {
                showToast(getString(R.string.cancel_return_success))
                activityViewModel?.refreshBadges()
                rxManager?.postEvent(AppConstant.eventOrderStatusChangedRefreshOrderList, null)
            }
            // Emits the pair that getCancelReason produced for the onCancelOrder button: the order
            // number and its cancel reasons.
            cancelReasons.observe(this@MyOrderFragment) { showCancelDialog(it) }
        }

        // Loads the first page once at view setup; later loads come from the refresh layout,
        // events or the countdown.
        viewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The flag is cleared before autoRefresh() runs, so one burst of events causes a single
            // refresh on resume.
            needsRefresh = false
            binding.smartRefresh.autoRefresh()
        }
    }

    /**
     * Callback for cards and buttons. Buttons go to buttonActionHandler, card taps open a detail
     * page, and an expired countdown reloads the list.
     */
    override fun onOrderInteraction(order: OrderBean, interaction: OrderInteraction) {
        when (interaction) {
            is OrderInteraction.ButtonClick -> buttonActionHandler.handleClick(
                order,
                interaction.buttonType
            )

            is OrderInteraction.OrderCardClick -> {
                // After-sale cards open the Flutter after-sale detail by uuid. Other cards use the
                // same sub/main number rule as callback code 1.
                if (order.isAfterSale == true) {
                    FlutterNavigationUtils.openPage(requireContext(), "/after_sale_detail", mapOf(
                        "uuid" to order.uuid
                    ))
                } else {
                    val number = if (order.isSubOrder == true) {
                        order.subNumber
                    } else {
                        order.number
                    }
                    OrderDetailActivity.start(requireContext(), number, isSubOrder = order.isSubOrder, uuid = order.uuid)
                }
            }

            is OrderInteraction.OrderCountDown -> {
                // The wait runs in lifecycleScope, so it is cancelled if the fragment is destroyed
                // within the second. After it, the first page and the badges reload.
                lifecycleScope.launch {
                    delay(1000)
                    viewModel.refresh(true)
                    activityViewModel?.refreshBadges()
                }
            }
        }
    }

    private fun onOrderCancelled() {
        // The event posted below reaches this fragment's own subscription and starts autoRefresh.
        showToast("订单已取消")
        activityViewModel?.refreshBadges()
        rxManager?.postEvent(AppConstant.eventOrderStatusChangedRefreshOrderList, null)
    }

    /**
     * For sku, empty entries are dropped and the rest joined with spaces. ["Red","","XL"] becomes
     * "Red XL", and a null list or one with only empty entries gives null.
     */
    private fun showProductReview(bean: OrderBean) {
        FlutterNavigationUtils.openPage(requireContext(), "/order_product_review", mapOf(
            "orderNumber" to bean.number,
            "productNumber" to bean.productNumber,
            "name" to bean.name,
            "image" to bean.appImg,
            "sku" to bean.skuList?.filter { it.isNotEmpty() }.takeIf { !it.isNullOrEmpty() }?.joinToString(" ")
        ))
    }

    /**
     * pair.first, the order number, is carried into submitCancel for viewModel.cancelOrder.
     */
    private fun showCancelDialog(pair: Pair<String, List<CancelReansonBean>>) {
        showPopup(
            CancelOrderPopup(
                requireActivity(),
                pair.second,
                ICallBack2 { bean, des ->
                    submitCancel(pair, bean, des)
                })
        )
    }

    private fun submitCancel(
        pair: Pair<String, List<CancelReansonBean>>,
        bean: CancelReansonBean?,
        des: String?
    ) {
        // cancel_reason is always sent, as "" when there is no bean or uuid. cancel_reason_detail
        // is added only for category 1: for example, uuid 5 with a null description gives
        // {"cancel_reason":"5","cancel_reason_detail":""}.
        val params = HashMap<String, String>().apply {
            put("cancel_reason", bean?.uuid?.toString() ?: "")
            if (bean?.category == 1) {
                put("cancel_reason_detail", des ?: "")
            }
        }
        viewModel.cancelOrder(pair.first, params)
    }

    private fun showOrders(list: List<OrderBean>) {
        // The empty view is installed only on the first emission, because later emissions see
        // emptyViewCount above zero.
        if (mMyOrderRcvAdapter.emptyViewCount == 0) {
            mMyOrderRcvAdapter.setEmptyView(
                EmptyView(requireContext()).apply {
                    setEmptyTip("暂无相关订单")
                    layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    setPadding(0, getDimenPx(R.dimen.dp_50), 0, 0)
                    resetContentMargins()
                    setTopDrawalePadding(getDimenPx(R.dimen.dp_20))
                }
            )
        }
        // Replaces the adapter's data with the wrapped copy of the emitted list instead of
        // appending to it.
        mMyOrderRcvAdapter.setNewData(MyOrderRcvAdapter.wrapOrders(list.toMutableList()))
    }

    /**
     * A null order falls back to an empty number and image and a quantity of 1. The value the
     * dialog returns is passed to confirmReceipt with the order's subNumber.
     */
    private fun showConfirmReceiptDialog(d: OrderBean?) {
        ConfirmReceiptDialog
            .newInstance(d?.number ?: "", d?.appImg ?: "", d?.quantity ?: 1) {
                viewModel.confirmReceipt(it, d?.subNumber)
            }
            .showDialog(childFragmentManager)
    }
}
