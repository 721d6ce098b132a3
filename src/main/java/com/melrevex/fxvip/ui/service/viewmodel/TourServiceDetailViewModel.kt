/*
 * Loads the detail of one tour service and publishes it through detailData. tourId must be set
 * before loadTourServiceDetail runs. On success the response is adjusted (a contract flag on the
 * first stage row) and published. Then the red points of that first row are merged, and at most
 * one notification is cleared through finishRedPoint. finishRedPoint reads the uuid from the
 * published detail, so it depends on the load having finished first.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.tourService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.body.TourServiceNotificationFinishBody
import com.melrevex.fxvip.bean.tour.TourServiceDetailDataBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class TourServiceDetailViewModel : BaseViewModel() {

    /**
     * Must be assigned before loadTourServiceDetail, which passes it unchanged to
     * getServiceDetail.
     */
    var tourId: String = ""

    private val _detailData: MutableLiveData<TourServiceDetailDataBean> = MutableLiveData()
    val detailData: LiveData<TourServiceDetailDataBean> get() = _detailData

    /**
     * 获取详情数据
     */
    fun loadTourServiceDetail() {
        launchRequest(
            block = { tourService.getServiceDetail(tourId) },
            success = { response ->
                try {
                    // The second item of the first stage row is flagged only when the first item
                    // reports the tour info as uploaded. getOrNull keeps short rows safe: a row
                    // with one item yields null at index 1, so the apply block is skipped.
                    if (response?.serviceProcess
                            ?.getOrNull(0)
                            ?.getOrNull(0)
                            ?.tourInfoUploaded() == true
                    ) {
                        response.serviceProcess
                            ?.getOrNull(0)
                            ?.getOrNull(1)
                            ?.apply {
                                contractNotSend = true
                            }
                    }
                    // The response is published before any red point is finished, because
                    // finishRedPoint takes the uuid from _detailData.
                    _detailData.value = response
                    detailData.value?.serviceProcess?.let { stages ->
                        val mergedRedPoint = mergeRedPoints(stages)
                        // 老师分配提醒直接清除
                        if (mergedRedPoint.hasNotification(TourServiceDetailRedPointBean.RedPointType.TEACHER_ASSIGN)) {
                            // Only one notification is finished per load: teacher assignment wins,
                            // and the tour start reminder is finished only when no teacher
                            // assignment is pending.
                            finishRedPoint(TourServiceDetailRedPointBean.RedPointType.TEACHER_ASSIGN.index)
                        } else {
                            // 出发提醒在请求完直接清除
                            if (mergedRedPoint.hasNotification(TourServiceDetailRedPointBean.RedPointType.TOUR_START_REMIND)) {
                                finishRedPoint(TourServiceDetailRedPointBean.RedPointType.TOUR_START_REMIND.index)
                            }
                        }
                    }
                } catch (e:Exception) {
                    // If the flag or red-point handling throws, for example first() on an empty
                    // serviceProcess, the response is still published.
                    _detailData.value = response
                }
            }
        )
    }

    /**
     * Only the first stage row counts. Items without a redPoint are dropped, and a row with none
     * gives a default bean. For beans a, b and c the result is a.copy(b).copy(c). An empty outer
     * list makes first() throw, which the caller catches.
     */
    private fun mergeRedPoints(list: List<List<ServiceStageBean>>): TourServiceDetailRedPointBean {
        return list.first().mapNotNull {
            it.redPoint
        }.let {
            if (it.isEmpty()) {
                TourServiceDetailRedPointBean()
            } else {
                it.reduce { acc, item -> acc.copy(item) }
            }
        }
    }

    /**
     * 红点完成通知
     */
    fun finishRedPoint(index: Int) {
        // The body carries the published detail's uuid, or an empty string when nothing is loaded.
        // On success, the refresh-red-point event paired with true is posted through eventPost.
        launchRequest(
            block = {
                apiService.finishTourServiceNotification(
                    TourServiceNotificationFinishBody(
                        _detailData.value?.uuid ?: "",
                        index
                    )
                )
            },
            success = {
                eventPost.postValue(AppConstant.eventRefreshTourServiceRedPoint to true)
            }
        )
    }
}
