package com.melrevex.fxvip.bean

/**
 * 新闻资讯模块
 */
data class NewsModule(
    val title: String, //模块标题
    val news: List<NewsBean>?,
)
