/*
 * Lists the user's services with pull-to-refresh and opens a detail screen on click. Loading goes
 * through loadServices, which asks ServiceViewModel to load when the user is logged in and
 * otherwise clears the list. The view model's serviceList LiveData then drives showServices, which
 * switches between the list and the empty view. Most bus events only mark the list stale through
 * isRefresh, and the reload happens on the next onResume, while the relogin event reloads at once.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.databinding.FragmentServiceBinding
import com.melrevex.fxvip.ui.main.adapter.ServiceListAdapter
import com.melrevex.fxvip.ui.main.viewmodel.ServiceViewModel
import com.melrevex.fxvip.ui.main.viewmodel.VipViewModel
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 服务模块
 */
class ServiceFragment : BaseVMFragment(R.layout.fragment_service) {
    private val binding by FragmentViewBindingDelegate(FragmentServiceBinding::class.java)

    private val viewModel by BaseVMFragmentViewModelDelegate(ServiceViewModel::class.java)
    /**
     * Null when the parent fragment is not a VipFragment; it is used only to clear pair when
     * logged out.
     */
    private val vipViewModel: VipViewModel? by lazy {
        (parentFragment as? VipFragment)?.requireViewModel()
    }

    /**
     * Stale flag: starts true so the first onResume loads, is cleared by loadServices and is set
     * again by most bus events.
     */
    private var isRefresh = true

    override fun initView() {
        binding.smartRefreshLayout.setOnRefreshListener {
            onPullRefresh(it)
        }

        binding.rcvServiceList.layoutManager = LinearLayoutManager(requireContext())
        // Starts empty; data arrives only through showServices.
        serviceListAdapter = ServiceListAdapter(emptyList()).apply {
            setOnItemClickListener(::onServiceItemClick)
        }
        binding.rcvServiceList.adapter = serviceListAdapter

        binding.rcvServiceList.setItemDecoration(
            NormalLinearItemDecoration(
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_16),
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_18),
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)
            )
        )
        observeServiceList()
        // Subscriptions go through rxManager, so if it is null none of these events are received.
        registerRxEvents()
    }

    override fun onResume() {
        super.onResume()
        // Deferring the reload to resume means several events arriving while the fragment is
        // hidden cause a single reload.
        if (isRefresh) {
            loadServices()
        }
    }

    override fun stopLoading() {
        super.stopLoading()
        // Ends the pull-to-refresh spinner whenever the base class stops loading, which covers the
        // logged-in path that does not finish it itself.
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * 服务列表
     */
    private lateinit var serviceListAdapter: ServiceListAdapter

    private fun onVipStateEvent(any: Any?) {
        // Only marks the list stale; the reload waits for onResume, as in the other flag-setting
        // handlers below.
        isRefresh = true
    }

    private fun onOrderEvent(any: Any?) {
        isRefresh = true
    }

    private fun onRefreshEvent(any: Any?) {
        // Unlike the other handlers, this reloads right away rather than waiting for onResume.
        loadServices()
    }

    private fun onCourseEvent(any: Any?) {
        isRefresh = true
    }

    private fun onPaymentEvent(any: Any?) {
        isRefresh = true
    }

    private fun onServiceEvent(any: Any?) {
        isRefresh = true
    }

    private fun observeServiceList() {
        // Observed with the view's lifecycle; a null value is shown as an empty list.
        viewModel.serviceList.observe(viewLifecycleOwner) {
            showServices(it ?: emptyList())
        }
    }

    private fun onPullRefresh(it: RefreshLayout) {
        loadServices()
    }

    private fun onServiceItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val serviceItem = serviceListAdapter.getItem(position)
        try {
            // A failed cast, a missing tour block or any null id lands in the catch below and
            // shows a toast instead of opening a screen.
            val item = (adapter.data[position] as ServiceListBean)
            // Tour services open with the tour block's serviceUuid; every other type opens with
            // the item's own uuid and serverType.
            if (item.serverType == ServiceListBean.ServiceType.Tour.value) {
                TourServiceDetailActivity.start(requireContext(), serviceItem!!.tourData!!.serviceUuid!!)
            } else {
                ServiceDetailActivity.start(requireContext(), serviceItem!!.uuid!!, serviceItem.serverType!!)
            }
        } catch (ex: Exception) {
            showToast("服务数据异常，请刷新列表后重试")
        }

    }

    private fun registerRxEvents() {
        // Each event maps to one handler; all except the relogin event only set isRefresh.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshTourServiceRedPoint, ::onVipStateEvent)
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess, ::onOrderEvent)
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin, ::onRefreshEvent)
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshMyCourse, ::onCourseEvent)
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshMyServer, ::onPaymentEvent)
        rxManager?.subscribeEvent<Any?>(
            AppConstant.eventUserInfoOrExamInfoChanged,
            ::onServiceEvent
        )
    }


    private fun loadServices() {
        // Cleared before loading, so the next onResume does not reload again unless an event marks
        // the list stale.
        isRefresh = false
        if (MyUtils.isLoggedIn()) {
            viewModel.loadServiceList()
        } else {
            // Logged out: clears the VIP pair, empties the list through the view model, and
            // finishes the spinner here because no request runs.
            vipViewModel?.pair = null
            viewModel.clearServiceList()
            binding.smartRefreshLayout.finishRefresh()
        }
    }


    private fun showServices(list: List<ServiceListBean>) {
        // An empty list only swaps visibility; the adapter keeps its previous items, hidden behind
        // the empty view.
        if (list.isEmpty()) {
            binding.rcvServiceList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setEmptyTip(getString(R.string.none_service_yet))
        } else {
            binding.rcvServiceList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            serviceListAdapter.setNewData(list)
        }
    }
}
