package com.melrevex.fxvip.analytics

import com.melrevex.fxvip.bean.entity.PageName

/**
 * The analytics page of an activity, read by PageNameRegistry.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackPage(val value: PageName)
