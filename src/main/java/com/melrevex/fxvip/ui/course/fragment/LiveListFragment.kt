/*
 * Lists the live sessions of the course owned by the host MyLivingActivity and filters them with a
 * row of four status tabs. Tab taps, pull-to-refresh, load-more and an app event all go through
 * loadLivesByStatus. It sends the tab index plus one to the presenter as the status, and status 3
 * uses a paged request. Results return through showMyLiveList or showLiveHasFinishedList and fill
 * the shared calendars list that MyLiveListAdapter draws. Item clicks record the chosen day and
 * session so that showCancelReserveResult can remove a cancelled one, and mContext must be set in
 * onAttach because every request reads its courseUuid.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.common.adapter.OnItemSubClickListener
import com.melrevex.common.base.BaseFragment
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LiveCalendarBean
import com.melrevex.fxvip.bean.LivingBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.ReserveSubjectBean
import com.melrevex.fxvip.databinding.FragmentLiveListLayoutBinding
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity
import com.melrevex.fxvip.ui.course.activity.MyLivingActivity
import com.melrevex.fxvip.ui.course.adapter.LivingStatusAdapter
import com.melrevex.fxvip.ui.course.adapter.MyLiveListAdapter
import com.melrevex.fxvip.ui.course.contract.LiveListContract
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.widget.dialog.CancelLiveReservePopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * description 直播列表
 */
@Deprecated("未展示页面")
class LiveListFragment : BaseFragment<LiveListPresenter, LiveListModel>(), LiveListContract.View {

