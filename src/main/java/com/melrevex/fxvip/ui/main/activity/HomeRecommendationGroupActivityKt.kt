/*
 * Builds a paged course-list fragment for one recommendation group. The first lambda loads a page
 * from the API for groupId and turns its results into adapter items. The second lambda sets up the
 * RecyclerView with a two-column staggered grid, an adapter whose click callback also reports
 * analytics, and an empty-state view, then returns that adapter.
 */
package com.melrevex.fxvip.ui.main.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.utils.extensions.getPageNameText
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.itemdecoration.StaggeredGridItemDecoration

fun HomeRecommendationGroupActivity.createNormalPageFragment(
    groupId: Int,
): NormalPageFragment<NormalCourseAdapter.ProductMultiType> {
    return NormalPageFragment<NormalCourseAdapter.ProductMultiType>(
        { page, _ ->
            val data = apiService.getRecommendationGroupCourses(
                groupId,
                page
            ).data
            // When data is null the page falls back to an empty PageBean(). Otherwise null entries
            // in results are dropped, and a null results list becomes empty, before toProductItems
            // converts them.
            data?.map(
                NormalCourseAdapter.toProductItems(
                    data.results?.filterNotNull().orEmpty()
                )
            ) ?: PageBean()
        },
        { recyclerView -> recyclerView.run {
            // Two columns that scroll vertically, so items of different heights pack into
            // whichever column is shorter.
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setItemDecoration(StaggeredGridItemDecoration(0))

            val adapter = NormalCourseAdapter(
                object : NormalCourseAdapter.Callback(this@createNormalPageFragment) {
                    override fun onResult(action: String, courseBean: CourseBean) {
                        super.onResult(action, courseBean)

                        // Analytics errors are swallowed here. super.onResult has already handled
                        // the click, so tracking can never block it.
                        try {
                            val pageName = this@createNormalPageFragment.getPageNameText()
                            AppAnalytics.trackCourseContentClick(
                                mapOf(
                                    "belong_page" to pageName,
                                    "module_name" to "推荐组课程列表",
                                    "course_id" to courseBean.uuid,
                                    "course_name" to courseBean.name,
                                    "current_price" to courseBean.price.toInt(),
                                    "original_price" to try {
                                        // A failing origin_price conversion is sent as null. A
                                        // failing price conversion is caught by the outer try
                                        // instead, which drops the whole event.
                                        courseBean.origin_price.toInt()
                                    } catch (e: Exception) {
                                        null
                                    },
                                    "is_live" to false
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                },
                emptyList(),
                false
            )
            val emptyView = EmptyView(context)
            emptyView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The top margin pushes the empty tip dp_115 down from the top of the list area.
                setMargins(0, R.dimen.dp_115.dimenPx, 0, 0)
            }
            emptyView.setEmptyTip("暂无课程")
            adapter.setEmptyView(emptyView)
            // The adapter is attached here and is also the value the lambda returns to
            // NormalPageFragment.
            this.adapter = adapter
            adapter
        } }
    )
}
