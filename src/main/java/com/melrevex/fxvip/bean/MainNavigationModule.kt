package com.melrevex.fxvip.bean

import com.melrevex.fxvip.bean.home.HomeNavigationUIBean

/**
 * 首页主导航模块
 */
data class MainNavigationModule(
    val navigations: List<HomeNavigationUIBean>?,
)
