package com.melrevex.fxvip.bean

/**
 * 直播模块
 */
data class LiveModule(
    val lives: List<TeacherLiveBean>?,
)
