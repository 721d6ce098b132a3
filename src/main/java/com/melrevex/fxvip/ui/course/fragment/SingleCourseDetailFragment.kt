package com.melrevex.fxvip.ui.course.fragment

/**
 * 判断目标页是否为当前页、未被抑制且 ViewPager 处于空闲状态
 */
fun isCurrentAndIdle(
    currentItem: Int,
    target: Int,
    suppressed: Boolean,
    idle: Boolean
): Boolean =
    currentItem == target && !suppressed && idle
