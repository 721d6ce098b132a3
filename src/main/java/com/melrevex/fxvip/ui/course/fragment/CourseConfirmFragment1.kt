/*
 * Shows the course sections of one teacher's ClassHoursConfirmBean in a list, or a no-result text
 * when there are none. bindData may arrive before the view exists. It stores the bean, and
 * initView replays it after building the list and its adapter. Tapping a section opens its
 * confirmation detail page, unless the section has no actual lesson time.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.base.BaseFragment
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap.ClassHoursConfirmBean
import com.melrevex.fxvip.bean.CourseSectionBean
import com.melrevex.fxvip.databinding.FragmentCourseConfirmLayout1Binding
import com.melrevex.fxvip.ui.course.activity.CourseConfirmDetailActivity
import com.melrevex.fxvip.ui.course.adapter.MyCourseConfirmAdapter
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter

/**
 *  @Description: 未展示页面
 */
@Deprecated(message = "未展示页面")
class CourseConfirmFragment1 : BaseFragment<LiveListPresenter, LiveListModel>() {

    private var _binding: FragmentCourseConfirmLayout1Binding? = null
    // Filled by CourseConfirmFragment1_ViewBinding through BaseFragment's ButterKnife.bind; the page itself reads its views through binding.
    @JvmField var mTvNoResult: TextView? = null
    @JvmField var mElvCourse: RecyclerView? = null

    /**
     * Last bean passed to bindData, kept so initView can bind it once the view is ready.
     */
    private var classHoursConfirmBean: ClassHoursConfirmBean? = null
    private var adapter: MyCourseConfirmAdapter? = null

    fun bindData(classHoursConfirmBean: ClassHoursConfirmBean) {
        this.classHoursConfirmBean = classHoursConfirmBean
        val binding = _binding ?: return
        // Both the binding and the adapter are created in initView; until then only the bean is
        // stored.
        val adapter = adapter ?: return
        // A null or empty fmt_tree_sections hides the list and shows the no-result text; the
        // adapter is still given the value.
        if (classHoursConfirmBean.fmt_tree_sections != null && classHoursConfirmBean.fmt_tree_sections.isNotEmpty()) {
            binding.tvNoResult.visibility = View.GONE
            binding.elvCourse.visibility = View.VISIBLE
        } else {
            binding.tvNoResult.visibility = View.VISIBLE
            binding.elvCourse.visibility = View.GONE
        }
        adapter.setNewData(classHoursConfirmBean.fmt_tree_sections)
    }

    override fun initData() {

    }

    override fun initView() {
        _binding = FragmentCourseConfirmLayout1Binding.bind(rootView)

        binding.elvCourse.layoutManager = LinearLayoutManager(context)
        val adapter = MyCourseConfirmAdapter(R.layout.item_course_chapter_list_child)
        binding.elvCourse.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val sectionEntity = adapter.getItem(position) as CourseSectionBean
            // A section with a null or empty actual_lesson_datetime gets a toast instead of the
            // detail page.
            if (TextUtils.isEmpty(sectionEntity.actual_lesson_datetime)) {
                ToastUtils.show(getString(R.string.no_class_time_can_not_confirm))
            } else {
                CourseConfirmDetailActivity.start(
                    requireActivity(),
                    sectionEntity.section_id
                )
            }
        }
        // Must be set before the replay below, because bindData returns early while adapter is
        // null.
        this.adapter = adapter

        classHoursConfirmBean?.let { bindData(it) }
    }

    companion object {

        @JvmStatic
        fun newInstance(): CourseConfirmFragment1 {
            return CourseConfirmFragment1()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_confirm_layout_1
    }

    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
