/*
 * Runs a full-screen audio player screen. It reads a course entry from the launching intent, or
 * from a stored one, asks the view model to play it, and binds to AudioServiceConnector for
 * playback control. Progress, metadata and session updates from the connector flows and the view
 * model state drive the seek bar, title, cover, navigation buttons and text page. Taps and seek
 * gestures go back out as connector or view model calls. A two-page ViewPager2 and a two-tab
 * TabLayout are kept in step through currentTab and a reentrancy flag. Page views arrive later
 * through adapter callbacks, so the cover URL, text and computed layout are cached in fields and
 * replayed once those views exist.
 */
package com.melrevex.fxvip.player.audio

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayBlurred
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityAudioPlayerBinding
import com.melrevex.fxvip.player.audio.adapter.AudioPlayerPagerAdapter
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import com.melrevex.fxvip.player.audio.widget.AudioPlayOutlineDialog
import com.melrevex.fxvip.player.audio.widget.AudioSpeedControlDialog
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.formatMillisToClock
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Constructor
import kotlinx.coroutines.launch

/**
 * 音频播放
 */

class AudioPlayerActivity : BaseVMActivity() {
    /**
     * Geometry for the text page's scroll container, computed by updateTextLayout from on-screen
     * positions and held in pendingLayout until the scroll view exists.
     */
    private data class TextLayout(
        val height: Int,
        val topMargin: Int,
        val startPadding: Int,
        val topPadding: Int,
        val endPadding: Int,
        val bottomPadding: Int
    )

    companion object {
        const val EXTRA_COURSE_ENTRY = "extra_course_entry"
        const val EXTRA_AUTO_START_PLAYBACK = "extra_auto_start_playback"

        private const val DEFAULT_AUTHOR = "示例课堂"

        /**
         * Builds the launch intent; the entry may be null, in which case readIntent falls back to
         * AudioPlaybackStore. Playback auto-starts unless false is passed.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            entry: AudioCourseEntry? = null,
            autoStartPlayback: Boolean = true
        ): Intent {
            return Intent(context, AudioPlayerActivity::class.java).apply {
                putExtra(EXTRA_COURSE_ENTRY, entry)
                putExtra(EXTRA_AUTO_START_PLAYBACK, autoStartPlayback)
            }
        }

        fun startActivity(
            context: Context,
            entry: AudioCourseEntry? = null,
            autoStartPlayback: Boolean = true
        ) {
            context.startActivity(createIntent(context, entry, autoStartPlayback))
        }
    }

    /**
     * Bound views are reached through this delegate in every callback, so listeners and tasks that
     * run after onDestroy would still touch them; onDestroy removes the pending hide task for that
     * reason.
     */
    private val binding by activityViewBinding(ActivityAudioPlayerBinding::inflate)
    internal val viewModel: AudioPlayerViewModel by BaseVMActivityViewModelDelegate(AudioPlayerViewModel::class.java)
    private var courseEntry: AudioCourseEntry? = null
    private var autoStartPlayback: Boolean = true
    /**
     * Index into speeds, not a speed value; both fallbacks in syncSpeedFromService and applySpeed
     * also land on index 1.
     */
    private var speedIndex = 1
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, applyProgress leaves
     * the thumb and current-time label alone so service updates don't fight the drag.
     */
    private var seeking = false
    /**
     * Makes syncSpeedFromService adopt the connector's value only once, on the first progress
     * update that reports playing.
     */
    private var speedSynced = false
    private val speeds = AudioSpeedControlDialog.speedOptions
    private var coverAnimator: ObjectAnimator? = null
    /**
     * Page and tab position shared by the tab listener, the pager callback and setupViews, which
     * styles and selects this index first.
     */
    private var currentTab = 0
    /**
     * Set only while selectTabInternal selects a tab, so onTabSelected does not call selectTab and
     * drive the pager back again.
     */
    private var tabSelectingInternally = false
    private var coverView: ShapeableImageView? = null
    private var backgroundView: ImageView? = null
    private var scrollRoot: NestedScrollView? = null
    private var composeView: ComposeView? = null
    /**
     * Last text, cover URL and layout requested, cached so the pager adapter callbacks can replay
     * them when the page views are bound.
     */
    private var currentContent: String? = null
    private var coverUrl: String? = null
    private var pendingLayout: TextLayout? = null

    /**
     * Fades the progress tip out over 300 ms and then hides it; showProgressTip posts it 1000 ms
     * after a drag ends and showProgressTipAt cancels it when a new drag starts.
     */
    private val hideProgressTipTask = Runnable {
        binding.progressTip.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                binding.progressTip.visibility = View.GONE
            }
            .start()
    }

