/*
 * Binds the home screen's premium course modules, each as a card that holds a nested vertical list
 * of courses. Modules without courses are hidden, because the count and the position lookup use
 * the same filter. Tapping a course first records an analytics event and then opens the
 * combination course detail screen for that course's uuid.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.ProCoursesModule
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ItemHomeProCoursesParentBinding
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.adapter.HomeProCourseAdapter
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * 精品课 父容器
 */
class HomeProCoursesParentAdapter : BaseQuickAdapter<ProCoursesModule, BaseViewHolder>(R.layout.item_home_pro_courses_parent) {

    /**
     * This must match getItem's filter so that positions line up. For example, [X(null courses),
     * Y] gives a count of 1, and position 0 is Y.
     */
    override fun getItemCount(): Int {
        return data?.filter { !it.courses.isNullOrEmpty() }?.size ?: 0
    }

    override fun getItem(position: Int): ProCoursesModule? {
        return data?.filter { !it.courses.isNullOrEmpty() }?.getOrNull(position)
    }

    override fun convert(holder: BaseViewHolder, item: ProCoursesModule) {
        holder.convertWithBinding(ItemHomeProCoursesParentBinding::bind) {
            // A new layout manager and adapter are built on every bind, so nothing from a recycled
            // holder carries over.
            rcvProCourses.layoutManager = LinearLayoutManager(mContext)
            rcvProCourses.isNestedScrollingEnabled = false
            // The event sends the same price as both the original and the current price, a fixed
            // module label, and is_live set to false.
            rcvProCourses.adapter = HomeProCourseAdapter(
                { _, courseBean ->
                    AppAnalytics.trackCourseContentClick(
                        mapOf(
                            "belong_page" to PageName.HOME.pageName,
                            "module_name" to "高报服务",
                            "course_id" to courseBean.uuid,
                            "course_name" to courseBean.name,
                            "teacher_name" to courseBean.teacher,
                            "original_price" to courseBean.price,
                            "current_price" to courseBean.price,
                            "is_live" to false
                        )
                    )
                    // The uuid must be non-null here, and the event has already been tracked
                    // before this call runs.
                    CombinationCourseDetailActivity.start(mContext, courseBean.uuid!!)
                },
                item.courses.orEmpty()
            )
        }
    }
}
