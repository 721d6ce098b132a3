/*
 * Backs a video playback screen: it fetches video details and the section list, reports watch
 * progress, posts questions with optional images, and adds or removes a collection entry. Each
 * public method starts one request through launchRequest and reports the outcome on its own
 * EventLiveData field, which the screen observes. Only postFaq does work before its network call:
 * buildFaqBody uploads local images and swaps their paths for the returned URLs. The live data
 * fields are the only state the methods share.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.body.CollectBody
import com.melrevex.fxvip.bean.body.FaqPostBody
import com.melrevex.fxvip.bean.body.VideoBody
import com.melrevex.fxvip.utils.OSSWrapper
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayTorlevoVideoLandscapeViewModel : BaseViewModel() {

    /**
     * Set only when the response is non-null; a null result returns early and leaves the previous
     * value in place.
     */
    val videoInfo = EventLiveData<VideoInfoBean>()
    /**
     * A null response is published as an empty list, so observers always receive a list.
     */
    val sectionList = EventLiveData<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>()
    val uploadTimeSuccess = EventLiveData<Boolean>()
    /**
     * Paired with uploadTimeSuccess; only uploadVideoTime writes either field, one per outcome.
     */
    val uploadTimeError = EventLiveData<Boolean>()
    val faqSuccess = EventLiveData<Boolean>()
    val collectSuccess = EventLiveData<Boolean>()
    val cancelCollectSuccess = EventLiveData<Boolean>()

    // Uploads the attached images first; any upload without a result fails the whole request.
    private suspend fun buildFaqBody(body: FaqPostBody): FaqPostBody {
        val localImages = body.images
        // With no images there is nothing to upload, and the body passes through unchanged.
        if (localImages.isNullOrEmpty()) return body
        // toBlocking().single() blocks its thread until the upload observable emits its one
        // result, so it runs on the IO dispatcher rather than the caller's thread.
        val uploadResult = withContext(Dispatchers.IO) {
            OSSWrapper.instance.uploadFiles(localImages).toBlocking().single()
        }
        uploadResult.forEach { url ->
            if (url.isNullOrEmpty()) throw ServerException(-999, "图片上传出错")
        }
        // Mutates the caller's body in place, replacing local paths with uploaded URLs in the
        // order the wrapper returned them; for example, two local paths become two URLs.
        body.images = uploadResult.toList()
        return body
    }

    fun getVideoInfo(
        goodsId: String?,
        courseId: String?,
        couponId: String?,
        vid: String?,
        fileId: String?,
        isLive: String?,
        cc: String?,
        period: String?,
        courseType: String?
    ) {
        // The last three API arguments are always fixed as two empty strings and null.
        launchRequest(
            block = {
                apiService.getVideoInfo(
                    goodsId,
                    courseId,
                    couponId,
                    vid,
                    fileId,
                    isLive,
                    cc,
                    period,
                    courseType,
                    "",
                    "",
                    null
                )
            },
            success = { videoInfo.value = it ?: return@launchRequest },
        )
    }

    fun uploadVideoTime(
        goodsId: String?,
        courseId: String?,
        vid: String?,
        body: VideoBody?,
        courseType: String?
    ) {
        // A null courseType is sent as an empty string.
        launchRequest(
            block = {
                apiService.uploadVideoTime(
                    goodsId,
                    courseId,
                    vid,
                    body,
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.getCommonProperties(),
                    courseType ?: "",
                    null
                )
            },
            success = { uploadTimeSuccess.value = true },
            error = {
                uploadTimeError.value = true
                false
            }
        )
    }

    fun getSectionList(goodsType: String?, langType: String?, goodsId: String?, groupId: String?) {
        // The last argument is always an empty string.
        launchRequest(
            block = { apiService.getSectionVideos(goodsType, langType, goodsId, groupId, "") },
            success = { sectionList.value = it ?: emptyList() },
        )
    }

    fun postFaq(faq: FaqPostBody) {
        // Image upload runs inside the request block, so an upload exception ends the block before
        // postFaq is sent. The body is then copied into a new HashMap for the call.
        launchRequest(
            block = {
                val aFaq = buildFaqBody(faq)
                apiService.postFaq(
                    hashMapOf<String, Any?>().apply { putAll(aFaq.toHashMap()) },
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.getCommonProperties()
                )
            },
            success = { faqSuccess.value = true },
        )
    }

    fun postCollect(collectBody: CollectBody) {
        // collectBody is passed to the API as is; only success is reported.
        launchRequest(
            block = {
                apiService.collectCourse(
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.getCommonProperties(),
                    collectBody
                )
            },
            success = { collectSuccess.value = true },
        )
    }

    fun cancelCollect(
        goodsId: String?,
        goodsType: String?,
        type: String?,
        lessonId: String?,
        subType: String?,
        teacherId: String?
    ) {
        // The six identifiers are passed through unchecked, nulls included.
        launchRequest(
            block = {
                apiService.cancelCollect(
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.getCommonProperties(),
                    goodsId,
                    goodsType,
                    type,
                    lessonId,
                    subType,
                    teacherId
                )
            },
            success = { cancelCollectSuccess.value = true },
        )
    }
}
