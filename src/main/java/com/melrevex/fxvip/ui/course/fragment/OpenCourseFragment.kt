/*
 * Shows a paged two-column grid of courses from OpenCourseViewModel, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. The factory `create` packs the nav type and an
 * optional year into the arguments, and `initView` reads them back. Each refresh asks the view
 * model for cursor 1, and each load-more asks for the stored next cursor. The `coursePage`
 * observer feeds `showCourseList`, which updates the cursor, switches load-more on or off, merges
 * the rows and builds or refreshes the adapter. The `loadingEvent` observer stops both spinners,
 * and `onResume` starts the first refresh.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.HomeCourseListType
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.FraOpenCourseBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.ui.course.viewmodel.OpenCourseViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.itemdecoration.GridItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @desc 大讲堂
 */
class OpenCourseFragment : BaseVMFragment(R.layout.fra_open_course) {

    private val binding: FraOpenCourseBinding by FragmentViewBindingDelegate(FraOpenCourseBinding::class.java)
    // Declared for OpenCourseFragment_ViewBinding; the page binds through binding and BaseVMFragment runs no ButterKnife.bind, so these stay null.
    @JvmField var mRcvContent: RecyclerView? = null
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null
    private val viewModel: OpenCourseViewModel by BaseVMFragmentViewModelDelegate(OpenCourseViewModel::class.java)

    /**
     * Stays null unless the arguments carry YEAR_KEY, and a null year is passed as is to every
     * `loadCourses` call.
     */
    private var year: Int? = null       // 年份
    /**
     * Overwritten in `initView` whenever arguments exist, so this default only holds for a
     * fragment built without arguments.
     */
    private var navType: Int = HomeCourseListType.Recommend.value   // 导航项类型
    /**
     * Taken from each page's `next_cursor` and used only by load-more; refresh always restarts at
     * 1.
     */
    private var nextCursor: Int = 0     // 下一页的游标
    private var adapter: NormalCourseAdapter? = null

    /**
     * Lets `onResume` tell the first resume apart from later ones.
     */
    private var hasLoaded = false       // 是否已加载过

    /**
     * Rows gathered across pages; a page with no previous page empties it first, so it never mixes
     * results from two refreshes.
     */
    private val courses: ArrayList<CourseBean> = ArrayList()

    override fun initView() {
        arguments?.run {
            // `getInt` would return 0 for a missing key, so the check keeps `year` null rather
            // than turning it into 0.
            if (containsKey(YEAR_KEY)) {
                year = getInt(YEAR_KEY)
            }
            navType = getInt(NAV_KEY)
        }
        initObservers()
        initRecyclerView()
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadCourses(navType, 1, year)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadCourses(navType, nextCursor, year)
            }
        })
    }

    private fun initObservers() {
        // Bound to `viewLifecycleOwner`, so pages stop arriving once the view is destroyed.
        viewModel.coursePage.observe(viewLifecycleOwner) {
            showCourseList(it)
        }
        // Ends both refresh and load-more, whichever one was running.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    private fun initRecyclerView() {
        binding.rcvContent.layoutManager = GridLayoutManager(context, 2)
        binding.rcvContent.addItemDecoration(
            GridItemDecoration(
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
            )
        )
        // `adapter` is still null during the first setup, so the grid stays empty until the first
        // page arrives.
        binding.rcvContent.adapter = adapter
    }

    private fun showCourseList(bean: PageBean<CourseBean>) {
        // Example: a first page with `has_previous` false and `has_next` true clears `courses`,
        // adds its results, keeps load-more on and stores its cursor for the next request.
        nextCursor = bean.next_cursor
        binding.smartRefresh.setEnableLoadMore(bean.isHas_next)
        if (!bean.isHas_previous) {
            courses.clear()
        }
        courses.addAll(bean.results)
        // The adapter keeps its own copy of the rows, so once it is built each page hands it the
        // whole `courses` list: a refresh's first page replaces its rows, a later page adds its new
        // rows through the diff. It is built on the first page because `requireContext()` needs an
        // attached fragment.
        if (adapter == null) {
            adapter = NormalCourseAdapter(
                object : NormalCourseAdapter.Callback(requireContext()) {
                    override fun onResult(action: String, courseBean: CourseBean) {
                        super.onResult(action, courseBean)
                        // Any exception while filling the params drops the whole analytics event,
                        // but the course click itself is already handled by `super.onResult`.
                        try {
                            val params: MutableMap<String, Any> = HashMap()
                            params["belong_page"] = PageName.COURSE_ALL.pageName
                            params["course_id"] = courseBean.uuid
                            params["course_name"] = courseBean.name
                            params["current_price"] = courseBean.price.toInt()
                            params["is_live"] = false
                            var originPrice: Int? = null
                            // A failing original-price conversion only leaves out
                            // `original_price`; the event is still sent.
                            try {
                                originPrice = courseBean.origin_price.toInt()
                            } catch (e: Exception) {
                            }
                            if (originPrice != null) {
                                params["original_price"] = originPrice
                            }
                            AppAnalytics.trackCourseContentClick(params)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }, courses, true)
            binding.rcvContent.adapter = adapter
        } else {
            adapter?.replaceData(courses, !bean.isHas_previous)
        }
    }

    override fun onResume() {
        // The first resume always refreshes. A later resume refreshes again only when rows were
        // already shown; if the list is still empty, it does not refresh.
        val shouldRefresh = hasLoaded && courses.isNotEmpty()
        super.onResume()
        if (!hasLoaded || shouldRefresh) {
            hasLoaded = true
            binding.smartRefresh.autoRefresh()
        }
    }

    companion object {
        private const val CLASSIFY_KEY = "classify"
        private const val YEAR_KEY = "year"
        private const val NAV_KEY = "nav"

        @JvmStatic
        fun create(
            classify: String?,
            year: Int?,
            nav: Int
        ): OpenCourseFragment = OpenCourseFragment().apply {
            arguments = Bundle().apply {
                classify?.let { putString(CLASSIFY_KEY, it) }
                year?.let { putInt(YEAR_KEY, it) }
                putInt(NAV_KEY, nav)
            }
        }
    }
}