    /**
     * Passed only by pull-to-refresh and load-more, so the refresh layout's spinners stop when
     * that request ends; the first load and event loads pass null.
     */
    @Suppress("ObjectLiteralToLambda")
    private val loadingCallBack: RxSubscriber.LoadingCallBack = object : RxSubscriber.LoadingCallBack {
        override fun showLoading() {

        }

        override fun hideLoading() {
            // A request can finish after the view is gone, so this returns early when binding has
            // been cleared.
            val binding = binding ?: return
            binding.smartRefresh.finishLoadMore()
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * Non-null only between initView and onDestroyView; presenter callbacks check it and do
     * nothing once it is null.
     */
    private var binding: FragmentLiveListLayoutBinding? = null
    // Filled by LiveListFragment_ViewBinding through BaseFragment's ButterKnife.bind; the page itself reads its views through binding.
    @JvmField var mRecyclerTop: RecyclerView? = null
    @JvmField var mRecyclerContent: RecyclerView? = null
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null
    @JvmField var mTvNoResult: View? = null
    /**
     * Set by casting in onAttach, so attaching to any other activity throws ClassCastException; it
     * supplies courseUuid for every request.
     */
    private lateinit var mContext: MyLivingActivity
    private var adapter: MyLiveListAdapter? = null
    /**
     * The adapter is built over this same list instance, so clearing or adding here and then
     * calling notifyDataSetChanged redraws it.
     */
    private val calendars: ArrayList<LiveCalendarBean> = ArrayList()
    /**
     * Zero-based tab index; the request status is this plus one, e.g. tab 2 sends status 3, the
     * paged finished list.
     */
    private var selectedStatus: Int = 0
    private var selectedLiving: LivingBean? = null
    /**
     * Set together with selectedLiving on each sub-click and read back by showCancelReserveResult
     * to find the entry to remove.
     */
    private var selectedDayIndex: Int = 0
    private var selectedLivingIndex: Int = 0
    /**
     * Cursor for the finished list; reset to 1 on tab change and refresh, then replaced by
     * next_cursor from each page.
     */
    private var page: Int = 1

    private fun requireBinding(): FragmentLiveListLayoutBinding {
        return binding!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_list_layout
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun initView() {
        binding = FragmentLiveListLayoutBinding.bind(rootView)
        val binding = requireBinding()
        // The default tab is index 0 (status 1), which is not paged, so load-more starts off.
        binding.smartRefresh.setEnableLoadMore(false)
        // The first load matches selectedStatus 0 and passes no callback.
        loadLivesByStatus(1, null)
        binding.rvContent.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvTop.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // The order of these four entries fixes the status codes: index 0 to 3 maps to status 1 to
        // 4.
        val arrayList = ArrayList<ReserveSubjectBean>()
        val subjectBean1 = ReserveSubjectBean()
        val subjectBean2 = ReserveSubjectBean()
        val subjectBean3 = ReserveSubjectBean()
        val subjectBean4 = ReserveSubjectBean()
        subjectBean1.name = "未开始"
        subjectBean2.name = "进行中"
        subjectBean3.name = "已结束"
        subjectBean4.name = "已取消"
        arrayList.add(subjectBean1)
        arrayList.add(subjectBean2)
        arrayList.add(subjectBean3)
        arrayList.add(subjectBean4)

        val livingStatusAdapter =
            LivingStatusAdapter(activity, arrayList, R.layout.item_living_status)
        livingStatusAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Re-tapping the tab that is already selected sends no request.
                if (selectedStatus == position) {
                    return
                }
                selectedStatus = position
                // Reset before loading so that switching to the finished tab starts from the first
                // page.
                page = 1
                loadLivesByStatus(selectedStatus + 1, null)
                livingStatusAdapter.setSelectedPosition(position)
                livingStatusAdapter.notifyDataSetChanged()
                // only the finished list pages with load-more
                this@LiveListFragment.binding?.smartRefresh?.setEnableLoadMore(position == 2)
            }
        })
        binding.rvTop.adapter = livingStatusAdapter

        // The adapter is created once and kept when the view is rebuilt, because onDestroyView
        // clears only binding.
        if (adapter == null) {
            adapter = MyLiveListAdapter(activity, calendars, R.layout.item_live_list_root)
            binding.rvContent.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        adapter?.setOnItemSubClickListener(object : OnItemSubClickListener {
            override fun onItemSubClick(v: View, position: Int, subPosition: Int) {
                // Recorded before branching so that a later cancel result can locate this day and
                // session in calendars.
                selectedDayIndex = position
                selectedLivingIndex = subPosition
                val livingBean = calendars[position].livings[subPosition]
                selectedLiving = livingBean
                // On tv_cancel_reserve the action depends on direct: 1 enters the live room, 2
                // asks to confirm cancelling the reservation and 3 opens playback; any other value
                // does nothing.
                when (v.id) {
                    R.id.tv_cancel_reserve -> {
                        if (livingBean.direct == 1) {
                            CourseRtcActivity.enterLiveRoom(
                                activity,
                                livingBean.classroom.toString()
                            )
                        } else if (livingBean.direct == 2) {
                            CancelLiveReservePopup(
                                activity,
                                livingBean.timeTxt,
                                object : ICallBack1<Any> {
                                    override fun todo(t: Any) {
                                        // Runs only after the popup confirms; the result comes
                                        // back through showCancelReserveResult.
                                        presenter.cancelReserve(livingBean.uuid, mContext.courseUuid)
                                    }
                                }
                            ).showPopupWindow()

                        } else if (livingBean.direct == 3) {
                            CourseRtcPlaybackActivity.startAction(
                                requireActivity(),
                                livingBean.classroom.toString(),
                                livingBean.name
                            )
                        }
                    }
                    R.id.tv_wait_class -> {
                        CourseRtcActivity.enterLiveRoom(activity, livingBean.classroom.toString())
                    }
                }
            }
        })

        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is not reset here, so the request uses the next_cursor stored by the last
                // finished page.
                loadLivesByStatus(selectedStatus + 1, loadingCallBack)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadLivesByStatus(selectedStatus + 1, loadingCallBack)
            }
        })


        // Refresh events from elsewhere in the app reach onRefreshEvent for as long as rxManager
        // keeps this subscription.
        rxManager.subscribeEvent<Any?>(AppConstant.eventFreshLivingCalendar) { event -> onRefreshEvent(event) }
    }

    private fun loadLivesByStatus(status: Int, back: RxSubscriber.LoadingCallBack?) {
        // Only status 3 is paged and takes page; the other statuses return the whole list at once.
        if (status != 3) {
            presenter.getMyLiveList(mContext.courseUuid, status, back)
        } else {
            presenter.getMyLiveHasFinishedList(mContext.courseUuid, status, page, back)
        }
    }

    private fun onRefreshEvent(event: Any) {
        // The payload must be an Int; only 1 triggers a reload, and it loads status 1 whatever tab
        // is selected.
        when (event as Int) {
            1 -> loadLivesByStatus(1, null)
        }
    }

    override fun showMyLiveCalendar(list: List<LiveCalendarBean>?) {}

    /**
     * Replaces the list completely; a null list counts as empty and shows the empty view.
     */
    override fun showMyLiveList(list: List<LiveCalendarBean>?) {
        val binding = binding ?: return
        calendars.clear()
        list?.let {
            calendars.addAll(it)
        }
        if (calendars.isEmpty()) {
            showEmptyView()
            return
        }
        binding.tvNoResult.visibility = View.GONE
        binding.rvContent.visibility = View.VISIBLE
        binding.smartRefresh.finishRefresh()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Updates the list locally instead of reloading: the session stored by the last sub-click is
     * removed, and its day is dropped once no sessions remain, e.g. a day that held one session
     * disappears.
     */
    override fun showCancelReserveResult(bean: BaseBean<*>?) {
        if (binding == null) return
        val liveCalendarBean = calendars[selectedDayIndex]
        val livingBeans = liveCalendarBean.livings
        livingBeans.remove(selectedLiving)
        if (livingBeans.isEmpty()) {
            calendars.remove(liveCalendarBean)
        }
        adapter?.setDataSource(calendars)
        adapter?.notifyDataSetChanged()
        // Cancelling the last remaining session leaves calendars empty and shows the no-result
        // view.
        if (calendars.isEmpty()) {
            showEmptyView()
        }
    }

    override fun showLiveHasFinishedList(bean: PageBean<LiveCalendarBean>?) {
        val binding = binding ?: return
        if (bean == null) return
        binding.smartRefresh.finishRefresh()
        // Load-more stays enabled only while the server reports a next page.
        binding.smartRefresh.setEnableLoadMore(bean.isHas_next)
        page = bean.next_cursor
        // has_previous false means this is the first page, so the list is replaced; later pages
        // are appended, e.g. page 1 clears and page 2 adds on.
        if (!bean.isHas_previous) {
            calendars.clear()
        }
        calendars.addAll(bean.results)
        if (calendars.isEmpty()) {
            showEmptyView()
            return
        }
        binding.tvNoResult.visibility = View.GONE
        binding.rvContent.visibility = View.VISIBLE
        adapter?.notifyDataSetChanged()


    }

    private fun showEmptyView() {
        val binding = binding ?: return
        binding.tvNoResult.visibility = View.VISIBLE
        binding.rvContent.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for courseUuid; see mContext.
        mContext = context as MyLivingActivity
    }

    companion object {
        /**
         * get instance
         */
        @JvmStatic
        fun newInstance(): LiveListFragment {
            val fragment = LiveListFragment()
            val bundle = Bundle()
            bundle.putString("uuid", "uuid")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that presenter callbacks arriving afterwards return early.
        binding = null
        super.onDestroyView()
    }
}
