/*
 * Renders a course study outline as a lazy column built from a flat list of OutlineItem rows,
 * choosing each row's composable by its position code: sticky chapter headers, expandable
 * sections, course sections, an audition list and an audition title header. Progress and session
 * flows from AudioServiceConnector decide which course section shows a playing or paused state.
 * Taps and toggles go to OutlineNewViewModel. A changed scrollToIndex jumps the list once.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview

import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment
import com.melrevex.fxvip.ui.course.viewmodel.OutlineNewViewModel

/**
 * The preview composes nothing and just returns Unit.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F0F0)
@Composable
fun CourseStudyOutlinePreView() = Unit

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CourseStudyOutline(
    items: List<OutlineItem>,
    showAudioState: Boolean,
    viewModel: OutlineNewViewModel,
    scrollToIndex: Int? = null,
    type: OutlineNewFragment.OutlineType = OutlineNewFragment.OutlineType.Home
) {
    // Collecting both flows as state makes the outline recompose whenever audio progress or the
    // session changes; playing is the session's current section uuid, or null without a session.
    val progress = AudioServiceConnector.progressFlow.collectAsState()
    val session = AudioServiceConnector.sessionFlow.collectAsState()
    val playing = session.value?.currentSectionUuid
    val connection = rememberNestedScrollInteropConnection()

    val listState = rememberLazyListState()
    // The effect reruns only when scrollToIndex changes; null and -1 both mean no scroll, while 3
    // would bring row 3 to the top.
    LaunchedEffect(scrollToIndex) {
        if (scrollToIndex != -1 && scrollToIndex != null) {
            listState.scrollToItem(scrollToIndex)
        }
    }
    // Index of the last chapter or audition title header at or above the first visible item, -1 if none
    val stickyState = remember(items) {
        // derivedStateOf lets headers recompose only when this index changes, not on every
        // scrolled pixel, and remember(items) rebuilds it for a new list. Example: headers at rows
        // 0 and 4 with row 6 first visible takes 7 rows and yields 4.
        derivedStateOf {
            items.take(listState.firstVisibleItemIndex + 1).indexOfLast { it.position == 1 || it.position == 5 }
        }
    }
    LazyColumn(Modifier.nestedScroll(connection), listState) {
        items.forEachIndexed { index, item ->
            when (item.position) {
                // chapter header
                1 -> item.chapter?.let { chapter ->
                    stickyHeader(item.stableId) {
                        // Only the header currently pinned at the top gets the gradient.
                        CourseStudyChapterItem(
                            chapter, showGradient = index == stickyState.value, isAudio = showAudioState
                        )
                    }
                }

                // section
                2 -> item(item.stableId) {
                    item.section?.let {
                        CourseStudySectionItem(
                            it, item.progress, item.isExpanded, {
                                // The last argument is true only for a collapsed section that is
                                // both completed and studyable.
                                viewModel.toggleSection(item)
                            }, {
                                viewModel.onCourseSectionClick(it)
                            }, !item.isExpanded && item.isCompleted && item.isStudyable
                        )
                    }
                }

                // course section, shown only while its section is expanded
                3 -> item(item.stableId) {
                    item.courseSection?.let { courseSection ->
                        val section = items.lastOrNull {
                            it.section?.course_sections?.contains(courseSection) == true && it.position == 2
                        }
                        // Without a found or expanded section the row emits no content but still
                        // occupies its slot in the list.
                        if (section?.isExpanded != true) {
                            return@item
                        }
                        val showPlayingIndicator = showAudioState && !playing.isNullOrBlank() && courseSection.uuid == playing
                        val isPlaying = showPlayingIndicator && progress.value?.isPlaying == true
                        val hasSession = showPlayingIndicator && session.value != null
                        // Example: audio shown, uuid matching and progress not playing with a live
                        // session gives Paused; any mismatch gives None.
                        val state = when {
                            !showAudioState -> AudioPlayState.None
                            playing.isNullOrBlank() -> AudioPlayState.None
                            courseSection.uuid != playing -> AudioPlayState.None
                            isPlaying -> AudioPlayState.Playing
                            hasSession -> AudioPlayState.Paused
                            else -> AudioPlayState.None
                        }
                        // isTail is true only when this row is the final item of the whole list.
                        CourseStudyCourseSectionItem(
                            courseSection = courseSection, courseSectionSort = item.courseSectionSort,
                            type = type,
                            onCourseSectionClick = {
                                viewModel.onCourseSectionClick(it)
                            }, isTail = index == items.size - 1, audioPlayState = state
                        )
                    }
                }

                // audition list
                4 -> item {
                    // A null trial list renders as an empty audition list.
                    auditionItem(item.trialList ?: emptyList()) {
                        viewModel.auditionVideo(it)
                    }
                }

                // audition title header
                5 ->
                    stickyHeader {
                        // The audition header builds a fresh chapter bean with a fixed title and,
                        // unlike chapter headers, has no key.
                        CourseStudyChapterItem(
                            CourseStepBean.ChaptersBean().also { it.name = "试听课" }, isAudition = true, showGradient = index == stickyState.value,
                            isAudio = showAudioState
                        )
                    }

                else -> {}
            }
        }
    }
}
