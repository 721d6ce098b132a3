package com.melrevex.fxvip.bean

import com.melrevex.fxvip.bean.home.HomeRecommendationGroupBean

/**
 * 推荐分组模块
 */
data class HomeRecommendationGroupModule(
    val title: String, //模块标题
    val group: List<HomeRecommendationGroupBean>?, //分组
)
