/*
 * Loads one page of announcements of the notice type plus a single official statement through
 * launchRequest and exposes them as LiveData. refresh resets page to 1 and starts both requests,
 * while loadNextPage advances page and reloads only the notice list. On success the notices value
 * is replaced by that page's results, not appended to them. Paging fields come from the response.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.AnnouncementBean
import com.melrevex.fxvip.utils.extensions.NullableExtKt
import com.melrevex.fxvip.utils.extensions.launchRequest
import org.jetbrains.annotations.TestOnly

@StabilityInferred(parameters = 0)
class AnnouncementListViewModel : BaseViewModel() {
    // 分页信息
    private var page = 1
    private var pageSize = 15
    /**
     * False when the response is null.
     */
    var hasNext = false

    private val mutableNotices = MutableLiveData<List<AnnouncementBean>>()
    val notices: LiveData<List<AnnouncementBean>> = mutableNotices
    private val mutableOfficial = MutableLiveData<AnnouncementBean>()
    val official: LiveData<AnnouncementBean> = mutableOfficial

    private fun loadCourseAnnouncements() {
        launchRequest(
            block = {
                openService.getNoticeList(page, pageSize, AnnouncementBean.AnnouncementType.NOTICE.value)
            },
            success = {
                hasNext = it?.isHas_next ?: false
                // 更新分页信息
                page = it?.current_page ?: page
                // 更新数据
                mutableNotices.value = NullableExtKt.copyPageBean(it)?.results ?: emptyList()
            }
        )
    }

    /**
     * Called only from refresh after page is set to 1, so it reads the first statement page and
     * keeps its first result, or null when the response or the list is empty.
     */
    private fun loadOfficialAnnouncement() {
        launchRequest(
            block = {
                openService.getNoticeList(page, pageSize, AnnouncementBean.AnnouncementType.STATEMENT.value)
            },
            success = {
                // 更新数据
                mutableOfficial.value = NullableExtKt.copyPageBean(it)?.results?.getOrNull(0)
            }
        )
    }

    /**
     * 测试代码
     * 应在单测中使用,以保证使用场景不会走到本方法
     */
    @TestOnly
    fun setTestNotices(data: List<AnnouncementBean>) {
        mutableNotices.value = data
    }

    fun isFirstPage(): Boolean {
        return page == 1
    }

    fun loadNextPage() {
        // Advanced before the request, and a successful response then overwrites it with
        // current_page.
        page++
        loadCourseAnnouncements()
    }

    fun refresh() {
        page = 1
        loadCourseAnnouncements()
        loadOfficialAnnouncement()
    }
}
