package com.melrevex.fxvip.analytics

import com.melrevex.fxvip.bean.entity.PageName

/**
 * Page names of the screens that declare theirs with @TrackPage; any other screen has PageName.EMPTY.
 */
object PageNameRegistry {

    fun resolvePageName(page: Any): PageName =
        page.javaClass.getAnnotation(TrackPage::class.java)?.value ?: PageName.EMPTY
}
