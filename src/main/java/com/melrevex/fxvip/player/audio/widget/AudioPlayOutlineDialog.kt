/*
 * Shows a course outline as a bottom sheet of swipeable pages, one OutlineNewFragment per outline
 * item, and keeps it in step with the audio that is playing. onCreate reads the course entry and
 * an optional section uuid from the arguments and asks the outline view model to load. Once the
 * view exists, one collector rebuilds the pager and tabs from each outline state and, after the
 * first render that has pages, jumps once to the requested section. A second collector follows the
 * audio session, moving the pager when the subject changes and posting a highlight bundle when the
 * section changes. The play mode is read from AudioPlayModeStore, shown on a button and read again
 * on every resume.
 */
package com.melrevex.fxvip.player.audio.widget

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.databinding.DialogAudioPlayOutlineBinding
import com.melrevex.fxvip.player.audio.AudioOutlineUiState
import com.melrevex.fxvip.player.audio.AudioOutlineViewModel
import com.melrevex.fxvip.player.audio.AudioPlayMode
import com.melrevex.fxvip.player.audio.AudioPlayModeStore
import com.melrevex.fxvip.player.audio.AudioPlayerViewModel
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.player.audio.OutlinePagerItem
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment
import com.melrevex.fxvip.utils.extensions.FragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.forEachTabIndexed
import com.melrevex.fxvip.utils.extensions.updateWrappedTabStyle
import com.melrevex.fxvip.widget.corner.RoundCornerTextView
import com.melrevex.fxvip.widget.dialog.BaseBottomDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class AudioPlayOutlineDialog :
    BaseBottomDialogFragment(R.layout.dialog_audio_play_outline),
    OutlineNewFragment.AudioSectionSelectListener {

    private val binding by FragmentViewBindingDelegate(DialogAudioPlayOutlineBinding::class.java)
    private val outlineViewModel by FragmentViewModelDelegate(AudioOutlineViewModel::class.java)
    private val audioPlayerViewModel by FragmentActivityViewModelDelegate(this, AudioPlayerViewModel::class.java)
    /**
     * Created lazily and kept across view recreation; onDestroyView only detaches it from the
     * pager.
     */
    private val pagerAdapter by lazy { OutlinePagerAdapter(this) }

    private var courseEntry: AudioCourseEntry? = null
    /**
     * Subject id of the page to show; compared with each session's subject id to decide whether
     * the pager must move.
     */
    private var currentCourseId: String? = null
    private var coverUrl: String? = null
    /**
     * Section uuid from the arguments, used for a single jump after pages first arrive and then
     * set to null.
     */
    private var pendingSectionUuid: String? = null
    /**
     * Holds the last section uuid sent as a highlight, so a session repeating the same section
     * posts nothing new.
     */
    private var syncedSubjectId: String? = null
    /**
     * Read once when the dialog is constructed; applyPlayMode overwrites it on view creation,
     * resume and every toggle.
     */
    private var playMode: AudioPlayMode = AudioPlayModeStore.getPlayMode()
    /**
     * Index of the shown page, set both by page selection and by scrollToSection.
     */
    var currentPage: Int = 0

    companion object {
        private const val ARG_ENTRY_KEY = "argEntry"
        private const val ARG_SECTION_UUID_KEY = "argSectionUuid"

        fun newInstance(entry: AudioCourseEntry, sectionUuid: String?): AudioPlayOutlineDialog =
            AudioPlayOutlineDialog().apply {
                arguments = bundleOf(
                    ARG_ENTRY_KEY to entry,
                    ARG_SECTION_UUID_KEY to sectionUuid,
                )
            }
    }

    override fun getHeightRatio(): Float = 0.8263547f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseEntry = it.getParcelable(ARG_ENTRY_KEY)
            pendingSectionUuid = it.getString(ARG_SECTION_UUID_KEY)
            // Seeding it with the argument section stops the session collector from posting a
            // second highlight for that same section.
            syncedSubjectId = pendingSectionUuid
            // Seeded so that a first session naming the same subject does not move the pager.
            currentCourseId = courseEntry?.subjectId
        }
        // Without an entry nothing is loaded and the outline state stays as the view model starts
        // it.
        courseEntry?.let { outlineViewModel.loadOutline(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpOutline.adapter = pagerAdapter
        bindListeners()
        // No TabLayoutMediator links the tabs to the pager, so a swipe selects no tab; this
        // callback restyles the tabs by hand, marking only the page's tab as selected.
        binding.vpOutline.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                binding.tabOutline.getTabAt(position)?.updateWrappedTabStyle(true)
                binding.tabOutline.forEachTabIndexed { index ->
                    if (index != position) updateWrappedTabStyle(false)
                }
            }
        })
        observeOutlineState()
        observeAudioSession()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the FragmentStateAdapter release the destroyed view while the lazy
        // adapter itself stays with the dialog.
        binding.vpOutline.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Read again because the stored mode may have been changed elsewhere while the dialog was
        // paused.
        applyPlayMode(AudioPlayModeStore.getPlayMode())
    }

    override fun onSectionSelected(
        section: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
        params: ParamsInfoBean?
    ): Boolean {
        // When the shared view model is null the selection is reported as not handled.
        return audioPlayerViewModel?.playSection(section, params) ?: false
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnSwitchPlayMode.setOnClickListener { cyclePlayMode() }
        applyPlayMode(playMode)
    }

    private fun observeOutlineState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the latest state is
            // rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                outlineViewModel.uiState.collect { state ->
                    renderOutlineState(state)
                }
            }
        }
    }

    private fun renderOutlineState(state: AudioOutlineUiState) {
        binding.progressBar.isVisible = state.isLoading

        binding.layoutHeader.isVisible = state.courseName.isNotBlank()
        binding.tvCourseName.text = state.courseName
        binding.tvCourseProgress.isVisible = state.progressDesc.isNotEmpty()
        binding.tvCourseProgress.text = state.progressDesc

        coverUrl = state.courseCoverUrl
        updateCover()

        val hasOutline = state.pagerItems.isNotEmpty()
        binding.vpOutline.isVisible = hasOutline
        // A single page shows no tab strip; zero pages hide both the tabs and the pager.
        binding.tabOutline.isVisible = hasOutline && state.pagerItems.size > 1

        // Every page fragment created after this call gets the given uuid; once the pending uuid
        // has been cleared, later submits pass null.
        pagerAdapter.submitItems(state.pagerItems, pendingSectionUuid)
        // Tabs are removed and rebuilt on every state emission, not only when the titles change.
        populateTabs(state.pagerItems.map { it.outline.name })

        // Jump to the requested section once the pager has its pages.
        binding.vpOutline.post {
            // Posting waits for the pager to lay out its new pages; an empty outline leaves the
            // pending uuid untouched for a later emission.
            if (!hasOutline) return@post
            val targetSection = pendingSectionUuid
            if (!targetSection.isNullOrBlank()) {
                val subjectId = currentCourseId ?: courseEntry?.subjectId
                // The pager is positioned by subject id, not by section: with pending "s1" and
                // current course "c1", findPositionOf("c1") picks the page, then "s1" is posted
                // with scroll true.
                scrollToSection(subjectId, false)
                postSectionResult(targetSection, true, subjectId)
                // Recording the uuid here keeps the session collector from posting it again.
                syncedSubjectId = pendingSectionUuid
                pendingSectionUuid = null
            }
        }
    }

    private fun observeAudioSession() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AudioServiceConnector.sessionFlow.collect { session ->
                    val previousCourseId = currentCourseId
                    val newEntry = session?.toCourseEntry()
                    if (newEntry != null) {
                        courseEntry = newEntry
                        if (newEntry.subjectId.isNotBlank()) {
                            currentCourseId = newEntry.subjectId
                        }
                    }
                    val sectionUuid = newEntry?.currentSectionUuid
                    val subjectId = session?.identifiers?.subjectId
                    // Moves without animation only when the subject differs: previous "c1" and
                    // session "c2" open the page matching "c2".
                    if (!subjectId.isNullOrBlank() && subjectId != previousCourseId) {
                        currentCourseId = subjectId
                        scrollToSection(subjectId, false)
                    }
                    // Session-driven highlights are posted with scroll false, and the subject
                    // falls back to currentCourseId when the session has none.
                    if (!sectionUuid.isNullOrBlank() && sectionUuid != syncedSubjectId) {
                        syncedSubjectId = sectionUuid
                        postSectionResult(sectionUuid, false, subjectId ?: currentCourseId)
                    }
                }
            }
        }
    }

    private fun updateCover() {
        val url = coverUrl
        // A null or blank cover shows the default course image instead.
        if (!url.isNullOrBlank()) {
            binding.ivCourseCover.displayRoundCorners(url, R.dimen.dp_8.dimenToPx())
        } else {
            binding.ivCourseCover.setImageResource(R.mipmap.icon_course_item_default)
        }
    }

    private fun populateTabs(titles: List<String>) {
        binding.tabOutline.removeAllTabs()
        val margin = resources.getDimensionPixelSize(R.dimen.dp_4)
        val tabMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_16)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_17).toFloat()
        val textSizePx = resources.getDimension(R.dimen.dp_14)

        titles.forEachIndexed { index, title ->
            val tab = binding.tabOutline.newTab()
            val context = requireContext()
            // The second layoutParams assignment replaces the first, so the wrapper is a
            // wrap-content, 42dp-high cell with vertical padding.
            val tabWrapper = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    R.dimen.dp_42.dimenToPx()
                )
                setPadding(0, margin, 0, margin)
            }
            val tabText = RoundCornerTextView(context).apply {
                text = title
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                setAllCornerRadius(cornerRadius)
                includeFontPadding = false
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    R.dimen.dp_34.dimenToPx()
                )
                // The size from getDimension is already in pixels, so the pixel unit keeps it from
                // being scaled again.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                setPadding(padding, 0, padding, 0)
            }
            tabWrapper.addView(tabText)
            tab.customView = tabWrapper
            // Tabs are added unselected, so the tab for the pager's current item is only styled to
            // look selected.
            if (index == binding.vpOutline.currentItem) {
                tab.updateWrappedTabStyle(true)
            }
            binding.tabOutline.addTab(tab, false)
        }
        // The listener is tied to viewLifecycleOwner; a tapped tab scrolls the pager smoothly, and
        // onPageSelected then restyles the other tabs.
        binding.tabOutline.bindTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    binding.vpOutline.setCurrentItem(tab.position, true)
                    tab.updateWrappedTabStyle(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.updateWrappedTabStyle(false)
                }
            }

            // Swipes do not select tabs, so the selected tab may belong to another page; tapping
            // it again brings the pager back to its page.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    binding.vpOutline.setCurrentItem(tab.position, true)
                }
            }
        }, viewLifecycleOwner)
    }

    private fun cyclePlayMode() {
        // The store returns the next mode; the button and this dialog's field are then updated to
        // match it.
        val nextMode = AudioPlayModeStore.togglePlayMode()
        applyPlayMode(nextMode)
        ToastUtils.showToast(getString(R.string.audio_play_mode_switch_to, getString(toPlayModeUi(nextMode).labelRes)))
    }

    private fun applyPlayMode(mode: AudioPlayMode) {
        playMode = mode
        val ui = toPlayModeUi(mode)
        binding.ivSwitchPlayMode.setImageResource(ui.iconRes)
        binding.tvSwitchPlayMode.text = getString(ui.labelRes)
    }

    private fun toPlayModeUi(mode: AudioPlayMode): PlayModeUi = when (mode) {
        AudioPlayMode.SEQUENTIAL -> PlayModeUi(
            iconRes = R.drawable.ic_play_sequential,
            labelRes = R.string.audio_play_mode_sequential
        )

        AudioPlayMode.SINGLE_LOOP -> PlayModeUi(
            iconRes = R.drawable.ic_repeat_one,
            labelRes = R.string.audio_play_mode_single_loop
        )

        AudioPlayMode.LIST_LOOP -> PlayModeUi(
            iconRes = R.drawable.ic_repeat_list_loop,
            labelRes = R.string.audio_play_mode_list_loop
        )
    }

    /**
     * Does nothing for a blank id or one matching no page; currentPage is updated even when the
     * pager already shows the page.
     */
    private fun scrollToSection(subjectId: String?, smoothScroll: Boolean) {
        if (subjectId.isNullOrBlank()) return
        val index = pagerAdapter.findPositionOf(subjectId)
        if (index == RecyclerView.NO_POSITION) return
        currentPage = index
        if (binding.vpOutline.currentItem != index) {
            binding.vpOutline.setCurrentItem(index, smoothScroll)
        }
    }

    /**
     * Sends the section, whether the outline should scroll to it, and its subject to whoever
     * observes the event; postValue delivers it later on the main thread.
     */
    private fun postSectionResult(resultSectionUuid: String, resultScroll: Boolean, resultSubjectId: String?) {
        outlineViewModel.highlightSectionEvent.postValue(
            bundleOf(
                "resultSectionUuid" to resultSectionUuid,
                "resultScroll" to resultScroll,
                "resultSubjectId" to resultSubjectId
            )
        )
    }

    private data class PlayModeUi(
        val iconRes: Int,
        val labelRes: Int,
    )

    private inner class OutlinePagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        private var items: List<OutlinePagerItem> = emptyList()
        private var sectionUuid: String? = null

        override fun getItemCount(): Int = items.size

        /**
         * Pages are created lazily, so a page first built after the pending uuid is cleared gets
         * null.
         */
        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            return OutlineNewFragment.newInstanceWithSectionUuid(
                params = item.paramsInfo,
                type = OutlineNewFragment.OutlineType.AudioDetail,
                courseType = DetailType.COURSE,
                outlineListUI = item.outline,
                sectionUuid = sectionUuid
            )
        }

        /**
         * Ids come from the outline id hash, so after notifyDataSetChanged a page whose outline is
         * still present keeps its fragment; indexes outside the list fall back to the default id.
         */
        override fun getItemId(position: Int): Long =
            items.getOrNull(position)?.outline?.outlineId?.hashCode()?.toLong()
                ?: super.getItemId(position)

        /**
         * Must match getItemId so that fragments of outlines no longer in the list are removed.
         */
        override fun containsItem(itemId: Long): Boolean =
            items.any { it.outline.outlineId.hashCode().toLong() == itemId }

        fun submitItems(newItems: List<OutlinePagerItem>, sectionUuid: String?) {
            this@OutlinePagerAdapter.items = newItems
            this@OutlinePagerAdapter.sectionUuid = sectionUuid
            notifyDataSetChanged()
        }

        /**
         * The first page whose params subject id or outline id equals the argument wins; a blank
         * id or no match gives NO_POSITION.
         */
        fun findPositionOf(subjectId: String?): Int {
            if (subjectId.isNullOrBlank()) return RecyclerView.NO_POSITION
            return items.indexOfFirst { outlineItem ->
                outlineItem.paramsInfo.subjectId == subjectId ||
                    outlineItem.outline.outlineId == subjectId
            }
        }
    }
}
