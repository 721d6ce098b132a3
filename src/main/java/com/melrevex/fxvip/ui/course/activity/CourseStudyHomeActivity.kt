/*
 * Shows a course's study home: a header with the course name, validity text and progress, and
 * below it a tab strip paired with a ViewPager2 that holds one OutlineNewFragment per outline.
 * onCreate reads the launch parameters, wires the views and observers, starts collecting the audio
 * session and then requests the course detail. Each detail that arrives rebuilds the pager and
 * opens it on the outline cached as last studied. For audio courses, playback sessions for the
 * same course move the pager to the playing subject and post a highlight event for the current
 * section. paramsList and currentSubjectId are written when the pager is built and read by that
 * session logic.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.CoursePlayType
import com.melrevex.fxvip.app.buildCacheKey
import com.melrevex.fxvip.bean.LocalCourseStepBean
import com.melrevex.fxvip.bean.OutlineBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean
import com.melrevex.fxvip.databinding.ActivityCourseStudyHomeBinding
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment
import com.melrevex.fxvip.ui.course.viewmodel.CourseStudyHomeViewModel
import com.melrevex.fxvip.utils.ProgressUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.updateWrappedTabStyle
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * 课程学习主页
 */
class CourseStudyHomeActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityCourseStudyHomeBinding::inflate)

    private val viewModel: CourseStudyHomeViewModel by BaseVMActivityViewModelDelegate(CourseStudyHomeViewModel::class.java)

    /**
     * Read once from the launch intent. When true, the app bar starts collapsed with no animation.
     */
    private var needScroll = false

    /**
     * Used only for audio courses. It starts from the cached page in initOutline and changes when
     * the session reports a new subject, so the pager moves only when the subject changes.
     */
    private var currentSubjectId: String? = null

    /**
     * One entry per pager page, in page order. It stays empty until the first detail arrives, so
     * scrollToSubject finds no match before then.
     */
    private var paramsList: List<ParamsInfoBean> = emptyList()

    /**
     * The refresh indicator is finished even when the detail is null, so a pull-to-refresh never
     * spins forever on an empty result.
     */
    private fun initObserver() {
        viewModel.courseDetailData.observe(this) { detail ->
            detail?.let {
                binding.apply {
                    name.text = it.name
                    val validTime = it.getValidType(false) ?: ""
                    // Validity text is hidden for audio courses and when blank. For example, a
                    // video course with "" hides both the text and the divider line.
                    val showTime = it.coursePlayType != CoursePlayType.Audio.value && validTime.isNotBlank()
                    courseTime.text = validTime
                    courseTime.isVisible = showTime
                    viewLine.isVisible = courseTime.isVisible
                    validateTime.text = "学习进度 ${ProgressUtil.formatProgress(detail.progress)}%"
                }
                val outlines = detail.outline?.toList() ?: emptyList()
                // Every non-null detail, including one from pull-to-refresh, runs initOutline,
                // which installs a new adapter and so recreates the pages.
                initOutline(outlines, it.coursePlayType == CoursePlayType.Audio.value)
            }
            binding.smartRefresh.finishRefresh()
        }
        viewModel.finishRefresh.observe(this) {
            binding.smartRefresh.finishRefresh()
        }
    }

    private fun initOutline(list: List<OutlineBean>, isAudioCourse: Boolean) {
        // The key is built from the audio flag and viewModel.paramsInfo. The stored step's
        // outlineId picks the starting page.
        val cache =
            SPUtils.getInstance().getObject(
                this,
                buildCacheKey(
                    viewModel.courseDetailData.value?.coursePlayType == CoursePlayType.Audio.value,
                    viewModel.paramsInfo
                ),
                LocalCourseStepBean::class.java
            )
        val defaultIndex =
            cache?.let { stepBean ->
                val outlineId = stepBean.outlineId
                // A cached outline that is no longer in the list gives -1, which becomes 0. With
                // outlines [A, B, C], a cached B gives 1 and a cached Z gives 0.
                list.indexOfFirst { it.detail.outline_id == outlineId }.coerceAtLeast(0)
            } ?: 0
        // Each page gets the object returned by copy() with its outline's subject and outline
        // fields written into it. class_hours is turned into a String.
        val params = list.map {
            viewModel.paramsInfo.copy().apply {
                subjectId = it.detail.subject_id
                subjectName = it.detail.subject_name
                class_hours = it.detail.class_hours.toString()
                outlineId = it.detail.outline_id
                outlineName = it.detail.outline_name
            }
        }
        paramsList = params
        if (isAudioCourse) {
            // getOrNull covers an empty list: with no outlines, currentSubjectId becomes null.
            currentSubjectId = params.getOrNull(defaultIndex)?.subjectId
        }
        // Tab titles are kept in the same order as params. A null outline name becomes an empty
        // title.
        val fxKnowledgeNewList = list
            .map { it.name.orEmpty() }
         // These UI beans run parallel to params, so index i of each describes page i.
         val stages = list.map {
            OutlineListUIBean(
                "",
                it.detail.outline_id,
                it.name.orEmpty(),
                isAudio = isAudioCourse,
            )
        }

        // Both lists come from mapping the same list, so their sizes match getItemCount.
        val adapter = OutlinePagerAdapter(params, stages)
        binding.outlinePager.adapter = adapter

        binding.tabOutline.apply {
            attachTabWithViewPager2(binding.outlinePager) { pos ->
                val tabTitle = fxKnowledgeNewList[pos]
                customView = FrameLayout(this@CourseStudyHomeActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The params assigned just above are LinearLayout.LayoutParams, so the cast
                    // succeeds and the height becomes dp_50. The else branch builds them by
                    // reflection instead. Any exception is only logged, and the tab keeps its
                    // earlier params.
                    try {
                        val params = layoutParams as? LinearLayout.LayoutParams
                        if (params != null) {
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            params.height = dimenPx(R.dimen.dp_50)
                            layoutParams = params
                        } else {
                            val newParams = LinearLayout
                                .LayoutParams::class.java.getDeclaredConstructor().apply { isAccessible = true }
                                .newInstance()
                            newParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            newParams.height = dimenPx(R.dimen.dp_50)
                            layoutParams = newParams
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                    // Padding is left 0, top dp_12, right dp_12 and bottom dp_4, around the pill
                    // label.
                    setPadding(
                        0,
                        dimenPx(R.dimen.dp_12),
                        dimenPx(R.dimen.dp_12),
                        dimenPx(R.dimen.dp_4)
                    )
                    addView(
                        RoundCornerTextView(this@CourseStudyHomeActivity).apply {
                            text = tabTitle
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setAllCornerRadius(dimenPx(R.dimen.dp_17))
                            includeFontPadding = false
                            gravity = Gravity.CENTER
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                dimenPx(R.dimen.dp_14).toFloat()
                            )
                            textAlignment = (View.TEXT_ALIGNMENT_CENTER)
                            // This replaces the wrap-content params set above, so the label is
                            // dp_34 tall. Its corner radius of dp_17 is half that height, which
                            // gives fully rounded ends.
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                dimenPx(R.dimen.dp_34)
                            )
                            setPadding(dimenPx(R.dimen.dp_16), 0, dimenPx(R.dimen.dp_16), 0)
                        })
                }
                // Only the tab at defaultIndex gets the selected style at creation; the listener
                // below restyles tabs after that.
                updateWrappedTabStyle(pos == defaultIndex)
            }
            bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selecting a tab applies the selected style and unselecting reverts it.
                    // Reselecting the same tab changes nothing.
                    tab?.updateWrappedTabStyle(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.updateWrappedTabStyle(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            }, this@CourseStudyHomeActivity)
            // With zero or one outline the tab strip is hidden; only the pager is visible.
            isVisible = list.size > 1
        }
        // 定位到缓存中上次学习的目录
        binding.outlinePager.setCurrentItem(defaultIndex, false)
    }

    /**
     * 音频课程：切换到对应科目，并通知高亮当前小节。
     */
    private fun handleSectionResult(
        resultSectionUuid: String?,
        resultSubjectId: String?,
    ) {
        // Nothing happens when the section uuid is null or blank, or when the loaded course is not
        // audio (or not loaded yet).
        val currentUuid = resultSectionUuid?.takeIf { it.isNotBlank() } ?: return
        if (viewModel.courseDetailData.value?.coursePlayType != CoursePlayType.Audio.value) return
            if (!resultSubjectId.isNullOrBlank()) {
                scrollToSubject(resultSubjectId)
            }
        // scrollToSubject does nothing when the pager is already on the subject's page, so
        // repeated calls leave the page unchanged.
        if (!resultSubjectId.isNullOrBlank()) {
            scrollToSubject(resultSubjectId)
        }
        // postValue hands the bundle to the main thread. If several bundles are posted before
        // delivery, observers see only the last one.
        viewModel.highlightSectionEvent.postValue(
                bundleOf(
                    "resultSectionUuid" to currentUuid,
                    "resultScroll" to true,
                    "resultSubjectId" to resultSubjectId,
                )
            )
    }

    /**
     * Collection runs only while the activity is at least STARTED. It is cancelled on stop and
     * begins again on the next start.
     */
    private fun observeAudioSession() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.sessionFlow.collect { session ->
                    if (viewModel.courseDetailData.value?.coursePlayType != CoursePlayType.Audio.value) return@collect
                    if (session == null) {
                        return@collect
                    }
                    val entryInfo = session.entry
                    if (entryInfo == null) {
                        return@collect
                    }
                    if (entryInfo.courseId != viewModel.paramsInfo.courseId) {
                        return@collect
                    }
                    // The subject comes from the session's course entry when it has one; otherwise
                    // it falls back to the session identifiers.
                    val sessionSubjectId = session.toCourseEntry().subjectId ?: session.identifiers.subjectId
                    // 仅在科目变化时切换页面
                    if (!sessionSubjectId.isNullOrBlank() && sessionSubjectId != currentSubjectId) {
                        // currentSubjectId is updated before scrolling. Later emissions for the
                        // same subject then leave the pager wherever the user swiped it.
                        currentSubjectId = sessionSubjectId
                        scrollToSubject(sessionSubjectId)
                    }
                    val currentUuid = session.currentSectionUuid
                    if (currentUuid.isNullOrBlank()) {
                        return@collect
                    }
                    // This passes the session subject, which can be null or blank; in that case
                    // only the highlight is posted and the page is not moved.
                    handleSectionResult(currentUuid, sessionSubjectId)
                }
            }
        }
    }

    /**
     * Opens the chapter selector of the visible page, for example the fragment tagged "f2" on page
     * 2. If that fragment is not created yet, or is not an OutlineNewFragment, nothing happens.
     */
    private fun refreshCurrentOutline() {
        // ViewPager2 的 FragmentStateAdapter 以 "f" + 位置作为 Fragment 的 tag
        val tag = "f${binding.outlinePager.getCurrentItem()}"
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? OutlineNewFragment
        fragment?.showChapterSelector()
    }

    /**
     * Only audio courses are moved. If several outlines share a subject, the first matching page
     * wins. The jump is not animated, and it is skipped when that page is already shown.
     */
    private fun scrollToSubject(subjectId: String?) {
        if (subjectId.isNullOrBlank() || viewModel.courseDetailData.value?.coursePlayType != CoursePlayType.Audio.value) return
        val currentIndex = paramsList.indexOfFirst { it.subjectId == subjectId }
        if (currentIndex >= 0 && binding.outlinePager.currentItem != currentIndex) {
            binding.outlinePager.setCurrentItem(currentIndex, false)
        }
    }

    /**
     * Each position indexes both lists, so page i shows the params and UI bean built from outline
     * i.
     */
    private inner class OutlinePagerAdapter(
        private val params: List<ParamsInfoBean>,
        private val outlineUIBeans: List<OutlineListUIBean>
    ) : FragmentStateAdapter(this@CourseStudyHomeActivity) {
        override fun getItemCount(): Int = params.size

        override fun createFragment(position: Int): OutlineNewFragment {
            return OutlineNewFragment.newInstanceWithSectionUuid(
                params = params[position],
                outlineListUI = outlineUIBeans[position],
            )
        }
    }

    /**
     * The extras class loader is set before the bean is read. API 33+ uses the typed lookup and
     * older versions cast the result. Any Throwable while reading yields null, which shows a toast
     * and finishes the activity.
     */
    private fun initIntentData() {
        val paramsInfo: ParamsInfoBean? = intent?.let {
            try {
                it.setExtrasClassLoader(ParamsInfoBean::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(PARAMS_INFO_BEAN_KEY, ParamsInfoBean::class.java)
                } else {
                    it.getSerializableExtra(PARAMS_INFO_BEAN_KEY) as? ParamsInfoBean
                }
            } catch (e: Throwable) {
                null
            }
        }
        if (paramsInfo == null) {
            showToast("课程数据异常")
            finish()
            return
        }
        // Defaults to false when the extra is missing.
        needScroll = intent.getBooleanExtra(NEEDS_SCROLL_KEY, false)
        viewModel.bindParamsInfo(paramsInfo)
    }

    private fun initView() {
        binding.apply {
            // Only pull-to-refresh is enabled; it requests the detail again.
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setOnRefreshListener {
                refreshCourseDetail()
            }
            if (needScroll) {
                appBarLayout.setExpanded(false, false)
            }
            // The toolbar receives a start point dp_20 short of the total scroll range, the full
            // range and the current offset. For a 300px range, those are 300 minus dp_20 pixels
            // and 300. The two lambdas show the course name (or "" before the detail loads) or
            // clear the title.
            val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                toolbar.setupWithAppbarLayoutOffset(
                    layout.totalScrollRange - dimenPx(R.dimen.dp_20),
                    layout.totalScrollRange,
                    verticalOffset,
                    {
                        setTitleTxt(viewModel.courseDetailData.value?.name ?: "")
                    },
                    {
                        setTitleTxt("")
                    }
                )
            }
            appBarLayout.addOnOffsetChangedListener(offsetChangeListener)
            // 页面销毁时移除偏移监听
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    appBarLayout.removeOnOffsetChangedListener(offsetChangeListener)
                }
            })
            // Debounced so rapid taps do not open the chapter selector several times.
            ClickUtils.applySingleDebouncing(chapterGuide) {
                refreshCurrentOutline()
            }
        }
    }

    /**
     * Used for the first load and for pull-to-refresh. Results arrive through courseDetailData, or
     * through finishRefresh when there is no detail.
     */
    private fun refreshCourseDetail() {
        viewModel.getCourseDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, so the view model holds paramsInfo before initObserver and
        // refreshCourseDetail use it.
        initIntentData()
        initView()
        initObserver()
        observeAudioSession()
        refreshCourseDetail()
    }

    companion object {

        private const val PARAMS_INFO_BEAN_KEY = "paramsInfoBean"

        private const val NEEDS_SCROLL_KEY = "needScroll"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, paramsInfoBean: ParamsInfoBean) {
            // Starts without collapsing the app bar, because scrollIntoTable keeps its false
            // default.
            startWithScroll(context, paramsInfoBean)
        }

        @JvmStatic
        @JvmOverloads
        fun startWithScroll(context: Context, paramsInfoBean: ParamsInfoBean, scrollIntoTable: Boolean = false) {
            context.startActivity(createIntentWithScroll(context, paramsInfoBean, scrollIntoTable))
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, paramsInfoBean: ParamsInfoBean): Intent {
            // Same intent as createIntentWithScroll with needScroll false, for callers that start
            // the activity themselves.
            return createIntentWithScroll(context, paramsInfoBean, needScroll = false)
        }

        @JvmStatic
        @JvmOverloads
        fun createIntentWithScroll(
            context: Context,
            paramsInfoBean: ParamsInfoBean,
            needScroll: Boolean = false,
        ): Intent {
            return Intent(context, CourseStudyHomeActivity::class.java).apply {
                // The bean is stored as a Serializable extra under PARAMS_INFO_BEAN_KEY, matching
                // the getSerializableExtra reads in initIntentData.
                putExtra(PARAMS_INFO_BEAN_KEY, paramsInfoBean)
                putExtra(NEEDS_SCROLL_KEY, needScroll)
            }
        }
    }
}
