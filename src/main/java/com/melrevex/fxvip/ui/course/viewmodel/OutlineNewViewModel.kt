/*
 * Turns course-structure responses into one flat outline list of trial header and list, chapter,
 * section and lesson rows, and publishes it with a scroll index through mergedOutline. Detail
 * pages load through loadDetailShowOutline and study pages through loadStudyOutlineData; both pass
 * the response through prepareCourseStep, cache it in courseStep, and rebuild rows with
 * flattenData. The later update calls rebuild from the cached courseStep chapters, so they do
 * nothing useful before a load succeeds. Lesson taps are routed by outlineType into one-shot
 * events or a video-info request, after paramsInfo has been filled with the lesson's chapter and
 * section.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.app.buildCacheKey
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.CourseStepBean.ChaptersBean
import com.melrevex.fxvip.bean.CourseStepBean.ChaptersBean.SectionsBean
import com.melrevex.fxvip.bean.CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean
import com.melrevex.fxvip.bean.LocalCourseStepBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.body.VideoBody
import com.melrevex.fxvip.bean.course.CourseDetailOutlineBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment
import com.melrevex.fxvip.ui.course.widget.OutlineItem
import com.melrevex.fxvip.utils.extensions.assignResources
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.padTwoDigits
import com.melrevex.fxvip.widget.aliplayer.NetWatchdog

class OutlineNewViewModel : BaseViewModel() {

    /**
     * Shared, mutable request context: its course and subject ids feed the outline and video
     * requests and the progress cache key, and prepareAudioParams and getVideoData overwrite its
     * chapter and section fields.
     */
    var paramsInfo: ParamsInfoBean? = null
    var detailType: DetailType? = null
    var outlineListUI: OutlineListUIBean? = null // UI 模型，用于承载数据

    /**
     * Only set to non-blank values and never cleared here, so the last lesson passed to
     * setPendingSectionUuid keeps top priority in resolveSectionUuid.
     */
    private var pendingSectionUuid: String? = null

    /**
     * Tries each source in order and skips blank values: the pending uuid, the lesson currently
     * marked selected in the list, paramsInfo's lesson, then the cached study progress.
     */
    private fun resolveSectionUuid(): String? = when {
        !pendingSectionUuid.isNullOrBlank() -> pendingSectionUuid
        else -> findSelectedUuid()?.takeIf { it.isNotBlank() }
            ?: paramsInfo?.courseSectionsBean?.uuid?.takeIf { it.isNotBlank() }
            ?: paramsInfo?.let {
                // The cached progress counts only if its course and subject match paramsInfo;
                // otherwise this branch yields null.
                SPUtils.getInstance()
                    .getObject(
                        BaseApplication.getAppContext(),
                        buildCacheKey(outlineListUI?.isAudio == true, it),
                        LocalCourseStepBean::class.java
                    )
                    ?.takeIf { bean -> bean.courseUuid == it.courseId && bean.subjectId == it.subjectId }
                    ?.courseSectionId
            }
    }

    var outlineType: OutlineNewFragment.OutlineType = OutlineNewFragment.OutlineType.Home

    /**
     * These events are posted from onCourseSectionClick, auditionVideo and getVideoData.
     */
    val videoDetailEvent: EventLiveData<CourseSectionsBean> = EventLiveData()
    val playDetailEvent: EventLiveData<CourseSectionsBean> = EventLiveData()
    val audioDetailEvent: EventLiveData<CourseSectionsBean> = EventLiveData()
    val auditionEvent: EventLiveData<AuditionVideoPlayData> = EventLiveData()
    val videoInfoEvent: EventLiveData<VideoInfoBean> = EventLiveData()

    private val _courseStep = MutableLiveData<CourseStepBean>()
    val courseStep: LiveData<CourseStepBean> = _courseStep

    // 扁平化的 Item 列表
    private val _outlineItems = MutableLiveData<List<OutlineItem>>()
    val outlineItems: LiveData<List<OutlineItem>> = _outlineItems

    // 滚动事件
    private val _scrollEvent = EventLiveData<Int>()
    val scrollEvent: EventLiveData<Int> = _scrollEvent

    /**
     * Each source keeps the other half of the current pair, so a new list arrives with the last
     * scroll index and a new index arrives with the current list.
     */
    val mergedOutline = MediatorLiveData<Pair<List<OutlineItem>?, Int?>>().apply {
        addSource(outlineItems) { value = it to value?.second }
        addSource(scrollEvent) { value = value?.first to it }
    }

    /**
     * Creates paramsInfo if it is missing. Each field is replaced only when the new value is
     * non-null, so missing chapter or section data keeps the earlier value; courseType is always
     * overwritten.
     */
    private fun prepareAudioParams(courseSectionsBean: CourseSectionsBean) {
        val info = paramsInfo ?: ParamsInfoBean().also { paramsInfo = it }
        val chapter = courseSectionsBean.chaptersBean
        val section = courseSectionsBean.sectionsBean
        info.courseSectionsBean = courseSectionsBean
        info.chapterName = chapter?.name ?: info.chapterName
        info.chapterId = chapter?.uuid ?: info.chapterId
        info.sectionName = section?.name ?: info.sectionName
        info.sectionId = section?.uuid ?: info.sectionId
        info.stageId = courseStep.value?.uuid ?: info.stageId
        info.direct_school = courseStep.value?.direct_school ?: info.direct_school
        info.courseType = "录播课"
    }

    /**
     * Collects the uuids of section rows (type 2) that are open now, so a rebuild can reopen them;
     * this is empty before the first list exists.
     */
    private fun learnedSectionUuids(): Set<String> =
        _outlineItems.value
            ?.filter { it.position == 2 && it.isExpanded }
            ?.mapNotNull { it.section?.uuid }
            ?.toSet() ?: emptySet()

    /**
     * Returns null when no list is loaded or no lesson row has isSelect set.
     */
    private fun findSelectedUuid(): String? {
        val list = _outlineItems.value ?: return null
        val item = list.firstOrNull { it.courseSection?.isSelect == true } ?: return null
        return item.courseSection?.uuid
    }

    /**
     * Opens the section saved in cached progress when it matches the current course and subject
     * and is present in the list; otherwise it opens the first section.
     */
    private fun selectSectionOrFirst(list: List<OutlineItem>) {
        val local = SPUtils.getInstance().getObject(
            BaseApplication.getAppContext(),
            buildCacheKey(outlineListUI?.isAudio == true, paramsInfo),
            LocalCourseStepBean::class.java
        )
        val localSectionId = local?.takeIf { paramsInfo?.courseId == it.courseUuid && paramsInfo?.subjectId == it.subjectId }?.sectionId
        val targetSection = localSectionId?.let { sectionId -> list.firstOrNull { it.section?.uuid == sectionId } }
        if (targetSection != null) targetSection.updateToggle(true) else selectFirstSection(list)
    }

    /**
     * Opens the first row that carries a section, which is the first section of the first chapter.
     */
    private fun selectFirstSection(list: List<OutlineItem>) {
        list.firstOrNull { it.section != null }?.updateToggle(true)
    }

    // 条目类型：1 章，2 节，3 课时，4 试听列表，5 试听列表头部
    private fun flattenData(
        chapters: List<CourseStepBean.ChaptersBean>? = null,
        trialCourse: List<ProductCourseTrialUIBean>? = null,
        selectedUuid: String? = null,
        keepExpanded: Boolean = false,
        scrollToSection: Boolean = false,
        apply: ((List<OutlineItem>) -> Unit)? = null,
    ) {
        // The open state must be read here, before the list is replaced near the end of this
        // method.
        val learnedUuids = if (keepExpanded) learnedSectionUuids() else emptySet()
        val outlineList = mutableListOf<OutlineItem>()

        // Trials add two rows, a header (5) and a single list row (4) holding every trial; an
        // empty trial list adds nothing.
        trialCourse?.takeIf { it.isNotEmpty() }?.let {
            outlineList.add(OutlineItem(5))
            outlineList.add(OutlineItem(4, trialList = it))
        }

        chapters?.forEach { chapter ->
            val isLikeLastChapter = chapters.indexOf(chapter) == chapters.size - 1
            outlineList.add(OutlineItem(1, chapter = chapter))

            val sections = chapter.sections
            sections.forEachIndexed { index, section ->
                val isLikeLastSection = sections.indexOf(section) == sections.size - 1
                // Restores the open state by section uuid, so it survives a rebuild even if rows
                // move.
                val isExpanded = learnedUuids.contains(section.uuid)
                outlineList.add(OutlineItem(2, section = section, expanded = isExpanded))

                // Outside the Detail type, each lesson is linked to its chapter and section and is
                // selected only when its uuid equals selectedUuid. A null selectedUuid therefore
                // clears every selection.
                section.course_sections?.forEachIndexed { i, courseSection ->
                    if (outlineType != OutlineNewFragment.OutlineType.Detail) {
                        courseSection.chaptersBean = chapter
                        courseSection.sectionsBean = section
                        courseSection.isSelect = (courseSection.uuid == selectedUuid)
                    }
                    val isLast = i + 1 == section.course_sections.size
                    // Numbering restarts in each chapter: the second section's third lesson gets
                    // "2." followed by padTwoDigits of 3.
                    val courseNum = "${index + 1}.${(i + 1).padTwoDigits()}"
                    outlineList.add(OutlineItem(3, courseSection = courseSection, courseSectionSort = courseNum))
                }
            }
        }
        // The callback runs before publishing, so any rows it opens appear in the first emission
        // and in the scroll search below.
        apply?.invoke(outlineList)

        // The list is set at once, but the scroll index is posted later. Observers therefore see
        // the new list first, paired with the old index.
        _outlineItems.value = outlineList
        // Scrolls to the first open section only when its index is above 1. With trial rows at 0
        // and 1 and a chapter at 2, an open first section at 3 posts 3; without trials that
        // section sits at 1, and nothing is posted.
        if (scrollToSection) outlineList
            .indexOfFirst { it.position == 2 && it.isExpanded }
            .takeIf { it > 1 }
            ?.let { _scrollEvent.postValue(it) }
    }

    /**
     * 准备课程步骤数据（填充课程章节数据、资源数据）
     */
    private fun prepareCourseStep(courseStepBean: CourseStepBean?): CourseStepBean? {
        // Calls assignResources on every lesson in place and returns the same object, so the
        // cached courseStep and the rows share those lessons.
        courseStepBean?.chapters
            ?.flatMap { it.sections }
            ?.flatMap { it.course_sections }
            ?.forEach { it.assignResources() }
        return courseStepBean
    }

    /**
     * 加载大纲详情显示
     */
    fun loadDetailShowOutline() {
        // Only the product, bundle and course detail types load anything; any other type leaves
        // the list unchanged.
        when (detailType) {
            DetailType.PRODUCT,
            DetailType.BUNDLE -> {
                // A missing outlineId is sent as an empty string. The response's chapters become
                // the cached step, the first section is opened, and no lesson is selected.
                launchRequest(
                    block = { apiService.getProductOutline(outlineListUI?.outlineId ?: "") },
                    success = { response ->
                        val productData = CourseStepBean().apply { chapters = response }
                        _courseStep.value = prepareCourseStep(productData)
                        flattenData(
                            chapters = response?.toMutableList(),
                            trialCourse = outlineListUI?.trialCourse,
                            selectedUuid = null,
                            keepExpanded = true,
                            scrollToSection = false,
                            apply = { selectFirstSection(it) }
                        )
                    }
                )
            }

            // Chapters from every outline entry are joined in order into one step. Auditions
            // become trial rows, with a missing video id or name replaced by an empty string.
            DetailType.COURSE -> {
                launchRequest(
                    block = { apiService.getCourseOutline(outlineListUI?.productId ?: "") },
                    success = { response: CourseDetailOutlineBean? ->
                        val chaptersList = response?.outline?.mapNotNull { it.outline?.chapters }?.flatten() ?: emptyList()
                        val chaptersBeans = CourseStepBean().apply { chapters = chaptersList }
                        _courseStep.value = prepareCourseStep(chaptersBeans)
                        val productCourseTrialUIBeanList = response?.auditions?.map { ProductCourseTrialUIBean(it.videoId ?: "", it.name ?: "") }

                        flattenData(
                            chapters = chaptersBeans.chapters,
                            trialCourse = productCourseTrialUIBeanList,
                            selectedUuid = null,
                            keepExpanded = true,
                            scrollToSection = false,
                            apply = { selectFirstSection(it) }
                        )
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * 加载学习大纲数据（续学视频，播放记录,音视频切换），
     * @param selectedUuid 选中的视频uuid，不传则默认读取本地续学视频,没有则取第一个视频
     */
    fun loadStudyOutlineData(selectedUuid: String? = resolveSectionUuid()) {
        // The default argument is resolved when the call is made, before the request. A selection
        // made while the request is in flight is not used.
        launchRequest(
            block = { apiService.getCourseStepNoStage(paramsInfo?.courseId, paramsInfo?.subjectId) },
            success = { response: CourseStepBean? ->
                _courseStep.value = prepareCourseStep(response)
                flattenData(
                    chapters = response?.chapters,
                    trialCourse = null,
                    selectedUuid = selectedUuid,
                    keepExpanded = true,
                    scrollToSection = true,
                    apply = { selectSectionOrFirst(it) }
                )
            }
        )
    }

    /**
     * In the Home and AudioDetail types, publish_status 0 and 2 only show a toast. In Home, only
     * mold 1 lessons with a non-empty video id go further.
     */
    fun onCourseSectionClick(data: CourseSectionsBean) {
        when (outlineType) {
            OutlineNewFragment.OutlineType.Home -> {
                if (data.publish_status == 0) {
                    showToast.postValue(getString(R.string.no_publish))
                } else if (2 == data.publish_status) {
                    showToast.postValue(getString(R.string.wait_publish))
                } else {
                    if (1 == data.mold) {
                        data.videoResource?.video_id?.let {
                            if (it.isNotEmpty()) {
                                // On mobile data, before the prompt has been shown, the lesson
                                // goes to videoDetailEvent for the screen to handle; in every
                                // other case the video info is requested here.
                                if (NetWatchdog.isMobileConnected(ActivityUtils.getTopActivity()) && !AppConstant.hasShownPrompt) {
                                    videoDetailEvent.postValue(data)
                                } else {
                                    getVideoData(data)
                                }
                            }
                        }
                    }
                }
            }

            // Fills paramsInfo before posting, so observers of audioDetailEvent read this lesson's
            // chapter and section there.
            OutlineNewFragment.OutlineType.AudioDetail -> {
                if (data.publish_status == 0) {
                    showToast.postValue(getString(R.string.no_publish))
                } else if (2 == data.publish_status) {
                    showToast.postValue(getString(R.string.wait_publish))
                } else {
                    prepareAudioParams(data)
                    audioDetailEvent.postValue(data)
                }
            }

            // The Play type forwards the lesson with no publish-status check.
            OutlineNewFragment.OutlineType.Play -> playDetailEvent.postValue(data)

            else -> {}
        }
    }

    /**
     * Null or blank input is ignored, which keeps any earlier pending uuid.
     */
    fun setPendingSectionUuid(uuid: String?) {
        if (uuid.isNullOrBlank()) return
        pendingSectionUuid = uuid
    }

    /**
     * 选中的章节滚动到的位置
     * */
    fun scrollToChapter(selectedItemIndex: Int) {
        // selectedItemIndex counts chapter rows from 1. For example, 2 picks the second chapter
        // header, any value past the last chapter picks the last one, and 0 or less returns.
        val items = _outlineItems.value ?: return

        val displayChapterPosition = items.filter { it.chapter != null }.take(selectedItemIndex).lastOrNull() ?: return
        val chapterItemIndex = items.indexOf(displayChapterPosition)
        if (chapterItemIndex == -1) return

        // The rebuild opens the row right after the chosen header, using the index taken from the
        // list before the rebuild.
        flattenData(
            chapters = courseStep.value?.chapters,
            trialCourse = null,
            selectedUuid = null,
            keepExpanded = true,
            scrollToSection = false,
            apply = { it.getOrNull(chapterItemIndex + 1)?.updateToggle(true) }
        )
        // The list goes to the picked chapter's header, not to the first open section, which may
        // be an earlier chapter's.
        _scrollEvent.postValue(chapterItemIndex)
    }

    /**
     * Posting 0 also reaches mergedOutline, which pairs it with the current list.
     */
    fun resetScroll() {
        _scrollEvent.postValue(0)
    }

    /**
     * Keeps the cached step object when there is one and only swaps in the chapters. Rows are then
     * rebuilt with no trials, no selection and the current sections reopened.
     */
    fun updateChapters(chapters: List<CourseStepBean.ChaptersBean>) {
        _courseStep.value = (_courseStep.value ?: CourseStepBean()).apply { this.chapters = chapters }
        flattenData(
            chapters = chapters,
            trialCourse = null,
            selectedUuid = null,
            keepExpanded = true,
            scrollToSection = false,
            apply = null
        )
    }

    /**
     * Rows are matched with indexOf on the current list. The toggle changes the row object itself,
     * and the copied list is a new instance that observers receive.
     */
    fun toggleSection(section: OutlineItem) {
        val currentList = _outlineItems.value?.toMutableList() ?: return
        val index = currentList.indexOf(section)
        if (index != -1) {
            val p = currentList[index]
            p.updateToggle(!p.isExpanded)
            // Clearing the index first pairs the toggled list with null in mergedOutline, so the
            // old scroll index is not applied again.
            _scrollEvent.value = null
            _outlineItems.value = currentList
        }
    }

    /**
     * Does nothing unless the lesson is in the current list. The lesson is also stored as pending,
     * so a later loadStudyOutlineData without an argument selects it again.
     */
    fun updatePlayerPosition(bean: CourseSectionsBean) {
        val currentList = _outlineItems.value ?: return
        val index = currentList.indexOfFirst { it.courseSection?.uuid == bean.uuid }
        if (index == -1) return

        setPendingSectionUuid(bean.uuid)
        flattenData(
            chapters = _courseStep.value?.chapters,
            trialCourse = null,
            selectedUuid = bean.uuid,
            keepExpanded = true,
            scrollToSection = true,
            apply = { list ->
                list.firstOrNull { it.section != null && it.section?.uuid == bean.sectionsBean.uuid }?.updateToggle(true)
            }
        )
    }

    /**
     * Returns false only when no list is loaded; otherwise it rebuilds and returns true, even if
     * the lesson is not found.
     */
    fun updatePlayerPositionBySectionUuid(sectionUuid: String, shouldPostValue: Boolean = true): Boolean {
        val currentList = _outlineItems.value ?: return false
        val selectedItem = currentList.firstOrNull { it.courseSection?.uuid == sectionUuid }
        val targetSectionUuid = selectedItem?.section?.uuid ?: selectedItem?.courseSection?.sectionsBean?.uuid

        setPendingSectionUuid(sectionUuid)
        flattenData(
            chapters = _courseStep.value?.chapters,
            trialCourse = null,
            selectedUuid = sectionUuid,
            keepExpanded = true,
            scrollToSection = shouldPostValue,
            apply = { list ->
                if (targetSectionUuid != null) {
                    // If no row matches and sectionUuid is not empty, no extra section is opened;
                    // only earlier open sections are restored.
                    list.firstOrNull { it.section?.uuid == targetSectionUuid }?.updateToggle(true)
                } else if (sectionUuid.isEmpty()) {
                    // 未指定课时，默认展开第一个小节
                    selectFirstSection(list)
                }
            }
        )
        return true
    }

    /**
     * Runs without a loading indicator, and its success handler does nothing.
     */
    fun uploadVideoTime(studyId: String?, videoId: String?, subjectId: String?, bean: VideoBody?) {
        launchRequest({
            apiService.uploadVideoTime(
                studyId,
                videoId,
                subjectId,
                bean,
                null,
                null,
                "",
                null
            )
        }, {}, showLoading = false)
    }

    /**
     * Requests the audition's video info through openService; a null response posts no event.
     */
    fun auditionVideo(audition: ProductCourseTrialUIBean) {
        launchRequest(
            block = { openService.getVideoInfo(audition.videoId) },
            success = { response: VideoInfoBean? ->
                if (response != null) {
                    auditionEvent.postValue(AuditionVideoPlayData(response, audition))
                }
            }
        )
    }

    /**
     * Searches the cached chapters for the first section that contains this lesson's uuid. If none
     * is found, the chapter and section stay null, and their ids are sent as empty or null.
     */
    fun getVideoData(courseSection: CourseSectionsBean) {
        var chaptersBean: ChaptersBean? = null
        var sectionsBean: SectionsBean? = null

        for (chapter in _courseStep.value?.chapters.orEmpty()) {
            val section = chapter.sections.find { section ->
                section.course_sections.any { cs -> cs.uuid == courseSection.uuid }
            }
            if (section != null) {
                chaptersBean = chapter
                sectionsBean = section
                break
            }
        }

        // Unlike prepareAudioParams, paramsInfo is not created here, so with no paramsInfo the
        // request carries empty course and subject ids.
        paramsInfo?.apply {
            this.courseSectionsBean = courseSection
            this.sectionName = sectionsBean?.name
            this.sectionId = sectionsBean?.uuid
            this.chapterName = chaptersBean?.name
            this.chapterId = chaptersBean?.uuid
            this.courseType = "录播课"
        }

        // The result goes to videoInfoEvent, and the section id is sent as it is, even when it is
        // null.
        launchRequest(
            block = {
                apiService.getVideoInfo(
                    courseSection.uuid,
                    courseSection.videoResource.video_id.orEmpty(),
                    paramsInfo?.subjectId.orEmpty(),
                    "",
                    chaptersBean?.uuid.orEmpty(),
                    sectionsBean?.uuid,
                    courseSection.mold.toString(),
                    paramsInfo?.courseId.orEmpty(),
                    null,
                    "",
                    "",
                    courseSection.videoResource.uuid
                )
            },
            success = { videoInfoEvent.postValue(it) }
        )
    }
}
