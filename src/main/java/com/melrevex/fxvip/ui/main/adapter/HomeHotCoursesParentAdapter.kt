/*
 * Binds each hot-course module that has at least one course to a parent row: a "more" link that
 * opens the hot-course list, plus a nested list of that module's courses. getItemCount and getItem
 * apply the same filter, so modules with null or empty course lists are skipped and positions stay
 * aligned with the visible rows.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.HomeCourseListType
import com.melrevex.fxvip.bean.HotCoursesModule
import com.melrevex.fxvip.databinding.ItemHomeHotCoursesParentBinding
import com.melrevex.fxvip.ui.course.activity.OpenCourseActivity
import com.melrevex.fxvip.ui.course.adapter.HomeHotCourseAdapter
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * Description: 热门课程 (父布局) Adapter
 *
 */
class HomeHotCoursesParentAdapter :
    BaseQuickAdapter<HotCoursesModule, BaseViewHolder>(R.layout.item_home_hot_courses_parent) {
    /**
     * The filtered list is rebuilt on every call; a null data list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return data?.filter { !it.courses.isNullOrEmpty() }?.size ?: 0
    }

    /**
     * Uses the same filter as getItemCount, so position 0 maps to the first module that has
     * courses, not to data[0]; an out-of-range position returns null.
     */
    override fun getItem(position: Int): HotCoursesModule? {
        return data?.filter { !it.courses.isNullOrEmpty() }?.getOrNull(position)
    }

    override fun convert(holder: BaseViewHolder, item: HotCoursesModule) {
        holder.convertWithBinding(ItemHomeHotCoursesParentBinding::bind) {
            // Both the "more" text and icon open the same hot-course list; debouncing drops
            // repeated taps that come in quick succession.
            groupHotCourseMore.isVisible = !item.courses.isNullOrEmpty()
            if (groupHotCourseMore.isVisible) {
                ClickUtils.applySingleDebouncing(moreText) { OpenCourseActivity.startWithNav(mContext, HomeCourseListType.Hot.value) }
                ClickUtils.applySingleDebouncing(moreIcon) { OpenCourseActivity.startWithNav(mContext, HomeCourseListType.Hot.value) }
            }
            coursesList.apply {
                // Disabling nested scrolling lets the outer list handle scroll gestures instead of
                // the inner course list.
                isNestedScrollingEnabled = false
                // A fresh child adapter is built on every bind, with an empty Callback subclass,
                // and takes the module's courses or an empty list; mContext!! throws if the
                // context is null.
                adapter = HomeHotCourseAdapter(object : NormalCourseAdapter.Callback(mContext!!) {},item.courses ?: emptyList())
            }
        }
    }
}
