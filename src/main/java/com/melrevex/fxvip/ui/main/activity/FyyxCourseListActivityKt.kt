/*
 * Builds a paged list fragment for the courses of one course type. The request lambda loads each
 * page from the API using the type's code. The RecyclerView setup lambda adds 16dp side spacing
 * and attaches a course adapter that carries an empty-state view. The public function only
 * delegates to the private builder.
 */
package com.melrevex.fxvip.ui.main.activity

import android.widget.FrameLayout
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.FyyxCourseListType
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.fyyx.FyyxCourseBean
import com.melrevex.fxvip.ui.main.adapter.FyyxCourseAdapter
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

/** 创建指定类型课程列表的分页 Fragment */
fun createNormalPageFragment(type: FyyxCourseListType): NormalPageFragment<FyyxCourseBean> {
    return buildNormalPageFragment(type)
}

/** 课程列表分页 Fragment：按页加载课程，列表为空时显示空视图 */
private fun buildNormalPageFragment(type: FyyxCourseListType): NormalPageFragment<FyyxCourseBean> {
    // The lambda gets the page and page size. When the response has no data, it returns a default
    // PageBean instead of null.
    return NormalPageFragment(requestFunction = { page, pageSize ->
        apiService.getFyyxCourseList(type.code, page, pageSize).data ?: PageBean()
    }, rcvInitialization = { recyclerView ->
        val outSpace = dimenPx(R.dimen.dp_16).also {
            // The 16dp value is passed as both left and right spacing, with zero for top and
            // bottom.
            recyclerView.setItemDecoration(
                NormalLinearItemDecoration(
                    it, 0, it, 0
                )
            )
        }
        FyyxCourseAdapter(mutableListOf(), false).apply {
            // The empty view fills the parent but is pushed down by a 115dp top margin, and it
            // shows the no-matching-courses tip.
            emptyView = EmptyView(recyclerView.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(0, dimenPx(R.dimen.dp_115), 0, 0)
                }
                setEmptyTip("没有找到符合条件的课程")
            }
            // apply returns the adapter itself, so the adapter is also this lambda's result value.
            recyclerView.adapter = this
        }
    })
}
