/*
 * HomeViewModel loads the home screen's data and publishes each part through a private
 * MutableLiveData that is exposed as read-only LiveData. refreshData starts a batch of requests
 * through requestAll, and each success callback fills its own stream. News paging shares
 * pageNumber between handleNewsInternal, which sets it from each response, and loadNextNewsPage,
 * which requests that page. getPopAds filters popup ads by their time window and by the stored
 * display history, and popupShown stops a second ad being published once one has been chosen.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.bean.AnnouncementBean
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.ProCourseBean
import com.melrevex.fxvip.bean.TeacherLiveBean
import com.melrevex.fxvip.bean.home.HomeRecommendationGroupBean
import com.melrevex.fxvip.bean.home.HomeWelfareBean
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestAll
import kotlinx.coroutines.launch
import java.util.Date

class HomeViewModel : BaseViewModel() {
    private val coursesData = MutableLiveData<PageBean<CourseBean>>()
    val courses: LiveData<PageBean<CourseBean>> = coursesData

    private val moreCoursesData = MutableLiveData<PageBean<CourseBean>>()
    val moreCourses: LiveData<PageBean<CourseBean>> = moreCoursesData

    private val teacherLivesData = MutableLiveData<List<TeacherLiveBean>>()
    val teacherLives: LiveData<List<TeacherLiveBean>> = teacherLivesData

    private val bannersData = MutableLiveData<List<BannerBean>>()
    val banners: LiveData<List<BannerBean>> = bannersData

    private val proCoursesData = MutableLiveData<PageBean<ProCourseBean>>()
    val proCourses: LiveData<PageBean<ProCourseBean>> = proCoursesData

    private val announcementsData = MutableLiveData<List<AnnouncementBean>>()
    val announcements: LiveData<List<AnnouncementBean>> = announcementsData

    private val homeAdvertisementsData = MutableLiveData<List<HomeAdvertisementBean>>()
    val homeAdvertisements: LiveData<List<HomeAdvertisementBean>> = homeAdvertisementsData

    //当前加载的页数
    private var pageNumber = 1

    private val newsData = MutableLiveData<List<NewsBean>>()
    val news: LiveData<List<NewsBean>> = newsData

    private val recommendGroupsData = MutableLiveData<List<HomeRecommendationGroupBean>>()
    val recommendGroups: LiveData<List<HomeRecommendationGroupBean>> = recommendGroupsData

    private val welfareData = MutableLiveData<HomeWelfareBean>()
    val welfare: LiveData<HomeWelfareBean> = welfareData

    private val adsData = MutableLiveData<AdsBean>()
    val ads: LiveData<AdsBean> = adsData

    /**
     * Posted true when the news response is null or is its last page, and false when more pages
     * remain.
     */
    var popupEvent = EventLiveData<Boolean>()
    val discountEvent = EventLiveData<DiscountBean>()

    // 标志位，防止多次弹广告弹框
    private var popupShown = false

    /**
     * A null list, an empty list or a list of only nulls all publish an empty list, so observers
     * get a value either way; for example [null, ad] publishes [ad].
     */
    private fun handleHomeAdvertisement(list: List<HomeAdvertisementBean>?) {
        var applied = false
        list?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                homeAdvertisementsData.value = it
                applied = true
            }
        if (!applied) {
            homeAdvertisementsData.value = emptyList()
        }
    }

    private fun handleNewsInternal(data: PageBean<NewsBean>?) {
        // The dismiss signal is posted before anything is parsed, so it is sent for every
        // response, including null.
        loadingChange.getDismissDialog().postValue(false)

        // A null page or null results become an empty list, which clears the news list through the
        // first branch.
        val mList = (data?.results?.filterNotNull() ?: ArrayList())

        when {
            mList.isEmpty() -> {
                newsData.value = ArrayList();
            }

            // Page 1 replaces the list with a fresh mutable copy, which later pages append to.
            data?.current_page == 1 -> {
                newsData.value = mList.toMutableList();
            }

            else -> {
                // Later pages mutate the current list in place and set the same instance again to
                // notify observers; if no list is present yet, nothing is published.
                news.value?.let {
                    // 追加到当前列表中
                    (it as MutableList<NewsBean>).addAll(mList);
                    newsData.value = it;
                }
            }
        }

        // For example, current_page 2 of total_page 5 stores next_cursor; on the last page
        // pageNumber stays at total_page; a null response resets it to 1.
        pageNumber = when {
            data == null -> {
                popupEvent.postValue(true);
                1
            }

            data.current_page != data.total_page -> {
                popupEvent.postValue(false);
                data.next_cursor
            }

            else -> {
                popupEvent.postValue(true);
                data.total_page
            }
        }

    }

    /**
     * Requests 15 items per page; the error path dismisses the loading dialog just as the success
     * path does.
     */
    private fun getNewsInternal(page: Int) {
        launchRequest(
            block = { openService.getNews(page, 15, 1) },
            success = ::handleNewsInternal,
            error = {
                loadingChange.getDismissDialog().postValue(false)
                false
            }
        )
    }

    /**
     * Only times strictly after start_time count, because start + 1 <= now. For example, start
     * 1000, end 2000: now 1000 is inactive, 1001 is active and 2000 is inactive. An unparsable end
     * becomes -1, so that ad is never active.
     */
    private fun isAdActive(ad: AdsBean, now: Long): Boolean {
        val startTime = parseTime(ad.start_time)
        val endTime = parseTime(ad.end_time)
        return startTime + 1 <= now && now < endTime
    }

    /**
     * Any parse failure maps to -1 instead of propagating.
     */
    private fun parseTime(time: String?): Long {
        return try {
            TimeUtil.parseToMillis(TimeUtil.DEFAULT_FORMAT, time)
        } catch (e: Exception) {
            -1
        }
    }


    /**
     * The map is keyed by ad uuid and holds the last shown time as a string; strategies other than
     * 1 and 2 are always displayable.
     */
    private fun isAdDisplayable(ad: AdsBean, map: Map<String, String>): Boolean {
        val uuid = ad.uuid
        val lastShownTime = map[uuid]  // 获取广告的最后展示时间，null 表示从未展示过

        // 根据策略判断是否能展示
        return when (ad.display_strategy) {
            1 -> {
                // 每日一次，检查今天是否已展示
                lastShownTime.isNullOrEmpty() || !TimeUtil.isToday(lastShownTime);
            }

            2 -> {
                // 仅首次，已展示过就不再展示
                lastShownTime.isNullOrEmpty();
            }

            else -> {
                true
            }
        }
    }

    /**
     * The news entry fetches page 1 with size 3. pageNumber is then set back to 1, so
     * loadNextNewsPage starts over with page 1 at its own page size.
     */
    fun refreshData(schoolId: Int) {
        // Each list result is null-filtered, and a null body becomes an empty list, so these
        // streams never receive null; welfare is passed through unchanged and may be null.
        requestAll(
            arrayOf(
                RequestAction(
                    key = "banner",
                    block = { apiService.getBanners(schoolId, 1) },
                    onSuccess = { data ->
                        bannersData.value = data?.results?.filterNotNull() ?: emptyList()
                    }
                ),
                RequestAction(
                    key = "live",
                    block = { apiService.getFamousMasterLiving() },
                    onSuccess = { data ->
                        teacherLivesData.value = data?.filterNotNull() ?: emptyList()
                    }
                ),
                RequestAction(
                    key = "news",
                    block = { openService.getNews(1, 3, 1) },
                    onSuccess = { data ->
                        handleNewsInternal(data)
                        pageNumber = 1
                    }
                ),
                RequestAction(
                    key = "homeAdvertisement",
                    block = { openService.getAbdominalAds(1) },
                    onSuccess = ::handleHomeAdvertisement
                ),
                RequestAction(
                    key = "recommendGroup",
                    block = { apiService.getRecommendationGroups() },
                    onSuccess = { data ->
                        recommendGroupsData.value = data?.filterNotNull() ?: emptyList()
                    }
                ),
                RequestAction(
                    key = "welfare",
                    block = { apiService.getHomeWelfare() },
                    onSuccess = { data ->
                        welfareData.value = data
                    }
                )
            ),
            true
        )
    }


    /**
     * Only the first coupon is posted; a null or empty result posts nothing.
     */
    fun checkNewCoupon() {
        launchRequest(
            block = { apiService.getCouponsToShow(null) },
            success = {
                it?.firstOrNull()?.let { coupon -> discountEvent.postValue(coupon) }
            }
        )
    }

    /**
     * Uses the page chosen by the most recent handleNewsInternal call, which is 1 right after
     * refreshData.
     */
    fun loadNextNewsPage() {
        getNewsInternal(pageNumber)
    }

    /**
     * 获取广告信息
     */
    fun getPopAds() {
        launchRequest(
            block = { apiService.getPopupAds() },
            success = {
                viewModelScope.launch {
                    // The flag is checked inside the coroutine, after the response has arrived, so
                    // a repeated call that completes after an ad was shown does nothing.
                    if (popupShown) {
                        return@launch // 已弹过则不再弹出
                    }
                    // The history maps each uuid to its last shown time and is read fresh on every
                    // call.
                    val showMap = HomePopupAdHistory.loadShowHistory()
                    // 1. 获取当前时间
                    val now = Date().time

                    // 2. 过滤广告
                    val validAds = it?.filterNotNull()?.filter { isAdActive(it, now) }
                        ?.filter { isAdDisplayable(it, showMap) }

                    // 3. 找出最“久远”没有展示过的广告（时间最小）
                    val targetAd = validAds?.minByOrNull { parseTime(showMap[it.uuid]) }

                    // minByOrNull picks the ad with the oldest recorded time; for example, last
                    // week beats yesterday. Recorded times that cannot be parsed rank as -1, ahead
                    // of any parsed time.
                    targetAd?.let {
                        adsData.value = it
                        popupShown = true
                    }

                }
            }
        )
    }

}
