/*
 * Turns server nav entries into ordered HomeNavTab objects. It keeps only entries that have a
 * known type and an order, uses the entry's names and titles where they are supplied, and makes
 * sure a Recommend tab is always present.
 */
package com.melrevex.fxvip.utils

import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.bean.home.HomeNavBean

/**
 * 首页导航工具类
 */
object HomeNavUtils {
    
    /**
     * 构建HomeNavTab列表
     * @param navItems 导航项列表
     * @return 排序后的HomeNavTab列表
     */
    fun buildNavTabs(navItems: List<HomeNavBean>): List<HomeNavTab> {
        val tabWithOrder =
            navItems
                .mapNotNull { bean ->
                    if (bean.type == null || bean.order == null) return@mapNotNull null
                    // Entries are dropped when the type or order is null, or when getByValue does
                    // not recognise the type.
                    val baseTab = HomeNavTab.getByValue(bean.type) ?: return@mapNotNull null
                    baseTab.isShow = bean.isShow
                    LogUtils.logDebugMessage("processNavItems bean isShow:" + bean.isShow)

                    // A blank name falls back to the default display name, while title and
                    // subTitle fall back only when they are null.
                    val newTab =
                        baseTab.copyWith(
                            displayName = bean.name?.takeIf { it.isNotBlank() } ?: baseTab.displayName,
                            title = bean.title ?: baseTab.title,
                            subTitle = bean.subTitle ?: baseTab.subTitle,
                        )
                    // The pairs are then sorted by order with a stable sort, so entries with equal
                    // orders keep their input order.
                    newTab to bean.order
                }
                .sortedBy { it.second }

        val sortedHomeNavTabs =
            mutableListOf<HomeNavTab>().apply {
                tabWithOrder.forEach { (tab, _) ->
                    LogUtils.logDebugMessage("processNavItems sortedHomeNavTabs isShow:" + tab.isShow)
                    add(tab)
                }
            }

        // 确保总是有默认项
        return when {
            // Example: entries with orders 2 and 1 and no Recommend give [Recommend, order-1 tab,
            // order-2 tab]. An empty input gives just [Recommend].
            sortedHomeNavTabs.isNotEmpty() && sortedHomeNavTabs.any { it is HomeNavTab.Recommend } -> sortedHomeNavTabs
            else -> listOf(HomeNavTab.Recommend()) + sortedHomeNavTabs
        }
    }
}
