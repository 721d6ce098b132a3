package com.melrevex.fxvip.bean

/**
 * 广告模块
 */
data class AdvertisementModule(
    val advertisements: List<HomeAdvertisementBean>?,
)
