/*
 * Backs the mine page with LiveData that separate network calls fill. requestMine starts three
 * requests (daily quote, home ads, coupon list), and requestShowReadPointTag and
 * requestQuestionTab fill two more holders. Each success callback writes only its own holder, so
 * results can arrive in any order. logoutUser resets the red-point and coupon flags. enterPage and
 * leavePage bracket a stay-time measurement that is reported on leaving, and coupon expiry is
 * judged against the device clock.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.PageStayTracker
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.bean.ChickenSoupBean
import com.melrevex.fxvip.bean.NormalQuestionAnswerBean
import com.melrevex.fxvip.bean.ShowReadPointBean
import com.melrevex.fxvip.utils.extensions.launchRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * "我的"页：每日一句、消息/反馈红点、常见问题入口、广告位与优惠券即将过期提示。
 * 个人信息由 MainManagerSharedViewModel 共享，不在这里请求。
 */
class MineViewModel : BaseViewModel() {

    private val chickenSoup = MutableLiveData<ChickenSoupBean?>()
    private val showReadPoint = MutableLiveData<ShowReadPointBean?>()
    private val questionTab = MutableLiveData<NormalQuestionAnswerBean>()
    private val banner = MutableLiveData<List<AdsBean>?>()
    /**
     * True when at least one usable coupon ends within the next three days; set back to false by
     * logoutUser.
     */
    private val couponExpire = MutableLiveData<Boolean>()
    val hasMineCouponExpire: LiveData<Boolean> = couponExpire

    private val scrollPosition = MutableLiveData(0)
    private val pageStayTracker = PageStayTracker()

    fun getChickenSoup(): LiveData<ChickenSoupBean?> = chickenSoup

    fun getShowReadPoint(): LiveData<ShowReadPointBean?> = showReadPoint

    fun getQuestionTab(): LiveData<NormalQuestionAnswerBean> = questionTab

    fun getBanner(): LiveData<List<AdsBean>?> = banner

    /**
     * 登录后的数据：每日一句、广告位与优惠券过期提示。
     */
    fun requestMine() {
        launchRequest(
            block = { apiService.getChickenSoup() },
            success = { chickenSoup.value = it }
        )
        launchRequest(
            block = { apiService.getHomeAds() },
            success = { banner.value = it }
        )
        // Null groups and null coupon lists are dropped. With now at 10:00 on day 1, a usable
        // coupon ending at 09:00 on day 4 is inside the 72-hour window and sets the flag, while
        // one ending at 11:00 on day 4 is not.
        launchRequest(
            block = { apiService.getCouponList(0) },
            success = { groups ->
                val now = System.currentTimeMillis()
                // Only the usable group (state 0) can expire soon.
                couponExpire.value = groups.orEmpty().filterNotNull()
                    .filter { it.state == 0 }
                    .flatMap { it.coupons.orEmpty() }
                    .any { isExpiringSoon(it.usage_end_time, now) }
            }
        )
    }

    fun requestShowReadPointTag() {
        launchRequest(
            block = { apiService.getShowReadPoint() },
            success = { showReadPoint.value = it }
        )
    }

    /**
     * The entry shows the first common question.
     */
    fun requestQuestionTab() {
        // A null or empty list leaves the previous question in place rather than clearing it.
        launchRequest(
            block = { openService.getCommonProblems() },
            success = { list -> list?.firstOrNull()?.let { questionTab.value = it } }
        )
    }

    /**
     * Clears what belongs to the signed-out account.
     */
    fun logoutUser() {
        // Only the red point and the coupon flag are reset; the quote, banner and question tab
        // keep their values.
        showReadPoint.value = null
        couponExpire.value = false
    }

    fun enterPage() {
        pageStayTracker.start()
    }

    fun leavePage() {
        // stop() is read as milliseconds and truncated to whole seconds, so a stay under one
        // second (999 ms gives 0) is not reported.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(pageStayTracker.stop())
        if (seconds > 0) {
            AppAnalytics.trackSeniorValueView(mapOf("belong_page" to PAGE_NAME, "single_duration" to seconds.toString()))
        }
    }

    /**
     * The page starts at the top each time it is shown again.
     */
    fun resetScrollPosition() {
        scrollPosition.value = 0
    }

    /**
     * Returns true only for a time that parses and lies from now up to three days ahead, both ends
     * inclusive. An empty, unparsable or already passed time gives false, and the text is read in
     * the device's default time zone.
     */
    private fun isExpiringSoon(endTime: String?, now: Long): Boolean {
        if (endTime.isNullOrEmpty()) return false
        val end = try {
            SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(endTime)?.time
        } catch (e: ParseException) {
            null
        } ?: return false
        return end >= now && end - now <= EXPIRE_SOON_MILLIS
    }

    private companion object {
        const val PAGE_NAME = "我的"
        const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        /**
         * Three days in milliseconds, 259,200,000.
         */
        val EXPIRE_SOON_MILLIS = TimeUnit.DAYS.toMillis(3)
    }
}
