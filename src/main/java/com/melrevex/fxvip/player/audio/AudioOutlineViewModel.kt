/*
 * Loads one course's detail through the repository and publishes the result as a single immutable
 * UI state through a read-only StateFlow. Each loadOutline call cancels any earlier load, emits a
 * loading state, and then replaces the whole state once. The new state holds either header texts
 * and pager items or an error message. buildItems turns each outline that has a detail into one
 * pager item, and buildParamsInfo fills the playback parameters for that item.
 */
package com.melrevex.fxvip.player.audio

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.bean.MyCourseDetailBean
import com.melrevex.fxvip.bean.OutlineBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.player.audio.data.AudioOutlineRepository
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.utils.ProgressUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AudioOutlineViewModel : BaseViewModel() {

    private val repository = AudioOutlineRepository()

    /**
     * Only this class writes the state. Collectors see it through the read-only view below.
     */
    private val mutableUiState = MutableStateFlow(AudioOutlineUiState())
    private val uiStateFlow: StateFlow<AudioOutlineUiState> = mutableUiState.asStateFlow()

    val highlightSectionEvent by lazy { EventLiveData<Bundle>() }

    val uiState: StateFlow<AudioOutlineUiState>
        get() = uiStateFlow

    /**
     * Holds the running load so that a newer call can cancel it. Without this, a slow earlier
     * request could overwrite the state of a later course.
     */
    private var loadJob: Job? = null

    fun loadOutline(courseEntry: AudioCourseEntry) {
        // Cancelling first means only the latest request writes state. runCatching does catch the
        // resulting CancellationException, but onFailure rethrows it, so a cancelled load never
        // posts an error state.
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                // 重新加载时清空上一次的内容，只保留加载中状态
                mutableUiState.update { AudioOutlineUiState(isLoading = true) }
                // Any exception from the repository other than cancellation becomes an error
                // state. A null detail still counts as success and yields empty fields and no
                // pager items.
                runCatching { repository.loadCourseDetail(courseEntry.courseId) }
                    .onSuccess { detail ->
                        val pagerItems = buildItems(detail, courseEntry)
                        // The state is rebuilt rather than merged, so an old error or old items
                        // never linger. A null or blank progress gives an empty progressDesc.
                        // Otherwise the value goes through ProgressUtil.formatProgress and is
                        // wrapped in the label and a percent sign.
                        mutableUiState.value =
                            AudioOutlineUiState(
                                isLoading = false,
                                courseName = detail?.name.orEmpty(),
                                courseTimeDesc = detail?.getValidType(false).orEmpty(),
                                progressDesc =
                                    detail
                                        ?.progress
                                        ?.takeIf { it.isNotBlank() }
                                        ?.let { percent ->
                                            "学习进度 ${ProgressUtil.formatProgress(percent)}%"
                                        }.orEmpty(),
                                courseCoverUrl = detail?.appImg,
                                pagerItems = pagerItems,
                            )
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        // The error state drops all course content. If the throwable has no
                        // message, the fixed fallback text is shown instead.
                        mutableUiState.value =
                            AudioOutlineUiState(
                                isLoading = false,
                                error = throwable.message ?: "目录加载失败，请稍后重试",
                            )
                    }
            }
    }

    /**
     * Returns an empty list when the detail or its outline list is null. Outlines without a detail
     * are skipped while the order of the rest is kept. For example, three outlines where the
     * second has no detail yield two items: the first and the third.
     */
    private fun buildItems(
        courseDetail: MyCourseDetailBean?,
        courseEntry: AudioCourseEntry,
    ): List<OutlinePagerItem> {
        val outlines = courseDetail?.outline ?: return emptyList()
        return outlines.mapNotNull { outline ->
            val detail = outline.detail ?: return@mapNotNull null
            val paramsInfo = buildParamsInfo(courseEntry, detail)
            // The row name prefers the outline's own name, then the detail's name, then an empty
            // string. A missing product UUID or subject_id becomes an empty string.
            val outlineUiBean =
                OutlineListUIBean(
                    productId = courseDetail.product_uuid ?: "",
                    outlineId = detail.subject_id ?: "",
                    name = outline.name ?: detail.name.orEmpty(),
                    trialCourse = null,
                    isAudio = true,
                )
            OutlinePagerItem(paramsInfo, outlineUiBean)
        }
    }

    private fun buildParamsInfo(
        courseEntry: AudioCourseEntry,
        detailBean: OutlineBean.DetailBean,
    ): ParamsInfoBean =
        ParamsInfoBean().apply {
            courseId = courseEntry.courseId
            subjectId = detailBean.subject_id
            subjectName = detailBean.subject_name
            outlineId = detailBean.outline_id
            outlineName = detailBean.outline_name
            class_hours = detailBean.class_hours.toString()
            courseType = courseEntry.sourceMold ?: "录播课"
        }
}
