/*
 * Creates a new BadgeHelper on each call, as a no-argument factory function.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.utils.BadgeHelper

/**
 * 懒加载：购物车角标 Helper
 */
object CartBadgeHelperFactory : () -> BadgeHelper {
    override fun invoke(): BadgeHelper = BadgeHelper()
}
