package com.melrevex.fxvip.ui.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CombinationDetailBean
import com.melrevex.fxvip.utils.extensions.isSpecialErrorCode
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * @desc : 拼课详情
 */
class CombinationCourseDetailViewModel : BaseViewModel() {
    private val detailData = MutableLiveData<CombinationDetailBean>()
    val detail: LiveData<CombinationDetailBean> = detailData
    val closeSignal = MutableLiveData<Int>()

    var combinationId = ""
        set(value) {
            field = value
            // Every assignment, even of the same id, starts a new detail request, so set it only
            // once the id is final.
            getCombinationDetail()
        }
    var uuid = ""

    var fallbackId: String? = null
        set(value) {
            // Only the first non-empty value sticks; later assignments are ignored, while null or
            // empty can still be replaced.
            if (field.isNullOrEmpty()) {
                field = value
            }
        }
    private fun getCombinationDetail() {
        launchRequest(
            block = { apiService.getCombinationDetail(combinationId) },
            success = {
                detailData.postValue(it)
                uuid = it?.uuid ?: ""
            },
            error = {
                if (!it.code.isSpecialErrorCode) {
                    // Any error code not treated as special closes the screen.
                    finishActivity.postValue(0)
                }
                false
            },
            showLoading = true
        )
    }

    /**
     * The page the user came from; the course view is reported with it.
     */
    private var sourcePage: String? = null

    fun setSourcePage(page: String?) {
        sourcePage = page
    }

    fun getSourcePage(): String? = sourcePage

    /**
     * A course of the combination changed (bought, reserved): the combination is loaded again,
     * and with it the details of all its courses.
     */
    fun refreshCourse(courseUuid: String) {
        if (combinationId.isNotEmpty()) {
            getCombinationDetail()
        }
    }
}
