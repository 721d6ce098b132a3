/*
 * Shows the user's course list for one of three kinds, chosen by a bundle argument, in a
 * pull-to-refresh RecyclerView with an empty state and a footer that opens expired items. initView
 * reads the kind, subscribes to bus events, wires the refresh header and then calls loadCourses,
 * which asks StudyViewModel for data. Each studyBean emission reaches onGetMyCourseListSuccess,
 * which builds the adapter once and afterwards only swaps its data. A tap stores the item in
 * selectedCourse and requests an agreement check, and handleAgreement later reads that field to
 * pick the next screen. Bus events set needsRefresh so that onResume reloads later.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.IsAgreementBean
import com.melrevex.fxvip.bean.MyCourseBean
import com.melrevex.fxvip.bean.StudyBean
import com.melrevex.fxvip.databinding.FragmentStudyCourseListBinding
import com.melrevex.fxvip.databinding.ItemGoOvertimeCourseBinding
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity
import com.melrevex.fxvip.ui.course.activity.OverTimeCourseActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.adapter.StudyCourseListRcvAdapter
import com.melrevex.fxvip.ui.main.viewmodel.StudySharedViewModel
import com.melrevex.fxvip.ui.main.viewmodel.StudyViewModel
import com.melrevex.fxvip.utils.DataTreatingUtil
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getPageNameText
import com.scwang.smartrefresh.layout.constant.RefreshState

@StabilityInferred(parameters = 0)
class StudyCourseListFragment :
    BaseVMFragment(R.layout.fragment_study_course_list) {
    /**
     * Set only in onAttach when the host is MainManagerActivity; otherwise it stays null and is
     * passed as null to the analytics page name and to WebViewActivity.startNewTask.
     */
    private var mainActivity: MainManagerActivity? = null
    /**
     * Null until the first studyBean result. initView resets it so a recreated view builds a new
     * adapter, decoration and footer, and onResume uses null to skip reloading before any data has
     * arrived.
     */
    private var adapter: StudyCourseListRcvAdapter? = null
    /**
     * One of TYPE_COURSE, TYPE_VIDEO or TYPE_AUDIO. It picks the empty-state texts, the footer
     * label, the study type sent to the view model and the type given to OverTimeCourseActivity.
     */
    private var type = TYPE_COURSE
    /**
     * Holds the last tapped item until the agreement result arrives. A second tap before then
     * replaces the item that handleAgreement opens.
     */
    private var selectedCourse: MyCourseBean? = null
    /**
     * Bus events set this while the fragment may be out of view; onResume then reloads once
     * without an error toast, and loadCourses clears it.
     */
    private var needsRefresh = false

    private val viewModel by BaseVMFragmentViewModelDelegate(StudyViewModel::class.java)
    private val sharedViewModel by BaseVMFragmenParentViewModelDelegate(StudySharedViewModel::class.java)
    private val binding by FragmentViewBindingDelegate(FragmentStudyCourseListBinding::class.java)

    /**
     * Returns the adapter's live list, or null before the first result.
     */
    fun getCourseList(): List<MyCourseBean>? = adapter?.data

    override fun showLoading(content: String?) {
        // Skips the base loading indicator while the refresh header is already spinning, so a pull
        // does not show two indicators.
        if (binding.smartRefreshLayout.state != RefreshState.Refreshing) {
            super.showLoading(content)
        }
    }

    /**
     * Used for an empty result and on relogin. The tip text is set only once, in initView.
     */
    private fun showEmptyViews() {
        binding.noCourseLayout.root.visibility = View.VISIBLE
        binding.noCourseLayout.placeholderImage.visibility = View.VISIBLE
        binding.noCourseLayout.goHomeButton.visibility = View.VISIBLE
        updateEmptyText()
    }

    /**
     * The expired-items link is shown only to logged-in users. Its label follows type with the
     * same mapping as the footer in createFooterView.
     */
    private fun updateEmptyText() {
        val isLoggedIn = MyUtils.isLoggedIn()
        binding.noCourseLayout.goOvertimeCourse.root.visibility =
            if (isLoggedIn) View.VISIBLE else View.GONE
        if (isLoggedIn) {
            binding.noCourseLayout.goOvertimeCourse.tvGoOvertimeCourse.text = when (type) {
                TYPE_VIDEO -> "已失效视频课"
                TYPE_AUDIO -> "已失效读物"
                else -> "已失效课程"
            }
        }
    }

    /**
     * Driven by the parent's shared flag. When true, dp_74 of bottom padding is added, and
     * clipToPadding is off so rows still draw inside that padding while the last row can scroll
     * clear of it.
     */
    private fun applyListPadding(hasNavigationIcon: Boolean) {
        val listBottom = if (hasNavigationIcon) {
            resources.getDimensionPixelSize(R.dimen.dp_74)
        } else {
            0
        }
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            listBottom,
        )
    }

    private fun loadCourses(showErrorToast: Boolean) {
        // Cleared before the login check, so a logged-out call also drops a pending refresh.
        needsRefresh = false
        if (!MyUtils.isLoggedIn()) {
            // When logged out, the refresh animation is ended and the view model data is cleared
            // instead of sending a request.
            binding.smartRefreshLayout.finishRefresh()
            viewModel.clearData()
            return
        }

        // TYPE_AUDIO (2) sends "audio"; TYPE_COURSE and any unknown value send null.
        val studyType = when (type) {
            TYPE_VIDEO -> "video"
            TYPE_AUDIO -> "audio"
            else -> null
        }
        viewModel.loadStudyBean(showErrorToast, studyType)
    }

    /**
     * Builds the footer row that links to expired items. Both branches give it match-parent width
     * and dp_6 of vertical padding. A thrown exception is only logged, and the footer is still
     * returned.
     */
    private fun createFooterView(): View {
        val footerBinding = ItemGoOvertimeCourseBinding.inflate(layoutInflater)
        val footerView = footerBinding.root
        try {
            val layoutParams = footerView.layoutParams
            val marginParams = layoutParams as? RecyclerView.LayoutParams
            if (marginParams != null) {
                marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val padding = DisplayUtil.getDimensionPixel(R.dimen.dp_6)
                footerView.setPadding(0, padding, 0, padding)
                footerView.layoutParams = marginParams
            } else {
                // The inflated root has no layout params yet, so build RecyclerView ones here.
                val emptyLayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                emptyLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val padding = DisplayUtil.getDimensionPixel(R.dimen.dp_6)
                footerView.setPadding(0, padding, 0, padding)
                footerView.layoutParams = emptyLayoutParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        footerView.gravity = Gravity.CENTER
        // Global debouncing drops rapid repeat taps so the expired screen is not opened twice.
        ClickUtils.applyGlobalDebouncing(footerView) {
            openOvertimeCourses()
        }
        footerBinding.tvGoOvertimeCourse.text = when (type) {
            TYPE_VIDEO -> "已失效视频课"
            TYPE_AUDIO -> "已失效读物"
            else -> "已失效课程"
        }
        return footerBinding.root
    }

    /**
     * The first emission creates the adapter, footer, layout manager and decoration. Later
     * emissions only call setNewData and add a footer again if one was removed, as the
     * eventRelogin handler does with removeAllFooterView.
     */
    private fun onGetMyCourseListSuccess(data: StudyBean?) {
        binding.networkErrorView.hide()
        var footerView: View?
        if (adapter == null) {
            footerView = createFooterView()
            adapter = StudyCourseListRcvAdapter(data?.course ?: mutableListOf()).apply {
                setFooterView(footerView)
                setOnItemClickListener { adapter, _, position ->
                    if (ValidateUtil.isDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    val item = adapter.data[position]
                    // The listener's adapter data is untyped, so rows that are not MyCourseBean
                    // are ignored.
                    if (item !is MyCourseBean) {
                        return@setOnItemClickListener
                    }
                    selectedCourse = item
                    val now = System.currentTimeMillis()
                    // deadline_stamp is in seconds and is scaled to milliseconds. Example: 1_000 s
                    // becomes 1_000_000 ms; with now at 1_000_001 the difference is -1, so the
                    // expired toast shows and the method returns before analytics.
                    if (item.deadline_stamp != null && item.deadline_stamp!! * 1000 - now < 0) {
                        showToast(resources.getString(R.string.course_has_pass_time))
                        return@setOnItemClickListener
                    } else if (item.status != 1) {
                        showToast(resources.getString(R.string.course_has_freeze))
                    } else {
                        viewModel.loadAgreement(item.uuid.orEmpty())
                    }
                    AppAnalytics.trackCourseContentClick(
                        mapOf(
                            "belong_page" to mainActivity.getPageNameText(),
                            "module_name" to "快来看课啦",
                            "course_id" to item.uuid,
                            "course_name" to item.name,
                            "teacher_id" to item.teacherIds(),
                            "teacher_name" to item.teacherNames(),
                            "is_live" to item.isLive,
                        )
                    )
                }
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Every child, the footer included, gets dp_12 below it, and adapter position 0 also
            // gets dp_8 above it. This is added only in the first-time branch, so repeated results
            // do not stack decorations.
            binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
                var bottom = DisplayUtil.getDimensionPixel(R.dimen.dp_12)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    outRect.bottom = bottom
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = if (position == 0) dimenToPx(R.dimen.dp_8) else 0
                }
            })
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.setNewData(data?.course)
            footerView = adapter?.run {
                // A footer count of 0 means the footer was removed, so a new one is built;
                // otherwise the existing footer is kept.
                if (footerLayoutCount == 0) createFooterView() else null
            }
            if (footerView != null) {
                adapter?.setFooterView(footerView)
            }
        }

        // A null or empty course list shows the empty views and hides the footer. A non-empty list
        // hides the empty views and shows the footer again.
        if (CollectionUtils.isEmpty(data?.course)) {
            showEmptyViews()
            adapter?.footerLayout?.visibility = View.GONE
        } else {
            binding.noCourseLayout.root.visibility = View.GONE
            adapter?.footerLayout?.visibility = View.VISIBLE
        }
    }

    private fun openOvertimeCourses() {
        // When logged out, the refresh animation is ended and a relogin event is posted with false
        // instead of opening the screen.
        if (!MyUtils.isLoggedIn()) {
            binding.smartRefreshLayout.finishRefresh()
            rxManager?.postEvent(AppConstant.eventRelogin, false)
        } else {
            OverTimeCourseActivity.start(requireActivity(), type)
        }
    }

    private fun openCourseStudyHome(course: MyCourseBean?) {
        CourseStudyHomeActivity.startWithScroll(
            requireActivity(),
            DataTreatingUtil.fromMyCourse(course),
        )
    }

    private fun setupPlaceholder() {
    }

    private fun observeViewModels() {
        // Both observers are tied to the view lifecycle and are registered before the loadCourses
        // call at the end of initView.
        viewModel.studyBean.observe(viewLifecycleOwner) { onGetMyCourseListSuccess(it) }
        viewModel.agreementEvent.observe(viewLifecycleOwner) { handleAgreement(it) }
    }

    private fun handleAgreement(state: IsAgreementBean) {
        // A null flow is ignored. Flow 0 opens the study home for selectedCourse, and any other
        // value opens the study-step web page for its uuid.
        if (state.flow == null) {
            return
        }
        if (state.flow == 0) {
            openCourseStudyHome(selectedCourse)
        } else {
            WebViewActivity.startNewTask(
                mainActivity,
                WebRouterUtils.getStudyStepUrl(
                    selectedCourse?.uuid.orEmpty()
                ),
                ""
            )
        }
    }

    override fun initView() {
        // A missing bundle or key falls back to TYPE_COURSE. An unknown value leaves the tip text
        // null and is treated as a course elsewhere.
        type = arguments?.getInt(ARG_TYPE, TYPE_COURSE) ?: TYPE_COURSE
        adapter = null
        binding.noCourseLayout.tipText.text = when (type) {
            TYPE_COURSE -> "暂无课程，快去选课吧"
            TYPE_VIDEO -> "暂无可看的视频课，快去选课吧"
            TYPE_AUDIO -> "暂无可听的有声读物，快去选课吧"
            else -> null
        }
        binding.noCourseLayout.goHomeButton.visibility = View.VISIBLE
        updateEmptyText()
        sharedViewModel.flag.observe(viewLifecycleOwner) { applyListPadding(it) }
        observeViewModels()
        setupPlaceholder()

        // Login success refreshes through the header listener. The refresh-course, logout and
        // progress-on-resume events only mark needsRefresh for onResume.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            binding.smartRefreshLayout.autoRefresh()
            updateEmptyText()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshMyCourse) {
            needsRefresh = true
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin) {
            adapter?.setNewData(null)
            adapter?.removeAllFooterView()
            showEmptyViews()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventNetworkError) {
            val currentActivity = activity as? MainManagerActivity
            // The retry view is shown only when the host activity is on top and this fragment is
            // visible, so hidden fragments do not react.
            if (currentActivity?.isTopActivity(context) == true && isVisible) {
                binding.networkErrorView.tryAgain {
                    binding.smartRefreshLayout.autoRefresh()
                }
            }
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLogout) {
            needsRefresh = true
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshCourseProgressOnResume) {
            needsRefresh = true
        }

        binding.smartRefreshLayout.run {
            // Load-more is disabled. autoRefreshAnimationOnly plays the header animation without
            // calling the listener, so the first request is the direct loadCourses(true) below.
            setEnableLoadMore(false)
            setOnRefreshListener { loadCourses(true) }
            autoRefreshAnimationOnly()
        }
        binding.noCourseLayout.goHomeButton.setOnClickListener {
            rxManager?.postEvent(AppConstant.eventBackMainPage, 0)
        }
        ClickUtils.applyGlobalDebouncing(binding.noCourseLayout.goOvertimeCourse.root) {
            openOvertimeCourses()
        }
        loadCourses(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainManagerActivity) {
            mainActivity = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume because adapter is still null then.
        if (adapter != null && needsRefresh) {
            loadCourses(false)
        }
    }

    override fun stopLoading() {
        super.stopLoading()
        // Ends the pull-to-refresh animation together with the base indicator, pairing with
        // showLoading.
        binding.smartRefreshLayout.finishRefresh()
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        const val TYPE_COURSE = 0
        const val TYPE_VIDEO = 1
        const val TYPE_AUDIO = 2

        /**
         * Stores type in the arguments bundle, so it survives fragment recreation and is read
         * again in initView.
         */
        fun newInstance(type: Int): StudyCourseListFragment {
            val arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
            return StudyCourseListFragment().apply {
                setArguments(arguments)
            }
        }
    }
}
