/*
 * Drives an audio course player. It loads a course's section list into an AudioPlaySession and
 * hands that session to AudioServiceConnector. It plays a chosen section once that section has
 * video info. The public entry points all lead to loadCourseSession or playIndex, and both run in
 * viewModelScope and publish into uiStateFlow. The connector's sessionFlow is collected from init,
 * so currentEntry and the UI session follow whatever session the connector emits, including the
 * ones this class sets. lastParams holds the most recent ParamsInfoBean passed to rememberParams
 * and is the fallback when later params or entries have none.
 */
package com.melrevex.fxvip.player.audio

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.player.audio.data.AudioPlayerRepository
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.player.audio.model.AudioPlayItem
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import com.melrevex.fxvip.player.audio.model.toPlayerCourseIdentifiers
import com.melrevex.fxvip.player.audio.model.toSectionListRequest
import com.melrevex.fxvip.player.audio.model.toVideoInfoRequest
import com.melrevex.fxvip.utils.DataTreatingUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AudioPlayerViewModel : BaseViewModel() {
    companion object {
        /**
         * Passed as the source of the AudioMeta in every play call.
         */
        private const val sourceName = "示例课堂"
    }

    private val repository = AudioPlayerRepository()
    /**
     * The only mutable UI state: load results replace it outright, and other paths patch it with
     * update.
     */
    private val uiStateFlow: MutableStateFlow<AudioPlayerUiState> =
        MutableStateFlow(AudioPlayerUiState())
    val uiState: StateFlow<AudioPlayerUiState> = uiStateFlow.asStateFlow()
    /**
     * Set by loadCourseSession and by the sessionFlow collector. playIndex does nothing while it
     * is null, and buildCourseEntry falls back to it for courseId and subjectId.
     */
    private var currentEntry: AudioCourseEntry? = null
    /**
     * Written only through rememberParams, and only with a copy() of a non-null bean.
     */
    private var lastParams: ParamsInfoBean? = null

    init {
        // Started in init so that a session the connector already holds shows up as soon as the
        // view model exists.
        observeServiceSession()
    }

    private fun findSectionIndex(
        entry: AudioCourseEntry,
        list: List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>,
    ): Int {
        // A null target or an unmatched uuid gives index 0. For example, target "s3" in a list
        // with uuids ["s1","s3"] gives 1, but a null target gives -1 from the if, which becomes 0.
        // An empty list also yields 0.
        val target = entry.currentSectionUuid
        val index = if (target != null) list.indexOfFirst { it.uuid == target } else -1
        return if (index >= 0) index else 0
    }

    // Fills blank fields from the given params first, then from the entry.
    private fun mergeParams(
        section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
        params: ParamsInfoBean?,
        entry: AudioCourseEntry?,
        courseId: String?,
        subjectId: String?,
    ): ParamsInfoBean {
        // The base bean is chosen in this order: params, then entry.paramsInfo, then lastParams,
        // then a new bean. Whichever wins, courseId and subjectId are then overwritten
        // unconditionally, even with null.
        val resolved =
            params?.copy() ?: entry?.paramsInfo?.copy() ?: lastParams?.copy() ?: ParamsInfoBean()
        resolved.courseId = courseId
        resolved.subjectId = subjectId
        // Each field below is filled only if it is still blank after the copy, so a value the base
        // already carries is never replaced. For example, with params null and entry.paramsInfo
        // lacking stageId, stageId comes from entry.stageId.
        if (resolved.stageId.isNullOrBlank()) {
            resolved.stageId = params?.stageId ?: entry?.stageId
        }
        if (resolved.courseName.isNullOrBlank()) {
            resolved.courseName = params?.courseName ?: entry?.paramsInfo?.courseName
        }
        if (resolved.subjectName.isNullOrBlank()) {
            resolved.subjectName = params?.subjectName ?: entry?.paramsInfo?.subjectName
        }
        if (resolved.courseNumber.isNullOrBlank()) {
            resolved.courseNumber = params?.courseNumber ?: entry?.paramsInfo?.courseNumber
        }
        if (resolved.class_hours.isNullOrBlank()) {
            resolved.class_hours = params?.class_hours ?: entry?.paramsInfo?.class_hours
        }
        if (resolved.outlineId.isNullOrBlank()) {
            resolved.outlineId = params?.outlineId ?: entry?.paramsInfo?.outlineId
        }
        if (resolved.outlineName.isNullOrBlank()) {
            resolved.outlineName = params?.outlineName ?: entry?.paramsInfo?.outlineName
        }
        if (resolved.direct_school.isNullOrBlank()) {
            resolved.direct_school = params?.direct_school ?: entry?.directSchool
        }
        if (resolved.courseType.isNullOrBlank()) {
            // The last fallback is the field's own current value, so courseType stays blank when
            // neither params nor entry.sourceMold supplies one.
            resolved.courseType = params?.courseType ?: entry?.sourceMold ?: resolved.courseType
        }
        // When the section has a chapter bean, its uuid and name overwrite the fields, and the old
        // value is kept only where the bean's value is null. The params and entry fallbacks apply
        // only when chaptersBean is null.
        section.chaptersBean?.let { chapter ->
            resolved.chapterId = chapter.uuid ?: resolved.chapterId
            resolved.chapterName = chapter.name ?: resolved.chapterName
        } ?: run {
            if (resolved.chapterId.isNullOrBlank()) {
                resolved.chapterId = params?.chapterId ?: entry?.chapterId
            }
            if (resolved.chapterName.isNullOrBlank()) {
                resolved.chapterName = params?.chapterName ?: entry?.paramsInfo?.chapterName
            }
        }
        // The same rule as for the chapter, except that the last fallback for sectionName is the
        // section's own name.
        section.sectionsBean?.let { sectionBean ->
            resolved.sectionId = sectionBean.uuid ?: resolved.sectionId
            resolved.sectionName = sectionBean.name ?: resolved.sectionName
        } ?: run {
            if (resolved.sectionId.isNullOrBlank()) {
                resolved.sectionId = params?.sectionId ?: entry?.sectionId
            }
            if (resolved.sectionName.isNullOrBlank()) {
                resolved.sectionName = params?.sectionName ?: section.name
            }
        }
        resolved.courseSectionsBean = section
        return resolved
    }

    private fun rememberParams(params: ParamsInfoBean?) {
        params?.copy()?.let { lastParams = it }
    }

    /**
     * Returns null in three cases: neither params nor currentEntry gives a courseId or subjectId,
     * no section id can be found, or the section has no uuid. The base ?: return null only runs
     * when the params value is null.
     */
    private fun buildCourseEntry(
        section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
        params: ParamsInfoBean?,
    ): AudioCourseEntry? {
        val base = currentEntry
        val courseId = params?.courseId ?: (base ?: return null).courseId
        val subjectId = params?.subjectId ?: (base ?: return null).subjectId
        // sectionUuid prefers params.sectionId, then the sectionsBean uuid, then the section's own
        // uuid. currentSectionUuid is always section.uuid, which findSectionIndex later searches
        // for in the fetched list.
        val sectionId = params?.sectionId ?: section.sectionsBean?.uuid ?: section.uuid
        if (sectionId == null) return null
        val uuid = section.uuid ?: return null
        val mergedParams = mergeParams(section, params, base, courseId, subjectId)
        // lastParams is updated here, before any network call, so it keeps the merged values even
        // if the later section-list load fails.
        rememberParams(mergedParams)
        return AudioCourseEntry(
            courseId = courseId,
            subjectId = subjectId,
            sectionUuid = sectionId,
            currentSectionUuid = uuid,
            stageId = params?.stageId ?: base?.stageId,
            chapterId = params?.chapterId ?: base?.chapterId,
            sectionId = params?.sectionId ?: base?.sectionId,
            directSchool = params?.direct_school ?: base?.directSchool,
            sourceMold = section.mold.toString() ?: base?.sourceMold,
            courseSectionIds = base?.courseSectionIds ?: "",
            viewCollection = base?.viewCollection ?: "",
            inCollectionMode = base?.inCollectionMode ?: false,
            allowCollection = base?.allowCollection ?: true,
            resourceId = section.videoResource?.uuid,
            videoId = section.videoResource?.video_id,
            videoName = section.name ?: "",
            coverUrl = base?.coverUrl,
            audioText = null,
            paramsInfo = mergedParams,
        )
    }

    /**
     * Uses the same layering as mergeParams, but the source is session.entry: its paramsInfo, then
     * lastParams, then a new bean. Unlike mergeParams, courseId and subjectId are filled only when
     * blank.
     */
    private fun buildParamsFromSession(
        session: AudioPlaySession,
        section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
    ): ParamsInfoBean {
        val entry = session.entry
        val resolved = entry.paramsInfo?.copy() ?: lastParams?.copy() ?: ParamsInfoBean()
        if (resolved.courseId.isNullOrBlank()) resolved.courseId = entry.courseId
        if (resolved.subjectId.isNullOrBlank()) resolved.subjectId = entry.subjectId
        if (resolved.stageId.isNullOrBlank()) resolved.stageId = entry.stageId
        if (resolved.direct_school.isNullOrBlank()) resolved.direct_school = entry.directSchool
        if (resolved.courseType.isNullOrBlank()) resolved.courseType =
            entry.sourceMold ?: resolved.courseType
        if (resolved.courseName.isNullOrBlank()) resolved.courseName =
            entry.paramsInfo?.courseName
        section.chaptersBean?.let { chapter ->
            resolved.chapterId = chapter.uuid ?: resolved.chapterId
            resolved.chapterName = chapter.name ?: resolved.chapterName
        } ?: run {
            if (resolved.chapterId.isNullOrBlank()) resolved.chapterId = entry.chapterId
        }
        section.sectionsBean?.let { sectionBean ->
            resolved.sectionId = sectionBean.uuid ?: resolved.sectionId
            resolved.sectionName = sectionBean.name ?: resolved.sectionName
        } ?: run {
            if (resolved.sectionId.isNullOrBlank()) resolved.sectionId = entry.sectionId
            if (resolved.sectionName.isNullOrBlank()) resolved.sectionName = section.name
        }
        resolved.courseSectionsBean = section
        return resolved
    }

    private suspend fun loadVideoInfo(entry: AudioCourseEntry, item: AudioPlayItem): VideoInfoBean? {
        val lessonId = item.courseSection.uuid
        // The id prefers the video resource's video_id over the section's own video_id.
        val torlevoId = item.courseSection.videoResource?.video_id ?: item.courseSection.video_id
        val sourceId = item.courseSection.videoResource?.uuid
        // A null section uuid throws here. Inside playIndex's runCatching, this ends in its
        // onFailure branch.
        val request = entry.toVideoInfoRequest(lessonId!!, torlevoId, sourceId)
        return repository.fetchVideoInfo(request)
    }

    /**
     * Clears loading, sets the error and posts the same text as a toast. playIndex uses it for
     * failures that are not exceptions.
     */
    private fun showMessage(message: String) {
        uiStateFlow.update { it.copy(isLoading = false, error = message) }
        showToast.postValue(message)
    }

    /**
     * True only when the connector already holds a session for the same courseId and subjectId
     * whose non-blank current section uuid equals the target's. loadCourseSession evaluates it
     * before setSession, to skip autoplay in that case.
     */
    private fun isSameSession(session: AudioPlaySession): Boolean {
        val current = AudioServiceConnector.sessionFlow.value ?: return false
        val currentSectionUuid = current.currentSectionUuid
        val targetSectionUuid = session.currentSectionUuid
        return currentSectionUuid != null
            && currentSectionUuid.isNotBlank()
            && targetSectionUuid != null
            && targetSectionUuid.isNotBlank()
            && current.identifiers.courseId == session.identifiers.courseId
            && current.identifiers.subjectId == session.identifiers.subjectId
            && currentSectionUuid == targetSectionUuid
    }

    private fun recordPlayback(session: AudioPlaySession) {
        // Nothing is recorded when the session has no current section.
        val section = session.currentSection ?: return
        val params = buildParamsFromSession(session, section)
        // The ids fall back to the section's own chapter and section bean uuids when the built
        // params lack them.
        val chapterId = params.chapterId ?: section.chaptersBean?.uuid
        val sectionId = params.sectionId ?: section.sectionsBean?.uuid
        DataTreatingUtil.saveCourseStep(
            BaseApplication.getAppContext(),
            chapterId,
            sectionId,
            section.uuid,
            section.name,
            params.isQuiz,
            params,
            2,
            0,
            "",
            section.order_idx,
            section.isIs_politics_ques_class,
            true,
        )
        rememberParams(params)
    }

    private fun loadCourseSession(entry: AudioCourseEntry, autoPlay: Boolean) {
        // currentEntry and lastParams are set synchronously, before the coroutine, so the
        // playIndex launched from onSuccess can find an entry.
        currentEntry = entry
        rememberParams(entry.paramsInfo)
        viewModelScope.launch {
            uiStateFlow.update { it.copy(isLoading = true, error = null) }
            runCatching {
                repository.fetchSectionList(entry.toSectionListRequest())
            }.onSuccess { list ->
                val items = list.map { AudioPlayItem(it) }
                val session = AudioPlaySession(
                    entry = entry,
                    identifiers = entry.toPlayerCourseIdentifiers(),
                    playlist = items,
                    currentIndex = findSectionIndex(entry, list),
                    allowCollection = entry.allowCollection,
                    sourceMold = entry.sourceMold,
                    courseSectionIds = entry.courseSectionIds,
                    viewCollection = entry.viewCollection,
                )
                val sameSession = isSameSession(session)
                AudioServiceConnector.setSession(session)
                // Replacing the whole state clears any earlier error. On failure the state is
                // replaced too, so the previous session is dropped from the UI state.
                uiStateFlow.value =
                    AudioPlayerUiState(isLoading = false, session = session)
                // playIndex runs here with autoPlay false, so a videoInfo already cached on the
                // item is used before any fetch.
                if (autoPlay && !sameSession) {
                    playIndex(session.currentIndex)
                }
            }.onFailure { throwable ->
                uiStateFlow.value = AudioPlayerUiState(
                    isLoading = false,
                    error = throwable.message ?: "音频资源加载失败",
                )
                showToast.postValue("音频资源加载失败，请稍后重试")
            }
        }
    }

    private fun observeServiceSession() {
        viewModelScope.launch {
            // collectLatest drops handling of an older emission when a newer one arrives.
            AudioServiceConnector.sessionFlow.collectLatest { session ->
                if (session == null) {
                    currentEntry = null
                    uiStateFlow.update { it.copy(session = null) }
                } else {
                    currentEntry = session.entry
                    uiStateFlow.update {
                        it.copy(session = session, isLoading = false, error = null)
                    }
                }
                session?.entry?.paramsInfo?.let(::rememberParams)
            }
        }
    }

    /**
     * The session and currentEntry are read when the coroutine starts, not when playIndex is
     * called. With autoPlay true, fresh video info is fetched first and the cached value is used
     * only when the fetch returns null. With autoPlay false the cache wins.
     */
    private fun playIndex(index: Int, autoPlay: Boolean = false) {
        viewModelScope.launch {
            val session = uiStateFlow.value.session ?: return@launch
            val entry = currentEntry ?: return@launch
            // nearestPublishedIndex maps the requested index to a playable one. A null result
            // stops playback with a message.
            val validIndex = session.nearestPublishedIndex(index)
            if (validIndex == null) {
                showMessage("当前课节未发布，无法播放")
                return@launch
            }
            uiStateFlow.update { it.copy(isLoading = true, error = null) }
            runCatching {
                val item = session.playlist[validIndex]
                if (autoPlay) {
                    loadVideoInfo(entry, item) ?: item.videoInfo
                } else {
                    item.videoInfo ?: loadVideoInfo(entry, item)
                }
            }.onSuccess { videoInfo ->
                if (videoInfo == null || videoInfo.video_id.isNullOrEmpty()) {
                    showMessage("音频资源缺失，请稍后重试")
                    return@launch
                }
                // allowCollection is the negation of videoInfo.isTryWatch, so a true isTryWatch
                // disables collection in the updated session.
                val isTryWatch = !videoInfo.isTryWatch
                val updated =
                    session.withVideoInfo(validIndex, videoInfo, allowCollection = isTryWatch)
                uiStateFlow.update { it.copy(isLoading = false, session = updated, error = null) }
                // The order is UI state, then the connector session, then the playback record,
                // then play. Playback is recorded even when the id check below fails.
                AudioServiceConnector.setSession(updated)
                recordPlayback(updated)
                val videoId = updated.currentVideoId
                if (!videoId.isNullOrEmpty()) {
                    AudioServiceConnector.play(
                        videoId = videoId,
                        meta = TorlevoAudioService.AudioMeta(
                            title = updated.currentSectionName,
                            source = sourceName,
                            coverUrl = updated.coverUrl,
                        ),
                    )
                } else {
                    showMessage("音频ID缺失，无法播放")
                }
            }.onFailure { throwable ->
                uiStateFlow.update { it.copy(isLoading = false, error = throwable.message) }
                showToast.postValue(throwable.message ?: "音频切换失败，请稍后重试")
            }
        }
    }

    /**
     * Always fetches fresh video info for the index.
     */
    fun playAt(index: Int) {
        playIndex(index, autoPlay = true)
    }

    /**
     * Returns false only when no entry can be built. Otherwise playback is scheduled, either
     * inside the current playlist or through a new section-list load.
     */
    fun playSection(
        section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
        params: ParamsInfoBean?,
    ): Boolean {
        rememberParams(params)
        val session = uiStateFlow.value.session
        // Sections are matched by uuid. With no session the index is -1, so a new entry is built.
        val index =
            session?.playlist?.indexOfFirst { it.courseSection.uuid == section.uuid } ?: -1
        if (index >= 0) {
            playIndex(index, autoPlay = true)
            return true
        }
        val entry = buildCourseEntry(section, params)
        if (entry == null) {
            showToast.postValue("音频数据缺失，请稍后重试")
            return false
        }
        loadCourseSession(entry, autoPlay = true)
        return true
    }

    /**
     * loadCourseSession also remembers entry.paramsInfo. With autoPlay left false, only the
     * playlist is loaded.
     */
    fun playEntry(entry: AudioCourseEntry, autoPlay: Boolean = false) {
        rememberParams(entry.paramsInfo)
        loadCourseSession(entry, autoPlay)
    }

    fun playNext() {
        val session = uiStateFlow.value.session ?: return
        // hasNext is checked on the current UI session. The target still passes through
        // nearestPublishedIndex, so the index finally played can differ from currentIndex + 1.
        if (session.hasNext()) {
            playIndex(session.currentIndex + 1, autoPlay = true)
        } else {
            showToast.postValue("已经是最后一节")
        }
    }

    fun playPrevious() {
        val session = uiStateFlow.value.session ?: return
        // Mirrors playNext, and the played index can likewise differ from currentIndex - 1.
        if (session.hasPrevious()) {
            playIndex(session.currentIndex - 1, autoPlay = true)
        } else {
            showToast.postValue("已经是第一节")
        }
    }
}
