/*
 * Turns a tap on a tour service process step into the matching screen, link or message. The
 * adapter calls onStepAction with the step's action kind and its ServiceStageBean, and one branch
 * of the when picks what to do: open a web page, a Flutter route, a native screen or a URL, or
 * pass a string resource to onError. Many branches first send refresh events through postEvent,
 * with the red-point type's index as the payload when a reminder is cleared. tourServiceDetail is
 * shared by every branch and may be null, so its uuids fall back to an empty string or stay null.
 */
package com.melrevex.fxvip.ui.service.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.tour.TourServiceDetailDataBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity
import com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter
import com.melrevex.fxvip.utils.RouteUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.extensions.getString

/**
 * Handles clicks on the steps of a tour service process.
 */
class TourProcessClickListener(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val tourServiceDetail: TourServiceDetailDataBean?,
    private val onError: (String) -> Unit,
    private val postEvent: (String, Any?) -> Unit,
    private val showLoading: (String) -> Unit,
    private val stopLoading: () -> Unit
) : TourServiceProcessAdapter.ProcessStepClickListener {

    override fun onStepAction(type: TourProcessAction, data: ServiceStageBean, pos: Int) {
        when (type) {
            is ActionInputPersonalInfo -> {
                // Both refresh events carry a null payload and are posted before the web page is
                // started, not after it closes.
                postEvent(AppConstant.eventRefreshTourServer, null)
                postEvent(AppConstant.eventRefreshTourServiceRedPoint, null)
                WebViewActivity.startNewTask(
                    mContext,
                    WebRouterUtils.getYanxueRegisterUrl(
                        tourServiceDetail?.uuid ?: "",
                        data.customerInfoUuid
                    ),
                    ""
                )
            }

            is ActionCheckPersonalInfo -> {
                WebViewActivity.startNewTask(
                    mContext,
                    WebRouterUtils.getYanxueRegisterUrl(
                        tourServiceDetail?.uuid ?: "",
                        data.customerInfoUuid
                    ),
                    ""
                )
            }

            is ActionAddTeacherWechatIntroductionForTour -> {
                // A missing teacherInfo or qrCode is passed on as an empty string rather than
                // stopping the dialog.
                ProcessActionUtils.showAddTeacherWechat(
                    fragmentManager,
                    data.teacherInfo?.qrCode ?: ""
                )

            }

            is ActionTeacherWechatDownloadForTour -> {
                ProcessActionUtils.saveTeacherWechat(
                    mContext,
                    data.teacherInfo?.qrCode ?: ""
                )
            }

            is ActionInputContract -> {
                postEvent(AppConstant.eventRefreshTourServer, null)
                postEvent(AppConstant.eventRefreshTourServiceRedPoint, null)
                WebViewActivity.startNewTask(
                    mContext, WebRouterUtils.getStudyStepUrl(
                        tourServiceDetail?.myCourseUuid ?: ""
                    ), ""
                )
            }

            is ActionCheckContract -> {
                // takeIf maps a blank URL to null, so a null or blank contractUrl both reach
                // onError with its fixed message. The elvis also fires if the let block itself
                // yields null.
                data.contractUrl?.takeIf { it.isNotBlank() }?.let {
                    ProcessActionUtils.openAgreement(
                        mContext,
                        "",
                        it
                    )
                } ?: onError("\u8be5\u6d41\u7a0b\u6682\u4e0d\u53ef\u7528")
            }

            is ActionInputTripInfo -> {
                postEvent(AppConstant.eventRefreshTourServer, null)
                postEvent(AppConstant.eventRefreshTourServiceRedPoint, null)
                WebViewActivity.startNewTask(
                    mContext, WebRouterUtils.getStudentTourUrl(
                        tourServiceDetail?.uuid ?: "",
                        data.trip?.uuid
                    ), ""
                )
            }

            // This object is matched by equality rather than by is. The trip uuid defaults to an
            // empty string here, while the input branch above passes data.trip?.uuid through as it
            // is, possibly null.
            ActionCheckTripInfo -> {
                WebViewActivity.startNewTask(
                    mContext, WebRouterUtils.getStudentTourUrl(
                        tourServiceDetail?.uuid ?: "",
                        data.trip?.uuid ?: ""
                    ), ""
                )
            }

            ActionDownloadTripBook -> {
                // Events are only posted when a usable link exists. A null or blank bookLink skips
                // both events and shows process_finished_but_no_data.
                data.bookLink?.takeIf { it.isNotBlank() }?.let {
                    postEvent(
                        AppConstant.eventTourServiceChecked,
                        TourServiceDetailRedPointBean.RedPointType.TOUR_BOOK_REMIND.index
                    )
                    // The order is to clear the TOUR_BOOK_REMIND reminder, then refresh, then open
                    // the link with a null title.
                    postEvent(AppConstant.eventRefreshTourServer, null)
                    RouteUtils.openUrl(mContext, null, it)
                } ?: onError(getString(R.string.process_finished_but_no_data))

            }

            is ActionClickLockedForTour -> onError(getString(R.string.wait_for_process_unlock))

            is ActionStepServiceSatisfactionForTour -> {
                postEvent(AppConstant.eventRefreshTourServer, null)
                // serviceQuestionnaire is handed straight to the web page with no blank check, and
                // only the server refresh is posted.
                WebViewActivity.startNewTask(mContext, data.serviceQuestionnaire, "")
            }

            ActionClickFinishedNoDataForTour -> onError(getString(R.string.process_finished_but_no_data))

            ActionClickWaitingContractForTour -> onError(getString(R.string.tour_service_contract_process_unlock_tip))

            // The argument map holds "uuid" only when the detail and its uuid are non-null,
            // otherwise it is empty.
            ActionCheckEvaluation -> {
                // The events are posted once the route has been sent to the Flutter page.
                FlutterNavigationUtils.startFlutterRoute(
                    mContext,
                    "/teacher_comment",
                    buildMap<Any, Any> { tourServiceDetail?.uuid?.let { put("uuid", it) } },
                    onSend = {
                        postEvent(
                            AppConstant.eventTourServiceChecked,
                            TourServiceDetailRedPointBean.RedPointType.EVALUATE_TEACHER_REMIND.index
                        )

                        postEvent(AppConstant.eventRefreshTourServer, null)
                    }
                )
            }

            // onlyCheck is passed as the string "true", not a Boolean. The same route opened with
            // "false" is the editable form below. Check mode posts no events.
            ActionCheckGainExperience -> {
                FlutterNavigationUtils.openPage(
                    mContext,
                    "/tourGainExperienceForm",
                    mapOf(
                        "uuid" to tourServiceDetail?.uuid,
                        "onlyCheck" to "true"
                    )
                )
            }

            // Input and check share one branch, so both post the same two events and open the same
            // merchandise URL built from the detail uuid.
            ActionInputQuestionnaire, ActionCheckQuestionnaire -> {
                postEvent(AppConstant.eventRefreshTourServer, null)
                postEvent(
                    AppConstant.eventRefreshTourServiceRedPoint,
                    null
                )

                // If tourServiceDetail is null, the URL is built from an empty uuid.
                WebViewActivity.startNewTask(
                    mContext, WebRouterUtils.getMerchandiseUrl(
                        tourServiceDetail?.uuid ?: ""
                    ), ""
                )
            }

            // This uses the same guard as the trip book, with SUMMARIZE_REMIND as the cleared
            // reminder and summarizeName as the title given to openUrl.
            ActionCheckSummarize -> {
                data.summarize?.takeIf { it.isNotBlank() }?.let {
                    postEvent(AppConstant.eventTourServiceChecked, TourServiceDetailRedPointBean.RedPointType.SUMMARIZE_REMIND.index)
                    postEvent(AppConstant.eventRefreshTourServer,null)
                    RouteUtils.openUrl(mContext, data.summarizeName, it)
                } ?: onError(getString(R.string.process_finished_but_no_data))
            }
            // The red-point refresh goes out before the server refresh, the reverse of the
            // questionnaire branch.
            ActionInputGainExperience -> {
                postEvent(AppConstant.eventRefreshTourServiceRedPoint, null)
                postEvent(AppConstant.eventRefreshTourServer,null)
                FlutterNavigationUtils.openPage(
                    mContext,
                    "/tourGainExperienceForm",
                    mapOf(
                        "uuid" to tourServiceDetail?.uuid,
                        "onlyCheck" to "false"
                    )
                )
            }

            // This needs no step data and opens the coupon list directly.
            ActionJumpToCouponList -> {
                MyCouponActivity.start(mContext)
            }
        }
    }
}
