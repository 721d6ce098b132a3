/*
 * Shows one teaching-plan page per MyLivingPlanBean in a ViewPager, with a TeacherListView row
 * that names each plan's teacher. Plans given to updateUI before the view exists are kept in
 * planList and replayed by initView once binding is set. Each updateUI call tears down the
 * previous pages, listeners and teacher entries, then rebuilds them in plan order so that indexes
 * in plans, fragments and the teacher row line up. Teacher taps move the pager, and each page that
 * settles pushes its plan into the matching child fragment and the total-hours text.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.base.BaseFragment
import com.melrevex.common.base.BaseFragmentAdapter
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.MyLivingPlanBean
import com.melrevex.fxvip.databinding.FragmentMylivingPlanLayoutBinding
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter
import com.melrevex.fxvip.widget.TeacherListView

/**
 * description 教学计划
 */
@Deprecated("未展示页面")
class MyLivingPlanFragment : BaseFragment<LiveListPresenter, LiveListModel>() {

    private var binding: FragmentMylivingPlanLayoutBinding? = null
    // Filled by MyLivingPlanFragment_ViewBinding through BaseFragment's ButterKnife.bind; the page itself reads its views through binding.
    @JvmField var mTvNoResult: TextView? = null
    @JvmField var mLlResult: LinearLayout? = null
    @JvmField var mTvTotalHours: TextView? = null
    @JvmField var mTeacherListView: TeacherListView? = null
    @JvmField var mViewPager: ViewPager? = null
    /**
     * Last plans received; kept across view destruction so that initView can rebuild from them.
     */
    private var planList: List<MyLivingPlanBean>? = null
    /**
     * Index-aligned with plans: the page at position n shows plans[n].
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_myliving_plan_layout
    }

    private fun requireBinding(): FragmentMylivingPlanLayoutBinding {
        return requireNotNull(binding)
    }

    override fun initData() {}

    override fun initView() {
        binding = FragmentMylivingPlanLayoutBinding.bind(rootView)
        planList?.let {
            updateUI(it)
        }

    }


    /**
     * Can be called before initView; it then only stores the plans and returns at the binding
     * check.
     */
    fun updateUI(plans: List<MyLivingPlanBean>?) {
        this.planList = plans
        val binding = binding ?: return
        (binding.viewpager.adapter as? BaseFragmentAdapter)?.setFragments(childFragmentManager, emptyList())
        fragments.clear()
        binding.viewpager.clearOnPageChangeListeners()
        // Null or empty plans clear the teacher row and the pager adapter and show only the
        // no-result text.
        if (plans.isNullOrEmpty()) {
            binding.tlvTeacherListView.clearTeachers()
            binding.viewpager.adapter = null
            binding.tvNoResult.visibility = View.VISIBLE
            binding.llResult.visibility = View.GONE
            return
        }
        binding.tvNoResult.visibility = View.GONE
        binding.llResult.visibility = View.VISIBLE
        binding.tlvTeacherListView.clearTeachers()
        plans.forEach {
            binding.tlvTeacherListView.addTeacher(formatTeacherName(it))
            // Pages are created empty and get their plan only through showPlan in onPageScrolled.
            fragments.add(MyLivingPlanFragment1.newInstance())
        }
        binding.tlvTeacherListView.setOnTeacherChangerListener(
            object : TeacherListView.OnTeacherChangerListener {
                override fun onTeacherChanged(position: Int) {
                    binding.viewpager.currentItem = position
                }
            }
        )

        val baseFragmentAdapter = BaseFragmentAdapter(childFragmentManager, fragments)
        binding.viewpager.adapter = baseFragmentAdapter
        // Retains every page, so no plan page is destroyed as the user swipes.
        binding.viewpager.offscreenPageLimit = baseFragmentAdapter.count
        binding.viewpager.currentItem = 0
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Starts at -1 so that the first settled page, position 0, counts as newly reached.
            private var shownPosition = -1

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.d("AAA", "onPageScrolled" + position)
                // This fires repeatedly during a swipe; only a settled, newly reached page shows
                // the plan at position and its class hours.
                if (positionOffset != 0f || position == shownPosition) return
                shownPosition = position
                // The cast holds because the loop above adds only MyLivingPlanFragment1 pages; a
                // swipe from page 0 to page 1 shows plans[1] once the offset returns to 0 at
                // position 1.
                val fragment = fragments[position] as MyLivingPlanFragment1
                val myLivingPlanBean = plans[position]
                fragment.showPlan(myLivingPlanBean)
                binding.tvTotalHours.text = myLivingPlanBean.class_hours.toString()
            }

            override fun onPageSelected(position: Int) {
                Log.d("AAA", "onPageSelected" + position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.d("AAA", "onPageScrollStateChanged" + state)
            }
        })
    }

    /**
     * Returns "-" when the name is null or equals "null" in any letter case after trimming, e.g. "
     * NULL "; any other name is returned untrimmed.
     */
    fun formatTeacherName(myLivingPlanBean: MyLivingPlanBean): String {
        val teacherName = myLivingPlanBean.teacher_name
        return if (teacherName == null || "null".equals(teacherName.trim(), ignoreCase = true)) {
            "-"
        } else teacherName

    }


    companion object {
        /**
         * get instance
         */
        @JvmStatic
        fun newInstance(): MyLivingPlanFragment {
            return MyLivingPlanFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a later updateUI call only stores the plans.
        binding = null
    }

}
