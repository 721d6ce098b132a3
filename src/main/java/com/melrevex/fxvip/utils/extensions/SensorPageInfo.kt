/*
 * Maps the running Activity to a PageName for analytics. resolvePageName handles the current
 * screen: it uses tabs for the main activity and the title extra for the web view, and sends
 * everything else to PageNameRegistry. getSensorPageName reads the stack from ActivityUtils,
 * treating index 0 as the current activity and index 1 as the one beneath it. Course and
 * combination detail screens take their name from an earlier page.
 */
package com.melrevex.fxvip.utils.extensions

import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.PageNameRegistry
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.course.activity.OpenCourseActivity
import com.melrevex.fxvip.ui.main.activity.AnnouncementListActivity
import com.melrevex.fxvip.ui.main.activity.CommodityLinkActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.mine.activity.SystemNotificationActivity
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.activity.PayResultActivity

/**
 * 处理 MainManagerActivity 的底部Tab
 * 处理 webView 相关活动
 */
fun BaseVMActivity.resolvePageName() = when (this) {
    is MainManagerActivity -> when (this.currentTabIndex) {
        // The selected bottom tab decides the name. Any index beyond 2 falls back to HOME.
        0 -> PageName.HOME
        1 -> PageName.COURSE
        2 -> PageName.MINE
        else -> PageName.HOME
    }

    is AnnouncementListActivity -> PageName.ANNOUNCEMENT_LIST
    is ConfirmOrderActivity -> PageName.CONFIRM_ORDER
    is PayResultActivity -> PageName.PAY_RESULT
    is WebViewActivity -> {
        // The title is compared with the localized service and privacy strings. A null title
        // matches neither and goes to the registry.
        val tipStr = this.intent.getStringExtra("title")
        when {
            tipStr == getString(R.string.service_tip) -> PageName.SIGNUP_PROTOCOL
            tipStr == getString(R.string.secret_tip) -> PageName.PRIVACY_POLICY
            else -> PageNameRegistry.resolvePageName(this)
        }
    }

    is SystemNotificationActivity -> PageName.SYSTEM_MESSAGE
    else -> PageNameRegistry.resolvePageName(this)
}

/**
 * 获取当前活动的页面名称
 */
fun BaseVMActivity?.getPageNameText(): String {
    // Yields an empty string for a null activity.
    return this?.resolvePageName()?.pageName ?: ""
}

/**
 * Reads the name the activity recorded in its pageInfo, or an empty string when any link is null.
 */
fun BaseAppActivity<*,*>?.getPageNameFromInfo(): String {
    return this?.pageInfo?.curPage?.pageName ?: ""
}

/**
 * 采集 Sensor 时用来获取页面名称
 * 对于 [OrderDetailActivity], 根据上一页是否为 [WebViewActivity] 判断
 * 对于 [CombinationCourseDetailActivity], [CourseDetailActivityNew] 使用来源页面的名称
 * 对于 其他类型的 Activity, 使用 [BaseVMActivity.resolvePageName]
 */
fun BaseVMActivity?.getSensorPageName(): String {
    return when (this) {
        is OrderDetailActivity -> {
            // An order detail opened directly above a web view is reported as a web view event.
            // Every other case counts as course detail.
            val activities = ActivityUtils.getActivityList()
            if (activities.size > 1 && activities[1] is WebViewActivity) {
                PageName.WEBVIEW_EVENT.pageName
            } else {
                PageName.COURSE_DETAIL.pageName
            }
        }

        is CombinationCourseDetailActivity, is CourseDetailActivityNew -> {
            val activities = ActivityUtils.getActivityList()
            // With no earlier page on the stack, the screen reports itself as course detail.
            if (activities.size <= 1) return PageName.COURSE_DETAIL.pageName
            val preVisitPageActivity = activities[1]

            // A combination detail underneath is skipped, so its own predecessor supplies the
            // name.
            val needPVPage: Boolean =
                !(preVisitPageActivity is CombinationCourseDetailActivity)
            if (needPVPage) {
                // Branches are tested in order, so the types listed before BaseVMActivity take
                // priority over the generic resolver. An unmatched type gives an empty string.
                when (preVisitPageActivity) {
                    is CommodityLinkActivity -> return PageName.HOME_LIVE.pageName
                    is WebViewActivity -> {
                        // The web view's own pageName property is used here, not the title-based
                        // mapping in resolvePageName.
                        return preVisitPageActivity.pageName.pageName
                    }

                    is BaseVMActivity -> {
                        return preVisitPageActivity.resolvePageName().pageName
                    }

                    is BaseAppActivity<*, *> -> {
                        return preVisitPageActivity.getPageNameFromInfo()
                    }

                    is OpenCourseActivity -> {
                        return PageName.COURSE_ALL.pageName
                    }

                    else -> return ""
                }
            }
            // When the combination detail is the bottom of the stack, there is no page before it
            // to report.
            if (activities.size <= 2) return PageName.COURSE_DETAIL.pageName

            // For example, the stack course detail, combination detail, announcement list reports
            // the announcement list's name.
            val prePrePageActivity = activities[2]
            return when (prePrePageActivity) {
                is CommodityLinkActivity -> {
                    PageName.HOME_LIVE.pageName
                }

                is WebViewActivity -> {
                    prePrePageActivity.pageName.pageName
                }

                is BaseVMActivity -> {
                    prePrePageActivity.resolvePageName().pageName
                }

                is BaseAppActivity<*, *> -> {
                    prePrePageActivity.getPageNameFromInfo()
                }

                is OpenCourseActivity -> {
                    PageName.COURSE_ALL.pageName
                }

                else -> ""
            }
        }

        else -> this?.resolvePageName()?.pageName ?: ""
    }
}

/**
 * Same lookup as getPageNameFromInfo: the recorded current page, or an empty string.
 */
fun BaseAppActivity<*, *>?.getCurrentPageName(): String {
    return this?.pageInfo?.curPage?.pageName ?: ""
}
