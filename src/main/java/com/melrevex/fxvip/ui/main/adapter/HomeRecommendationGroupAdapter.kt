/*
 * Supplies banner pages for home recommendation groups and uses one layout for every page. Each
 * bind loads the group's cover image and fills a nested list with the group's courses. Taps on the
 * cover and on the button area are routed to the onItemClick function given to the constructor.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.home.HomeRecommendationGroupBean
import com.melrevex.fxvip.databinding.ItemHomeRecommendationGroupBinding
import com.melrevex.fxvip.ui.course.adapter.HomeHotCourseAdapter
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.extensions.convertBannerWithBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner Adapter：推荐组
 * - 继承 BaseBannerAdapter 实现轮播
 */
class HomeRecommendationGroupAdapter(
   private val onItemClick: (HomeRecommendationGroupBean) -> Unit,
) : BaseBannerAdapter<HomeRecommendationGroupBean>() {

    /**
     * 绑定视图
     */
    override fun bindData(
        viewHolder: BaseViewHolder<HomeRecommendationGroupBean>,
        bean: HomeRecommendationGroupBean,
        position: Int,
        pageSize: Int,
    ) {
        viewHolder.convertBannerWithBinding(ItemHomeRecommendationGroupBinding::bind) {
            // 加载封面图
            ivCover.loadWithDefaults(bean.image)
            // 设置嵌套的课程列表
            rvCourse.layoutManager = LinearLayoutManager(root.context)
            // A new layout manager and adapter are set on each bind, so the nested list shows this
            // page's courses. A null course list becomes empty, and the callback object adds
            // nothing to the base Callback.
            rvCourse.adapter = HomeHotCourseAdapter(object : NormalCourseAdapter.Callback(root.context) { }, bean.courseList.orEmpty(), true)

            // 点击事件处理
            ClickUtils.applySingleDebouncing(ivCover) {
                onItemClick(bean)
            }
            ClickUtils.applySingleDebouncing(layoutBtn.root) {
                onItemClick(bean)
            }
        }
    }

    /**
     * 获取布局 ID
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_home_recommendation_group
    }
}
