/*
 * Shows a summary of class hours split by teacher: the total class and confirmed hours, a teacher
 * strip, and a ViewPager with one CourseConfirmFragment1 page per teacher. updateUI may be called
 * before or after the view exists. It always keeps the list, and initView replays it once the
 * binding is made. Picking a teacher in the strip moves the pager, and scrolling the pager hands
 * each page its own ClassHoursConfirmBean through bindData.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.base.BaseFragment
import com.melrevex.common.base.BaseFragmentAdapter
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap.ClassHoursConfirmBean
import com.melrevex.fxvip.databinding.FragmentCourseConfirmLayoutBinding
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter
import com.melrevex.fxvip.widget.TeacherListView

/**
 *  @Description: 未展示页面
 */
@Deprecated(message = "未展示页面")
class CourseConfirmFragment : BaseFragment<LiveListPresenter, LiveListModel>() {

    private var _binding: FragmentCourseConfirmLayoutBinding? = null
    // Filled by CourseConfirmFragment_ViewBinding through BaseFragment's ButterKnife.bind; the page itself reads its views through binding.
    @JvmField var mTvNoResult: TextView? = null
    @JvmField var mLlResult: LinearLayout? = null
    @JvmField var mTvTotalHours: TextView? = null
    @JvmField var mTvConfirmedHours: TextView? = null
    @JvmField var mTeacherListView: TeacherListView? = null
    @JvmField var mViewPager: ViewPager? = null

    /**
     * Pages for the pager, in the same order as the list given to updateUI; rebuilt on each call.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    private var classHoursList: List<ClassHoursConfirmBean>? = null

    /**
     * Sums class_hours over all beans; an empty list gives 0.
     */
    private fun getTotalClassHours(list: List<ClassHoursConfirmBean>): Int {
        var allClassHours = 0
        for (bean in list) {
            allClassHours += bean.class_hours
        }
        return allClassHours
    }

    private fun getTotalConfirmHours(list: List<ClassHoursConfirmBean>): Int {
        var allConfirmedHours = 0
        for (bean in list) {
            allConfirmedHours += bean.confirm_hours
        }
        return allConfirmedHours
    }

    fun updateUI(list: List<ClassHoursConfirmBean>?) {
        // Stored first so a call that comes before initView, or after onDestroyView, is replayed
        // by initView.
        classHoursList = list
        val binding = _binding ?: return
        (binding.viewpager.adapter as? BaseFragmentAdapter)?.setFragments(childFragmentManager, emptyList())
        fragments.clear()
        // Drops the listeners from earlier calls, which still point at the old list and fragments.
        binding.viewpager.clearOnPageChangeListeners()
        if (list != null && list.isNotEmpty()) {
            binding.tvNoResult.visibility = View.GONE
            binding.llResult.visibility = View.VISIBLE
            // For beans with class_hours 3 and 5 and confirm_hours 2 and 5, the two labels read 8
            // and 7.
            binding.tvTotalHours.text = (getTotalClassHours(list)).toString()
            binding.tvConfirmedHours.text = (getTotalConfirmHours(list)).toString()
            binding.tlvTeacherListView.clearTeachers()
            for (bean in list) {
                binding.tlvTeacherListView.addTeacher(bean.teacher_name)
                // fragments.size is the index of this bean, so the tag names the page at this
                // position in the form FragmentPagerAdapter uses; an existing child fragment is
                // reused, and a new page is made only when none is found.
                fragments.add(
                    childFragmentManager.findFragmentByTag("android:switcher:${binding.viewpager.id}:${fragments.size}")
                        ?: CourseConfirmFragment1.newInstance()
                )
            }
            binding.tlvTeacherListView.setOnTeacherChangerListener { position -> binding.viewpager.currentItem = position }
            val adapter = BaseFragmentAdapter(childFragmentManager, fragments)
            binding.viewpager.adapter = adapter
            // Keeps every teacher page alive, so no page is destroyed when it scrolls out of the
            // default range.
            binding.viewpager.offscreenPageLimit = adapter.count
            binding.viewpager.currentItem = 0
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    //设置PageChangeListener来处理fragment的数据
                    (fragments[position] as CourseConfirmFragment1)
                        .bindData(list[position])
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            // A null or empty list empties the teacher strip, detaches the pager adapter and shows
            // the no-result text.
            binding.tlvTeacherListView.clearTeachers()
            binding.viewpager.adapter = null
            binding.tvNoResult.visibility = View.VISIBLE
            binding.llResult.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    override fun initView() {
        _binding = FragmentCourseConfirmLayoutBinding.bind(rootView)
        classHoursList?.let { updateUI(it) }
    }

    companion object {

        @JvmStatic
        fun newInstance(): CourseConfirmFragment {
            return CourseConfirmFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_confirm_layout
    }

    /**
     * Throws when no view is bound; updateUI reads _binding itself so that it can return early
     * instead.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
