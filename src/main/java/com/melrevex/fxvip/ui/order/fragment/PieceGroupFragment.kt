/*
 * Shows one status's group orders in a pull-to-refresh list that pages through a view model and
 * patches single rows when an item is fetched again. initView wires the refresh layout, the list
 * and the adapter callbacks. setUserVisibleHint also calls tryLoadData, so whichever of the two
 * comes last starts the first refresh. View model events come back through observeViewModel: a
 * page replaces or extends groupOrders, an item swaps one row, and a done event stops both
 * spinners.
 */
package com.melrevex.fxvip.ui.order.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.GroupOrderBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.databinding.FraPieceGroupBinding
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.adapter.PieceGroupRcvAdapter
import com.melrevex.fxvip.ui.order.viewmodel.PieceGroupViewModel
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PieceGroupFragment : BaseVMFragment(R.layout.fra_piece_group) {
    /**
     * Read from the arguments in initView and passed unchanged to every load call.
     */
    private var status: String? = null
    private var viewReady = false
    /**
     * Set by tryLoadData and cleared in onDestroyView, so each new view loads by itself at most
     * once.
     */
    private var hasLoaded = false
    private val bindingDelegate =
        FragmentViewBindingDelegate(FraPieceGroupBinding::class.java)
    private val binding by bindingDelegate
    // Declared for PieceGroupFragment_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mRcvContent: RecyclerView? = null
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null
    private val viewModelDelegate =
        BaseVMFragmentViewModelDelegate(PieceGroupViewModel::class.java)
    private val viewModel by viewModelDelegate
    /**
     * Starts at 1, is reset to 1 on refresh, and is replaced by next_cursor after each page.
     */
    private var nextCursor = 1
    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter sees every change.
     */
    private val groupOrders: MutableList<GroupOrderBean> = ArrayList()

    override fun initView() {
        status = arguments?.getString(argumentKey)
        observeViewModel()
        // Stays off until appendPage sees a page with isHas_next.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                nextCursor = 1
                viewModel.loadGroupOrderList(status, nextCursor)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadGroupOrderList(status, nextCursor)
            }
        })
        binding.rcvContent.layoutManager = LinearLayoutManager(context)
        binding.rcvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The empty placeholder gets no spacing, while each row gets 15dp below it. The
                // first row also gets 15dp above, so rows never share a doubled gap.
                val space = if (EmptyRcvAdapter.isEmptyView(view)) 0 else DisplayUtil.dip2px(15f)
                outRect.bottom = space
                outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else 0
            }
        })
        binding.rcvContent.adapter =
            PieceGroupRcvAdapter(requireContext(), groupOrders, ICallBack2 { event, groupOrder ->
                if (TextUtils.equals(event, "invite")) {
                    ToastUtils.show("拼团详情功能已下线")
                } else if (TextUtils.equals(event, "order_detail")) {
                    // Returns early when the fragment is detached, so no activity is started
                    // without a context.
                    val mContext = context ?: return@ICallBack2
                    val orderNumber = groupOrder.order_number
                    OrderDetailActivity.start(mContext, orderNumber)
                } else if (TextUtils.equals(event, "group_detail")) {
                    ToastUtils.show("拼团详情功能已下线")
                }
            }) { position, item ->
                // items are fetched in pages of 20, page numbers start at 1
                val pn = position / 20 + 1
                // For example, position 45 gives page 45/20+1 = 3.
                viewModel.refreshGroupOrderItem(status, pn, position, item)
            }
        // Set last so that tryLoadData never runs before the listeners and the adapter exist.
        viewReady = true
        tryLoadData()
    }

    private fun observeViewModel() {
        viewModel.getDoneEvent().observe(viewLifecycleOwner) {
            // Both are finished because the event does not say whether a refresh or a load-more
            // was running.
            binding.smartRefresh.finishLoadMore()
            binding.smartRefresh.finishRefresh()
        }
        viewModel.getPageEvent().observe(viewLifecycleOwner) { page: PageBean<GroupOrderBean>? ->
            appendPage(page)
        }
        viewModel.getItemEvent().observe(viewLifecycleOwner) { pair ->
            updateGroupOrder(pair.first, pair.second)
        }
    }

    private fun updateGroupOrder(position: Int, order: GroupOrderBean?) {
        if (order == null) return
        // Drops the result if the list has shrunk or that position now holds another group (a
        // different pgb_uuid). This can happen when a refresh replaces the list while the item
        // request is pending.
        if (groupOrders.size <= position || !TextUtils.equals(
                groupOrders[position].pgb_uuid,
                order.pgb_uuid
            )
        ) return
        groupOrders.removeAt(position)
        groupOrders.add(position, order)
        binding.rcvContent.adapter?.notifyItemChanged(position)
    }

    private fun appendPage(page: PageBean<GroupOrderBean>?) {
        if (page == null) return
        binding.smartRefresh.setEnableLoadMore(page.isHas_next)
        nextCursor = page.next_cursor
        // A page with no previous page counts as the first one and replaces the list; later pages
        // are appended.
        if (!page.isHas_previous) {
            groupOrders.clear()
        }
        // A null results list adds nothing, but the cursor and load-more flag above are still
        // updated.
        groupOrders.addAll(page.results ?: emptyList())
        binding.rcvContent.adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The binding is touched only after initView has run, and the adapter's timer is stopped
        // along with the view.
        if (viewReady) {
            val adapter = binding.rcvContent.adapter
            if (adapter is PieceGroupRcvAdapter) {
                adapter.stopTimer()
            }
        }
        viewReady = false
        hasLoaded = false
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can run before the view exists; the viewReady check in tryLoadData then leaves the
        // load to initView.
        tryLoadData()
    }

    // loads once, after the view is ready and the page is visible
    private fun tryLoadData() {
        if (!viewReady || hasLoaded || !userVisibleHint) return
        hasLoaded = true
        // Goes through the refresh listener, so the first load uses cursor 1.
        binding.smartRefresh.autoRefresh()
    }

    companion object {
        private const val argumentKey = "a"

        @JvmStatic
        fun newInstance(status: String): PieceGroupFragment {
            val args = Bundle().apply {
                putString(argumentKey, status)
            }
            return PieceGroupFragment().apply { arguments = args }
        }
    }
}
