/*
 * Shows the list of expired courses, filtered by the type put into the arguments by newInstance.
 * initView reads that type, sets the empty-state text, observes the view model and starts an
 * automatic refresh. The refresh listener calls loadCourses, which asks the view model for data.
 * The result comes back through the studyData observer to onGetMyOverTimeCourseListSuccess, which
 * switches between the empty layout and the list. It builds the adapter and RecyclerView setup on
 * the first result and only swaps the data on later ones.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.MyCourseBean
import com.melrevex.fxvip.bean.StudyBean
import com.melrevex.fxvip.databinding.FragmentStudyCourseListBinding
import com.melrevex.fxvip.ui.course.adapter.OverTimeAdapter
import com.melrevex.fxvip.ui.main.viewmodel.OverTimeViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * Description:已过期课程列表Frgament
 */
class OverTimeCourseListFragment : BaseVMFragment(R.layout.fragment_study_course_list) {
    private val viewModelDelegate = BaseVMFragmentViewModelDelegate(OverTimeViewModel::class.java)
    private val bindingDelegate = FragmentViewBindingDelegate(
        FragmentStudyCourseListBinding::class.java
    )

    private val binding by bindingDelegate
    private val viewModel by viewModelDelegate

    private var attachedContext: Context? = null
    private var adapter: OverTimeAdapter? = null
    /**
     * Stays TYPE_ALL until initView reads the arguments.
     */
    private var type = TYPE_ALL

    private fun initObserver() {
        viewModel.studyData.observe(this) {
            onGetMyOverTimeCourseListSuccess(it)
        }
    }

    override fun initView() {
        // Missing arguments or a missing key both fall back to TYPE_ALL.
        type = arguments?.getInt(ARG_TYPE, TYPE_ALL) ?: TYPE_ALL
        binding.noCourseLayout.tipText.text = when (type) {
            TYPE_VIDEO -> "暂无已失效的视频课程"
            TYPE_AUDIO -> "暂无已失效的有声读物"
            else -> "暂无已失效的课程"
        }
        binding.noCourseLayout.goHomeButton.isVisible = false
        binding.noCourseLayout.goOvertimeCourse.root.isVisible = false
        // Clearing the adapter makes the first result after the view is created build a new
        // adapter and attach it to this binding's RecyclerView.
        adapter = null
        initObserver()
        binding.smartRefreshLayout.run {
            // Only pull-to-refresh is used; the whole list comes back in one request.
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadCourses(isRefsh = true)
            }
            // Fires the refresh listener above, so the first load also goes through loadCourses
            // with isRefsh set to true.
            autoRefresh()
        }
    }

    private fun onGetMyOverTimeCourseListSuccess(bean: StudyBean?) {
        binding.networkErrorView.hide()

        // A null bean, a null course list and an empty list all count as empty.
        if (CollectionUtils.isEmpty(bean?.course)) {
            binding.noCourseLayout.container.visibility = View.VISIBLE
            binding.noCourseLayout.goHomeButton.visibility = View.GONE
            binding.noCourseLayout.goOvertimeCourse.root.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noCourseLayout.container.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        // Inside run, this is the current adapter field, so null means no adapter has been built
        // yet.
        adapter.run {
            if (this == null) {
                adapter = OverTimeAdapter(context, bean?.course ?: emptyList(), R.layout.item_my_study).apply {
                    setOnItemClickListener { _, pos, _ ->
                        if (ValidateUtil.isDoubleClick()) {
                            return@setOnItemClickListener
                        }
                        this.dataSource?.get(pos)?.let {
                            val itemData = it as MyCourseBean
                            // The deadline is in seconds and is scaled to milliseconds before the
                            // clock is subtracted. For example, a stamp of 1000 gives 1,000,000
                            // ms, and any later current time makes the difference negative, so the
                            // course counts as expired. A missing stamp counts as not expired.
                            val isExpire = itemData.deadline_stamp?.toLong()
                                ?.times(1000)
                                ?.minus(System.currentTimeMillis())
                                ?.let { data ->
                                    return@let data < 0
                                } ?: false
                            // The status check runs first, so a course that is both frozen and
                            // expired shows only the frozen message.
                            if (itemData.status != 1) {
                                ToastUtils.show(resources.getString(R.string.course_has_freeze))
                                return@setOnItemClickListener
                            }

                            if (isExpire) {
                                ToastUtils.show(resources.getString(R.string.course_has_pass_time))
                                return@setOnItemClickListener
                            }
                        }
                    }
                }
                binding.recyclerView.run {
                    layoutManager = LinearLayoutManager(this@OverTimeCourseListFragment.context)
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        // Read once when the decoration is created, not for each item.
                        private val spacing: Int = DisplayUtil.getDimenPx(R.dimen.dp_12)
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            with(outRect) {
                                left = spacing
                                right = spacing
                                bottom = spacing
                                // Only the first item gets top spacing. Every item already has
                                // bottom spacing, so the gap between items is never doubled.
                                top = if (parent.getChildAdapterPosition(view) == 0) {
                                    spacing
                                } else {
                                    0
                                }
                            }
                        }
                    })
                    // The qualified name is needed because inside this run block, a bare adapter
                    // would mean the RecyclerView's own property.
                    adapter = this@OverTimeCourseListFragment.adapter
                }
            } else {
                // Later results reuse the adapter and replace its data.
                setDataSource(bean?.course)
            }
        }
    }

    private fun loadCourses(isRefsh: Boolean) {
        // When no one is logged in, no request is made. The refresh is only closed, so the spinner
        // stops and the views stay as they were.
        if (!MyUtils.isLoggedIn()) {
            binding.smartRefreshLayout.finishRefresh()
        } else {
            // This local variable shadows the field. TYPE_ALL maps to null, so no type filter is
            // sent.
            val type = when (type) {
                TYPE_VIDEO -> "video"
                TYPE_AUDIO -> "audio"
                else -> null
            }
            viewModel.loadOverTimeCourseList(isRefsh, type)
        }
    }

    override fun showLoading(message: String?) {
        // During a pull-to-refresh, the refresh header is already showing progress, so a second
        // loading indicator is skipped.
        if (binding.smartRefreshLayout.state == RefreshState.Refreshing) {
            return
        }
        super.showLoading(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun stopLoading() {
        super.stopLoading()
        // Closes the refresh header whenever loading stops, including the automatic refresh from
        // initView.
        binding.smartRefreshLayout.finishRefresh()
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        const val TYPE_ALL = 0 //所有状态
        const val TYPE_VIDEO = 1 //视频
        const val TYPE_AUDIO = 2 //有声读物

        /**
         * The type is stored in the arguments so that initView can read it back.
         */
        fun newInstance(type: Int) = OverTimeCourseListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
        }
    }
}
