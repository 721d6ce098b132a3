/*
 * Shows home-page recommendation modules as rows, each holding a horizontal course list, and skips
 * any module whose course list is null or empty. getItemCount and getItem apply the same filter,
 * so a position refers to the filtered list and not the raw data. convert binds each row through
 * the view binding. It sets whether the "more" entry shows, adds the spacing decoration once, and
 * gives the inner list a new HomeNormalCourseAdapter whose callback records an analytics event
 * after the base click handling.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.RecommendCoursesModule
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ItemHomeRecommendCoursesParentBinding
import com.melrevex.fxvip.ui.course.activity.OpenCourseActivity
import com.melrevex.fxvip.ui.course.adapter.HomeNormalCourseAdapter
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getString

class HomeRecommendCoursesParentAdapter : BaseQuickAdapter<RecommendCoursesModule, BaseViewHolder>(
    R.layout.item_home_recommend_courses_parent) {

    /**
     * 获取列表的 itemCount，过滤掉空的或 null 的课程列表
     *
     * @return 过滤后的数据项数量
     */
    override fun getItemCount(): Int {
        // Counts only modules that have at least one course, so data [A(3 courses), B(null), C(1)]
        // gives 2, and a null data list gives 0.
        return mData?.count { !it.courses.isNullOrEmpty() } ?: 0
    }

    /**
     * Uses the same filter as getItemCount, so position 1 in the example above returns C, and an
     * out-of-range position returns null instead of throwing.
     */
    override fun getItem(position: Int): RecommendCoursesModule? =
        mData?.filter { !it.courses.isNullOrEmpty() }?.getOrNull(position)

    override fun convert(holder: BaseViewHolder, item: RecommendCoursesModule) {
        // 使用 convertWithBinding 进行绑定
        holder.convertWithBinding(ItemHomeRecommendCoursesParentBinding::bind) {
            val courseBeanList = item.courses.orEmpty() // 空值时返回空集合

            // 根据课程数量决定"更多"按钮的可见性
            groupItemMore.isVisible = courseBeanList.size > 2

            // Listeners are attached only when the entry is shown. Both the text and the icon open
            // the same course screen, and debouncing means a quick double tap starts it once.
            if (groupItemMore.isVisible) {
                // 设置点击事件
                ClickUtils.applySingleDebouncing(tvMoreCourse) {
                    OpenCourseActivity.start(mContext)
                }
                ClickUtils.applySingleDebouncing(ivMore) {
                    OpenCourseActivity.start(mContext)
                }
            }

            with(rcvOpenCourses) {
                // 防止重复添加 ItemDecoration
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State,
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // 设置每个 item 的右边距
                            outRect.set(0, 0, DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_10), 0)
                        }
                    })
                }

                isNestedScrollingEnabled = false // 禁用嵌套滚动
                // 初始化适配器并传递数据
                adapter = HomeNormalCourseAdapter(object : NormalCourseAdapter.Callback(mContext) {
                    override fun onResult(action: String, courseBean: CourseBean) {
                        // Keeps the base callback's handling, then records the click.
                        super.onResult(action, courseBean)

                        // Prices are sent through toInt, and a missing price is sent as null.
                        AppAnalytics.trackCourseContentClick(mapOf(
                            "belong_page" to PageName.HOME.pageName,
                            "module_name" to getString(R.string.latest_recommend),
                            "course_id" to courseBean.uuid,
                            "course_name" to courseBean.name,
                            "teacher_id" to courseBean.teacherIds,
                            "teacher_name" to courseBean.teacherNames,
                            "original_price" to courseBean.origin_price?.toInt(),
                            "current_price" to courseBean.price?.toInt(),
                            "is_live" to false,
                        ))
                    }
                }, courseBeanList, true)
            }
        }
    }
}
