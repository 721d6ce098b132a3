/*
 * Shows a course outline in a ComposeView and turns taps in that outline into player launches, a
 * mobile-network dialog or callbacks to the host. The newInstance factories write Bundle
 * arguments, and initView reads them into OutlineNewViewModel. initView then observes the view
 * model's LiveData events and loads data by OutlineType. Highlight requests can come from the
 * activity or parent view model, from the host, or from a saved audio session or cache. Each one
 * goes through pendingSectionUuid and is retried whenever the outline items or the scroll index
 * change, until the view model reports the section found. The Home type also reloads on event-bus
 * signals, deferring one reload to onResume.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.app.buildCacheKey
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.LocalCourseStepBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.player.audio.AudioOutlineViewModel
import com.melrevex.fxvip.player.audio.AudioPlayerActivity
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity
import com.melrevex.fxvip.ui.course.viewmodel.CourseStudyHomeViewModel
import com.melrevex.fxvip.ui.course.viewmodel.OutlineNewViewModel
import com.melrevex.fxvip.ui.course.widget.CourseStudyOutline
import com.melrevex.fxvip.utils.DataTreatingUtil
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.extensions.BaseVMFragmenParentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.widget.dialog.BottomSelectChapterPopup
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.newplayer.PlayerConfig
import com.melrevex.fxvip.widget.newplayer.ScreenDirection
import java.io.Serializable

class OutlineNewFragment : BaseVMFragment(R.layout.fragment_outline_new) {

    /**
     * Picks which loader initView calls and which highlight source registerHighlightObservers
     * uses. It is Serializable so it can travel in the arguments Bundle, and a missing or
     * unreadable value falls back to Home.
     */
    enum class OutlineType : Serializable {
        Home, Detail, Play, AudioDetail
    }

    /** 音频小节选中监听：由父 Fragment 或宿主实现，返回是否已处理 */
    interface AudioSectionSelectListener {
        /**
         * Returning false, or having no listener at all, makes the audioDetailEvent observer post
         * a "missing audio data" toast.
         */
        fun onSectionSelected(
            section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
            params: ParamsInfoBean?
        ): Boolean
    }

    private val viewModel by BaseVMFragmentViewModelDelegate(OutlineNewViewModel::class.java)

    /**
     * Accessed with safe calls, so it may be null; it feeds highlight requests only for the Home
     * outline type.
     */
    private val homeActivityViewModel by BaseVMFragmentActivityViewModelDelegate(this, CourseStudyHomeViewModel::class.java)

    /**
     * Accessed with safe calls, so it may be null; it feeds highlight requests only for the
     * AudioDetail outline type.
     */
    private val audioOutlineViewModel by BaseVMFragmenParentViewModelDelegate(AudioOutlineViewModel::class.java)

    /** 优先取父 Fragment，其次取 onAttach 传入的 context */
    private var listener: AudioSectionSelectListener? = null

    /** 记录是否需要在 onResume 时补做一次刷新 */
    private var pendingReload = false

    /**
     * 待高亮的 section UUID：
     * - 初始化时从传入的参数或保存的播放记录中获取；
     * - 每次 highlightSection() 调用时更新；
     * - UI 有数据展示后由 observe 负责消费。
     */
    private var pendingSectionUuid: String? = null

    override fun initView() {
        // The arguments are read in this order because resolveSelectedSectionUuid below needs
        // paramsInfo, and it uses outlineListUI for its cache key. Without paramsInfo it returns
        // null at once.
        viewModel.outlineType =
            arguments?.let {
                // On API 33 and above the typed getSerializable overload is used. Older versions
                // use the untyped call with a safe cast, so a value of the wrong type yields null
                // instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(paramsTypeKey, OutlineType::class.java)
                } else {
                    it.getSerializable(paramsTypeKey) as? OutlineType
                }
            } ?: OutlineType.Home

        viewModel.paramsInfo =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(paramsInfoKey, ParamsInfoBean::class.java)
                } else {
                    it.getSerializable(paramsInfoKey) as? ParamsInfoBean
                }
            }

        viewModel.detailType =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(paramsCourseTypeKey, DetailType::class.java)
                } else {
                    it.getSerializable(paramsCourseTypeKey) as? DetailType
                }
            }

        viewModel.outlineListUI =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(paramsProductDetailOutlineKey, OutlineListUIBean::class.java)
                } else {
                    it.getSerializable(paramsProductDetailOutlineKey) as? OutlineListUIBean
                }
            }

        // 优先使用传入的小节 UUID，否则从播放会话或缓存中解析
        pendingSectionUuid = arguments?.getString(paramsSelectedSectionUuidKey)
            ?.takeIf { it.isNotBlank() }
            ?: resolveSelectedSectionUuid()

        // The DisposeOnViewTreeLifecycleDestroyed strategy ties disposal of the composition to the
        // view tree's lifecycle, so content set by the observers below goes away with the view.
        val composeView = requireView().findViewById<ComposeView>(R.id.compose_view)!!.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // 直接消费 Hover 事件
            setOnHoverListener { _, _ -> true }
        }


        // Each emission replaces the whole composition. It passes the current scrollEvent value so
        // a new item list keeps the selected position, and the scrollEvent observer below mirrors
        // this with the current items.
        viewModel.outlineItems.observe(
            viewLifecycleOwner
        ) { items ->
            composeView.setContent {
                CourseStudyOutline(
                    items,
                    viewModel.outlineListUI?.isAudio == true,
                    viewModel,
                    viewModel.scrollEvent.value,
                    viewModel.outlineType,
                )
            }
            // UI 已有数据，尝试补做待高亮
            tryHighlightPendingSection()
        }

        // An index change redraws with the existing items, or an empty list if none have arrived
        // yet.
        viewModel.scrollEvent.observe(viewLifecycleOwner) { index ->
            composeView.setContent {
                CourseStudyOutline(
                    viewModel.outlineItems.value ?: emptyList(),
                    viewModel.outlineListUI?.isAudio == true,
                    viewModel,
                    index,
                    viewModel.outlineType,
                )
            }
            // 选中项变化后再尝试一次待高亮
            tryHighlightPendingSection()
        }

        // Taps that need a data-usage warning land here; only confirming in the dialog goes on to
        // request video data.
        viewModel.videoDetailEvent.observe(viewLifecycleOwner) { section ->
            showNetworkTipDialog(section!!)
        }

        // Play type: the section is handed to the hosting CoursePlayerActivity. With any other
        // host the safe cast makes this a no-op.
        viewModel.playDetailEvent.observe(viewLifecycleOwner) { section ->
            (requireActivity() as? CoursePlayerActivity)?.onSectionChanged(section)
        }
        viewModel.audioDetailEvent.observe(viewLifecycleOwner) { section ->
            // 记录选中的小节并交给 listener 处理，未处理时提示
            viewModel.paramsInfo?.courseSectionsBean = section
            val handled = listener?.onSectionSelected(section!!, viewModel.paramsInfo) == true
            if (!handled) {
                viewModel.showToast.postValue("音频数据缺失，请稍后重试")
            }
        }
        // An audition opens the video player in preview mode: no autoplay, not downloaded,
        // landscape only. isFxwl defaults to false when outlineListUI is missing.
        viewModel.auditionEvent.observe(viewLifecycleOwner) { data ->
            PlayerConfig.Builder()
                .apply {
                    setVideoInfo(data.videoInfo)
                        .setAutoPlay(false)
                        .setDownloaded(false)
                        .setPreview(true)
                        .setIds(
                            viewModel.outlineListUI?.courseNumber,
                            viewModel.outlineListUI?.courseName,
                            data.audition.name,
                            viewModel.outlineListUI?.isFxwl ?: false
                        )
                        .setAllowedDirections(arrayOf(ScreenDirection.LAND_SCAPE))
                }
                .build()
                .let { CoursePlayerActivity.start(requireActivity(), it) }
        }
        // The builder gathers chapters and params, but only the video branch uses it. The audio
        // branch builds its own entry from paramsInfo instead.
        viewModel.videoInfoEvent.observe(viewLifecycleOwner) { data ->
            PlayerConfig.Builder()
                .apply {
                    setVideoInfo(data)
                        .setCourseChapters(viewModel.courseStep.value?.chapters)
                        .setCourseParams(viewModel.paramsInfo)
                }
                .let {
                    if (viewModel.outlineListUI?.isAudio == true) {
                        val entry = buildAudioCourseEntry(data)
                        if (entry == null) {
                            viewModel.showToast.postValue("音频数据缺失，请稍后重试")
                            // Returning here also skips saveCourseStep below, so a failed audio
                            // entry records no study progress.
                            return@observe
                        }
                        AudioPlayerActivity.startActivity(requireActivity(), entry)
                    } else {
                        CoursePlayerActivity.start(activity, it.build())
                    }
                }
            // Reached after either player was started. It saves the chapter, section and selected
            // lesson taken from paramsInfo, plus the audio flag, as the latest study step.
            DataTreatingUtil.saveCourseStep(
                activity,
                viewModel.paramsInfo?.chapterId,
                viewModel.paramsInfo?.sectionId,
                viewModel.paramsInfo?.courseSectionsBean?.uuid,
                viewModel.paramsInfo?.courseSectionsBean?.name,
                false,
                viewModel.paramsInfo,
                2,
                0,
                "",
                viewModel.paramsInfo?.courseSectionsBean?.order_idx,
                viewModel.paramsInfo?.courseSectionsBean?.isIs_politics_ques_class == true,
                viewModel.outlineListUI?.isAudio == true,

                )
        }


        // Event-bus subscriptions exist only for Home. A reload event reloads at once, while a
        // refresh event only sets pendingReload, which onResume consumes.
        if (viewModel.outlineType == OutlineType.Home) {
            rxManager?.subscribeEvent(AppConstant.eventReloadMyCourse) { _: Any? ->
                viewModel.loadStudyOutlineData()
            }
            // 标记 onResume 时重新加载；事件携带非空字符串时交给 ViewModel
            rxManager?.subscribeEvent(AppConstant.eventRefreshCourseProgressOnResume) { event: Any? ->
                pendingReload = true
                // Only a non-blank String payload reaches the view model's own pending UUID; any
                // other payload just schedules the reload.
                if (event is String && event.isNotBlank()) {
                    viewModel.setPendingSectionUuid(event)
                }
            }
        }

        // AudioDetail shares the Home loader. Play fetches nothing and builds its list from the
        // chapters passed in the arguments.
        when (viewModel.outlineType) {
            OutlineType.Home -> viewModel.loadStudyOutlineData()
            OutlineType.Detail -> viewModel.loadDetailShowOutline()
            OutlineType.AudioDetail -> viewModel.loadStudyOutlineData()
            OutlineType.Play -> {
                arguments?.let { args ->
                    args.classLoader = CourseStepBean.ChaptersBean::class.java.classLoader
                    val rawChapters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getSerializable(paramsChaptersKey, ArrayList::class.java)
                    } else {
                        args.getSerializable(paramsChaptersKey) as? ArrayList<*>
                    }
                    // filterIsInstance keeps only ChaptersBean elements; for example, three
                    // chapters plus one foreign element give a list of three. An empty list is
                    // still passed on, while a missing key skips updateChapters.
                    rawChapters?.let { ArrayList(it.filterIsInstance<CourseStepBean.ChaptersBean>()) }
                }?.let {
                    viewModel.updateChapters(it)
                }
                (arguments?.getSerializable(paramsSelectedSectionKey) as? CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean)?.let {
                    selectSection(it)
                }
            }
        }

        // Registered after loading has started, so a highlight that arrives before items exist
        // stays pending until outlineItems emits.
        registerHighlightObservers()
    }

    /**
     * 仅 Home / AudioDetail 注册 highlightSectionEvent 监听。
     */
    private fun registerHighlightObservers() {
        // Detail and Play register nothing here; for them, highlighting only happens through
        // direct highlightSection calls.
        when (viewModel.outlineType) {
            OutlineType.Home -> {
                homeActivityViewModel?.highlightSectionEvent?.observe(viewLifecycleOwner) {
                    handleRegisterResult(it!!)
                }
            }

            OutlineType.AudioDetail -> {
                audioOutlineViewModel?.highlightSectionEvent?.observe(viewLifecycleOwner) {
                    handleRegisterResult(it!!)
                }
            }


            else -> Unit
        }
    }

    private fun handleRegisterResult(result: Bundle) {

        // A missing or blank target subject counts as a match with the current subject.
        val targetSubjectId =
            result.getString(resultSubjectIdKey)


        val currentSubjectId =
            viewModel.paramsInfo?.subjectId
        LogUtils.logDebugMessage("AudioPlayTag registerHighlightResult targetSubjectId:$targetSubjectId targetSubjectId:$targetSubjectId")
        if (!targetSubjectId.isNullOrBlank() &&
            targetSubjectId != currentSubjectId
        ) {

            // A request for a different subject does not highlight the requested section. Instead
            // it replaces the pending UUID with an empty one and does not scroll.
            highlightSection("",
                false
            )

            return
        }

        // Without a section UUID the result is ignored and any earlier pending UUID stays.
        val targetUuid =
            result.getString(resultSectionUuidKey)
                ?: return

        // Scrolling defaults to true when the key is absent. For example, {subject "A", uuid "u1"}
        // with current subject "A" leads to highlightSection("u1", true).
        val scroll =
            result.getBoolean(
                resultScrollKey,
                true
            )

        highlightSection(targetUuid, scroll)
    }

    /**
     * 优先取当前音频会话中的小节 UUID（课程与科目需匹配），
     * 否则按 courseId / subjectId 校验后读缓存。
     */
    private fun resolveSelectedSectionUuid(): String? {
        // Without paramsInfo there is nothing to match against, so no initial highlight is
        // resolved.
        val params = viewModel.paramsInfo ?: return null

        // 一、当前音频会话
        val session: AudioPlaySession? = AudioServiceConnector.sessionFlow.value
        if (session?.entry?.courseId == params.courseId) {
            val sessionSubjectId = session?.identifiers?.subjectId
            // The session != null check matters because, when the session is null, the course
            // comparison above still passes if params.courseId is also null. A session section
            // that is null or blank falls through to the cache.
            if ((sessionSubjectId.isNullOrBlank() || sessionSubjectId == params.subjectId) && session != null) {
                session.currentSectionUuid?.takeIf { it.isNotBlank() }?.let { return it }
            }
        }

        // 二、回退读 SP 缓存，校验 courseId 与 subjectId
        val cached = context
            ?.let {
                SPUtils.getInstance().getObject(
                    it,
                    buildCacheKey(viewModel.outlineListUI?.isAudio == true, params),
                    LocalCourseStepBean::class.java
                )
            } ?: return null

        // The cached step counts only if both course and subject match the current params;
        // otherwise there is no initial highlight.
        return cached.takeIf { it.courseUuid == params.courseId && it.subjectId == params.subjectId }?.courseSectionId
    }

    /**
     * Only confirming fetches the video data for the section, which later arrives through
     * videoInfoEvent; cancelling just closes the dialog.
     */
    private fun showNetworkTipDialog(section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
        CommonDialog.Builder(requireContext())
            .setMessage(resources.getString(R.string.net_4g_tip))
            .setConfirmText(resources.getString(R.string.continue_play))
            .setCancelText(resources.getString(R.string.cancel_play))
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog) {
                    viewModel.getVideoData(section)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Returns null when the video, params, selected section, a section UUID, the courseId or the
     * subjectId is missing; the caller then shows a toast and starts nothing.
     */
    private fun buildAudioCourseEntry(video: VideoInfoBean?): AudioCourseEntry? {
        video ?: return null
        val params = viewModel.paramsInfo ?: return null
        val section = params.courseSectionsBean ?: return null

        // 优先使用 params.sectionId，否则取所属 section 的 UUID
        val resolvedSectionUuid = params.sectionId ?: section.sectionsBean?.uuid ?: return null

        // The entry gets params.copy() rather than the live paramsInfo, which later events such as
        // audioDetailEvent keep writing to.
        val courseId = params.courseId ?: return null
        val subjectId = params.subjectId ?: return null


        // A blank cover falls back to video_image, and a blank audio_text gives a null audio text.
        return AudioCourseEntry(
            courseId = courseId,
            subjectId = subjectId,
            sectionUuid = resolvedSectionUuid,
            currentSectionUuid = section.uuid!!,
            stageId = params.stageId,
            chapterId = params.chapterId,
            sectionId = params.sectionId,
            directSchool = params.direct_school,
            sourceMold = section.mold.toString(),
            resourceId = section.videoResource?.uuid,
            videoId = video.video_id,
            videoName = section.name.orEmpty(),
            coverUrl = video.cover?.takeIf { it.isNotBlank() } ?: video.video_image,
            audioText = video.audio_text?.takeIf { it.isNotBlank() },
            paramsInfo = params.copy()
        )
    }

    /** Scrolls the outline list back to its first item. */
    fun scrollToTop() {
        viewModel.resetScroll()
    }

    fun refreshData() {
        // Skipped once the fragment is detached. Otherwise it uses the study-outline loader
        // whatever the outline type is.
        if (isDetached) return
        viewModel.loadStudyOutlineData()
    }

    /**
     * A UUID that is not found stays pending, so later item or scroll emissions retry it. It is
     * cleared only on success, so later emissions do not scroll again. Retries from the observers
     * use the default scrollIntoView of true. For example, highlightSection("u7", false) before
     * items load returns false, and the next outlineItems emission retries "u7" with scrolling on.
     */
    private fun tryHighlightPendingSection(scrollIntoView: Boolean = true): Boolean {
        val uuid = pendingSectionUuid ?: return false
        val found = viewModel.updatePlayerPositionBySectionUuid(uuid, scrollIntoView)
        if (found) {
            pendingSectionUuid = null
        }
        return found
    }

    /**
     * 弹出章节选择弹窗，选中后切换到对应章节。
     */
    fun showChapterSelector() {
        // The popup hands the 0-based position; scrollToChapter takes the 1-based one.
        BottomSelectChapterPopup(
            activity,
            viewModel.courseStep.value?.chapters,
            object : ICallBack1<Int> {
                override fun todo(index: Int) {
                    // For example, tapping the third chapter gives index 2, which becomes
                    // scrollToChapter(3).
                    viewModel.scrollToChapter(index + 1)
                }
            }
        ).showPopupWindow()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface wins over the host activity. The
        // reference is dropped in onDetach.
        listener = (parentFragment as? AudioSectionSelectListener)
            ?: (context as? AudioSectionSelectListener)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Only Home consumes the flag. It is cleared before loading, so a refresh event that
        // arrives during the load schedules another reload.
        if (viewModel.outlineType == OutlineType.Home && pendingReload) {
            pendingReload = false
            viewModel.loadStudyOutlineData()
        }
    }

    fun selectSection(section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) {
        // Not yet added (the player's pager adds it later), it has no view model; it then shows the
        // section it was made with.
        if (!isAdded) return
        viewModel.updatePlayerPosition(section)
    }

    /**
     * 高亮到指定 sectionUuid，可选滚动到可见位置。
     *
     * 未找到时 sectionUuid 保留为待高亮，UI 有数据后会自动补做。
     */
    fun highlightSection(sectionUuid: String, scrollIntoView: Boolean): Boolean {
        // This overwrites any earlier pending UUID, so the most recent request wins.
        pendingSectionUuid = sectionUuid
        return tryHighlightPendingSection(scrollIntoView)
    }

    companion object {
        /**
         * These argument keys are private because only the factories below write them.
         */
        private const val paramsInfoKey = "paramsInfo"
        private const val paramsTypeKey = "paramsType"
        private const val paramsChaptersKey = "paramsChapters"
        private const val paramsSelectedSectionKey = "paramsSelectedSection"
        private const val paramsCourseTypeKey = "paramsCourseType"
        private const val paramsProductDetailOutlineKey = "paramsProductDetailOutline"
        private const val paramsSelectedSectionUuidKey = "paramsSelectedSectionUuid"

        // 高亮事件结果 Bundle 的 key
        const val resultSubjectIdKey = "resultSubjectId"
        /**
         * Public so that the producers of highlight Bundles use the same keys that
         * handleRegisterResult reads.
         */
        const val resultSectionUuidKey = "resultSectionUuid"
        const val resultScrollKey = "resultScroll"

        @JvmStatic
        fun newInstance(params: ParamsInfoBean?): OutlineNewFragment = newInstanceWithSectionUuid(params)

        @JvmStatic
        fun newInstanceWithChapters(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>?,
        ): OutlineNewFragment = newInstanceWithSectionUuid(params, chapters)

        @JvmStatic
        fun newInstanceWithSection(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>?,
            selectedSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?,
        ): OutlineNewFragment = newInstanceWithSectionUuid(params, chapters, selectedSection)

        @JvmStatic
        fun newInstanceWithType(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>?,
            selectedSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?,
            type: OutlineType,
        ): OutlineNewFragment = newInstanceWithDetailType(params, chapters, selectedSection, type, null)

        @JvmStatic
        fun newInstanceWithDetailType(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>?,
            selectedSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?,
            type: OutlineType,
            courseType: DetailType?,
        ): OutlineNewFragment = newInstanceWithOutlineList(params, chapters, selectedSection, type, courseType, null)

        @JvmStatic
        fun newInstanceWithOutlineList(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>?,
            selectedSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?,
            type: OutlineType,
            courseType: DetailType?,
            outlineListUI: OutlineListUIBean?,
        ): OutlineNewFragment = newInstanceWithSectionUuid(params, chapters, selectedSection, type, courseType, outlineListUI, null)

        /**
         * 创建 Fragment 并写入全部参数，其余 newInstance* 都转到这里。
         */
        @JvmStatic
        fun newInstanceWithSectionUuid(
            params: ParamsInfoBean?,
            chapters: List<CourseStepBean.ChaptersBean>? = null,
            selectedSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean? = null,
            type: OutlineType = OutlineType.Home,
            courseType: DetailType? = null,
            outlineListUI: OutlineListUIBean? = null,
            sectionUuid: String? = null,
        ): OutlineNewFragment {
            val fragment = OutlineNewFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(paramsInfoKey, params)
                putSerializable(paramsTypeKey, type)
                // Chapters are put only when non-null and are wrapped in an ArrayList so they can
                // be stored as Serializable. The other values are put even when null and read back
                // as null.
                if (chapters != null) putSerializable(paramsChaptersKey, ArrayList(chapters))
                putSerializable(paramsSelectedSectionKey, selectedSection)
                putSerializable(paramsCourseTypeKey, courseType)
                putSerializable(paramsProductDetailOutlineKey, outlineListUI)
                // initView ignores a null or blank UUID here and falls back to resolving one from
                // the audio session or the cache.
                putString(paramsSelectedSectionUuidKey, sectionUuid)
            }
            return fragment
        }

    }
}