    /**
     * Pairs with the enter transition set in onCreate so the screen slides out while the previous
     * one stays put.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_stay, R.anim.audio_player_out_slow)
    }

    /**
     * Order matters: readIntent sets courseEntry before playEntry and setupViews read it, and the
     * views exist before the observers start writing to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.audio_player_in_fast, R.anim.anim_stay)
        readIntent(intent, true)
        AudioServiceConnector.bind(this)
        // Playback is only requested when an entry was found; with none, the screen waits for
        // sessions from the connector or view model.
        courseEntry?.let { viewModel.playEntry(it, autoStartPlayback) }
        setupViews()
        observeViewModel()
        observeConnector()
    }

    override fun onDestroy() {
        // The pending fade task is removed and the rotation stopped before releasing the
        // connector, so neither runs against a destroyed screen.
        binding.progressTip.removeCallbacks(hideProgressTipTask)
        coverAnimator?.cancel()
        AudioServiceConnector.release(this)
        super.onDestroy()
    }

    /**
     * Reuses the running screen. readIntent is called with reset false, so an intent that yields
     * no entry keeps the current one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val previous = courseEntry
        setIntent(intent)
        readIntent(intent, false)
        // Compared with equals; the same entry arriving again does not restart playback, and
        // autoStartPlayback from the new intent only matters when the entry changed.
        if (courseEntry != null && courseEntry != previous) {
            courseEntry?.let { viewModel.playEntry(it, autoStartPlayback) }
        }
    }

    private fun setupViews() {
        // 设置状态栏
        SystemUiUtils.getInstance().setStatusBarDarkFont(this, true)
        // 标题栏置于状态栏下方
        val titleBar = binding.llTitleBar
        try {
            val params = titleBar.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.topMargin = BarUtils.getStatusBarHeight()
                titleBar.layoutParams = params
            } else {
                val constructor: Constructor<ConstraintLayout.LayoutParams> =
                    ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val newParams = constructor.newInstance()
                newParams.topMargin = BarUtils.getStatusBarHeight()
                titleBar.layoutParams = newParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
        with(binding) {
            flCloseRoot.setOnClickListener {
                finish()
            }
            btnPlay.setOnClickListener {
                // The play button sends the current metadata from buildAudioMeta to the connector;
                // the play or pause icon itself is set by applyProgress from service progress.
                AudioServiceConnector.setMeta(buildAudioMeta())
            }
            btnPrev.setOnClickListener {
                viewModel.playPrevious()
            }
            btnNext.setOnClickListener {
                viewModel.playNext()
            }
            // Skips 15000 ms either way through seekBy, which clamps at zero.
            btnRewind15.setOnClickListener {
                seekBy(-15000)
            }
            btnForward15.setOnClickListener {
                seekBy(15000)
            }
            btnSpeed.setOnClickListener {
                showSpeedDialog()
            }
            tvSpeedTip.setOnClickListener {
                showSpeedDialog()
            }
            btnPlaylist.setOnClickListener {
                showOutlineDialog()
            }
            tvPlaylistTip.setOnClickListener {
                showOutlineDialog()
            }
            // Shows the icon for the starting speedIndex before any sync from the service.
            updateSpeedIcon(speeds[speedIndex])
            sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Only user drags update the tip and label here; programmatic updates from
                    // applyProgress also fire this callback with fromUser false.
                    if (fromUser) {
                        showProgressTipAt(progress, seekBar?.max ?: 0)
                        tvCurrent.text = progress.formatMillisToClock()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seeking = true
                }

                // The seek is sent only when the finger lifts, then the tip is scheduled to fade;
                // seeking is cleared after seekTo so progress updates resume on the new position.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val position = seekBar?.progress ?: 0
                    AudioServiceConnector.seekTo(position)
                    showProgressTip()
                    seeking = false
                    tvCurrent.text = position.formatMillisToClock()
                }
            })
            // Two tabs, one per pager page, in the same order as the pages.
            val tabs = listOf("封面", "文本")
            tabLayout.removeAllTabs()
            // Each tab gets a custom rounded text view as its content and a fixed item height of
            // dp_30; the starting style follows currentTab.
            tabs.forEachIndexed { index, title ->
                val tab = tabLayout.newTab()
                tab.view.setVerticalGravity(Gravity.TOP)
                val tabItemView = tab.view
                try {
                    val params = tabItemView.layoutParams
                    if (params != null) {
                        params.height = dimenPx(R.dimen.dp_30)
                        tabItemView.layoutParams = params
                    } else {
                        val constructor: Constructor<ViewGroup.LayoutParams> =
                            ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        val newParams = constructor.newInstance()
                        newParams.height = dimenPx(R.dimen.dp_30)
                        tabItemView.layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugFormat(e.message)
                }
                val tabView = RoundCornerTextView(this@AudioPlayerActivity, null, 0).apply {
                    text = title
                    setAllCornerRadius(dimenPx(R.dimen.dp_16_5))
                    includeFontPadding = false
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_14).toFloat())
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        dimenPx(R.dimen.dp_32)
                    )
                    setPadding(dimenPx(R.dimen.dp_18), 0, dimenPx(R.dimen.dp_18), 0)
                }
                if (index == currentTab) {
                    styleSelectedTab(tabView)
                } else {
                    styleUnselectedTab(tabView)
                }
                tab.customView = tabView
                tabLayout.addTab(tab)
            }
            // Tab taps move the pager through selectTab; unselect always restyles, so the old tab
            // is dimmed even when selection came from the pager.
            tabLayout.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (!tabSelectingInternally) {
                        tab?.let { styleTab(it, true) }
                        tab?.position?.let { selectTab(it) }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { styleTab(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }, this@AudioPlayerActivity)
            setupViewPager()
            // Sets the title and cover from the intent entry right away, before any session or
            // metadata update arrives.
            val meta = buildAudioMeta()
            binding.tvTitleBarTitle.apply {
                isSelected = true
                text = meta.title
            }
            // Blank URLs are skipped so Glide and the blur loader never get an empty address.
            courseEntry?.coverUrl?.takeIf { it.isNotBlank() }?.let { loadCover(it) }
            renderAudioText(courseEntry?.audioText.orEmpty())
        }
    }

    /**
     * repeatOnLifecycle cancels the collection when the screen stops and restarts it on start, so
     * the UI is only written while visible.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.error?.let { showToast(it) }
                    state.session?.let {
                        applySession(it)
                    }
                    state.error = null
                }
            }
        }
    }

    /**
     * Three separate coroutines, one per flow, so a slow or idle flow never blocks the others.
     */
    private fun observeConnector() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.progressFlow.collect { progress ->
                    progress ?: return@collect
                    applyProgress(progress)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.metaFlow.collect { meta ->
                    updateMeta(meta)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.sessionFlow.collect { session ->
                    session?.let { applySession(it) }
                }
            }
        }
    }

    /**
     * Called from both the view model state and the connector session flow. It replaces
     * courseEntry with the session's view of it, redraws the text page and refreshes the previous
     * and next buttons.
     */
    internal fun applySession(session: AudioPlaySession) {
        courseEntry = session.toCourseEntry()
        renderAudioText(session.audioText.orEmpty())
        updateNavButtons(session)
    }

    /**
     * Buttons without a target are disabled and dimmed to 40 percent opacity rather than hidden,
     * so the controls row keeps its layout.
     */
    private fun updateNavButtons(session: AudioPlaySession) {
        val hasPrev = session.hasPrevious()
        val hasNext = session.hasNext()
        binding.btnPrev.isEnabled = hasPrev
        binding.btnNext.isEnabled = hasNext
        binding.btnPrev.alpha = if (hasPrev) 1f else 0.4f
        binding.btnNext.alpha = if (hasNext) 1f else 0.4f
    }

    /**
     * API 33 and above use the typed getParcelableExtra overload; older releases use the untyped
     * one.
     */
    private fun parseCourseEntry(intent: Intent): AudioCourseEntry? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_COURSE_ENTRY, AudioCourseEntry::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_COURSE_ENTRY)
        }
    }

    /**
     * A missing intent entry falls back to AudioPlaybackStore. reset true, used from onCreate,
     * also stores a null result; reset false keeps the previous entry when both sources are empty.
     */
    private fun readIntent(intent: Intent, reset: Boolean) {
        val parsed = parseCourseEntry(intent) ?: AudioPlaybackStore.load(applicationContext)
        if (parsed != null || reset) {
            courseEntry = parsed
        }
        // Defaults to true when the extra is absent, matching createIntent's default.
        autoStartPlayback = intent.getBooleanExtra(EXTRA_AUTO_START_PLAYBACK, true)
    }

    /**
     * Session values win over the intent entry. The title falls back to the entry's videoName, or
     * an empty string, and the author is always DEFAULT_AUTHOR.
     */
    private fun buildAudioMeta(): TorlevoAudioService.AudioMeta {
        val session = viewModel.uiState.value.session
        val entry = courseEntry
        val title = session?.currentSectionName ?: entry?.videoName.orEmpty()
        val coverUrl = session?.coverUrl ?: entry?.coverUrl
        return TorlevoAudioService.AudioMeta(title, DEFAULT_AUTHOR, coverUrl)
    }

    internal fun updateMeta(meta: TorlevoAudioService.AudioMeta?) {
        // A null or blank metadata title falls back to the entry's videoName, so a null meta still
        // leaves a title in place.
        val title = meta?.title.takeIf { !it.isNullOrBlank() } ?: courseEntry?.videoName.orEmpty()
        binding.tvTitleBarTitle.apply {
            isSelected = true
            text = title
        }
        val cover = meta?.coverUrl ?: courseEntry?.coverUrl
        if (!cover.isNullOrBlank()) {
            loadCover(cover)
        }
    }

    /**
     * Applies one service progress update to the seek bar, time labels, play icon and cover
     * rotation.
     */
    internal fun applyProgress(progress: TorlevoAudioPlayer.Progress) {
        // Max is set before progress because SeekBar clamps progress to max, and a shorter old max
        // would cut off the new position.
        binding.sbProgress.max = progress.durationMs
        syncSpeedFromService(progress.isPlaying)
        if (!seeking) {
            binding.sbProgress.progress = progress.positionMs
            binding.tvCurrent.text = progress.positionMs.formatMillisToClock()
        }
        binding.tvTotal.text = progress.durationMs.formatMillisToClock()
        binding.btnPlay.setImageResource(
            if (progress.isPlaying) {
                R.drawable.icon_audio_pause
            } else {
                R.drawable.icon_audio_play
            }
        )

        // 管理封面的旋转动画状态
        val animator = coverAnimator ?: return

        // Playing resumes a paused animator or starts a fresh one; stopping pauses it so the cover
        // keeps its current angle instead of snapping back to zero.
        if (progress.isPlaying) {
            if (animator.isPaused) {
                animator.resume()
            } else if (!animator.isStarted) {
                animator.start()
            }
        } else {
            if (animator.isRunning) {
                animator.pause()
            }
        }
    }

    /**
     * Works from the bar's current progress. For example, at 10000 ms a rewind gives -5000,
     * clamped to 0. Forward seeks are not clamped to the duration here.
     */
    private fun seekBy(deltaMs: Int) {
        val target = (binding.sbProgress.progress + deltaMs).coerceAtLeast(0)
        AudioServiceConnector.seekTo(target)
    }

    private fun showSpeedDialog() {
        val speed = speeds[speedIndex]
        val dialog = AudioSpeedControlDialog(this, speed) { selected ->
            applySpeed(selected)
        }
        dialog.show()
    }

    /**
     * Adopts the connector's value once, after playback has started. A value missing from speeds
     * maps to index 1, and the icon is only redrawn when the index actually changes.
     */
    private fun syncSpeedFromService(isPlaying: Boolean) {
        if (!isPlaying || speedSynced) return
        val volume = AudioServiceConnector.volume ?: return
        val index = speeds.indexOf(volume).let { if (it >= 0) it else 1 }
        if (index != speedIndex) {
            speedIndex = index
            updateSpeedIcon(speeds[index])
        }
        speedSynced = true
    }

    /**
     * A speed not in the list still sets its own icon and is sent to the connector, but speedIndex
     * falls back to 1.
     */
    private fun applySpeed(speed: Float) {
        val index = speeds.indexOf(speed).let { if (it >= 0) it else 1 }
        speedIndex = index
        updateSpeedIcon(speed)
        AudioServiceConnector.setSpeed(speed)
    }

    private fun updateSpeedIcon(speed: Float) {
        // Exact float matches against the listed speeds; any other value shows the 1.0 icon.
        val iconRes = when (speed) {
            0.75f -> R.drawable.icon_audio_speed_0_75
            1.0f -> R.drawable.icon_audio_speed_1_0
            1.25f -> R.drawable.icon_audio_speed_1_25
            1.5f -> R.drawable.icon_audio_speed_1_5
            1.75f -> R.drawable.icon_audio_speed_1_75
            2.0f -> R.drawable.icon_audio_speed_2_0
            else -> R.drawable.icon_audio_speed_1_0
        }
        binding.btnSpeed.setImageResource(iconRes)
    }

    /**
     * Prefers the live session's entry over the intent one and shows a loading toast when neither
     * exists. The highlighted section uuid comes only from the session, so it is null without one.
     */
    private fun showOutlineDialog() {
        val session = AudioServiceConnector.sessionFlow.value
        val entry = session?.entry ?: courseEntry
        if (entry == null) {
            showToast("目录加载中，请稍后")
            return
        }
        val currentSectionUuid = session?.entry?.currentSectionUuid
        AudioPlayOutlineDialog.newInstance(entry, currentSectionUuid)
            .show(supportFragmentManager, "AudioPlayOutlineDialog")
    }

    private fun styleSelectedTab(tabView: RoundCornerTextView) {
        tabView.setBackgroundSolidColor(getColor(R.color.alpha_08_white))
        tabView.setTextColor(tabView.context.getColor(R.color.color_white))
        tabView.typeface = Typeface.DEFAULT_BOLD
    }

    private fun styleUnselectedTab(tabView: RoundCornerTextView) {
        tabView.setBackgroundSolidColor(getColor(R.color.transparent))
        tabView.setTextColor(tabView.context.getColor(R.color.alpha_60_white))
        tabView.typeface = Typeface.DEFAULT
    }

    /**
     * Tabs whose custom view is not a RoundCornerTextView are left unstyled.
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.customView as? RoundCornerTextView ?: return
        if (selected) {
            styleSelectedTab(tabView)
        } else {
            styleUnselectedTab(tabView)
        }
    }

    /**
     * Cancels any earlier animator and resets the angle, then builds an endless linear 20-second
     * turn. It does not start it; applyProgress starts or resumes it once playback is reported.
     */
    private fun startCoverRotation(view: View) {
        coverAnimator?.cancel()
        view.rotation = 0f
        coverAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 20000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * The first adapter callback gets the cover page views, the second the text page views. Each
     * stores them and replays whatever cover, text or layout was requested before they existed.
     */
    private fun setupViewPager() {
        binding.vpAudioPlayer.apply {
            adapter = AudioPlayerPagerAdapter({ coverView, _ ->
                this@AudioPlayerActivity.coverView = coverView
                startCoverRotation(coverView)
                coverUrl?.let { loadCover(it) }
            }, { scrollRoot, composeView, backgroundView ->
                this@AudioPlayerActivity.scrollRoot = scrollRoot
                this@AudioPlayerActivity.composeView = composeView
                this@AudioPlayerActivity.backgroundView = backgroundView
                pendingLayout?.let { applyTextLayout(it) }
                currentContent?.let { renderAudioText(it) }
                coverUrl?.let { loadCover(it) }
            })
            // 默认开启
            isUserInputEnabled = true
            // One offscreen page keeps both pages bound, so both callbacks can fire without the
            // user swiping.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // With two pages, position plus offset runs from 0 to 1. For example, position
                    // 0 at offset 0.6 gives 0.6, which styles the second tab as selected
                    // mid-swipe.
                    val offset = (position + positionOffset).coerceIn(0f, 1f)
                    updateTabStylesByOffset(offset)
                }

                // A settled page updates currentTab, restyles both tabs and selects the matching
                // tab without feeding back into the pager.
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    updateTabStyles(position)
                    selectTabInternal(position)
                }
            })
            setCurrentItem(currentTab, false)
            // updateTextLayout needs real screen positions. It runs now if layout is done, or else
            // once on the next layout pass; the listener removes itself first so it fires only
            // once.
            binding.root.let { root ->
                if (root.isLaidOut && !root.isLayoutRequested) {
                    updateTextLayout()
                } else {
                    root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            updateTextLayout()
                        }
                    })
                }
            }
        }
    }

    /**
     * Called from a user tab tap; scrolls the pager with animation, and onPageSelected then
     * restyles the tabs.
     */
    private fun selectTab(position: Int) {
        currentTab = position
        binding.vpAudioPlayer.setCurrentItem(position, true)
    }

    /**
     * Returns early when the tab is already selected. Otherwise the flag is raised around select()
     * so onTabSelected skips selectTab and no second pager move is made.
     */
    private fun selectTabInternal(position: Int) {
        if (binding.tabLayout.selectedTabPosition == position) return
        tabSelectingInternally = true
        val tab = binding.tabLayout.getTabAt(position)
        tab?.select()
        tabSelectingInternally = false
    }

    private fun updateTabStyles(position: Int) {
        val tabLayout = binding.tabLayout
        tabLayout.getTabAt(0)?.let { styleTab(it, position == 0) }
        tabLayout.getTabAt(1)?.let { styleTab(it, position == 1) }
    }

    /**
     * Switches both tab styles at the halfway point of a swipe instead of waiting for the page to
     * settle.
     */
    private fun updateTabStylesByOffset(offset: Float) {
        val selectFirst = offset < 0.5f
        binding.tabLayout.getTabAt(0)?.let { styleTab(it, selectFirst) }
        binding.tabLayout.getTabAt(1)?.let { styleTab(it, !selectFirst) }
    }

    private fun showProgressTip() {
        binding.progressTip.removeCallbacks(hideProgressTipTask)
        binding.progressTip.postDelayed(hideProgressTipTask, 1000)
    }

    /**
     * Cancels a pending or running fade so the tip stays fully visible during a drag, and shows
     * position over total, e.g. 1:05 / 4:30.
     */
    private fun showProgressTipAt(position: Int, max: Int) {
        binding.progressTip.removeCallbacks(hideProgressTipTask)
        binding.progressTip.animate().cancel()
        binding.progressTip.alpha = 1f
        binding.progressTip.visibility = View.VISIBLE
        binding.progressTip.text = "${position.formatMillisToClock()} / ${max.formatMillisToClock()}"
    }

    /**
     * Caches the URL first so later-bound page views can load it. Either view may still be null,
     * and the blurred background is darkened with a color filter drawn over it.
     */
    private fun loadCover(url: String) {
        coverUrl = url
        coverView?.let { Glide.with(this).load(url).into(it) }
        backgroundView?.displayBlurred(url, 100, 1)
        backgroundView?.setColorFilter(getColor(R.color.alpha_80_black), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Caches the text and returns until both text page views exist. Blank text with an unmeasured
     * scroll view retries on the next frame, because the empty state needs the scroll height.
     */
    private fun renderAudioText(text: String) {
        currentContent = text
        val scroll = scrollRoot ?: return
        val composeView = composeView ?: return
        if (text.isBlank() && scroll.height == 0) {
            scroll.post { renderAudioText(text) }
            return
        }
        // Blank text fills the scroll area, with a minimum height equal to its inner height
        // without padding. Real text wraps its content so it can scroll.
        val targetHeight = if (text.isBlank()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (composeView.layoutParams.height != targetHeight) {
            composeView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = targetHeight
            }
        }
        val minHeight = if (text.isBlank()) (scroll.height - scroll.paddingTop - scroll.paddingBottom).coerceAtLeast(0) else 0
        composeView.setContent {
            AudioTextWithTheme(text, this@AudioPlayerActivity, minHeight)
        }
    }

    /**
     * Bails out until the pager has a height, then measures the tab bar and seek bar against the
     * pager in screen coordinates to find the band between them.
     */
    private fun updateTextLayout() {
        val pagerView = binding.vpAudioPlayer
        if (pagerView.height == 0) return
        val tabLayout = binding.tabLayout
        val locationTab = IntArray(2)
        val locationProgress = IntArray(2)
        val locationPager = IntArray(2)
        tabLayout.getLocationOnScreen(locationTab)
        binding.sbProgress.getLocationOnScreen(locationProgress)
        pagerView.getLocationOnScreen(locationPager)
        val pagerTop = locationPager[1]
        val pagerHeight = pagerView.height
        val tabBottom = locationTab[1] + tabLayout.height
        val progressTop = locationProgress[1]
        // Both offsets are relative to the pager top and clamped into its height, and the bottom
        // is kept at or below the top. For example, with pagerTop 200, tabBottom 260, progressTop
        // 1400 and height 1500, the band runs from 60 to 1200.
        val topMarginPx = (tabBottom - pagerTop).coerceIn(0, pagerHeight)
        val bottomMarginPx = (progressTop - pagerTop).coerceIn(0, pagerHeight)
        val bottomMargin = bottomMarginPx.coerceAtLeast(topMarginPx)
        binding.pagerContainer.setRegion(topMarginPx, bottomMargin)

        val tabBarGap = dimenPx(R.dimen.dp_40)
        val seekBarGap = dimenPx(R.dimen.dp_50)
        // Subtracts the gaps below the tabs and above the seek bar. If dp_40 is 120 px and dp_50
        // is 150 px, the example gives 1200 - 150 - 180 = 870. Zero leaves the previous layout
        // untouched.
        val targetHeightPx = (bottomMargin - seekBarGap - (tabBarGap + topMarginPx)).coerceAtLeast(0)
        if (targetHeightPx == 0) {
            return
        }
        val startPaddingPx = dimenPx(R.dimen.dp_16)
        val verticalPaddingPx = dimenPx(R.dimen.dp_12)
        val layout = TextLayout(
            height = targetHeightPx,
            topMargin = (topMarginPx + tabBarGap),
            startPadding = startPaddingPx,
            topPadding = verticalPaddingPx,
            endPadding = startPaddingPx,
            bottomPadding = verticalPaddingPx
        )
        applyTextLayout(layout)
    }

    /**
     * Before the text page exists the layout is parked in pendingLayout and replayed from the
     * adapter callback. Otherwise the scroll view's height, top margin and padding are set,
     * reusing its FrameLayout params when present.
     */
    private fun applyTextLayout(layout: TextLayout) {
        val scroll = scrollRoot
        if (scroll == null) {
            pendingLayout = layout
            return
        }
        val params = scroll.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = layout.height
        params.topMargin = layout.topMargin
        scroll.layoutParams = params
        scroll.setPadding(
            layout.startPadding,
            layout.topPadding,
            layout.endPadding,
            layout.bottomPadding
        )
    }
}
