/*
 * Shows three pages of course lists under styled tabs, plus a bottom card that offers to resume
 * the most recently recorded course step. refreshStudyEntry runs on every resume and on several
 * app events. It picks the newer of two stored steps, keeps it in currentStep, and asks the view
 * model whether that course is activated. The observed answer then shows or hides the card, and
 * every show or hide is mirrored into the shared view model's flag. A collector on the audio
 * player's metadata flow keeps audioPlaying current, and while it is true the card stays hidden.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.buildAudioCacheKey
import com.melrevex.fxvip.bean.LocalCourseStepBean
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean
import com.melrevex.fxvip.databinding.FragmentStudyLayoutBinding
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.viewmodel.StudySharedViewModel
import com.melrevex.fxvip.ui.main.viewmodel.StudyViewModel
import com.melrevex.fxvip.utils.DataTreatingUtil
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.attachTabWithViewPager2
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getPageNameText
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StudyFragment : BaseVMFragment(R.layout.fragment_study_layout) {

    private val viewModel by BaseVMFragmentViewModelDelegate(StudyViewModel::class.java)
    private val sharedViewModel by BaseVMFragmentViewModelDelegate(StudySharedViewModel::class.java)
    private val binding by FragmentViewBindingDelegate(FragmentStudyLayoutBinding::class.java)

    /**
     * Set in onAttach by casting the context, so it is null before attach.
     */
    private var mainActivity: MainManagerActivity? = null
    /**
     * Step chosen by the latest refresh. handleActivateResult reads it when a result arrives, so
     * the result is paired with whatever step is stored at that moment.
     */
    private var currentStep: LocalCourseStepBean? = null
    /**
     * Only observeAudioMiniPlayer changes this; it is true while the player metadata flow emits a
     * non-null value.
     */
    private var audioPlaying: Boolean = false

    /**
     * Four of the subscribed events reload the card. Relogin instead hides it and removes the
     * study badge without reading storage.
     */
    override fun initView() {
        AppAnalytics.trackFirstPageView(mapOf("belong_page" to mainActivity.getPageNameText()))
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) {
            refreshStudyEntry()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshMyCourse) {
            refreshStudyEntry()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRelogin) {
            binding.bottomRootLayout.visibility = View.GONE
            updateSharedState(false)
            mainActivity?.removeStudyBadge()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventUserInfoOrExamInfoChanged) {
            refreshStudyEntry()
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventOrderEvaluate) {
            refreshStudyEntry()
        }
        initViewPager()
        observeCourseActivate()
        observeAudioMiniPlayer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a MainManagerActivity.
        mainActivity = context as MainManagerActivity
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume lets the card pick up steps saved while other screens were in
        // front.
        refreshStudyEntry()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val pageNames = arrayOf("全部", "视频课程", "有声读物")

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pageNames.size
            }

            // Each position maps to the same list type number (1 to 1, 2 to 2), and every other
            // position, in practice 0, maps to type 0, so the type follows the order of pageNames.
            override fun createFragment(position: Int): Fragment {
                val type = when (position) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                return StudyCourseListFragment.newInstance(type)
            }
        }

        // 设置TabLayout
        binding.tabLayout.attachTabWithViewPager2(binding.viewPager) { position ->
            this.view.setVerticalGravity(Gravity.TOP)
            // 固定 Tab 高度
            val tabView = this.view
            // Forces every tab to the dp_30 height. When the tab has no layout params, new ones
            // are built by reflection. Any exception is only logged, and the custom view is still
            // set below.
            try {
                val layoutParams: ViewGroup.LayoutParams? = tabView.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = getDimenPx(R.dimen.dp_30)
                    tabView.layoutParams = layoutParams
                } else {
                    // 没有布局参数时通过反射创建
                    val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance() as ViewGroup.LayoutParams
                    params.height = getDimenPx(R.dimen.dp_30)
                    tabView.layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            this.customView = createTabContainer(pageNames[position], position)
        }

        // Tab切换监听：更新选中样式
        binding.tabLayout.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabView(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }, viewLifecycleOwner)
    }

    /**
     * Builds the tab's custom view as a FrameLayout wrapping one rounded title. updateTabView
     * relies on the title being child 0.
     */
    private fun createTabContainer(text: String, index: Int): View {
        val context: Context = requireContext()

        val container = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Right padding dp_12 is added for indexes 0 and 1 only. This leaves a gap between the
            // three tabs but none after the last one.
            setPadding(
                0, 0,
                if (index < 2) getDimenPx(R.dimen.dp_12) else 0, 0
            )
        }

        val titleView = RoundCornerTextView(context).apply {
            this.text = text
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setAllCornerRadius(getDimenPx(R.dimen.dp_16_5))
            includeFontPadding = false
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.dp_14).toFloat())
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // This second assignment replaces the FrameLayout params set above, giving the title a
            // fixed dp_32 height.
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, getDimenPx(R.dimen.dp_32)
                )
            setPadding(getDimenPx(R.dimen.dp_12), 0, getDimenPx(R.dimen.dp_12), 0)
        }

        // 初始化选中状态
        if (index == binding.viewPager.currentItem) {
            selectTab(titleView)
        } else {
            unselectTab(titleView)
        }

        container.addView(titleView)
        return container
    }

    /**
     * 更新Tab视图样式
     */
    private fun updateTabView(tab: TabLayout.Tab, isSelected: Boolean) {
        // Accepts either a bare title or the FrameLayout container built by createTabContainer.
        // Any other custom view, or a container whose first child is not a title, is left
        // unstyled.
        val view = when (val customView = tab.customView) {
            is RoundCornerTextView -> customView
            is FrameLayout -> customView.getChildAt(0) as? RoundCornerTextView
            else -> null
        }
        view?.let {
            if (isSelected) {
                selectTab(it)
            } else {
                unselectTab(it)
            }
        }
    }

    /**
     * Selected style: theme background, white bold text. unselectTab undoes all three settings.
     */
    private fun selectTab(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.color_theme))
        view.setTextColor(
            view.context.getColor(R.color.color_white)
        )
        view.setTypeface(Typeface.DEFAULT_BOLD)
    }

    private fun unselectTab(view: RoundCornerTextView) {
        view.setBackgroundSolidColor(getColor(R.color.alpha_30_white))
        view.setTextColor(
            view.context.getColor(R.color.color_title)
        )
        view.setTypeface(Typeface.DEFAULT)
    }

    /**
     * The order matters. Logging out clears currentStep. Otherwise the newest step is stored even
     * while audio plays, and the card is simply hidden. A missing or blank course uuid also hides
     * it. Only a valid uuid triggers a load, whose answer arrives through observeCourseActivate.
     */
    private fun refreshStudyEntry() {
        if (!MyUtils.isLoggedIn()) {
            currentStep = null
            binding.bottomRootLayout.visibility = View.GONE
            updateSharedState(false)
            return
        }
        val cachedStep = pickLatestStep()
        currentStep = cachedStep
        if (audioPlaying) {
            binding.bottomRootLayout.visibility = View.GONE
            updateSharedState(false)
            return
        }
        cachedStep?.courseUuid?.takeIf { it.isNotBlank() }?.let { uuid ->
            viewModel.loadCourseActivate(uuid)
        } ?: run {
            binding.bottomRootLayout.visibility = View.GONE
            updateSharedState(false)
        }
    }

    /**
     * 解析 CourseActivateResultBean 并展示学习卡片
     */
    private fun observeCourseActivate() {
        viewModel.courseActivate.observe(this) { bean ->
            handleActivateResult(bean)
        }
    }

    private fun handleActivateResult(bean: CourseActivateResultBean?) {
        val step = currentStep
        // audioPlaying is checked again because playback may start between the request and its
        // result. A null bean or a not-activated course hides the card.
        if (bean?.isIs_activate == true && step != null && !audioPlaying) {
            binding.bottomRootLayout.visibility = View.VISIBLE
            binding.courseBottomView.setData(step)
            binding.courseBottomView.setOnCloseListener {
                binding.bottomRootLayout.visibility = View.GONE
                updateSharedState(false)
            }
            // Only steps with outlineTp 2 open the study screen; for any other value the tap does
            // nothing.
            binding.courseBottomView.goStudy {
                if (step.outlineTp == 2) {
                    CourseStudyHomeActivity.startWithScroll(
                        requireActivity(),
                        DataTreatingUtil.toParamsInfo(step)
                    )
                }
            }
            updateSharedState(true)
        } else {
            binding.bottomRootLayout.visibility = View.GONE
            updateSharedState(false)
        }
    }

    /**
     * A missing side yields the other side, so both missing gives null. With draft time 100 and
     * audio time 200 the audio step wins. Equal times keep the draft because the comparison is
     * strict.
     */
    private fun pickLatestStep(): LocalCourseStepBean? {
        val draft = readStoredStep(false)
        val audio = readStoredStep(true)
        if (draft == null) return audio
        if (audio == null) return draft
        return if (getRecordTime(audio) > getRecordTime(draft)) audio else draft
    }

    /**
     * The boolean chooses between the two cache keys. A fragment detached from its activity yields
     * null instead of reading storage.
     */
    private fun readStoredStep(isAudio: Boolean): LocalCourseStepBean? {
        return SPUtils.getInstance().getObject(
            activity ?: return null,
            buildAudioCacheKey(isAudio),
            LocalCourseStepBean::class.java
        )
    }

    private fun getRecordTime(bean: LocalCourseStepBean): Long {
        // A positive recordTimestamp is used directly. Otherwise the text time is parsed with the
        // default pattern. A null or unparseable time gives Long.MIN_VALUE, so that step loses to
        // any step with a usable time.
        if (bean.recordTimestamp > 0) return bean.recordTimestamp
        val fallback = bean.time
        return fallback?.let { TimeUtil.parseDate(it, TimeUtil.DEFAULT_PATTERN)?.time } ?: Long.MIN_VALUE
    }

    /**
     * Keeps the shared flag in step with the card's visibility for other screens that observe it.
     */
    private fun updateSharedState(isVisible: Boolean) {
        sharedViewModel.setFlag(isVisible)
    }

    /**
     * 监听悬浮播放器状态：若正在播放，隐藏底部学习卡片
     */
    private fun observeAudioMiniPlayer() {
        // Collection runs only while the view is at least STARTED and restarts on each return.
        // collectLatest drops work for stale emissions.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.metaFlow.collectLatest { meta ->
                    val playing = meta != null
                    // Repeated emissions with the same playing state are ignored, so the card is
                    // not hidden again needlessly.
                    if (playing == audioPlaying) return@collectLatest
                    audioPlaying = playing
                    // Playback stopping does not bring the card back. It is reconsidered only on
                    // the next refreshStudyEntry.
                    if (audioPlaying) {
                        binding.bottomRootLayout.visibility = View.GONE
                        updateSharedState(false)
                    }
                }
            }
        }
    }
}
