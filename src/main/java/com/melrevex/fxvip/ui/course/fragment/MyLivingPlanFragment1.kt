/*
 * Shows a course plan as a two-level expandable list, with each entry of fmt_tree_sections as a
 * chapter group and its sections as the child rows. showPlan stores the bean first. When the view
 * binding already exists, it switches between the no-result text and the list, refreshes the
 * adapter and opens the first chapter. The inner adapter reads planBean on every call, so the
 * fragment's stored bean is the only data source for the list. showPlan may run before initView,
 * because initView binds the views and then replays any bean stored earlier.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.melrevex.common.base.BaseFragment
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseSectionBean
import com.melrevex.fxvip.bean.MyLivingPlanBean
import com.melrevex.fxvip.databinding.FragmentMylivingPlanLayout1Binding
import com.melrevex.fxvip.ui.course.model.LiveListModel
import com.melrevex.fxvip.ui.course.presenter.LiveListPresenter

import kotlin.jvm.JvmStatic

class MyLivingPlanFragment1 : BaseFragment<LiveListPresenter, LiveListModel>() {
    /**
     * Non-null only from initView until onDestroyView, and showPlan checks it to decide whether
     * views can be touched yet.
     */
    private var _binding: FragmentMylivingPlanLayout1Binding? = null
    // Filled by MyLivingPlanFragment1_ViewBinding through BaseFragment's ButterKnife.bind; the page itself reads its views through binding.
    @JvmField var mTvNoResult: TextView? = null
    @JvmField var mElvCourse: ExpandableListView? = null
    /**
     * Last bean given to showPlan. It outlives the view, so initView can show it again after the
     * view is recreated.
     */
    private var planBean: MyLivingPlanBean? = null
    private var expandListAdapter: MyExpandListAdapter? = null
    /**
     * Chapter index most recently expanded, written by the group-expand listener in showPlan.
     */
    private var selectedGroup = 0
    /**
     * Throws if read before initView has bound the views or after onDestroyView has cleared them.
     */
    private val binding: FragmentMylivingPlanLayout1Binding
        get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_myliving_plan_layout_1
    }

    override fun initView() {
        _binding = FragmentMylivingPlanLayout1Binding.bind(rootView)
        expandListAdapter = MyExpandListAdapter()
        binding.elvCourse.setAdapter(expandListAdapter)
        // Copied to a local so the null check smart-casts, which covers a showPlan call that
        // arrived before the view existed.
        val bean = planBean
        if (bean != null) {
            showPlan(bean)
        }
    }

    /**
     * 显示课程计划列表
     */
    fun showPlan(myLivingPlanBean: MyLivingPlanBean) {
        planBean = myLivingPlanBean
        // Without a view the bean is only stored, and initView displays it later through the call
        // above.
        val binding = _binding ?: return
        // A null list and an empty list both lead to the no-result state, and the adapter then
        // also reports zero groups.
        if (myLivingPlanBean.fmt_tree_sections == null || myLivingPlanBean.fmt_tree_sections.isEmpty()) {
            binding.tvNoResult.visibility = View.VISIBLE
            binding.elvCourse.visibility = View.GONE
        } else {
            binding.tvNoResult.visibility = View.GONE
            binding.elvCourse.visibility = View.VISIBLE
            // The adapter has no copy of the data, so this notification is enough for it to read
            // the newly stored planBean.
            expandListAdapter?.notifyDataSetChanged()
            // On the first call this expansion happens before the listener below is attached, so
            // selectedGroup keeps its initial 0.
            if (binding.elvCourse.count > 0) {
                binding.elvCourse.expandGroup(0)
            }
            // Only one group stays expanded at a time
            binding.elvCourse.setOnGroupExpandListener { groupPosition: Int ->
                selectedGroup = groupPosition
                val count = binding.elvCourse.count
                for (i in 0 until count) {
                    if (groupPosition != i) {
                        binding.elvCourse.collapseGroup(i)
                    }
                }
            }
        }
    }

    inner class MyExpandListAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount(): Int {
            // Zero groups while no bean or no section tree is stored, so the list stays empty
            // until showPlan supplies data.
            return planBean?.fmt_tree_sections?.size ?: 0
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return planBean?.fmt_tree_sections?.get(groupPosition)?.sections?.size ?: 0
        }

        override fun getGroup(groupPosition: Int): Any? {
            return planBean?.fmt_tree_sections?.get(groupPosition)
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return planBean?.fmt_tree_sections?.get(groupPosition)?.sections?.get(childPosition)
        }

        /**
         * Ids are the positions themselves, so child ids start again at 0 in every group.
         */
        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        @SuppressLint("ResourceAsColor")
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: View
            val childViewHolder: ChildViewHolder
            // On first use the row is inflated and its views are looked up once into a holder kept
            // in the tag. Recycled rows get their holder back from the tag instead.
            if (convertView == null) {
                view = LayoutInflater.from(this@MyLivingPlanFragment1.getActivity())
                    .inflate(R.layout.item_course_chapter_list_child_myliving, parent, false)
                childViewHolder = ChildViewHolder()
                childViewHolder.tvSectionName = view.findViewById<TextView>(R.id.tv_plan_class_name)!!
                childViewHolder.tvSectionExplanation = view.findViewById<TextView>(R.id.tv_class_explanation)!!
                childViewHolder.tvPlanLessonDatetime = view.findViewById<TextView>(R.id.tv_plan_teach)!!
                childViewHolder.vBlankBottomView = view.findViewById<View>(R.id.v_blank_bottom_view)!!
                view.tag = childViewHolder
            } else {
                view = convertView
                childViewHolder = view.tag as ChildViewHolder
            }
            // planBean is non-null here because rows are only requested when getGroupCount is
            // positive, and that needs a stored bean.
            val sectionsBean: CourseSectionBean =
                planBean!!.fmt_tree_sections[groupPosition].sections[childPosition]
            childViewHolder.tvSectionName.setText(sectionsBean.section_name)
            childViewHolder.tvSectionExplanation.setText(sectionsBean.illustration)
            childViewHolder.tvPlanLessonDatetime.setText(sectionsBean.plan_date_range)
            // The bottom spacer appears only under a chapter's last section. For example, with 3
            // sections only childPosition 2 shows it. Both branches are set because a recycled row
            // may carry the other state.
            if (childPosition == planBean!!.fmt_tree_sections[groupPosition].sections.size - 1) {
                childViewHolder.vBlankBottomView.setVisibility(View.VISIBLE)
            } else {
                childViewHolder.vBlankBottomView.setVisibility(View.GONE)
            }
            return view
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view: View
            val groupViewHolder: GroupViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(this@MyLivingPlanFragment1.getActivity())
                    .inflate(R.layout.item_course_chapter_list_myliving, parent, false)
                groupViewHolder = GroupViewHolder()
                groupViewHolder.tvChapterName = view.findViewById<TextView>(R.id.tv_chapter_name)!!
                groupViewHolder.ivExpandStatus = view.findViewById<ImageView>(R.id.iv_expand_status)!!
                view.tag = groupViewHolder
            } else {
                view = convertView
                groupViewHolder = view.tag as GroupViewHolder
            }
            // The icon is set on every bind so that a recycled header never keeps the previous
            // group's expanded or collapsed icon.
            if (isExpanded) {
                groupViewHolder.ivExpandStatus.setImageResource(R.mipmap.ic_minus_step)
            } else {
                groupViewHolder.ivExpandStatus.setImageResource(R.mipmap.ic_plus_step)
            }
            groupViewHolder.tvChapterName.setText(planBean!!.fmt_tree_sections[groupPosition].chapter_name)
            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Caches a chapter header's views so that recycled headers skip findViewById.
     */
    class GroupViewHolder {
        lateinit var tvChapterName: TextView
        lateinit var ivExpandStatus: ImageView
    }

    /**
     * Caches a section row's views, including the spacer that getChildView toggles.
     */
    class ChildViewHolder {
        lateinit var tvSectionName: TextView
        lateinit var tvSectionExplanation: TextView
        lateinit var tvPlanLessonDatetime: TextView
        lateinit var vBlankBottomView: View
    }

    override fun initData() {}
    /**
     * The binding is dropped with the view, while planBean is kept for the next initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyLivingPlanFragment1 {
            return MyLivingPlanFragment1()
        }
    }
}
