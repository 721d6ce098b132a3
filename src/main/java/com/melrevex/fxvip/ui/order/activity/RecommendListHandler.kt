/*
 * Submits a recommended course list to the activity's recommendAdapter through
 * submitListWithHeader.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendDiffCallback
import com.melrevex.fxvip.utils.extensions.submitListWithHeader

internal class RecommendListHandler(
    private val activity: OrderDetailActivity
) : (List<CourseBean>) -> Unit {
    override fun invoke(courses: List<CourseBean>) {
        // Passes the header adapter, the view model's hasMore flag and the header types provider
        // along with the list, plus a diff callback built from the incoming list on each call.
        courses.submitListWithHeader(
            activity.recommendAdapter,
            FywjHomeRecommendDiffCallback(courses),
            activity.goodsHeaderAdapter,
            activity.viewModel.hasMore,
            GoodsDetailHeaderTypesProvider
        )
    }
}
