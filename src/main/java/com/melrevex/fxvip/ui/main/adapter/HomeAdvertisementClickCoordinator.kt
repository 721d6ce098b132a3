/*
 * Runs home-ad click handling in a fixed order: sensors tracking, then qt tracking, then the jump.
 * Each step gets the same ad and position, and the caller supplies all three actions.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.melrevex.fxvip.bean.HomeAdvertisementBean

/**
 * 首页广告点击与埋点跳转协调器。
 */
class HomeAdvertisementClickCoordinator(
    private val trackSensors: (data: HomeAdvertisementBean, position: Int) -> Unit,
    private val trackQt: (data: HomeAdvertisementBean, position: Int) -> Unit,
    private val jump: (data: HomeAdvertisementBean, position: Int) -> Unit,
) {

    /**
     * 执行点击联动：先 sensors、再 qt 埋点，最后跳转。
     */
    fun dispatchClick(advertisement: HomeAdvertisementBean, position: Int) {
        // If either tracking step throws, the steps after it, including the jump, do not run.
        trackSensors(advertisement, position)
        trackQt(advertisement, position)
        jump(advertisement, position)
    }
}
