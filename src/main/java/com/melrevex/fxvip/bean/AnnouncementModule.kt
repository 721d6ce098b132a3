package com.melrevex.fxvip.bean

/**
 * 公告类
 */
data class AnnouncementModule(
    val announcements: List<AnnouncementBean>?
)
